/*
 * Builds one Room AppDatabase file named "Reading.db" when constructed and hands out that instance
 * and DAOs taken from an AppDatabase. provideDatabase returns the stored instance, while each DAO
 * method takes the database as an argument and calls its matching getter, so the DAO belongs to
 * whichever database the caller passes in. The DAO factories in this package call these methods
 * with whatever their Provider<AppDatabase> supplies.
 */
package com.valvidor.reading.injection.module;

import android.app.Application;

import androidx.room.Room;

import com.valvidor.reading.data.persistence.room.AppDatabase;
import com.valvidor.reading.data.persistence.room.exam.ExamDao;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixDao;
import com.valvidor.reading.data.persistence.room.passage.PassageDao;
import com.valvidor.reading.data.persistence.room.question.QuestionDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordDao;
import com.valvidor.reading.data.persistence.room.word.WordDao;
import com.valvidor.reading.data.persistence.room.year.YearDao;

import javax.inject.Singleton;

public class DatabaseModule {
    /**
     * Assigned once in the constructor and only read afterwards, so one module owns one database
     * for its whole lifetime.
     */
    private AppDatabase database;

    /**
     * Uses the Application as the context, so the database is tied to the application rather than
     * to any screen; Room's build() returns without opening the file, which happens on first
     * access.
     */
    public DatabaseModule(Application app) {
        // Room matches migrations by their start and end versions; if a stored file's version has
        // no path through these two and no fallback is configured, Room throws when the database
        // is first opened.
        database = Room.databaseBuilder(app, AppDatabase.class, "Reading.db")
                .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3)
                .build();
    }

    @Singleton
    AppDatabase provideDatabase() {
        return database;
    }

    @Singleton
    ExamDao provideExamDao(AppDatabase database) {
        return database.getExamDao();
    }

    @Singleton
    RaltaRixDao provideRaltaRixDao(AppDatabase database) {
        return database.getRaltaRixDao();
    }

    @Singleton
    PassageDao providePassageDao(AppDatabase database) {
        return database.getPassageDao();
    }

    @Singleton
    QuestionDao provideQuestionDao(AppDatabase database) {
        return database.getQuestionDao();
    }

    @Singleton
    StudyTimeRecordDao provideStudyRecordDao(AppDatabase database) {
        return database.getStudyRecordDao();
    }

    @Singleton
    WordDao provideWordDao(AppDatabase database) {
        return database.getWordDao();
    }

    @Singleton
    YearDao provideYearDao(AppDatabase database) {
        return database.getYearDao();
    }

}
