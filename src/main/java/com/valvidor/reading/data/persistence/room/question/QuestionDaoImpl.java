/*
 * Stores Question rows in the questions table through a RoomDatabase, with rows identified by the
 * pair passageId and questionId. The constructor builds the entity adapters and shared statements
 * once. updateQuestion, resetQuestions, updateOnDuplicate and insertIgnoreQuestion each assert
 * they are not in a suspending transaction, open a transaction, run one adapter or statement, mark
 * success, and end the transaction in finally. getQuestions maps cursor columns back onto Question
 * fields and setters. Batch and single inserts go to QuestionInsertHelper, which calls back into
 * this class's insert-ignore and content-update methods.
 */
package com.valvidor.reading.data.persistence.room.question;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class QuestionDaoImpl implements QuestionDao {
  private final RoomDatabase __db;

  /**
   * Replaces a row with a conflicting key, so the stored answer state is overwritten by whatever
   * the object holds.
   */
  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  /**
   * Leaves an existing conflicting row untouched; insertIgnoreQuestion returns -1 in that case,
   * which QuestionInsertHelper reads as "already stored".
   */
  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestionIgnore;

  /**
   * Deletes by the passageId and questionId pair, the same pair the update's WHERE clause uses.
   */
  private final EntityDeletionOrUpdateAdapter<Question> __deletionAdapterOfQuestion;

  /**
   * Rewrites all fifteen columns of the row matched by the object's own passageId and questionId.
   */
  private final EntityDeletionOrUpdateAdapter<Question> __updateAdapterOfQuestion;

  /**
   * Shared statements compile their SQL once and hand it out through acquire and release, so every
   * use must release it in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetQuestions;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOnDuplicate;

  public QuestionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders follow this column list and bind() fills them by position, so
        // adding or reordering a column means changing both together; positionOnList and the
        // transient fields have no column.
        return "INSERT OR REPLACE INTO `questions` (`passageId`,`questionId`,`questionText`,`optionA`,`optionB`,`optionC`,`optionD`,`correctOption`,`isAnswered`,`isSeen`,`isBookmarked`,`isAnswerTrue`,`userAnswer`,`countOfWrongAnswers`,`countOfCorrectAnswers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        stmt.bindLong(1, value.passageId);
        stmt.bindLong(2, value.questionId);
        if (value.questionText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.questionText);
        }
        if (value.optionA == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.optionA);
        }
        if (value.optionB == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.optionB);
        }
        if (value.optionC == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.optionC);
        }
        if (value.optionD == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.optionD);
        }
        if (value.correctOption == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.correctOption);
        }
        // Booleans are stored as 1 or 0.
        final int _tmp;
        _tmp = value.isAnswered() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSeen() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAnswerTrue() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        // Null strings are bound as SQL NULL, so bindString only receives non-null text.
        if (value.getUserAnswer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserAnswer());
        }
        stmt.bindLong(14, value.getCountOfWrongAnswers());
        stmt.bindLong(15, value.getCountOfCorrectAnswers());
      }
    };
    this.__insertionAdapterOfQuestionIgnore = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // Same fifteen columns and binding order as the replacing adapter; only the conflict
        // clause differs.
        return "INSERT OR IGNORE INTO `questions` (`passageId`,`questionId`,`questionText`,`optionA`,`optionB`,`optionC`,`optionD`,`correctOption`,`isAnswered`,`isSeen`,`isBookmarked`,`isAnswerTrue`,`userAnswer`,`countOfWrongAnswers`,`countOfCorrectAnswers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        stmt.bindLong(1, value.passageId);
        stmt.bindLong(2, value.questionId);
        if (value.questionText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.questionText);
        }
        if (value.optionA == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.optionA);
        }
        if (value.optionB == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.optionB);
        }
        if (value.optionC == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.optionC);
        }
        if (value.optionD == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.optionD);
        }
        if (value.correctOption == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.correctOption);
        }
        final int _tmp;
        _tmp = value.isAnswered() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSeen() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAnswerTrue() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getUserAnswer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserAnswer());
        }
        stmt.bindLong(14, value.getCountOfWrongAnswers());
        stmt.bindLong(15, value.getCountOfCorrectAnswers());
      }
    };
    this.__deletionAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // Only the two key fields are read from the Question; its other fields play no part.
        return "DELETE FROM `questions` WHERE `passageId` = ? AND `questionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        stmt.bindLong(1, value.passageId);
        stmt.bindLong(2, value.questionId);
      }
    };
    this.__updateAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 15 are the new values, key columns included, and 16 and 17 select the
        // row by its current key; with one object supplying both, the key is written back
        // unchanged. OR ABORT makes a constraint violation fail the statement.
        return "UPDATE OR ABORT `questions` SET `passageId` = ?,`questionId` = ?,`questionText` = ?,`optionA` = ?,`optionB` = ?,`optionC` = ?,`optionD` = ?,`correctOption` = ?,`isAnswered` = ?,`isSeen` = ?,`isBookmarked` = ?,`isAnswerTrue` = ?,`userAnswer` = ?,`countOfWrongAnswers` = ?,`countOfCorrectAnswers` = ? WHERE `passageId` = ? AND `questionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        stmt.bindLong(1, value.passageId);
        stmt.bindLong(2, value.questionId);
        if (value.questionText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.questionText);
        }
        if (value.optionA == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.optionA);
        }
        if (value.optionB == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.optionB);
        }
        if (value.optionC == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.optionC);
        }
        if (value.optionD == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.optionD);
        }
        if (value.correctOption == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.correctOption);
        }
        final int _tmp;
        _tmp = value.isAnswered() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSeen() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAnswerTrue() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getUserAnswer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserAnswer());
        }
        stmt.bindLong(14, value.getCountOfWrongAnswers());
        stmt.bindLong(15, value.getCountOfCorrectAnswers());
        stmt.bindLong(16, value.passageId);
        stmt.bindLong(17, value.questionId);
      }
    };
    this.__preparedStmtOfResetQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears progress for every question of one passage, bookmarks and seen flags included,
        // while the question text, options and correctOption stay in place.
        final String _query = "UPDATE questions SET isAnswered = 0, isAnswerTrue=0, isSeen=0,isBookmarked=0, userAnswer=null, countOfWrongAnswers = 0, countOfCorrectAnswers = 0 WHERE passageId ==? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnDuplicate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The counterpart of the reset: it touches only content columns, so isAnswered,
        // userAnswer, bookmarks and counters keep their stored values.
        final String _query = "UPDATE questions SET questionText =?, optionA=?,optionB=?,optionC=?,optionD=?,correctOption=? WHERE passageId =? AND questionId=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no type converters are reported for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int updateQuestion(final Question question) {
    // Room throws here if the call happens inside a suspending transaction, because this blocking
    // method manages its own transaction.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when a row with this passageId and questionId
      // exists, 0 when none does, in which case nothing is inserted.
      _total +=__updateAdapterOfQuestion.handle(question);
      // setTransactionSuccessful is reached only if the update did not throw. The endTransaction
      // call in finally runs either way, so every beginTransaction is matched by an endTransaction.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int resetQuestions(final int passageId) {
    __db.assertNotSuspendingTransaction();
    // The statement is obtained before beginTransaction and released in finally, after
    // endTransaction, on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetQuestions.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, passageId);
    __db.beginTransaction();
    try {
      // Returns the number of rows reset, e.g. 5 for a passage with five stored questions, or 0
      // for an unknown passageId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetQuestions.release(_stmt);
    }
  }

  @Override
  public void updateOnDuplicate(final int passageId, final int questionId, final String questionText,
      final String optionA, final String optionB, final String optionC, final String optionD,
      final String correctOption) {
    __db.assertNotSuspendingTransaction();
    // Arguments 1 to 6 are the new content values in SET order, and 7 and 8 are the key; changing
    // the placeholder order in the SQL requires renumbering these indexes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnDuplicate.acquire();
    int _argIndex = 1;
    if (questionText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionText);
    }
    _argIndex = 2;
    if (optionA == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, optionA);
    }
    _argIndex = 3;
    if (optionB == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, optionB);
    }
    _argIndex = 4;
    if (optionC == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, optionC);
    }
    _argIndex = 5;
    if (optionD == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, optionD);
    }
    _argIndex = 6;
    if (correctOption == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, correctOption);
    }
    _argIndex = 7;
    _stmt.bindLong(_argIndex, passageId);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a key with no stored row changes nothing and
      // reports nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOnDuplicate.release(_stmt);
    }
  }

  @Override
  public long insertIgnoreQuestion(final Question question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new row id when a row was inserted, or -1 when the IGNORE clause skipped it.
      long _result = __insertionAdapterOfQuestionIgnore.insertAndReturnId(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Question> getQuestions(final int passageId) {
    // Rows come back in ascending questionId order for the given passage; a passage with no rows
    // yields an empty list.
    final String _sql = "SELECT * FROM questions WHERE passageId == ? ORDER BY questionId ASC";
    // The pooled query object holds one bind argument and goes back to Room's pool through
    // release() in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, passageId);
    __db.assertNotSuspendingTransaction();
    // Runs outside an explicit transaction; false tells DBUtil not to copy the cursor, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so the order of SELECT * columns
      // does not matter, but a missing column throws.
      final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "questionText");
      final int _cursorIndexOfOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "optionA");
      final int _cursorIndexOfOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "optionB");
      final int _cursorIndexOfOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "optionC");
      final int _cursorIndexOfOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "optionD");
      final int _cursorIndexOfCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "correctOption");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsAnswerTrue = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswerTrue");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final int _cursorIndexOfCountOfWrongAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfWrongAnswers");
      final int _cursorIndexOfCountOfCorrectAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfCorrectAnswers");
      // Sized to the row count; content fields are assigned directly, state fields go through
      // setters, and optionList, selectedOption and positionOnList stay at their defaults.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
        _item.passageId = _cursor.getInt(_cursorIndexOfPassageId);
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        if (_cursor.isNull(_cursorIndexOfQuestionText)) {
          _item.questionText = null;
        } else {
          _item.questionText = _cursor.getString(_cursorIndexOfQuestionText);
        }
        if (_cursor.isNull(_cursorIndexOfOptionA)) {
          _item.optionA = null;
        } else {
          _item.optionA = _cursor.getString(_cursorIndexOfOptionA);
        }
        if (_cursor.isNull(_cursorIndexOfOptionB)) {
          _item.optionB = null;
        } else {
          _item.optionB = _cursor.getString(_cursorIndexOfOptionB);
        }
        if (_cursor.isNull(_cursorIndexOfOptionC)) {
          _item.optionC = null;
        } else {
          _item.optionC = _cursor.getString(_cursorIndexOfOptionC);
        }
        if (_cursor.isNull(_cursorIndexOfOptionD)) {
          _item.optionD = null;
        } else {
          _item.optionD = _cursor.getString(_cursorIndexOfOptionD);
        }
        if (_cursor.isNull(_cursorIndexOfCorrectOption)) {
          _item.correctOption = null;
        } else {
          _item.correctOption = _cursor.getString(_cursorIndexOfCorrectOption);
        }
        final boolean _tmpIsAnswered;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAnswered);
        // Any non-zero stored value reads as true, matching the 1 or 0 the adapters write.
        _tmpIsAnswered = _tmp != 0;
        _item.setAnswered(_tmpIsAnswered);
        final boolean _tmpIsSeen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_1 != 0;
        _item.setSeen(_tmpIsSeen);
        final boolean _tmpIsBookmarked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_2 != 0;
        _item.setBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsAnswerTrue;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAnswerTrue);
        _tmpIsAnswerTrue = _tmp_3 != 0;
        _item.setAnswerTrue(_tmpIsAnswerTrue);
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.setUserAnswer(_tmpUserAnswer);
        final int _tmpCountOfWrongAnswers;
        _tmpCountOfWrongAnswers = _cursor.getInt(_cursorIndexOfCountOfWrongAnswers);
        _item.setCountOfWrongAnswers(_tmpCountOfWrongAnswers);
        final int _tmpCountOfCorrectAnswers;
        _tmpCountOfCorrectAnswers = _cursor.getInt(_cursorIndexOfCountOfCorrectAnswers);
        _item.setCountOfCorrectAnswers(_tmpCountOfCorrectAnswers);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping finishes or throws, so neither the cursor nor the pooled query is
      // left held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertQuestionList(final List<Question> items) {
    // The whole batch goes through the helper between one beginTransaction and one
    // setTransactionSuccessful, which is skipped if any question throws; endTransaction runs in
    // finally regardless.
    __db.beginTransaction();
    try {
      // The helper calls back into insertIfAbsentQuestion for each item, whose own begin and end
      // calls nest inside this transaction, so the rows commit together when it ends. For three
      // questions of which one is already stored, two insert-ignore calls add rows and the third
      // falls through to updateOnDuplicate. The returned list is whatever the helper builds.
      List<Long> _result = QuestionInsertHelper.insertQuestions(this, items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIfAbsentQuestion(final Question question) {
    // No transaction is opened here, so outside insertQuestionList the insert attempt and any
    // follow-up content update commit as two separate transactions.
    return QuestionInsertHelper.insertIfAbsent(this, question);
  }
}
