/*
 * Runs the hard_words SQL for RaltaRix entries, identifying each row by the pair of wordId and
 * passageId. Only five columns are stored: the two ids, the two dates through DateConverter, and
 * shownCount, so word and the sentence fields are neither written nor read. Writes run in a
 * transaction so a failure rolls back. Reads map cursor rows into new RaltaRix objects, and each
 * method gives back its pooled statement or cursor in a finally block. The four RaltaRixDao
 * methods are the only entry points.
 */
package com.valvidor.reading.data.persistence.room.exam.hard_word;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.valvidor.reading.data.persistence.room.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class RaltaRixDao_Impl implements RaltaRixDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RaltaRix> __insertionAdapterOfRaltaRix;

  private final EntityDeletionOrUpdateAdapter<RaltaRix> __deletionAdapterOfRaltaRix;

  private final EntityDeletionOrUpdateAdapter<RaltaRix> __updateAdapterOfRaltaRix;

  private final SharedSQLiteStatement __preparedStmtOfRemoveWordFromHardWords;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHardWordsInPaket;

  public RaltaRixDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means saving an entry that conflicts with an existing row, for example on
    // its key, replaces that row, resetting its dates and shownCount to the new values.
    this.__insertionAdapterOfRaltaRix = new EntityInsertionAdapter<RaltaRix>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `hard_words` (`wordId`,`passageId`,`dateAdded`,`latestShownDate`,`shownCount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RaltaRix value) {
        stmt.bindLong(1, value.getWordId());
        stmt.bindLong(2, value.getPassageId());
        final Long _tmp;
        // dateToTimestamp may return null, and a null Long cannot go through bindLong, so the null
        // case binds SQL NULL instead.
        _tmp = DateConverter.dateToTimestamp(value.getDateAdded());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(value.getLatestShownDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        stmt.bindLong(5, value.getShownCount());
      }
    };
    this.__deletionAdapterOfRaltaRix = new EntityDeletionOrUpdateAdapter<RaltaRix>(__db) {
      @Override
      public String createQuery() {
        // Both key columns are bound, so one entry is deleted without touching the same word in
        // other passages.
        return "DELETE FROM `hard_words` WHERE `wordId` = ? AND `passageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RaltaRix value) {
        stmt.bindLong(1, value.getWordId());
        stmt.bindLong(2, value.getPassageId());
      }
    };
    this.__updateAdapterOfRaltaRix = new EntityDeletionOrUpdateAdapter<RaltaRix>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `hard_words` SET `wordId` = ?,`passageId` = ?,`dateAdded` = ?,`latestShownDate` = ?,`shownCount` = ? WHERE `wordId` = ? AND `passageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RaltaRix value) {
        stmt.bindLong(1, value.getWordId());
        stmt.bindLong(2, value.getPassageId());
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(value.getDateAdded());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(value.getLatestShownDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        stmt.bindLong(5, value.getShownCount());
        // Positions 6 and 7 repeat the key for the WHERE clause and must come after the five SET
        // values.
        stmt.bindLong(6, value.getWordId());
        stmt.bindLong(7, value.getPassageId());
      }
    };
    this.__preparedStmtOfRemoveWordFromHardWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hard_words WHERE passageId == ? AND wordId == ?";
        return _query;
      }
    };
    // Deletes every hard word of one passage, matching on passageId alone.
    this.__preparedStmtOfDeleteHardWordsInPaket = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hard_words WHERE passageId== ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<RaltaRix> getHardWords() {
    // Sorts newest first; rows with a NULL dateAdded come last, because SQLite orders NULL below
    // any number.
    final String _sql = "SELECT * FROM hard_words ORDER BY dateAdded DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop; getColumnIndexOrThrow fails at once
      // if the table lacks one.
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfLatestShownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDate");
      final int _cursorIndexOfShownCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shownCount");
      // The list is sized to the row count so it does not regrow; an empty table yields an empty
      // list, not null.
      final List<RaltaRix> _result = new ArrayList<RaltaRix>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RaltaRix _item;
        _item = new RaltaRix();
        final long _tmpWordId;
        _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        _item.setWordId(_tmpWordId);
        final int _tmpPassageId;
        _tmpPassageId = _cursor.getInt(_cursorIndexOfPassageId);
        _item.setPassageId(_tmpPassageId);
        final Long _tmp;
        // isNull is checked first so that a NULL column reaches timestampToDate as null rather
        // than as a number.
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        _item.setDateAdded(DateConverter.timestampToDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLatestShownDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLatestShownDate);
        }
        _item.setLatestShownDate(DateConverter.timestampToDate(_tmp_1));
        final int _tmpShownCount;
        _tmpShownCount = _cursor.getInt(_cursorIndexOfShownCount);
        _item.setShownCount(_tmpShownCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int removeWordFromPassage(long wordId, long passageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveWordFromHardWords.acquire();
    int _argIndex = 1;
    // The SQL names passageId first, so it takes position 1 even though wordId is the method's
    // first parameter; swapping them would match the wrong rows.
    _stmt.bindLong(_argIndex, passageId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, wordId);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 if the pair was not present.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared statement is released after the transaction ends, so another caller can reuse
      // it.
      __preparedStmtOfRemoveWordFromHardWords.release(_stmt);
    }
  }

  @Override
  public Integer countWordInPassage(long wordId, long passageId) {
    final String _sql = "SELECT COUNT(*) from hard_words WHERE passageId == ? AND wordId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in removeWordFromPassage, passageId binds first to follow the SQL order.
    _statement.bindLong(_argIndex, passageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, wordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT(*) yields one row holding a number, so a match count of none gives 0. null is
      // returned only if no row or a NULL value comes back.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(RaltaRix item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row; the transaction is committed only if the
      // insert does not throw.
      final long _result = __insertionAdapterOfRaltaRix.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
