/*
 * Holds three Room statement adapters that write a YearEntity to the years table: one inserts or
 * replaces, one deletes by year, and one updates by year. Each adapter is built against the
 * database passed to the constructor. Each one binds only the entity's year and examCountInYear
 * ints, so the exam list is never written to the table.
 */
package com.valvidor.reading.data.persistence.room.year;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class YearDaoImpl implements YearDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<YearEntity> __insertionAdapterOfYear;

  private final EntityDeletionOrUpdateAdapter<YearEntity> __deletionAdapterOfYear;

  private final EntityDeletionOrUpdateAdapter<YearEntity> __updateAdapterOfYear;

  public YearDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds year to the first placeholder and the count to the second. With OR REPLACE, a row that
    // clashes with an existing row on a unique key replaces that row instead of raising an error.
    this.__insertionAdapterOfYear = new EntityInsertionAdapter<YearEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `years` (`year`,`examCountInYear`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, YearEntity entity) {
        statement.bindLong(1, entity.getYear());
        statement.bindLong(2, entity.getExamCountInYear());
      }
    };
    // Matches on the year column alone, so only the entity's year needs to be set for a delete.
    this.__deletionAdapterOfYear = new EntityDeletionOrUpdateAdapter<YearEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `years` WHERE `year` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, YearEntity entity) {
        statement.bindLong(1, entity.getYear());
      }
    };
    this.__updateAdapterOfYear = new EntityDeletionOrUpdateAdapter<YearEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `years` SET `year` = ?,`examCountInYear` = ? WHERE `year` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, YearEntity entity) {
        statement.bindLong(1, entity.getYear());
        statement.bindLong(2, entity.getExamCountInYear());
        // The year is bound twice, as the new value and in the WHERE clause, so an update changes
        // only the count and never moves a row to another year.
        statement.bindLong(3, entity.getYear());
      }
    };
  }

  /**
   * Returns an empty list because both bound values are plain ints passed straight to bindLong.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
