package com.valvidor.reading.data.persistence.room.question;

import android.database.Cursor;

import androidx.room.p_2;
import androidx.room.q_2;
import androidx.room.r0_2;
import androidx.room.u0_2;
import androidx.room.x0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import r0.m_2;

/**
 * Every WHERE clause here picks a row by the pair passageId and questionId.
 */
@SuppressWarnings("unchecked")
public final class QuestionDaoImpl implements QuestionDao {
  private final r0_2 __db;

  private final q_2<Question> __insertionAdapterOfQuestion;

  private final q_2<Question> __insertionAdapterOfQuestionIgnore;

  private final p_2<Question> __deletionAdapterOfQuestion;

  private final p_2<Question> __updateAdapterOfQuestion;

  private final x0_2 __preparedStmtOfResetQuestions;

  private final x0_2 __preparedStmtOfUpdateOnDuplicate;

  public QuestionDaoImpl(r0_2 __db) {
    this.__db = __db;
    // INSERT OR REPLACE: on a conflict SQLite deletes the old row and writes this one. Stored
    // answer state, bookmarks and counters are then overwritten with whatever this Question object
    // holds.
    this.__insertionAdapterOfQuestion = new q_2<Question>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `questions` (`passageId`,`questionId`,`questionText`,`optionA`,`optionB`,`optionC`,`optionD`,`correctOption`,`isAnswered`,`isSeen`,`isBookmarked`,`isAnswerTrue`,`userAnswer`,`countOfWrongAnswers`,`countOfCorrectAnswers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(m_2 stmt, Question value) {
        // Bind positions are 1-based and follow the column list in the SQL above. Reordering
        // either side shifts values into the wrong columns.
        stmt.S(1, value.passageId);
        stmt.S(2, value.questionId);
        // Each nullable string column takes its own null branch, so N never receives null. The
        // same pattern repeats for positions 4 to 8 and 13.
        if (value.questionText == null) {
          stmt.c0(3);
        } else {
          stmt.N(3, value.questionText);
        }
        if (value.optionA == null) {
          stmt.c0(4);
        } else {
          stmt.N(4, value.optionA);
        }
        if (value.optionB == null) {
          stmt.c0(5);
        } else {
          stmt.N(5, value.optionB);
        }
        if (value.optionC == null) {
          stmt.c0(6);
        } else {
          stmt.N(6, value.optionC);
        }
        if (value.optionD == null) {
          stmt.c0(7);
        } else {
          stmt.N(7, value.optionD);
        }
        if (value.correctOption == null) {
          stmt.c0(8);
        } else {
          stmt.N(8, value.correctOption);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; getQuestions turns any nonzero value back into true.
        _tmp = value.isAnswered() ? 1 : 0;
        stmt.S(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSeen() ? 1 : 0;
        stmt.S(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBookmarked() ? 1 : 0;
        stmt.S(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAnswerTrue() ? 1 : 0;
        stmt.S(12, _tmp_3);
        if (value.getUserAnswer() == null) {
          stmt.c0(13);
        } else {
          stmt.N(13, value.getUserAnswer());
        }
        stmt.S(14, value.getCountOfWrongAnswers());
        stmt.S(15, value.getCountOfCorrectAnswers());
      }
    };
    // INSERT OR IGNORE leaves a conflicting row untouched. insertIfAbsent reads a -1 result as
    // that case and then refreshes only the text columns. The binding must stay identical to the
    // replace adapter above.
    this.__insertionAdapterOfQuestionIgnore = new q_2<Question>(__db) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `questions` (`passageId`,`questionId`,`questionText`,`optionA`,`optionB`,`optionC`,`optionD`,`correctOption`,`isAnswered`,`isSeen`,`isBookmarked`,`isAnswerTrue`,`userAnswer`,`countOfWrongAnswers`,`countOfCorrectAnswers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(m_2 stmt, Question value) {
        stmt.S(1, value.passageId);
        stmt.S(2, value.questionId);
        if (value.questionText == null) {
          stmt.c0(3);
        } else {
          stmt.N(3, value.questionText);
        }
        if (value.optionA == null) {
          stmt.c0(4);
        } else {
          stmt.N(4, value.optionA);
        }
        if (value.optionB == null) {
          stmt.c0(5);
        } else {
          stmt.N(5, value.optionB);
        }
        if (value.optionC == null) {
          stmt.c0(6);
        } else {
          stmt.N(6, value.optionC);
        }
        if (value.optionD == null) {
          stmt.c0(7);
        } else {
          stmt.N(7, value.optionD);
        }
        if (value.correctOption == null) {
          stmt.c0(8);
        } else {
          stmt.N(8, value.correctOption);
        }
        final int _tmp;
        _tmp = value.isAnswered() ? 1 : 0;
        stmt.S(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSeen() ? 1 : 0;
        stmt.S(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBookmarked() ? 1 : 0;
        stmt.S(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAnswerTrue() ? 1 : 0;
        stmt.S(12, _tmp_3);
        if (value.getUserAnswer() == null) {
          stmt.c0(13);
        } else {
          stmt.N(13, value.getUserAnswer());
        }
        stmt.S(14, value.getCountOfWrongAnswers());
        stmt.S(15, value.getCountOfCorrectAnswers());
      }
    };
    // Only the key pair is bound; every other field of the passed Question is ignored.
    this.__deletionAdapterOfQuestion = new p_2<Question>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `questions` WHERE `passageId` = ? AND `questionId` = ?";
      }

      @Override
      public void g(m_2 stmt, Question value) {
        stmt.S(1, value.passageId);
        stmt.S(2, value.questionId);
      }
    };
    this.__updateAdapterOfQuestion = new p_2<Question>(__db) {
      @Override
      public String d() {
        // UPDATE OR ABORT: a constraint failure stops this statement, and SQLite undoes the
        // changes it made.
        return "UPDATE OR ABORT `questions` SET `passageId` = ?,`questionId` = ?,`questionText` = ?,`optionA` = ?,`optionB` = ?,`optionC` = ?,`optionD` = ?,`correctOption` = ?,`isAnswered` = ?,`isSeen` = ?,`isBookmarked` = ?,`isAnswerTrue` = ?,`userAnswer` = ?,`countOfWrongAnswers` = ?,`countOfCorrectAnswers` = ? WHERE `passageId` = ? AND `questionId` = ?";
      }

      @Override
      public void g(m_2 stmt, Question value) {
        // The key is bound twice. Positions 1 and 2 set the key columns, and positions 16 and 17
        // pick the row. Both come from the same object, so a row's key never changes, and a
        // Question with no matching row updates nothing.
        stmt.S(1, value.passageId);
        stmt.S(2, value.questionId);
        if (value.questionText == null) {
          stmt.c0(3);
        } else {
          stmt.N(3, value.questionText);
        }
        if (value.optionA == null) {
          stmt.c0(4);
        } else {
          stmt.N(4, value.optionA);
        }
        if (value.optionB == null) {
          stmt.c0(5);
        } else {
          stmt.N(5, value.optionB);
        }
        if (value.optionC == null) {
          stmt.c0(6);
        } else {
          stmt.N(6, value.optionC);
        }
        if (value.optionD == null) {
          stmt.c0(7);
        } else {
          stmt.N(7, value.optionD);
        }
        if (value.correctOption == null) {
          stmt.c0(8);
        } else {
          stmt.N(8, value.correctOption);
        }
        final int _tmp;
        _tmp = value.isAnswered() ? 1 : 0;
        stmt.S(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSeen() ? 1 : 0;
        stmt.S(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBookmarked() ? 1 : 0;
        stmt.S(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAnswerTrue() ? 1 : 0;
        stmt.S(12, _tmp_3);
        if (value.getUserAnswer() == null) {
          stmt.c0(13);
        } else {
          stmt.N(13, value.getUserAnswer());
        }
        stmt.S(14, value.getCountOfWrongAnswers());
        stmt.S(15, value.getCountOfCorrectAnswers());
        stmt.S(16, value.passageId);
        stmt.S(17, value.questionId);
      }
    };
    this.__preparedStmtOfResetQuestions = new x0_2(__db) {
      @Override
      public String d() {
        // Clears the answer state and counters for one passage but keeps the text, options and
        // correctOption. SQLite accepts == as =.
        final String _query = "UPDATE questions SET isAnswered = 0, isAnswerTrue=0, isSeen=0,isBookmarked=0, userAnswer=null, countOfWrongAnswers = 0, countOfCorrectAnswers = 0 WHERE passageId ==? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnDuplicate = new x0_2(__db) {
      @Override
      public String d() {
        // Touches only the content columns, so progress recorded for the question survives a
        // content refresh.
        final String _query = "UPDATE questions SET questionText =?, optionA=?,optionB=?,optionC=?,optionD=?,correctOption=? WHERE passageId =? AND questionId=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no extra table classes are reported for this DAO.
   */
  public static List<Class<?>> getTableClasses() {
    return Collections.emptyList();
  }

  @Override
  public int updateQuestion(final Question question) {
    __db.d();
    int _total = 0;
    __db.e();
    try {
      _total +=__updateAdapterOfQuestion.h(question);
      // A is reached only if the update did not throw. The i call in finally runs either way, so
      // every e call is matched by an i call.
      __db.A();
      return _total;
    } finally {
      __db.i();
    }
  }

  @Override
  public int resetQuestions(final int passageId) {
    __db.d();
    // The statement is obtained before e and passed to f in finally, after i, on both success and
    // failure.
    final m_2 _stmt = __preparedStmtOfResetQuestions.a();
    int _argIndex = 1;
    _stmt.S(_argIndex, passageId);
    __db.e();
    try {
      final int _result = _stmt.j();
      __db.A();
      return _result;
    } finally {
      __db.i();
      __preparedStmtOfResetQuestions.f(_stmt);
    }
  }

  @Override
  public void updateOnDuplicate(final int passageId, final int questionId, final String questionText,
      final String optionA, final String optionB, final String optionC, final String optionD,
      final String correctOption) {
    __db.d();
    final m_2 _stmt = __preparedStmtOfUpdateOnDuplicate.a();
    // The method's parameter order is not the SQL order. The six text values fill positions 1 to
    // 6, and the key pair comes last at 7 and 8 to match the WHERE clause.
    int _argIndex = 1;
    if (questionText == null) {
      _stmt.c0(_argIndex);
    } else {
      _stmt.N(_argIndex, questionText);
    }
    _argIndex = 2;
    if (optionA == null) {
      _stmt.c0(_argIndex);
    } else {
      _stmt.N(_argIndex, optionA);
    }
    _argIndex = 3;
    if (optionB == null) {
      _stmt.c0(_argIndex);
    } else {
      _stmt.N(_argIndex, optionB);
    }
    _argIndex = 4;
    if (optionC == null) {
      _stmt.c0(_argIndex);
    } else {
      _stmt.N(_argIndex, optionC);
    }
    _argIndex = 5;
    if (optionD == null) {
      _stmt.c0(_argIndex);
    } else {
      _stmt.N(_argIndex, optionD);
    }
    _argIndex = 6;
    if (correctOption == null) {
      _stmt.c0(_argIndex);
    } else {
      _stmt.N(_argIndex, correctOption);
    }
    _argIndex = 7;
    _stmt.S(_argIndex, passageId);
    _argIndex = 8;
    _stmt.S(_argIndex, questionId);
    __db.e();
    try {
      _stmt.j();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfUpdateOnDuplicate.f(_stmt);
    }
  }

  @Override
  public long insertIgnoreQuestion(final Question question) {
    __db.d();
    __db.e();
    try {
      // The raw adapter result is returned unchanged, because the helper relies on -1 to detect an
      // existing row.
      long _result = __insertionAdapterOfQuestionIgnore.i(question);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public List<Question> getQuestions(final int passageId) {
    // Rows come back in ascending questionId order, not insert order.
    final String _sql = "SELECT * FROM questions WHERE passageId == ? ORDER BY questionId ASC";
    final u0_2 _statement = u0_2.D(_sql, 1);
    int _argIndex = 1;
    _statement.S(_argIndex, passageId);
    __db.d();
    final Cursor _cursor = q0.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPassageId = q0.b_2.e(_cursor, "passageId");
      final int _cursorIndexOfQuestionId = q0.b_2.e(_cursor, "questionId");
      final int _cursorIndexOfQuestionText = q0.b_2.e(_cursor, "questionText");
      final int _cursorIndexOfOptionA = q0.b_2.e(_cursor, "optionA");
      final int _cursorIndexOfOptionB = q0.b_2.e(_cursor, "optionB");
      final int _cursorIndexOfOptionC = q0.b_2.e(_cursor, "optionC");
      final int _cursorIndexOfOptionD = q0.b_2.e(_cursor, "optionD");
      final int _cursorIndexOfCorrectOption = q0.b_2.e(_cursor, "correctOption");
      final int _cursorIndexOfIsAnswered = q0.b_2.e(_cursor, "isAnswered");
      final int _cursorIndexOfIsSeen = q0.b_2.e(_cursor, "isSeen");
      final int _cursorIndexOfIsBookmarked = q0.b_2.e(_cursor, "isBookmarked");
      final int _cursorIndexOfIsAnswerTrue = q0.b_2.e(_cursor, "isAnswerTrue");
      final int _cursorIndexOfUserAnswer = q0.b_2.e(_cursor, "userAnswer");
      final int _cursorIndexOfCountOfWrongAnswers = q0.b_2.e(_cursor, "countOfWrongAnswers");
      final int _cursorIndexOfCountOfCorrectAnswers = q0.b_2.e(_cursor, "countOfCorrectAnswers");
      // Sized to the cursor's row count. An unknown passageId yields an empty list, never null.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Question _item;
        // Only the persisted columns are filled. optionList, selectedOption and positionOnList
        // keep their defaults, so callers must set the option list before selectOption or
        // disableOptions.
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
      // Both sit in finally so they run even when a column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertQuestionList(final List<Question> items) {
    // The whole batch goes through the helper between one e call and one A call. A is skipped if
    // any question throws, and i runs in finally regardless.
    __db.e();
    try {
      // The returned list is the helper's single placeholder, not the inserted row ids.
      List<Long> _result = QuestionInsertHelper.insertQuestions(this, items);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public long insertIfAbsentQuestion(final Question question) {
    return QuestionInsertHelper.insertIfAbsent(this, question);
  }
}
