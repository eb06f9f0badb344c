/*
 * Implements WordDao on a Room database for the `words` table. The constructor builds three
 * adapters: one for insert-or-replace, one for delete and one for update. Each adapter holds fixed
 * SQL and binds a Word's fields to numbered parameters, and the write methods run the adapters
 * inside a transaction. Each read takes a pooled RoomSQLiteQuery, binds its arguments, runs it
 * through DBUtil.query and turns each cursor row into a new Word or a String. The cursor is closed
 * and the statement released in a finally block. Several queries use ORDER BY RANDOM(), so
 * repeated calls can return different rows in a different order.
 */
package com.valvidor.reading.data.persistence.room.word;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WordDaoImpl implements WordDao {
  /**
   * The one database shared by every adapter and query below; the write methods begin, mark and
   * end their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Built on INSERT OR REPLACE: when a new row conflicts on a unique key, SQLite deletes the old
   * row and inserts the new one instead of failing.
   */
  private final EntityInsertionAdapter<Word> __insertionAdapterOfWord;

  /**
   * Deletes by the pair wordId and passageId, so a row with the same wordId in another passage is
   * left alone.
   */
  private final EntityDeletionOrUpdateAdapter<Word> __deletionAdapterOfWord;

  /**
   * Rewrites every column of the row whose wordId and passageId match those of the given Word.
   */
  private final EntityDeletionOrUpdateAdapter<Word> __updateAdapterOfWord;

  public WordDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWord = new EntityInsertionAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers used in bind: 1 is wordId, 2 to 4 are
        // the three strings, 5 to 8 are the numbers, and 9 is the flag.
        return "INSERT OR REPLACE INTO `words` (`wordId`,`eng`,`tr`,`wordInPassage`,`dateAdded`,`passageId`,`sentenceId`,`partOfSpeech`,`isRaltaRix`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Word value) {
        statement.bindLong(1, value.wordId);
        // A null string is bound explicitly as SQL NULL, and the reads below turn NULL back into
        // null.
        if (value.eng == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.eng);
        }
        if (value.tr == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.tr);
        }
        if (value.wordInPassage == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.wordInPassage);
        }
        // The numeric fields are bound directly; int fields widen to long for bindLong.
        statement.bindLong(5, value.dateAdded);
        statement.bindLong(6, value.passageId);
        statement.bindLong(7, value.sentenceId);
        statement.bindLong(8, value.partOfSpeech);
        // The flag is stored as 1 or 0. The hard-word queries match isRaltaRix==1, so any other
        // encoding for true would drop rows from them.
        final int _tmp = value.isRaltaRix() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfWord = new EntityDeletionOrUpdateAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `words` WHERE `wordId` = ? AND `passageId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Word value) {
        statement.bindLong(1, value.wordId);
        statement.bindLong(2, value.passageId);
      }
    };
    this.__updateAdapterOfWord = new EntityDeletionOrUpdateAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 9 carry the new values, and 10 and 11 carry the WHERE key. OR ABORT
        // makes a constraint violation throw, which leaves the enclosing transaction in updateWord
        // uncommitted.
        return "UPDATE OR ABORT `words` SET `wordId` = ?,`eng` = ?,`tr` = ?,`wordInPassage` = ?,`dateAdded` = ?,`passageId` = ?,`sentenceId` = ?,`partOfSpeech` = ?,`isRaltaRix` = ? WHERE `wordId` = ? AND `passageId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Word value) {
        statement.bindLong(1, value.wordId);
        if (value.eng == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.eng);
        }
        if (value.tr == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.tr);
        }
        if (value.wordInPassage == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.wordInPassage);
        }
        statement.bindLong(5, value.dateAdded);
        statement.bindLong(6, value.passageId);
        statement.bindLong(7, value.sentenceId);
        statement.bindLong(8, value.partOfSpeech);
        final int _tmp = value.isRaltaRix() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // The WHERE key comes from the same object as the new values, so the update only finds a
        // row whose key already equals the Word's own key. It then writes that key back unchanged.
        statement.bindLong(10, value.wordId);
        statement.bindLong(11, value.passageId);
      }
    };
  }

  /**
   * Returns an empty list because every column maps straight to a SQLite type (integer or text),
   * so no converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int updateWord(final Word word) {
    // A Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when the key matched a row, 0 when no row has
      // that wordId and passageId.
      final int _result = __updateAdapterOfWord.handle(word) + 0;
      // The transaction is marked successful only after handle returns, so it commits. If handle
      // throws, the finally block ends the transaction unmarked and the update is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Word> getWordsByPassage(final int passageId) {
    final String _sql = "SELECT * FROM words WHERE passageId == ?";
    // Takes a query from Room's pool with one argument slot; release in the finally block returns
    // it, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, passageId);
    __db.assertNotSuspendingTransaction();
    // Here false asks DBUtil not to copy the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop, so the column order of SELECT * does not
      // matter. A missing column throws here before any row is read.
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
      final int _cursorIndexOfWordInPassage = CursorUtil.getColumnIndexOrThrow(_cursor, "wordInPassage");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
      final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceId");
      final int _cursorIndexOfPartOfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "partOfSpeech");
      final int _cursorIndexOfIsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "isRaltaRix");
      // The list is sized to the row count; a passage with no rows gives an empty list, not null.
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        // wordId and dateAdded are read as long; passageId, sentenceId and partOfSpeech are read
        // as int.
        _item.wordId = _cursor.getLong(_cursorIndexOfWordId);
        // isNull is checked first so that a NULL column yields null rather than whatever getString
        // would give for it.
        if (_cursor.isNull(_cursorIndexOfEng)) {
          _item.eng = null;
        } else {
          _item.eng = _cursor.getString(_cursorIndexOfEng);
        }
        if (_cursor.isNull(_cursorIndexOfTr)) {
          _item.tr = null;
        } else {
          _item.tr = _cursor.getString(_cursorIndexOfTr);
        }
        if (_cursor.isNull(_cursorIndexOfWordInPassage)) {
          _item.wordInPassage = null;
        } else {
          _item.wordInPassage = _cursor.getString(_cursorIndexOfWordInPassage);
        }
        _item.dateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.passageId = _cursor.getInt(_cursorIndexOfPassageId);
        _item.sentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
        _item.partOfSpeech = _cursor.getInt(_cursorIndexOfPartOfSpeech);
        final boolean _tmpIsRaltaRix;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRaltaRix);
        // Any non-zero value reads as true here, although the isRaltaRix==1 queries only match
        // rows holding exactly 1.
        _tmpIsRaltaRix = _tmp != 0;
        _item.setRaltaRix(_tmpIsRaltaRix);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getDistractors(final long wordId) {
    // Returns up to 10 tr values from rows other than the given word, in random order. For
    // example, a table of 6 rows that includes the word gives at most 5 values. Entries can be
    // null, or repeat when rows share a tr value.
    final String _sql = "SELECT tr FROM words WHERE  wordId != ? ORDER BY RANDOM() LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only column, because the query selects tr alone.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Word> getRandomHardWords(final int count) {
    // Selects only rows flagged isRaltaRix==1, in random order. In SQLite a negative count means
    // no limit, and 0 gives an empty list.
    final String _sql = "SELECT * FROM words WHERE isRaltaRix==1 ORDER BY RANDOM() LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The count goes in as the LIMIT value, bound as a long.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
      final int _cursorIndexOfWordInPassage = CursorUtil.getColumnIndexOrThrow(_cursor, "wordInPassage");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
      final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceId");
      final int _cursorIndexOfPartOfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "partOfSpeech");
      final int _cursorIndexOfIsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "isRaltaRix");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        _item.wordId = _cursor.getLong(_cursorIndexOfWordId);
        if (_cursor.isNull(_cursorIndexOfEng)) {
          _item.eng = null;
        } else {
          _item.eng = _cursor.getString(_cursorIndexOfEng);
        }
        if (_cursor.isNull(_cursorIndexOfTr)) {
          _item.tr = null;
        } else {
          _item.tr = _cursor.getString(_cursorIndexOfTr);
        }
        if (_cursor.isNull(_cursorIndexOfWordInPassage)) {
          _item.wordInPassage = null;
        } else {
          _item.wordInPassage = _cursor.getString(_cursorIndexOfWordInPassage);
        }
        _item.dateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.passageId = _cursor.getInt(_cursorIndexOfPassageId);
        _item.sentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
        _item.partOfSpeech = _cursor.getInt(_cursorIndexOfPartOfSpeech);
        final boolean _tmpIsRaltaRix;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRaltaRix);
        _tmpIsRaltaRix = _tmp != 0;
        _item.setRaltaRix(_tmpIsRaltaRix);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Word getWordByPassageAndId(final int passageId, final long wordId) {
    // Matches on both passageId and wordId; only the first row the cursor returns is read.
    final String _sql = "SELECT * FROM words WHERE passageId == ? AND wordId ==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, passageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, wordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
      final int _cursorIndexOfWordInPassage = CursorUtil.getColumnIndexOrThrow(_cursor, "wordInPassage");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
      final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceId");
      final int _cursorIndexOfPartOfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "partOfSpeech");
      final int _cursorIndexOfIsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "isRaltaRix");
      final Word _result;
      // When no row matches, moveToFirst is false and the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new Word();
        _result.wordId = _cursor.getLong(_cursorIndexOfWordId);
        if (_cursor.isNull(_cursorIndexOfEng)) {
          _result.eng = null;
        } else {
          _result.eng = _cursor.getString(_cursorIndexOfEng);
        }
        if (_cursor.isNull(_cursorIndexOfTr)) {
          _result.tr = null;
        } else {
          _result.tr = _cursor.getString(_cursorIndexOfTr);
        }
        if (_cursor.isNull(_cursorIndexOfWordInPassage)) {
          _result.wordInPassage = null;
        } else {
          _result.wordInPassage = _cursor.getString(_cursorIndexOfWordInPassage);
        }
        _result.dateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _result.passageId = _cursor.getInt(_cursorIndexOfPassageId);
        _result.sentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
        _result.partOfSpeech = _cursor.getInt(_cursorIndexOfPartOfSpeech);
        final boolean _tmpIsRaltaRix;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRaltaRix);
        _tmpIsRaltaRix = _tmp != 0;
        _result.setRaltaRix(_tmpIsRaltaRix);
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
  public List<Word> getRandomWordsOfPassage(final int passageId, final int count) {
    // A random subset of one passage's words, at most count rows, following the same LIMIT rules
    // as getRandomHardWords.
    final String _sql = "SELECT * FROM words WHERE passageId == ? ORDER BY RANDOM() LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, passageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
      final int _cursorIndexOfWordInPassage = CursorUtil.getColumnIndexOrThrow(_cursor, "wordInPassage");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
      final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceId");
      final int _cursorIndexOfPartOfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "partOfSpeech");
      final int _cursorIndexOfIsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "isRaltaRix");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        _item.wordId = _cursor.getLong(_cursorIndexOfWordId);
        if (_cursor.isNull(_cursorIndexOfEng)) {
          _item.eng = null;
        } else {
          _item.eng = _cursor.getString(_cursorIndexOfEng);
        }
        if (_cursor.isNull(_cursorIndexOfTr)) {
          _item.tr = null;
        } else {
          _item.tr = _cursor.getString(_cursorIndexOfTr);
        }
        if (_cursor.isNull(_cursorIndexOfWordInPassage)) {
          _item.wordInPassage = null;
        } else {
          _item.wordInPassage = _cursor.getString(_cursorIndexOfWordInPassage);
        }
        _item.dateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.passageId = _cursor.getInt(_cursorIndexOfPassageId);
        _item.sentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
        _item.partOfSpeech = _cursor.getInt(_cursorIndexOfPartOfSpeech);
        final boolean _tmpIsRaltaRix;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRaltaRix);
        _tmpIsRaltaRix = _tmp != 0;
        _item.setRaltaRix(_tmpIsRaltaRix);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertWords(final List<Word> words) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per word, in input order. The whole list is inserted in one
      // transaction, so a failure on any word rolls back all of them; an empty input gives an
      // empty id list.
      final List<Long> _result = __insertionAdapterOfWord.insertAndReturnIdsList(words);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getDistractorsOfPartOfSpeech(final long wordId, final int partOfSpeech) {
    // Same as getDistractors, except that only rows with the given partOfSpeech are considered, so
    // fewer than 10 values are more likely.
    final String _sql = "SELECT tr FROM words WHERE  wordId != ? AND partOfSpeech == ? ORDER BY RANDOM() LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, partOfSpeech);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Word> getRandomWords(final int count) {
    // Random rows from the whole table with no filter, at most count of them.
    final String _sql = "SELECT * FROM words ORDER BY RANDOM() LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
      final int _cursorIndexOfWordInPassage = CursorUtil.getColumnIndexOrThrow(_cursor, "wordInPassage");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
      final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceId");
      final int _cursorIndexOfPartOfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "partOfSpeech");
      final int _cursorIndexOfIsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "isRaltaRix");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        _item.wordId = _cursor.getLong(_cursorIndexOfWordId);
        if (_cursor.isNull(_cursorIndexOfEng)) {
          _item.eng = null;
        } else {
          _item.eng = _cursor.getString(_cursorIndexOfEng);
        }
        if (_cursor.isNull(_cursorIndexOfTr)) {
          _item.tr = null;
        } else {
          _item.tr = _cursor.getString(_cursorIndexOfTr);
        }
        if (_cursor.isNull(_cursorIndexOfWordInPassage)) {
          _item.wordInPassage = null;
        } else {
          _item.wordInPassage = _cursor.getString(_cursorIndexOfWordInPassage);
        }
        _item.dateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.passageId = _cursor.getInt(_cursorIndexOfPassageId);
        _item.sentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
        _item.partOfSpeech = _cursor.getInt(_cursorIndexOfPartOfSpeech);
        final boolean _tmpIsRaltaRix;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRaltaRix);
        _tmpIsRaltaRix = _tmp != 0;
        _item.setRaltaRix(_tmpIsRaltaRix);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
