package com.valvidor.reading.data.persistence.room;

import androidx.room.n_2;
import androidx.room.t0_2;
import androidx.room.w_2;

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

import q0.c_2;
import q0.g_2;
import r0.i_2;
import r0.j_2;

/**
 * Generated database with seven tables. Each DAO is built lazily on first request and then reused
 * for the life of this instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked null check in the getter sees a fully constructed DAO. Without
   * it, another thread could see the reference before construction finishes. The same applies to
   * every DAO field below.
   */
  private volatile ExamDao _examDao;

  private volatile RaltaRixDao _raltaRixDao;

  private volatile PassageDao _passageDao;

  private volatile QuestionDao _questionDao;

  private volatile StudyTimeRecordDao _studyTimeRecordDao;

  private volatile WordDao _wordDao;

  private volatile YearDao _yearDao;

  /**
   * Double-checked lazy creation. The fast path takes no lock once the field is set. The other six
   * getters repeat this pattern for their own field.
   */
  @Override
  public ExamDao getExamDao() {
    if (_examDao != null) {
      return _examDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both pass the outer null test.
        // Without this check each would build its own instance.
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

  /**
   * Lists the same seven tables that the open callback creates, drops and validates. The
   * shadow-table and view maps are empty because no views are declared.
   */
  @Override
  protected w_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new w_2(this, _shadowTablesMap, _viewTables, "study_time_records","questions","exams","years","words","passages","hard_words");
  }

  @Override
  protected j_2 h(n_2 configuration) {
    // The first string after this callback is the same hash that a() writes into
    // room_master_table. Changing one without the other leaves them out of step.
    final t0_2 _openCallback = new t0_2(configuration, new t0_2.a_2(3) {
      @Override
      public void a(i_2 _db) {
        // recordId is the only AUTOINCREMENT key. recordDate is the only nullable column here,
        // while the other two columns are NOT NULL.
        _db.i("CREATE TABLE IF NOT EXISTS `study_time_records` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordDate` INTEGER, `sessionDurationInMillis` INTEGER NOT NULL, `studyType` INTEGER NOT NULL)");
        // The key is (passageId, questionId), so a questionId only has to be unique within one
        // passage. The same questionId may appear under different passages.
        _db.i("CREATE TABLE IF NOT EXISTS `questions` (`passageId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `questionText` TEXT, `optionA` TEXT, `optionB` TEXT, `optionC` TEXT, `optionD` TEXT, `correctOption` TEXT, `isAnswered` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `isAnswerTrue` INTEGER NOT NULL, `userAnswer` TEXT, `countOfWrongAnswers` INTEGER NOT NULL, `countOfCorrectAnswers` INTEGER NOT NULL, PRIMARY KEY(`passageId`, `questionId`))");
        _db.i("CREATE TABLE IF NOT EXISTS `exams` (`examId` INTEGER NOT NULL, `examTitle` TEXT, `examPeriod` INTEGER NOT NULL, `examYear` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `answeredQuestionCount` INTEGER NOT NULL, `point` REAL NOT NULL, `questionLeftId` INTEGER NOT NULL, `timeLeft` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, PRIMARY KEY(`examId`))");
        _db.i("CREATE TABLE IF NOT EXISTS `years` (`year` INTEGER NOT NULL, `examCountInYear` INTEGER NOT NULL, PRIMARY KEY(`year`))");
        // words is keyed on (wordId, passageId), in that order, which is the reverse of the order
        // used for questions.
        _db.i("CREATE TABLE IF NOT EXISTS `words` (`wordId` INTEGER NOT NULL, `eng` TEXT, `tr` TEXT, `wordInPassage` TEXT, `dateAdded` INTEGER NOT NULL, `passageId` INTEGER NOT NULL, `sentenceId` INTEGER NOT NULL, `partOfSpeech` INTEGER NOT NULL, `isRaltaRix` INTEGER NOT NULL, PRIMARY KEY(`wordId`, `passageId`))");
        _db.i("CREATE TABLE IF NOT EXISTS `passages` (`passageId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `title` TEXT, `textEng` TEXT, `textTranslation` TEXT, `image` TEXT, `cefrLevel` INTEGER NOT NULL, `isContentPremium` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isQuestionsCompleted` INTEGER NOT NULL, `isQuizCompleted` INTEGER NOT NULL, `answeredQuestionCount` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, PRIMARY KEY(`passageId`))");
        // hard_words uses the same two-column key as words, so one hard_words row pairs with at
        // most one words row. dateAdded and latestShownDate may be null.
        _db.i("CREATE TABLE IF NOT EXISTS `hard_words` (`wordId` INTEGER NOT NULL, `passageId` INTEGER NOT NULL, `dateAdded` INTEGER, `latestShownDate` INTEGER, `shownCount` INTEGER NOT NULL, PRIMARY KEY(`wordId`, `passageId`))");
        // Every CREATE uses IF NOT EXISTS, so running this again on a schema that already exists
        // does not fail.
        _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row and overwrites the stored
        // hash instead of adding a second row.
        _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10860718f953717a49294b4babb39089')");
      }

      // Drops every table; IF EXISTS lets this succeed on a partly created schema. Registered
      // callbacks are told only after all seven drops have run.
      @Override
      public void b(i_2 _db) {
        _db.i("DROP TABLE IF EXISTS `study_time_records`");
        _db.i("DROP TABLE IF EXISTS `questions`");
        _db.i("DROP TABLE IF EXISTS `exams`");
        _db.i("DROP TABLE IF EXISTS `years`");
        _db.i("DROP TABLE IF EXISTS `words`");
        _db.i("DROP TABLE IF EXISTS `passages`");
        _db.i("DROP TABLE IF EXISTS `hard_words`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(i_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(i_2 _db) {
        // The handle is stored before t() and before the callbacks run, so both see it already
        // assigned.
        mDatabase = _db;
        t(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(i_2 _db) {
      }

      @Override
      public void f(i_2 _db) {
        c_2.a(_db);
      }

      // Builds the expected description of each table, reads the live one, and compares them with
      // equals. The first mismatch returns false together with the expected and found text, and
      // later tables are not checked.
      @Override
      protected t0_2.b_2 g(i_2 _db) {
        final HashMap<String, g_2.a_2> _columnsStudyTimeRecord = new HashMap<String, g_2.a_2>(4);
        // Arguments are name, type, not-null, key position, then two fixed values. The not-null
        // flag is true exactly where the CREATE above says NOT NULL. Key position is 0 for columns
        // outside the key, otherwise 1-based order within PRIMARY KEY.
        _columnsStudyTimeRecord.put("recordId", new g_2.a_2("recordId", "INTEGER", true, 1, null, 1));
        // false because recordDate is declared without NOT NULL; a true here would not match the
        // CREATE statement.
        _columnsStudyTimeRecord.put("recordDate", new g_2.a_2("recordDate", "INTEGER", false, 0, null, 1));
        _columnsStudyTimeRecord.put("sessionDurationInMillis", new g_2.a_2("sessionDurationInMillis", "INTEGER", true, 0, null, 1));
        _columnsStudyTimeRecord.put("studyType", new g_2.a_2("studyType", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysStudyTimeRecord = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesStudyTimeRecord = new HashSet<g_2.d_2>(0);
        final g_2 _infoStudyTimeRecord = new g_2("study_time_records", _columnsStudyTimeRecord, _foreignKeysStudyTimeRecord, _indicesStudyTimeRecord);
        final g_2 _existingStudyTimeRecord = g_2.a(_db, "study_time_records");
        if (!_infoStudyTimeRecord.equals(_existingStudyTimeRecord)) {
          return new t0_2.b_2(false, "study_time_records(com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord).\n"
                  + " Expected:\n" + _infoStudyTimeRecord + "\n"
                  + " Found:\n" + _existingStudyTimeRecord);
        }
        final HashMap<String, g_2.a_2> _columnsQuestion = new HashMap<String, g_2.a_2>(15);
        // passageId is 1 and questionId is 2, matching the order in PRIMARY KEY(`passageId`,
        // `questionId`). Swapping them describes a different key.
        _columnsQuestion.put("passageId", new g_2.a_2("passageId", "INTEGER", true, 1, null, 1));
        _columnsQuestion.put("questionId", new g_2.a_2("questionId", "INTEGER", true, 2, null, 1));
        _columnsQuestion.put("questionText", new g_2.a_2("questionText", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("optionA", new g_2.a_2("optionA", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("optionB", new g_2.a_2("optionB", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("optionC", new g_2.a_2("optionC", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("optionD", new g_2.a_2("optionD", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("correctOption", new g_2.a_2("correctOption", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("isAnswered", new g_2.a_2("isAnswered", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("isSeen", new g_2.a_2("isSeen", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("isBookmarked", new g_2.a_2("isBookmarked", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("isAnswerTrue", new g_2.a_2("isAnswerTrue", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("userAnswer", new g_2.a_2("userAnswer", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("countOfWrongAnswers", new g_2.a_2("countOfWrongAnswers", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("countOfCorrectAnswers", new g_2.a_2("countOfCorrectAnswers", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysQuestion = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesQuestion = new HashSet<g_2.d_2>(0);
        final g_2 _infoQuestion = new g_2("questions", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final g_2 _existingQuestion = g_2.a(_db, "questions");
        if (!_infoQuestion.equals(_existingQuestion)) {
          return new t0_2.b_2(false, "questions(com.valvidor.reading.data.persistence.room.question.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        final HashMap<String, g_2.a_2> _columnsExam = new HashMap<String, g_2.a_2>(10);
        _columnsExam.put("examId", new g_2.a_2("examId", "INTEGER", true, 1, null, 1));
        _columnsExam.put("examTitle", new g_2.a_2("examTitle", "TEXT", false, 0, null, 1));
        _columnsExam.put("examPeriod", new g_2.a_2("examPeriod", "INTEGER", true, 0, null, 1));
        _columnsExam.put("examYear", new g_2.a_2("examYear", "INTEGER", true, 0, null, 1));
        _columnsExam.put("isPremium", new g_2.a_2("isPremium", "INTEGER", true, 0, null, 1));
        _columnsExam.put("answeredQuestionCount", new g_2.a_2("answeredQuestionCount", "INTEGER", true, 0, null, 1));
        // point is the only REAL column in the schema, so its type string differs from the INTEGER
        // and TEXT used elsewhere.
        _columnsExam.put("point", new g_2.a_2("point", "REAL", true, 0, null, 1));
        _columnsExam.put("questionLeftId", new g_2.a_2("questionLeftId", "INTEGER", true, 0, null, 1));
        _columnsExam.put("timeLeft", new g_2.a_2("timeLeft", "INTEGER", true, 0, null, 1));
        _columnsExam.put("isFinished", new g_2.a_2("isFinished", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysExam = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesExam = new HashSet<g_2.d_2>(0);
        final g_2 _infoExam = new g_2("exams", _columnsExam, _foreignKeysExam, _indicesExam);
        final g_2 _existingExam = g_2.a(_db, "exams");
        if (!_infoExam.equals(_existingExam)) {
          return new t0_2.b_2(false, "exams(com.valvidor.reading.data.persistence.room.exam.Exam).\n"
                  + " Expected:\n" + _infoExam + "\n"
                  + " Found:\n" + _existingExam);
        }
        final HashMap<String, g_2.a_2> _columnsYear = new HashMap<String, g_2.a_2>(2);
        _columnsYear.put("year", new g_2.a_2("year", "INTEGER", true, 1, null, 1));
        _columnsYear.put("examCountInYear", new g_2.a_2("examCountInYear", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysYear = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesYear = new HashSet<g_2.d_2>(0);
        final g_2 _infoYear = new g_2("years", _columnsYear, _foreignKeysYear, _indicesYear);
        final g_2 _existingYear = g_2.a(_db, "years");
        if (!_infoYear.equals(_existingYear)) {
          return new t0_2.b_2(false, "years(com.valvidor.reading.data.persistence.room.year.Year).\n"
                  + " Expected:\n" + _infoYear + "\n"
                  + " Found:\n" + _existingYear);
        }
        final HashMap<String, g_2.a_2> _columnsWord = new HashMap<String, g_2.a_2>(9);
        // For words the order is reversed: wordId is 1 and passageId (below) is 2, as in PRIMARY
        // KEY(`wordId`, `passageId`).
        _columnsWord.put("wordId", new g_2.a_2("wordId", "INTEGER", true, 1, null, 1));
        _columnsWord.put("eng", new g_2.a_2("eng", "TEXT", false, 0, null, 1));
        _columnsWord.put("tr", new g_2.a_2("tr", "TEXT", false, 0, null, 1));
        _columnsWord.put("wordInPassage", new g_2.a_2("wordInPassage", "TEXT", false, 0, null, 1));
        _columnsWord.put("dateAdded", new g_2.a_2("dateAdded", "INTEGER", true, 0, null, 1));
        _columnsWord.put("passageId", new g_2.a_2("passageId", "INTEGER", true, 2, null, 1));
        _columnsWord.put("sentenceId", new g_2.a_2("sentenceId", "INTEGER", true, 0, null, 1));
        _columnsWord.put("partOfSpeech", new g_2.a_2("partOfSpeech", "INTEGER", true, 0, null, 1));
        _columnsWord.put("isRaltaRix", new g_2.a_2("isRaltaRix", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysWord = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesWord = new HashSet<g_2.d_2>(0);
        final g_2 _infoWord = new g_2("words", _columnsWord, _foreignKeysWord, _indicesWord);
        final g_2 _existingWord = g_2.a(_db, "words");
        if (!_infoWord.equals(_existingWord)) {
          return new t0_2.b_2(false, "words(com.valvidor.reading.data.persistence.room.word.Word).\n"
                  + " Expected:\n" + _infoWord + "\n"
                  + " Found:\n" + _existingWord);
        }
        final HashMap<String, g_2.a_2> _columnsPassage = new HashMap<String, g_2.a_2>(15);
        _columnsPassage.put("passageId", new g_2.a_2("passageId", "INTEGER", true, 1, null, 1));
        _columnsPassage.put("categoryId", new g_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("level", new g_2.a_2("level", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPassage.put("textEng", new g_2.a_2("textEng", "TEXT", false, 0, null, 1));
        _columnsPassage.put("textTranslation", new g_2.a_2("textTranslation", "TEXT", false, 0, null, 1));
        _columnsPassage.put("image", new g_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsPassage.put("cefrLevel", new g_2.a_2("cefrLevel", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("isContentPremium", new g_2.a_2("isContentPremium", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("isNew", new g_2.a_2("isNew", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("isRead", new g_2.a_2("isRead", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("isQuestionsCompleted", new g_2.a_2("isQuestionsCompleted", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("isQuizCompleted", new g_2.a_2("isQuizCompleted", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("answeredQuestionCount", new g_2.a_2("answeredQuestionCount", "INTEGER", true, 0, null, 1));
        _columnsPassage.put("dateAdded", new g_2.a_2("dateAdded", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysPassage = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesPassage = new HashSet<g_2.d_2>(0);
        final g_2 _infoPassage = new g_2("passages", _columnsPassage, _foreignKeysPassage, _indicesPassage);
        final g_2 _existingPassage = g_2.a(_db, "passages");
        if (!_infoPassage.equals(_existingPassage)) {
          return new t0_2.b_2(false, "passages(com.valvidor.reading.data.persistence.room.passage.Passage).\n"
                  + " Expected:\n" + _infoPassage + "\n"
                  + " Found:\n" + _existingPassage);
        }
        final HashMap<String, g_2.a_2> _columnsRaltaRix = new HashMap<String, g_2.a_2>(5);
        _columnsRaltaRix.put("wordId", new g_2.a_2("wordId", "INTEGER", true, 1, null, 1));
        _columnsRaltaRix.put("passageId", new g_2.a_2("passageId", "INTEGER", true, 2, null, 1));
        // The two date columns are nullable here, while dateAdded in words and passages is NOT
        // NULL.
        _columnsRaltaRix.put("dateAdded", new g_2.a_2("dateAdded", "INTEGER", false, 0, null, 1));
        _columnsRaltaRix.put("latestShownDate", new g_2.a_2("latestShownDate", "INTEGER", false, 0, null, 1));
        _columnsRaltaRix.put("shownCount", new g_2.a_2("shownCount", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysRaltaRix = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesRaltaRix = new HashSet<g_2.d_2>(0);
        final g_2 _infoRaltaRix = new g_2("hard_words", _columnsRaltaRix, _foreignKeysRaltaRix, _indicesRaltaRix);
        final g_2 _existingRaltaRix = g_2.a(_db, "hard_words");
        if (!_infoRaltaRix.equals(_existingRaltaRix)) {
          return new t0_2.b_2(false, "hard_words(com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix).\n"
                  + " Expected:\n" + _infoRaltaRix + "\n"
                  + " Found:\n" + _existingRaltaRix);
        }
        // Reached only after all seven tables compare equal.
        return new t0_2.b_2(true, null);
      }
    }, "10860718f953717a49294b4babb39089", "bf908e28653efa89f85dc8d683728137");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final j_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations are declared, so the spec map is ignored and the list is empty.
   */
  @Override
  public List<p0.b_2> j(
      final Map<Class<? extends p0.a_2>, p0.a_2> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Empty set: no automatic-migration spec classes are required.
   */
  @Override
  public Set<Class<? extends p0.a_2>> n() {
    final HashSet<Class<? extends p0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends p0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Keyed by DAO interface, with one entry for each of the seven DAOs. Each value comes from a
   * static method on that DAO's implementation class.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StudyTimeRecordDao.class, StudyTimeRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDaoImpl.getTableClasses());
    _typeConvertersMap.put(ExamDao.class, ExamDao_Impl.emptyClassList());
    _typeConvertersMap.put(YearDao.class, YearDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WordDao.class, WordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PassageDao.class, PassageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RaltaRixDao.class, RaltaRixDao_Impl.emptyClassList());
    return _typeConvertersMap;
  }
}
