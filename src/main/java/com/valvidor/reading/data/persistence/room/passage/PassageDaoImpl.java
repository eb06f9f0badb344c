/*
 * Maps Passage objects to and from rows of the passages table through a Room RoomDatabase. Writes
 * go through adapters built once in the constructor. Each adapter pairs a fixed SQL statement with
 * a bind method that copies Passage fields into numbered placeholders, and insert and update run
 * them inside a transaction. Reads acquire a pooled RoomSQLiteQuery, bind their arguments, run it,
 * and copy each cursor row back into a new Passage by column name. The cursor is closed and the
 * query released in a finally block. Flags travel as 0/1 integers, and the four text columns may
 * hold NULL.
 */
package com.valvidor.reading.data.persistence.room.passage;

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

/**
 * Implements PassageDao against the RoomDatabase handed to the constructor. Its only state is that
 * database and the statement adapters built from it, all final and set once. Every public method
 * runs synchronously on the calling thread.
 */
public final class PassageDaoImpl implements PassageDao {
    /**
     * Database that every query and transaction below runs against. The adapters are built from
     * this same instance, so their statements take part in the transactions begun on it.
     */
    private final RoomDatabase db;

    /**
     * Used by insert. It binds all fifteen Passage columns into the INSERT OR REPLACE statement
     * defined in the constructor.
     */
    private final EntityInsertionAdapter<Passage> insertionAdapterOfPassage;

    private final EntityDeletionOrUpdateAdapter<Passage> deletionAdapterOfPassage;

    /**
     * Used by update. Its statement sets every column, so a Passage that was only partly filled
     * overwrites the stored values with its own defaults or nulls.
     */
    private final EntityDeletionOrUpdateAdapter<Passage> updateAdapterOfPassage;

    private final SharedSQLiteStatement deletePassageByIdStatement;

    public PassageDaoImpl(RoomDatabase db) {
        this.db = db;
        // Each adapter is created once per DAO. Room builds its statement from createQuery and
        // reuses it between calls instead of compiling it again.
        this.insertionAdapterOfPassage = new EntityInsertionAdapter<Passage>(db) {
            @Override
            public String createQuery() {
                // Because of OR REPLACE, a new row that clashes with an existing row on a
                // uniqueness constraint replaces that row instead of failing. The column order
                // written here fixes the placeholder numbers that bind must use.
                return "INSERT OR REPLACE INTO `passages` (`passageId`,`categoryId`,`level`,`title`,`textEng`,`textTranslation`,`image`,`cefrLevel`,`isContentPremium`,`isNew`,`isRead`,`isQuestionsCompleted`,`isQuizCompleted`,`answeredQuestionCount`,`dateAdded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Passage value) {
                // Placeholder indices are 1-based and follow the column list, from 1 for passageId
                // through 15 for dateAdded. Reordering the columns on one side without the other
                // writes values into the wrong columns.
                stmt.bindLong(1, value.passageId);
                stmt.bindLong(2, value.categoryId);
                stmt.bindLong(3, value.level);
                // Reference-typed text fields need an explicit bindNull, and bindString is only
                // reached with a non-null value. As a result, title, textEng, textTranslation and
                // image may all be stored as NULL.
                if (value.title == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.title);
                }
                // Same null handling as title, applied to the text in placeholder 5.
                if (value.textEng == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.textEng);
                }
                // Placeholder 6 carries the translated text and may be NULL like the English text.
                if (value.textTranslation == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.textTranslation);
                }
                // Placeholder 7 holds the image string, or NULL when the field is null.
                if (value.image == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.image);
                }
                // cefrLevel is a primitive int field, so it never needs a null check and is always
                // bound as an integer.
                stmt.bindLong(8, value.cefrLevel);
                final int _tmp;
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false. The read methods turn any nonzero value back into true.
                _tmp = value.isContentPremium ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1;
                // The remaining four flags are read through accessor methods, while
                // isContentPremium is read as a public field. Both kinds end up as 0/1 integers.
                _tmp_1 = value.isNew() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isRead() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isQuestionsCompleted() ? 1 : 0;
                stmt.bindLong(12, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isQuizCompleted() ? 1 : 0;
                stmt.bindLong(13, _tmp_4);
                // answeredQuestionCount and dateAdded are bound as integers. The read side takes
                // dateAdded back with getLong, so its full 64-bit range survives the round trip.
                stmt.bindLong(14, value.getAnsweredQuestionCount());
                stmt.bindLong(15, value.getDateAdded());
            }
        };
        this.deletionAdapterOfPassage = new EntityDeletionOrUpdateAdapter<Passage>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `passages` WHERE `passageId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Passage value) {
                stmt.bindLong(1, value.passageId);
            }
        };
        // The update adapter shares the binding scheme of the insert adapter and adds one trailing
        // placeholder to pick the row to change.
        this.updateAdapterOfPassage = new EntityDeletionOrUpdateAdapter<Passage>(db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation aborts this statement, undoes its own
                // changes and throws into update. The row is found by the id in the WHERE clause,
                // and SET writes that same id back, so a passage's id cannot be changed through
                // this path.
                return "UPDATE OR ABORT `passages` SET `passageId` = ?,`categoryId` = ?,`level` = ?,`title` = ?,`textEng` = ?,`textTranslation` = ?,`image` = ?,`cefrLevel` = ?,`isContentPremium` = ?,`isNew` = ?,`isRead` = ?,`isQuestionsCompleted` = ?,`isQuizCompleted` = ?,`answeredQuestionCount` = ?,`dateAdded` = ? WHERE `passageId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Passage value) {
                // Placeholders 1 to 15 mirror the insert binding exactly. When a column is added,
                // both bind methods and both SQL strings must change together.
                stmt.bindLong(1, value.passageId);
                stmt.bindLong(2, value.categoryId);
                stmt.bindLong(3, value.level);
                // Nullable text fields are bound as NULL here just as they are for insert, so
                // saving a Passage whose title is null clears the stored title.
                if (value.title == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.title);
                }
                if (value.textEng == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.textEng);
                }
                if (value.textTranslation == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.textTranslation);
                }
                if (value.image == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.image);
                }
                stmt.bindLong(8, value.cefrLevel);
                final int _tmp;
                // Flags are converted to 1 or 0 exactly as in the insert adapter, so a row reads
                // back the same whether it was written by insert or by update.
                _tmp = value.isContentPremium ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isNew() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isRead() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isQuestionsCompleted() ? 1 : 0;
                stmt.bindLong(12, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isQuizCompleted() ? 1 : 0;
                stmt.bindLong(13, _tmp_4);
                stmt.bindLong(14, value.getAnsweredQuestionCount());
                stmt.bindLong(15, value.getDateAdded());
                // Placeholder 16 feeds the WHERE clause. For a Passage with passageId 42,
                // placeholders 1 and 16 both receive 42, and only the row whose id is 42 is
                // touched.
                stmt.bindLong(16, value.passageId);
            }
        };
        this.deletePassageByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM passages WHERE passageId== ?";
                return _query;
            }
        };
    }

    /**
     * Every mapped field is an int, long, boolean or String, and the binding and reading code
     * converts each one by hand. That is why no TypeConverter classes are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int update(Passage model) {
        // Blocking DAO calls are not allowed inside a coroutine-based Room transaction, and this
        // check makes such a call fail immediately instead of running on the wrong thread.
        db.assertNotSuspendingTransaction();
        // handle returns the number of rows the UPDATE changed. The result is 0 when no row has
        // model.passageId, so callers can detect a missing passage from a zero result.
        int total = 0;
        // The write runs in its own transaction, and SQLite nests it inside any outer transaction
        // already open on this database.
        db.beginTransaction();
        try {
            // If the update violates a constraint, handle throws. The success mark is then
            // skipped, and the finally block rolls the transaction back.
            int _tmp = updateAdapterOfPassage.handle(model);
            total += _tmp;
            // Marking success before the finally block is what makes endTransaction commit.
            // Without this line, endTransaction would roll the update back even though handle
            // returned normally.
            db.setTransactionSuccessful();
            return total;
        } finally {
            // Runs on both normal return and exception, so the transaction is always closed and
            // never left open on the connection.
            db.endTransaction();
        }
    }

    // Passages at the given level, highest id first.
    @Override
    public List<Passage> findByLevel(int level) {
        // The SQL has one ? placeholder, and acquire is told to expect one argument. The slot
        // count must match the number of placeholders in the SQL.
        final String _sql = "SELECT * FROM passages WHERE level == ? ORDER BY passageId DESC";
        // acquire takes a query object from Room's shared pool, sized for the given number of
        // arguments. It must be handed back with release, which happens in the finally block after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Argument slot 1 receives the level, widened from int to long. SQLite compares it with
        // the integer level column.
        _statement.bindLong(_argIndex, level);
        db.assertNotSuspendingTransaction();
        // The false flag asks for the live cursor rather than an in-memory copy, and null means no
        // cancellation signal. The query blocks until SQLite returns the cursor.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop, because SELECT * returns them
            // in table order. If a column is missing, this throws IllegalArgumentException instead
            // of reading the wrong data.
            final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTextEng = CursorUtil.getColumnIndexOrThrow(_cursor, "textEng");
            final int _cursorIndexOfTextTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "textTranslation");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfCefrLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cefrLevel");
            final int _cursorIndexOfIsContentPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentPremium");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsQuestionsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionsCompleted");
            final int _cursorIndexOfIsQuizCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuizCompleted");
            final int _cursorIndexOfAnsweredQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestionCount");
            final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
            // The list is presized to the row count so it never grows while filling. With no
            // matching rows the loop body never runs, and an empty list, not null, is returned.
            final List<Passage> _result = new ArrayList<Passage>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one. It
            // returns false after the last row, which ends the loop.
            while (_cursor.moveToNext()) {
                final Passage _item;
                _item = new Passage();
                _item.passageId = _cursor.getInt(_cursorIndexOfPassageId);
                _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.level = _cursor.getInt(_cursorIndexOfLevel);
                // isNull is checked before getString, so a NULL column becomes a null field. The
                // same pattern is repeated for each of the four text columns.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTextEng)) {
                    _item.textEng = null;
                } else {
                    _item.textEng = _cursor.getString(_cursorIndexOfTextEng);
                }
                if (_cursor.isNull(_cursorIndexOfTextTranslation)) {
                    _item.textTranslation = null;
                } else {
                    _item.textTranslation = _cursor.getString(_cursorIndexOfTextTranslation);
                }
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.cefrLevel = _cursor.getInt(_cursorIndexOfCefrLevel);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsContentPremium);
                // Any nonzero integer maps to true, so a stored 2 reads as true just like 1, and
                // only 0 gives false.
                _item.isContentPremium = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                // The four flags, the answered-question count and dateAdded are set through
                // setters, while the fields before them are assigned directly.
                _item.setNew(_tmpIsNew);
                final boolean _tmpIsRead;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_2 != 0;
                _item.setRead(_tmpIsRead);
                final boolean _tmpIsQuestionsCompleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsQuestionsCompleted);
                _tmpIsQuestionsCompleted = _tmp_3 != 0;
                _item.setQuestionsCompleted(_tmpIsQuestionsCompleted);
                final boolean _tmpIsQuizCompleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsQuizCompleted);
                _tmpIsQuizCompleted = _tmp_4 != 0;
                _item.setQuizCompleted(_tmpIsQuizCompleted);
                final int _tmpAnsweredQuestionCount;
                _tmpAnsweredQuestionCount = _cursor.getInt(_cursorIndexOfAnsweredQuestionCount);
                _item.setAnsweredQuestionCount(_tmpAnsweredQuestionCount);
                final long _tmpDateAdded;
                // dateAdded is read with getLong to match the long setter, so values beyond the
                // int range are kept intact.
                _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
                _item.setDateAdded(_tmpDateAdded);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Highest passage id, or 0 when the table is empty.
    @Override
    public int count() {
        // The query reads one column of one row. Sorting ids in descending order and keeping the
        // first row yields the largest id. With ids 3, 7 and 12 stored, the result is 12 although
        // only three rows exist.
        final String _sql = "SELECT passageId FROM passages ORDER BY passageId DESC LIMIT 1";
        // The SQL has no placeholders, so the pooled query is acquired with zero argument slots
        // and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // On an empty table the cursor has no rows, so moveToFirst returns false. The method
            // then returns 0 instead of reading from an empty cursor.
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column selected, passageId, and it is narrowed to int.
                _result = _cursor.getInt(0);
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
    public List<Passage> getLatestPassages() {
        // The query keeps the ten rows with the highest passageId. With ids 1 to 25 stored it
        // returns ids 25 down to 16. With fewer than ten rows, all of them come back, and with
        // none, the list is empty.
        final String _sql = "SELECT * FROM passages ORDER BY passageId DESC LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // The row mapping below matches findByLevel column for column. A new Passage column
            // must be added to every reading method and to both bind methods.
            final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTextEng = CursorUtil.getColumnIndexOrThrow(_cursor, "textEng");
            final int _cursorIndexOfTextTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "textTranslation");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfCefrLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cefrLevel");
            final int _cursorIndexOfIsContentPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentPremium");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsQuestionsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionsCompleted");
            final int _cursorIndexOfIsQuizCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuizCompleted");
            final int _cursorIndexOfAnsweredQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestionCount");
            final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
            // Capacity is at most ten here, because the LIMIT caps the row count the cursor
            // reports.
            final List<Passage> _result = new ArrayList<Passage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Passage _item;
                _item = new Passage();
                _item.passageId = _cursor.getInt(_cursorIndexOfPassageId);
                _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.level = _cursor.getInt(_cursorIndexOfLevel);
                // A NULL title becomes a null field, so callers displaying titles must handle
                // null.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTextEng)) {
                    _item.textEng = null;
                } else {
                    _item.textEng = _cursor.getString(_cursorIndexOfTextEng);
                }
                if (_cursor.isNull(_cursorIndexOfTextTranslation)) {
                    _item.textTranslation = null;
                } else {
                    _item.textTranslation = _cursor.getString(_cursorIndexOfTextTranslation);
                }
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.cefrLevel = _cursor.getInt(_cursorIndexOfCefrLevel);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsContentPremium);
                // As in the other readers, 0 means false and anything else means true.
                _item.isContentPremium = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                _item.setNew(_tmpIsNew);
                final boolean _tmpIsRead;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_2 != 0;
                _item.setRead(_tmpIsRead);
                final boolean _tmpIsQuestionsCompleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsQuestionsCompleted);
                _tmpIsQuestionsCompleted = _tmp_3 != 0;
                _item.setQuestionsCompleted(_tmpIsQuestionsCompleted);
                final boolean _tmpIsQuizCompleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsQuizCompleted);
                _tmpIsQuizCompleted = _tmp_4 != 0;
                _item.setQuizCompleted(_tmpIsQuizCompleted);
                final int _tmpAnsweredQuestionCount;
                _tmpAnsweredQuestionCount = _cursor.getInt(_cursorIndexOfAnsweredQuestionCount);
                _item.setAnsweredQuestionCount(_tmpAnsweredQuestionCount);
                final long _tmpDateAdded;
                _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
                _item.setDateAdded(_tmpDateAdded);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, as in every
            // other reader.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Passage> findByTitle(String title) {
        // This is a substring match, because the argument is wrapped in % on both sides. For
        // example, "sea" matches the titles "Sea Turtles" and "Overseas". SQLite's LIKE ignores
        // case for ASCII letters by default, and a % or _ inside the argument acts as a wildcard.
        // Rows whose title is NULL never match.
        final String _sql = "SELECT * FROM passages WHERE title LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL, and concatenating NULL gives NULL. LIKE NULL is never true,
        // so the result is an empty list. An empty string instead becomes '%%' and matches every
        // title that is not NULL.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        db.assertNotSuspendingTransaction();
        // There is no ORDER BY, so matches come back in whatever order SQLite scans the table.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are resolved by name because SELECT * follows the table's column order, not
            // the order of Passage fields.
            final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTextEng = CursorUtil.getColumnIndexOrThrow(_cursor, "textEng");
            final int _cursorIndexOfTextTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "textTranslation");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfCefrLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cefrLevel");
            final int _cursorIndexOfIsContentPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentPremium");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsQuestionsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionsCompleted");
            final int _cursorIndexOfIsQuizCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuizCompleted");
            final int _cursorIndexOfAnsweredQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestionCount");
            final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
            // The list is sized from the cursor's row count, which is 0 for a search with no hits,
            // so the result is an empty list.
            final List<Passage> _result = new ArrayList<Passage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Passage _item;
                _item = new Passage();
                _item.passageId = _cursor.getInt(_cursorIndexOfPassageId);
                _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.level = _cursor.getInt(_cursorIndexOfLevel);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTextEng)) {
                    _item.textEng = null;
                } else {
                    _item.textEng = _cursor.getString(_cursorIndexOfTextEng);
                }
                if (_cursor.isNull(_cursorIndexOfTextTranslation)) {
                    _item.textTranslation = null;
                } else {
                    _item.textTranslation = _cursor.getString(_cursorIndexOfTextTranslation);
                }
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.cefrLevel = _cursor.getInt(_cursorIndexOfCefrLevel);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsContentPremium);
                _item.isContentPremium = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                _item.setNew(_tmpIsNew);
                final boolean _tmpIsRead;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_2 != 0;
                _item.setRead(_tmpIsRead);
                final boolean _tmpIsQuestionsCompleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsQuestionsCompleted);
                _tmpIsQuestionsCompleted = _tmp_3 != 0;
                _item.setQuestionsCompleted(_tmpIsQuestionsCompleted);
                final boolean _tmpIsQuizCompleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsQuizCompleted);
                _tmpIsQuizCompleted = _tmp_4 != 0;
                _item.setQuizCompleted(_tmpIsQuizCompleted);
                final int _tmpAnsweredQuestionCount;
                _tmpAnsweredQuestionCount = _cursor.getInt(_cursorIndexOfAnsweredQuestionCount);
                _item.setAnsweredQuestionCount(_tmpAnsweredQuestionCount);
                final long _tmpDateAdded;
                _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
                _item.setDateAdded(_tmpDateAdded);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and pooled query are released even if mapping a row throws part way
            // through the list.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Passage> getPassageList() {
        // Every row and every column is loaded, including both full text columns, and the whole
        // table is held in memory at once. Without an ORDER BY, the order is whatever SQLite
        // produces.
        final String _sql = "SELECT * FROM passages";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTextEng = CursorUtil.getColumnIndexOrThrow(_cursor, "textEng");
            final int _cursorIndexOfTextTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "textTranslation");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfCefrLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cefrLevel");
            final int _cursorIndexOfIsContentPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentPremium");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsQuestionsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionsCompleted");
            final int _cursorIndexOfIsQuizCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuizCompleted");
            final int _cursorIndexOfAnsweredQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestionCount");
            final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
            // Capacity equals the table size, so the list never grows while filling.
            final List<Passage> _result = new ArrayList<Passage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Passage _item;
                _item = new Passage();
                // Ids, category, level and cefrLevel are plain ints read with getInt.
                _item.passageId = _cursor.getInt(_cursorIndexOfPassageId);
                _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.level = _cursor.getInt(_cursorIndexOfLevel);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTextEng)) {
                    _item.textEng = null;
                } else {
                    _item.textEng = _cursor.getString(_cursorIndexOfTextEng);
                }
                if (_cursor.isNull(_cursorIndexOfTextTranslation)) {
                    _item.textTranslation = null;
                } else {
                    _item.textTranslation = _cursor.getString(_cursorIndexOfTextTranslation);
                }
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.cefrLevel = _cursor.getInt(_cursorIndexOfCefrLevel);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsContentPremium);
                _item.isContentPremium = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                _item.setNew(_tmpIsNew);
                final boolean _tmpIsRead;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_2 != 0;
                _item.setRead(_tmpIsRead);
                final boolean _tmpIsQuestionsCompleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsQuestionsCompleted);
                _tmpIsQuestionsCompleted = _tmp_3 != 0;
                _item.setQuestionsCompleted(_tmpIsQuestionsCompleted);
                final boolean _tmpIsQuizCompleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsQuizCompleted);
                _tmpIsQuizCompleted = _tmp_4 != 0;
                _item.setQuizCompleted(_tmpIsQuizCompleted);
                final int _tmpAnsweredQuestionCount;
                _tmpAnsweredQuestionCount = _cursor.getInt(_cursorIndexOfAnsweredQuestionCount);
                _item.setAnsweredQuestionCount(_tmpAnsweredQuestionCount);
                final long _tmpDateAdded;
                _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
                _item.setDateAdded(_tmpDateAdded);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released here for every outcome, including an
            // empty table.
            _cursor.close();
            _statement.release();
        }
    }

    // Passages in the given category, highest id first.
    @Override
    public List<Passage> findByCategory(int categoryId) {
        // This has the same shape as findByLevel, with categoryId as the filter. Category 4
        // returns only rows whose categoryId is 4, largest id first.
        final String _sql = "SELECT * FROM passages WHERE categoryId == ? ORDER BY passageId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int categoryId is widened to long for binding, and SQLite compares it as an integer.
        _statement.bindLong(_argIndex, categoryId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTextEng = CursorUtil.getColumnIndexOrThrow(_cursor, "textEng");
            final int _cursorIndexOfTextTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "textTranslation");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfCefrLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cefrLevel");
            final int _cursorIndexOfIsContentPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentPremium");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsQuestionsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionsCompleted");
            final int _cursorIndexOfIsQuizCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuizCompleted");
            final int _cursorIndexOfAnsweredQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestionCount");
            final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
            // A category with no passages yields an empty list, never null.
            final List<Passage> _result = new ArrayList<Passage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Passage _item;
                _item = new Passage();
                // Each row gets a new Passage, so the returned objects are independent of the
                // cursor once it is closed.
                _item.passageId = _cursor.getInt(_cursorIndexOfPassageId);
                _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.level = _cursor.getInt(_cursorIndexOfLevel);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTextEng)) {
                    _item.textEng = null;
                } else {
                    _item.textEng = _cursor.getString(_cursorIndexOfTextEng);
                }
                if (_cursor.isNull(_cursorIndexOfTextTranslation)) {
                    _item.textTranslation = null;
                } else {
                    _item.textTranslation = _cursor.getString(_cursorIndexOfTextTranslation);
                }
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.cefrLevel = _cursor.getInt(_cursorIndexOfCefrLevel);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsContentPremium);
                _item.isContentPremium = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                _item.setNew(_tmpIsNew);
                final boolean _tmpIsRead;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_2 != 0;
                _item.setRead(_tmpIsRead);
                final boolean _tmpIsQuestionsCompleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsQuestionsCompleted);
                _tmpIsQuestionsCompleted = _tmp_3 != 0;
                _item.setQuestionsCompleted(_tmpIsQuestionsCompleted);
                final boolean _tmpIsQuizCompleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsQuizCompleted);
                _tmpIsQuizCompleted = _tmp_4 != 0;
                _item.setQuizCompleted(_tmpIsQuizCompleted);
                final int _tmpAnsweredQuestionCount;
                _tmpAnsweredQuestionCount = _cursor.getInt(_cursorIndexOfAnsweredQuestionCount);
                _item.setAnsweredQuestionCount(_tmpAnsweredQuestionCount);
                final long _tmpDateAdded;
                _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
                _item.setDateAdded(_tmpDateAdded);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing here ends the cursor's use of the database connection before the method
            // returns.
            _cursor.close();
            _statement.release();
        }
    }

    // Number of passages at the given level.
    @Override
    public int countByLevel(long level) {
        // COUNT(*) with no GROUP BY yields exactly one row, which holds 0 when no passage matches.
        // The else branch returns the same 0 for a cursor with no rows.
        final String _sql = "SELECT COUNT(*) from passages WHERE level == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // level is a long here, while findByLevel takes an int. Both bind as SQLite integers, so
        // level 3 from either method selects the same rows.
        _statement.bindLong(_argIndex, level);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // The single column holds the count, which getInt narrows to int.
                _result = _cursor.getInt(0);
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
    public Passage findById(int passageId) {
        // The result is at most one Passage. If several rows shared this id, only the first row
        // the cursor yields would be mapped.
        final String _sql = "SELECT * FROM passages WHERE passageId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, passageId);
        db.assertNotSuspendingTransaction();
        // The cursor stays open only inside the try block, and the row is copied out before it
        // closes.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // All fifteen columns are resolved even though only one row is read, so a schema
            // change shows up here as an exception rather than as a half-filled Passage.
            final int _cursorIndexOfPassageId = CursorUtil.getColumnIndexOrThrow(_cursor, "passageId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTextEng = CursorUtil.getColumnIndexOrThrow(_cursor, "textEng");
            final int _cursorIndexOfTextTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "textTranslation");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfCefrLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cefrLevel");
            final int _cursorIndexOfIsContentPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentPremium");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsQuestionsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionsCompleted");
            final int _cursorIndexOfIsQuizCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuizCompleted");
            final int _cursorIndexOfAnsweredQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestionCount");
            final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
            final Passage _result;
            // moveToFirst is false when no row has this id, and the method then returns null.
            // Callers must check for null before using the result.
            if (_cursor.moveToFirst()) {
                _result = new Passage();
                _result.passageId = _cursor.getInt(_cursorIndexOfPassageId);
                _result.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.level = _cursor.getInt(_cursorIndexOfLevel);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTextEng)) {
                    _result.textEng = null;
                } else {
                    _result.textEng = _cursor.getString(_cursorIndexOfTextEng);
                }
                if (_cursor.isNull(_cursorIndexOfTextTranslation)) {
                    _result.textTranslation = null;
                } else {
                    _result.textTranslation = _cursor.getString(_cursorIndexOfTextTranslation);
                }
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _result.image = null;
                } else {
                    _result.image = _cursor.getString(_cursorIndexOfImage);
                }
                _result.cefrLevel = _cursor.getInt(_cursorIndexOfCefrLevel);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsContentPremium);
                // The flags are decoded with the same nonzero-is-true rule as the list readers.
                _result.isContentPremium = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                _result.setNew(_tmpIsNew);
                final boolean _tmpIsRead;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_2 != 0;
                _result.setRead(_tmpIsRead);
                final boolean _tmpIsQuestionsCompleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsQuestionsCompleted);
                _tmpIsQuestionsCompleted = _tmp_3 != 0;
                _result.setQuestionsCompleted(_tmpIsQuestionsCompleted);
                final boolean _tmpIsQuizCompleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsQuizCompleted);
                _tmpIsQuizCompleted = _tmp_4 != 0;
                _result.setQuizCompleted(_tmpIsQuizCompleted);
                final int _tmpAnsweredQuestionCount;
                _tmpAnsweredQuestionCount = _cursor.getInt(_cursorIndexOfAnsweredQuestionCount);
                _result.setAnsweredQuestionCount(_tmpAnsweredQuestionCount);
                final long _tmpDateAdded;
                _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
                // dateAdded is the last field set. The Passage is complete only after this line.
                _result.setDateAdded(_tmpDateAdded);
            } else {
                // Returning null rather than an empty Passage lets callers tell a missing id apart
                // from a stored row with default values.
                _result = null;
            }
            return _result;
        } finally {
            // The finally block runs whether a row was found or not, so the pooled query is
            // released in both cases.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(Passage model) {
        // This check runs before the transaction begins, so a call from inside a suspending
        // transaction fails before any write.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // insertAndReturnId returns the row id that SQLite reports for the inserted row.
            // Because the statement is INSERT OR REPLACE, saving a Passage whose id already exists
            // replaces that row instead of throwing.
            long _result = insertionAdapterOfPassage.insertAndReturnId(model);
            // The insert commits only when it returns without throwing. Any exception skips this
            // line, and the finally block rolls the transaction back.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction commits or rolls back depending on whether success was marked, and it
            // always closes the transaction.
            db.endTransaction();
        }
    }

    // Number of passages in the given category.
    @Override
    public int countByCategory(long categoryId) {
        // This follows the counting pattern of countByLevel, filtered by categoryId. With stored
        // categories 1, 1 and 2, an argument of 1 gives 2 and an argument of 9 gives 0.
        final String _sql = "SELECT COUNT(*) from passages WHERE categoryId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long argument binds directly to slot 1 without narrowing.
        _statement.bindLong(_argIndex, categoryId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // COUNT(*) leaves its total in column 0 of the single result row.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query returned to Room whether the count
            // succeeded or threw.
            _cursor.close();
            _statement.release();
        }
    }
}
