/*
 * Abstract Room database that hands out one DAO per data area and carries the schema migrations.
 * MIGRATION_1_2 and MIGRATION_2_3 chain in order, so a version 1 database reaches version 3 only
 * when both are registered.
 */
package com.valvidor.reading.data.persistence.room;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valvidor.reading.data.persistence.room.exam.ExamDao;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixDao;
import com.valvidor.reading.data.persistence.room.passage.PassageDao;
import com.valvidor.reading.data.persistence.room.question.QuestionDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordDao;
import com.valvidor.reading.data.persistence.room.word.WordDao;
import com.valvidor.reading.data.persistence.room.year.YearDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ExamDao getExamDao();
    public abstract YearDao getYearDao();
    public abstract PassageDao getPassageDao();
    public abstract QuestionDao getQuestionDao();
    public abstract WordDao getWordDao();
    public abstract RaltaRixDao getRaltaRixDao();
    public abstract StudyTimeRecordDao getStudyRecordDao();

    /**
     * Adding a NOT NULL column in SQLite needs a default, so existing rows get 0 and every stored
     * passage gets isRead 0; these column definitions must match the entities or Room's schema
     * check fails after migrating.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE words ADD COLUMN partOfSpeech INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE passages ADD COLUMN isRead INTEGER DEFAULT 0 NOT NULL");
        }
    };

    /**
     * Existing passages receive cefrLevel 0 until they are rewritten.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE passages ADD COLUMN cefrLevel INTEGER DEFAULT 0 NOT NULL");
        }
    };
}
