package com.valvidor.reading.data.persistence.room.exam;

import androidx.room.p_2;
import androidx.room.q_2;
import androidx.room.r0_2;
import androidx.room.x0_2;

import java.util.Collections;
import java.util.List;

import r0.m_2;

/**
 * Holds the exams statements; bind positions in each g() must follow the column order written in
 * the matching d() SQL.
 */
@SuppressWarnings("unchecked")
public final class ExamDao_Impl implements ExamDao {
  private final r0_2 __db;

  private final q_2<Exam> __insertionAdapterOfExam;

  private final q_2<Exam> __insertionAdapterOfExam_1;

  private final p_2<Exam> __deletionAdapterOfExam;

  private final p_2<Exam> __updateAdapterOfExam;

  private final x0_2 __preparedStmtOfUpdateOnDuplicate;

  public ExamDao_Impl(r0_2 __db) {
    this.__db = __db;
    // Inserting an examId that already exists replaces the whole row, progress columns included.
    this.__insertionAdapterOfExam = new q_2<Exam>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `exams` (`examId`,`examTitle`,`examPeriod`,`examYear`,`isPremium`,`answeredQuestionCount`,`point`,`questionLeftId`,`timeLeft`,`isFinished`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(m_2 stmt, Exam value) {
        stmt.S(1, value.getExamId());
        if (value.getExamTitle() == null) {
          stmt.c0(2);
        } else {
          stmt.N(2, value.getExamTitle());
        }
        stmt.S(3, value.getExamPeriod());
        stmt.S(4, value.getExamYear());
        final int _tmp;
        // Booleans are stored as 1 or 0.
        _tmp = value.isPremium() ? 1 : 0;
        stmt.S(5, _tmp);
        stmt.S(6, value.getAnsweredQuestionCount());
        stmt.m(7, value.getPoint());
        stmt.S(8, value.getQuestionLeftId());
        stmt.S(9, value.getTimeLeft());
        final int _tmp_1;
        _tmp_1 = value.isFinished() ? 1 : 0;
        stmt.S(10, _tmp_1);
      }
    };
    // Same bindings as above, but an existing examId keeps its row and the new one is dropped.
    this.__insertionAdapterOfExam_1 = new q_2<Exam>(__db) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `exams` (`examId`,`examTitle`,`examPeriod`,`examYear`,`isPremium`,`answeredQuestionCount`,`point`,`questionLeftId`,`timeLeft`,`isFinished`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(m_2 stmt, Exam value) {
        stmt.S(1, value.getExamId());
        if (value.getExamTitle() == null) {
          stmt.c0(2);
        } else {
          stmt.N(2, value.getExamTitle());
        }
        stmt.S(3, value.getExamPeriod());
        stmt.S(4, value.getExamYear());
        final int _tmp;
        _tmp = value.isPremium() ? 1 : 0;
        stmt.S(5, _tmp);
        stmt.S(6, value.getAnsweredQuestionCount());
        stmt.m(7, value.getPoint());
        stmt.S(8, value.getQuestionLeftId());
        stmt.S(9, value.getTimeLeft());
        final int _tmp_1;
        _tmp_1 = value.isFinished() ? 1 : 0;
        stmt.S(10, _tmp_1);
      }
    };
    // Only examId is bound, so every other field of the passed Exam has no effect here.
    this.__deletionAdapterOfExam = new p_2<Exam>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `exams` WHERE `examId` = ?";
      }

      @Override
      public void g(m_2 stmt, Exam value) {
        stmt.S(1, value.getExamId());
      }
    };
    this.__updateAdapterOfExam = new p_2<Exam>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `exams` SET `examId` = ?,`examTitle` = ?,`examPeriod` = ?,`examYear` = ?,`isPremium` = ?,`answeredQuestionCount` = ?,`point` = ?,`questionLeftId` = ?,`timeLeft` = ?,`isFinished` = ? WHERE `examId` = ?";
      }

      @Override
      public void g(m_2 stmt, Exam value) {
        stmt.S(1, value.getExamId());
        if (value.getExamTitle() == null) {
          stmt.c0(2);
        } else {
          stmt.N(2, value.getExamTitle());
        }
        stmt.S(3, value.getExamPeriod());
        stmt.S(4, value.getExamYear());
        final int _tmp;
        _tmp = value.isPremium() ? 1 : 0;
        stmt.S(5, _tmp);
        stmt.S(6, value.getAnsweredQuestionCount());
        stmt.m(7, value.getPoint());
        stmt.S(8, value.getQuestionLeftId());
        stmt.S(9, value.getTimeLeft());
        final int _tmp_1;
        _tmp_1 = value.isFinished() ? 1 : 0;
        stmt.S(10, _tmp_1);
        // Position 11 is the WHERE key; it repeats examId, so the row is matched by its current
        // id.
        stmt.S(11, value.getExamId());
      }
    };
    // Touches only title, period and year; answered count, point, questionLeftId, timeLeft and
    // isFinished stay as stored.
    this.__preparedStmtOfUpdateOnDuplicate = new x0_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE exams SET examTitle =?, examPeriod=?, examYear=? WHERE examId =?";
        return _query;
      }
    };
  }

  /**
   * Empty: every exams column is bound directly or through an inline 1/0 boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
