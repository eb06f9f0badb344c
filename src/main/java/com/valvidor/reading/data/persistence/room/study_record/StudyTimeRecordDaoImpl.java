/*
 * Implements StudyTimeRecordDao on a RoomDatabase by binding StudyTimeRecord fields into SQL on
 * the study_time_records table and mapping cursor rows back into new StudyTimeRecord objects.
 * Dates are converted to and from Long timestamps through DateConverter in both directions. The
 * insert runs inside a transaction. Each read borrows a pooled RoomSQLiteQuery, queries through
 * DBUtil, and closes the cursor and releases the statement in a finally block.
 */
package com.valvidor.reading.data.persistence.room.study_record;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvidor.reading.data.persistence.room.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StudyTimeRecordDaoImpl implements StudyTimeRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StudyTimeRecord> __insertionAdapterOfStudyTimeRecord;

  private final EntityDeletionOrUpdateAdapter<StudyTimeRecord> __deletionAdapterOfStudyTimeRecord;

  private final EntityDeletionOrUpdateAdapter<StudyTimeRecord> __updateAdapterOfStudyTimeRecord;

  // All three adapters share the database passed in; each gives its SQL once through createQuery
  // and fills the placeholders per entity in bind.
  public StudyTimeRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyTimeRecord = new EntityInsertionAdapter<StudyTimeRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a record id of 0, the int default, into NULL, so such a record is
        // inserted without an explicit id; any other id is written as given, and OR REPLACE
        // overwrites a row it conflicts with.
        return "INSERT OR REPLACE INTO `study_time_records` (`recordId`,`recordDate`,`sessionDurationInMillis`,`studyType`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyTimeRecord value) {
        stmt.bindLong(1, value.getRecordId());
        // When DateConverter yields null the column is bound to SQL NULL, because unboxing the
        // null Long for bindLong would throw.
        final Long _tmp = DateConverter.dateToTimestamp(value.getRecordDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getSessionDurationInMillis());
        stmt.bindLong(4, value.getStudyType());
      }
    };
    this.__deletionAdapterOfStudyTimeRecord = new EntityDeletionOrUpdateAdapter<StudyTimeRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `study_time_records` WHERE `recordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyTimeRecord value) {
        stmt.bindLong(1, value.getRecordId());
      }
    };
    this.__updateAdapterOfStudyTimeRecord = new EntityDeletionOrUpdateAdapter<StudyTimeRecord>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so the row is found by the record's current id; OR ABORT
        // makes a constraint violation fail the statement.
        return "UPDATE OR ABORT `study_time_records` SET `recordId` = ?,`recordDate` = ?,`sessionDurationInMillis` = ?,`studyType` = ? WHERE `recordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyTimeRecord value) {
        stmt.bindLong(1, value.getRecordId());
        final Long _tmp = DateConverter.dateToTimestamp(value.getRecordDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getSessionDurationInMillis());
        stmt.bindLong(4, value.getStudyType());
        stmt.bindLong(5, value.getRecordId());
      }
    };
  }

  @Override
  public long insertRecord(final StudyTimeRecord studyTimeRecord) {
    // Room check that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStudyTimeRecord.insertAndReturnId(studyTimeRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long getTotalDurationByStudyType(final int studyType) {
    // An aggregate without GROUP BY yields exactly one row, even when no record has this study
    // type.
    final String _sql = "SELECT SUM(sessionDurationInMillis) from study_time_records WHERE studyType == ?";
    // Borrows a pooled statement sized for one argument; release in the finally block hands it
    // back, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studyType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Column 0 holds the sum; the else branch returns 0 if the cursor has no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StudyTimeRecord> getRecordsBetween(final long fromDate, final long toDate) {
    // Both bounds are inclusive and are compared with the stored long timestamps; newest records
    // come first. If fromDate is greater than toDate, no rows match and the list is empty.
    final String _sql = "SELECT * FROM study_time_records WHERE recordDate >= ? AND recordDate <= ? ORDER BY recordDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordDate");
      final int _cursorIndexOfSessionDurationInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionDurationInMillis");
      final int _cursorIndexOfStudyType = CursorUtil.getColumnIndexOrThrow(_cursor, "studyType");
      final List<StudyTimeRecord> _result = new ArrayList<StudyTimeRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StudyTimeRecord _item;
        _item = new StudyTimeRecord();
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        final Date _tmpRecordDate;
        final Long _tmp;
        // A NULL recordDate is handed to DateConverter as null instead of being read as the number
        // 0.
        if (_cursor.isNull(_cursorIndexOfRecordDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRecordDate);
        }
        _tmpRecordDate = DateConverter.timestampToDate(_tmp);
        _item.setRecordDate(_tmpRecordDate);
        final long _tmpSessionDurationInMillis;
        _tmpSessionDurationInMillis = _cursor.getLong(_cursorIndexOfSessionDurationInMillis);
        _item.setSessionDurationInMillis(_tmpSessionDurationInMillis);
        final int _tmpStudyType;
        _tmpStudyType = _cursor.getInt(_cursorIndexOfStudyType);
        _item.setStudyType(_tmpStudyType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
