/*
 * Implements a Room database over seven tables. It creates, drops, validates and empties those
 * tables, and hands out one DAO per table, built on first use and bound to this database. Room's
 * open helper drives the lifecycle through the delegate built in createOpenHelper: createAllTables
 * runs on a fresh file, onPreMigrate runs before migrations, and onValidateSchema compares every
 * table with its expected layout. On open, the delegate stores the handle and starts the
 * invalidation tracker. The same seven table names appear in the DDL, the drop list,
 * clearAllTables, the invalidation tracker and validation, so adding or renaming a table means
 * changing every one of those places.
 */
package com.valvidor.reading.data.persistence.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valvidor.reading.data.persistence.room.exam.ExamDao;
import com.valvidor.reading.data.persistence.room.exam.ExamDao_Impl;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixDao;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixDao_Impl;
import com.valvidor.reading.data.persistence.room.passage.PassageDao;
import com.valvidor.reading.data.persistence.room.passage.PassageDaoImpl;
import com.valvidor.reading.data.persistence.room.question.QuestionDao;
import com.valvidor.reading.data.persistence.room.question.QuestionDaoImpl;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordDaoImpl;
import com.valvidor.reading.data.persistence.room.word.WordDao;
import com.valvidor.reading.data.persistence.room.word.WordDaoImpl;
import com.valvidor.reading.data.persistence.room.year.YearDao;
import com.valvidor.reading.data.persistence.room.year.YearDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Starts null and is assigned at most once, by getExamDao. It is volatile, like the six DAO
   * fields below it, so the unlocked first check in each getter sees a DAO that another thread
   * fully built under the lock.
   */
  private volatile ExamDao _examDao;

  private volatile RaltaRixDao _raltaRixDao;

  private volatile PassageDao _passageDao;

  private volatile QuestionDao _questionDao;

  private volatile StudyTimeRecordDao _studyTimeRecordDao;

  private volatile WordDao _wordDao;

  private volatile YearDao _yearDao;

  @Override
  public ExamDao getExamDao() {
    if (_examDao != null) {
      return _examDao;
    } else {
      // Every getter locks the same monitor (this), so the first creation of two different DAOs is
      // also serialized, though only briefly.
      synchronized(this) {
        // Checked again under the lock because two threads can both see null at the first test;
        // without this second check each would build and publish its own ExamDao_Impl.
        if(_examDao == null) {
          _examDao = new ExamDao_Impl(this);
        }
        return _examDao;
      }
    }
  }

  @Override
  public RaltaRixDao getRaltaRixDao() {
    if (_raltaRixDao != null) {
      return _raltaRixDao;
    } else {
      synchronized(this) {
        if(_raltaRixDao == null) {
          _raltaRixDao = new RaltaRixDao_Impl(this);
        }
        return _raltaRixDao;
      }
    }
  }

  @Override
  public PassageDao getPassageDao() {
    if (_passageDao != null) {
      return _passageDao;
    } else {
      synchronized(this) {
        if(_passageDao == null) {
          _passageDao = new PassageDaoImpl(this);
        }
        return _passageDao;
      }
    }
  }

  @Override
  public QuestionDao getQuestionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDaoImpl(this);
        }
        return _questionDao;
      }
    }
  }

  @Override
  public StudyTimeRecordDao getStudyRecordDao() {
    if (_studyTimeRecordDao != null) {
      return _studyTimeRecordDao;
    } else {
      synchronized(this) {
        if(_studyTimeRecordDao == null) {
          _studyTimeRecordDao = new StudyTimeRecordDaoImpl(this);
        }
        return _studyTimeRecordDao;
      }
    }
  }

  @Override
  public WordDao getWordDao() {
    if (_wordDao != null) {
      return _wordDao;
    } else {
      synchronized(this) {
        if(_wordDao == null) {
          _wordDao = new WordDaoImpl(this);
        }
        return _wordDao;
      }
    }
  }

  @Override
  public YearDao getYearDao() {
    if (_yearDao != null) {
      return _yearDao;
    } else {
      synchronized(this) {
        if(_yearDao == null) {
          _yearDao = new YearDaoImpl(this);
        }
        return _yearDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has shadow tables; the view map is empty because the schema
    // declares no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of these seven names are notified when their rows change. A table missing from
    // this list would still work for queries, but changes to it would raise no notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "study_time_records","questions","exams","years","words","passages","hard_words");
  }

  /**
   * Builds the helper that opens the database file. The delegate's 3 is the schema version an
   * existing file is compared against to decide whether migrations must run.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string after this callback is the same hash that createAllTables writes into
    // room_master_table. Changing one without the other leaves them out of step.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // recordId is AUTOINCREMENT, so SQLite assigns ids and never reuses one, even after rows
        // are deleted. recordDate is the only nullable column here, so a record can exist without
        // a date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `study_time_records` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordDate` INTEGER, `sessionDurationInMillis` INTEGER NOT NULL, `studyType` INTEGER NOT NULL)");
        // The key is the pair (passageId, questionId), so the same questionId can appear once in
        // each passage. Boolean flags are stored as INTEGER NOT NULL, and only the text columns
        // may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`passageId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `questionText` TEXT, `optionA` TEXT, `optionB` TEXT, `optionC` TEXT, `optionD` TEXT, `correctOption` TEXT, `isAnswered` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `isAnswerTrue` INTEGER NOT NULL, `userAnswer` TEXT, `countOfWrongAnswers` INTEGER NOT NULL, `countOfCorrectAnswers` INTEGER NOT NULL, PRIMARY KEY(`passageId`, `questionId`))");
        // point is the only REAL column in the schema; every other number is stored as an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exams` (`examId` INTEGER NOT NULL, `examTitle` TEXT, `examPeriod` INTEGER NOT NULL, `examYear` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `answeredQuestionCount` INTEGER NOT NULL, `point` REAL NOT NULL, `questionLeftId` INTEGER NOT NULL, `timeLeft` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, PRIMARY KEY(`examId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `years` (`year` INTEGER NOT NULL, `examCountInYear` INTEGER NOT NULL, PRIMARY KEY(`year`))");
        // Keyed by (wordId, passageId): one wordId used in two passages gives two rows. A second
        // insert for the same pair conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`wordId` INTEGER NOT NULL, `eng` TEXT, `tr` TEXT, `wordInPassage` TEXT, `dateAdded` INTEGER NOT NULL, `passageId` INTEGER NOT NULL, `sentenceId` INTEGER NOT NULL, `partOfSpeech` INTEGER NOT NULL, `isRaltaRix` INTEGER NOT NULL, PRIMARY KEY(`wordId`, `passageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `passages` (`passageId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `title` TEXT, `textEng` TEXT, `textTranslation` TEXT, `image` TEXT, `cefrLevel` INTEGER NOT NULL, `isContentPremium` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isQuestionsCompleted` INTEGER NOT NULL, `isQuizCompleted` INTEGER NOT NULL, `answeredQuestionCount` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, PRIMARY KEY(`passageId`))");
        // Uses the same composite key as words. Unlike words.dateAdded, both dateAdded and
        // latestShownDate may be NULL here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hard_words` (`wordId` INTEGER NOT NULL, `passageId` INTEGER NOT NULL, `dateAdded` INTEGER, `latestShownDate` INTEGER, `shownCount` INTEGER NOT NULL, PRIMARY KEY(`wordId`, `passageId`))");
        // Creates the one-row table that records which schema this file was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps this at exactly one row with id 42, even if createAllTables runs
        // again on an existing file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10860718f953717a49294b4babb39089')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order does not matter, because none of the tables declares a foreign key.
        _db.execSQL("DROP TABLE IF EXISTS `study_time_records`");
        _db.execSQL("DROP TABLE IF EXISTS `questions`");
        _db.execSQL("DROP TABLE IF EXISTS `exams`");
        _db.execSQL("DROP TABLE IF EXISTS `years`");
        _db.execSQL("DROP TABLE IF EXISTS `words`");
        _db.execSQL("DROP TABLE IF EXISTS `passages`");
        _db.execSQL("DROP TABLE IF EXISTS `hard_words`");
        // The callback list may be null, so it is checked first. Callbacks hear about the
        // destructive migration only after every table has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Only notifies callbacks; the tables themselves were already made by createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before internalInitInvalidationTracker and before the callbacks run, so both see it already
        // assigned.
        mDatabase = _db;
        // Needs the database to be open, which is why it runs inside onOpen rather than when the
        // tracker is created.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Left empty, so nothing extra runs after migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migration steps run, so those steps do not fire
        // stale triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // For each table, builds the expected TableInfo, reads the real one with TableInfo.read
        // and compares them. The first table that differs returns a failure holding both layouts,
        // and the remaining tables go unchecked. Each Column gets its name, affinity, a not-null
        // flag, its position in the primary key (0 when not in the key) and a default value
        // (always null here).
        final HashMap<String, TableInfo.Column> _columnsStudyTimeRecord = new HashMap<String, TableInfo.Column>(4);
        // Key position 1 with not-null true matches "recordId INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL" in the DDL.
        _columnsStudyTimeRecord.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, 1));
        // not-null is false because recordDate is declared without NOT NULL; setting true here
        // would fail validation on every open.
        _columnsStudyTimeRecord.put("recordDate", new TableInfo.Column("recordDate", "INTEGER", false, 0, null, 1));
        _columnsStudyTimeRecord.put("sessionDurationInMillis", new TableInfo.Column("sessionDurationInMillis", "INTEGER", true, 0, null, 1));
        _columnsStudyTimeRecord.put("studyType", new TableInfo.Column("studyType", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyTimeRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyTimeRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudyTimeRecord = new TableInfo("study_time_records", _columnsStudyTimeRecord, _foreignKeysStudyTimeRecord, _indicesStudyTimeRecord);
        final TableInfo _existingStudyTimeRecord = TableInfo.read(_db, "study_time_records");
        // TableInfo equality compares the column set, foreign keys and indices, so any drift in a
        // single column fails the whole table.
        if (!_infoStudyTimeRecord.equals(_existingStudyTimeRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "study_time_records(com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord).\n"
                  + " Expected:\n" + _infoStudyTimeRecord + "\n"
                  + " Found:\n" + _existingStudyTimeRecord);
        }
        // The capacity of 15 equals the column count of questions.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(15);
        // Key positions 1 and 2 for passageId and questionId mirror the order in PRIMARY
        // KEY(passageId, questionId); swapping them would no longer match the file.
        _columnsQuestion.put("passageId", new TableInfo.Column("passageId", "INTEGER", true, 1, null, 1));
        _columnsQuestion.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 2, null, 1));
        _columnsQuestion.put("questionText", new TableInfo.Column("questionText", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("optionA", new TableInfo.Column("optionA", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("optionB", new TableInfo.Column("optionB", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("optionC", new TableInfo.Column("optionC", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("optionD", new TableInfo.Column("optionD", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("correctOption", new TableInfo.Column("correctOption", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("isAnswered", new TableInfo.Column("isAnswered", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("isAnswerTrue", new TableInfo.Column("isAnswerTrue", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("countOfWrongAnswers", new TableInfo.Column("countOfWrongAnswers", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("countOfCorrectAnswers", new TableInfo.Column("countOfCorrectAnswers", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("questions", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "questions");
        if (!_infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "questions(com.valvidor.reading.data.persistence.room.question.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsExam = new HashMap<String, TableInfo.Column>(10);
        _columnsExam.put("examId", new TableInfo.Column("examId", "INTEGER", true, 1, null, 1));
        _columnsExam.put("examTitle", new TableInfo.Column("examTitle", "TEXT", false, 0, null, 1));
        _columnsExam.put("examPeriod", new TableInfo.Column("examPeriod", "INTEGER", true, 0, null, 1));
        _columnsExam.put("examYear", new TableInfo.Column("examYear", "INTEGER", true, 0, null, 1));
        _columnsExam.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
        _columnsExam.put("answeredQuestionCount", new TableInfo.Column("answeredQuestionCount", "INTEGER", true, 0, null, 1));
        // Declared REAL to match the DDL; an INTEGER here would make validation fail.
        _columnsExam.put("point", new TableInfo.Column("point", "REAL", true, 0, null, 1));
        _columnsExam.put("questionLeftId", new TableInfo.Column("questionLeftId", "INTEGER", true, 0, null, 1));
        _columnsExam.put("timeLeft", new TableInfo.Column("timeLeft", "INTEGER", true, 0, null, 1));
        _columnsExam.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExam = new TableInfo("exams", _columnsExam, _foreignKeysExam, _indicesExam);
        final TableInfo _existingExam = TableInfo.read(_db, "exams");
        if (!_infoExam.equals(_existingExam)) {
          return new RoomOpenHelper.ValidationResult(false, "exams(com.valvidor.reading.data.persistence.room.exam.Exam).\n"
                  + " Expected:\n" + _infoExam + "\n"
                  + " Found:\n" + _existingExam);
        }
        final HashMap<String, TableInfo.Column> _columnsYear = new HashMap<String, TableInfo.Column>(2);
        _columnsYear.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
        _columnsYear.put("examCountInYear", new TableInfo.Column("examCountInYear", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYear = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYear = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYear = new TableInfo("years", _columnsYear, _foreignKeysYear, _indicesYear);
        final TableInfo _existingYear = TableInfo.read(_db, "years");
        if (!_infoYear.equals(_existingYear)) {
          return new RoomOpenHelper.ValidationResult(false, "years(com.valvidor.reading.data.persistence.room.year.Year).\n"
                  + " Expected:\n" + _infoYear + "\n"
                  + " Found:\n" + _existingYear);
        }
        final HashMap<String, TableInfo.Column> _columnsWord = new HashMap<String, TableInfo.Column>(9);
        _columnsWord.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 1, null, 1));
        _columnsWord.put("eng", new TableInfo.Column("eng", "TEXT", false, 0, null, 1));
        _columnsWord.put("tr", new TableInfo.Column("tr", "TEXT", false, 0, null, 1));
        _columnsWord.put("wordInPassage", new TableInfo.Column("wordInPassage", "TEXT", false, 0, null, 1));
        _columnsWord.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", true, 0, null, 1));
        // passageId is key position 2 even though it is listed sixth, because position follows the
        // PRIMARY KEY clause, not the column order.
        _columnsWord.put("passageId", new TableInfo.Column("passageId", "INTEGER", true, 2, null, 1));
        _columnsWord.put("sentenceId", new TableInfo.Column("sentenceId", "INTEGER", true, 0, null, 1));
        _columnsWord.put("partOfSpeech", new TableInfo.Column("partOfSpeech", "INTEGER", true, 0, null, 1));
        _columnsWord.put("isRaltaRix", new TableInfo.Column("isRaltaRix", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWord = new TableInfo("words", _columnsWord, _foreignKeysWord, _indicesWord);
        final TableInfo _existingWord = TableInfo.read(_db, "words");
        if (!_infoWord.equals(_existingWord)) {
          return new RoomOpenHelper.ValidationResult(false, "words(com.valvidor.reading.data.persistence.room.word.Word).\n"
                  + " Expected:\n" + _infoWord + "\n"
                  + " Found:\n" + _existingWord);
        }
        final HashMap<String, TableInfo.Column> _columnsPassage = new HashMap<String, TableInfo.Column>(15);
        _columnsPassage.put("passageId", new TableInfo.Column("passageId", "INTEGER", true, 1, null, 1));
        _columnsPassage.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPassage.put("textEng", new TableInfo.Column("textEng", "TEXT", false, 0, null, 1));
        _columnsPassage.put("textTranslation", new TableInfo.Column("textTranslation", "TEXT", false, 0, null, 1));
        _columnsPassage.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsPassage.put("cefrLevel", new TableInfo.Column("cefrLevel", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("isContentPremium", new TableInfo.Column("isContentPremium", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("isQuestionsCompleted", new TableInfo.Column("isQuestionsCompleted", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("isQuizCompleted", new TableInfo.Column("isQuizCompleted", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("answeredQuestionCount", new TableInfo.Column("answeredQuestionCount", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassage = new TableInfo("passages", _columnsPassage, _foreignKeysPassage, _indicesPassage);
        final TableInfo _existingPassage = TableInfo.read(_db, "passages");
        if (!_infoPassage.equals(_existingPassage)) {
          return new RoomOpenHelper.ValidationResult(false, "passages(com.valvidor.reading.data.persistence.room.passage.Passage).\n"
                  + " Expected:\n" + _infoPassage + "\n"
                  + " Found:\n" + _existingPassage);
        }
        // Describes hard_words under the RaltaRix name; the table string passed to TableInfo.read
        // is what must match the file.
        final HashMap<String, TableInfo.Column> _columnsRaltaRix = new HashMap<String, TableInfo.Column>(5);
        _columnsRaltaRix.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 1, null, 1));
        _columnsRaltaRix.put("passageId", new TableInfo.Column("passageId", "INTEGER", true, 2, null, 1));
        // Both date columns are nullable here, unlike words.dateAdded, matching the DDL for
        // hard_words.
        _columnsRaltaRix.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", false, 0, null, 1));
        _columnsRaltaRix.put("latestShownDate", new TableInfo.Column("latestShownDate", "INTEGER", false, 0, null, 1));
        _columnsRaltaRix.put("shownCount", new TableInfo.Column("shownCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRaltaRix = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRaltaRix = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRaltaRix = new TableInfo("hard_words", _columnsRaltaRix, _foreignKeysRaltaRix, _indicesRaltaRix);
        final TableInfo _existingRaltaRix = TableInfo.read(_db, "hard_words");
        if (!_infoRaltaRix.equals(_existingRaltaRix)) {
          return new RoomOpenHelper.ValidationResult(false, "hard_words(com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix).\n"
                  + " Expected:\n" + _infoRaltaRix + "\n"
                  + " Found:\n" + _existingRaltaRix);
        }
        // Reached only when all seven tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "10860718f953717a49294b4babb39089", "bf908e28653efa89f85dc8d683728137");
    // The file name comes from the configuration; a null name gives an in-memory database in
    // SQLite open helpers.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the configuration, so the caller building the database picks
    // which SQLite helper implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row but keeps the tables, so the schema and its hash stay valid. DELETE does not
   * reset AUTOINCREMENT: if study_time_records last used recordId 10, the next insert after
   * clearing gets 11.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, before any database work is done.
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which can run creation or migration
    // before the deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes run in one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction in the finally block rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `study_time_records`");
      _db.execSQL("DELETE FROM `questions`");
      _db.execSQL("DELETE FROM `exams`");
      _db.execSQL("DELETE FROM `years`");
      _db.execSQL("DELETE FROM `words`");
      _db.execSQL("DELETE FROM `passages`");
      _db.execSQL("DELETE FROM `hard_words`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list: no automatic migrations are defined, so any upgrade to version 3 must come
    // from migrations supplied elsewhere.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, matching the absence of automatic migrations; no spec classes have to be provided.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Pairs each DAO interface with the converter classes its implementation reports needing, so
    // they can be checked against the converters supplied to the database.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StudyTimeRecordDao.class, StudyTimeRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExamDao.class, ExamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(YearDao.class, YearDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WordDao.class, WordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PassageDao.class, PassageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RaltaRixDao.class, RaltaRixDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
