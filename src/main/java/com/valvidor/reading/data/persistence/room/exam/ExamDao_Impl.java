/*
 * Prepares the SQL for writing Exam rows to the exams table. There are two inserts that differ
 * only in conflict handling, a delete and a full update keyed on examId, and a partial update of
 * title, period and year. Each adapter pulls values through Exam's getters, storing booleans as 1
 * or 0 and a null title as SQL NULL. The drawable, correctCount and questionList fields have no
 * column and are not written here.
 */
package com.valvidor.reading.data.persistence.room.exam;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds the exams statements; bind positions in each bind() must follow the column order written in
 * the matching createQuery() SQL.
 */
@SuppressWarnings("unchecked")
public final class ExamDao_Impl implements ExamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Exam> __insertionAdapterOfExam;

  private final EntityInsertionAdapter<Exam> __insertionAdapterOfExam_1;

  private final EntityDeletionOrUpdateAdapter<Exam> __deletionAdapterOfExam;

  private final EntityDeletionOrUpdateAdapter<Exam> __updateAdapterOfExam;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOnDuplicate;

  public ExamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that conflicts with an existing one, such as one with the same
    // examId, replaces it, so the stored progress columns are overwritten with the new values.
    this.__insertionAdapterOfExam = new EntityInsertionAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `exams` (`examId`,`examTitle`,`examPeriod`,`examYear`,`isPremium`,`answeredQuestionCount`,`point`,`questionLeftId`,`timeLeft`,`isFinished`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        stmt.bindLong(1, value.getExamId());
        if (value.getExamTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExamTitle());
        }
        stmt.bindLong(3, value.getExamPeriod());
        stmt.bindLong(4, value.getExamYear());
        final int _tmp;
        // SQLite has no boolean type, so true is bound as 1 and false as 0; isFinished below
        // follows the same rule.
        _tmp = value.isPremium() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getAnsweredQuestionCount());
        // point is the only REAL column, and bindDouble keeps its fraction, so 7.5 is stored as
        // 7.5.
        stmt.bindDouble(7, value.getPoint());
        stmt.bindLong(8, value.getQuestionLeftId());
        stmt.bindLong(9, value.getTimeLeft());
        final int _tmp_1;
        _tmp_1 = value.isFinished() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    // Uses the same columns and binding as the adapter above, but INSERT OR IGNORE leaves a
    // conflicting existing row untouched and drops the new one.
    this.__insertionAdapterOfExam_1 = new EntityInsertionAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `exams` (`examId`,`examTitle`,`examPeriod`,`examYear`,`isPremium`,`answeredQuestionCount`,`point`,`questionLeftId`,`timeLeft`,`isFinished`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        stmt.bindLong(1, value.getExamId());
        if (value.getExamTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExamTitle());
        }
        stmt.bindLong(3, value.getExamPeriod());
        stmt.bindLong(4, value.getExamYear());
        final int _tmp;
        _tmp = value.isPremium() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getAnsweredQuestionCount());
        stmt.bindDouble(7, value.getPoint());
        stmt.bindLong(8, value.getQuestionLeftId());
        stmt.bindLong(9, value.getTimeLeft());
        final int _tmp_1;
        _tmp_1 = value.isFinished() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__deletionAdapterOfExam = new EntityDeletionOrUpdateAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the other fields of the passed Exam do not affect which row is
        // deleted.
        return "DELETE FROM `exams` WHERE `examId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        stmt.bindLong(1, value.getExamId());
      }
    };
    this.__updateAdapterOfExam = new EntityDeletionOrUpdateAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes if it hits a constraint
        // conflict.
        return "UPDATE OR ABORT `exams` SET `examId` = ?,`examTitle` = ?,`examPeriod` = ?,`examYear` = ?,`isPremium` = ?,`answeredQuestionCount` = ?,`point` = ?,`questionLeftId` = ?,`timeLeft` = ?,`isFinished` = ? WHERE `examId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        stmt.bindLong(1, value.getExamId());
        if (value.getExamTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExamTitle());
        }
        stmt.bindLong(3, value.getExamPeriod());
        stmt.bindLong(4, value.getExamYear());
        final int _tmp;
        _tmp = value.isPremium() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getAnsweredQuestionCount());
        stmt.bindDouble(7, value.getPoint());
        stmt.bindLong(8, value.getQuestionLeftId());
        stmt.bindLong(9, value.getTimeLeft());
        final int _tmp_1;
        _tmp_1 = value.isFinished() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Position 11 fills the WHERE clause with the same examId bound at position 1, so the row
        // is matched and rewritten by its own key.
        stmt.bindLong(11, value.getExamId());
      }
    };
    this.__preparedStmtOfUpdateOnDuplicate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the descriptive columns, so answeredQuestionCount, point, questionLeftId,
        // timeLeft and isFinished keep their stored values when an exam already present is
        // refreshed.
        final String _query = "UPDATE exams SET examTitle =?, examPeriod=?, examYear=? WHERE examId =?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since each bound value is a primitive, a String or a boolean
   * mapped to an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
