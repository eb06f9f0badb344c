/*
 * Supplies a QuestionDao by taking an AppDatabase from databaseProvider and handing it to
 * DatabaseModule.provideQuestionDao, which returns getQuestionDao of that database.
 */
package com.valvidor.reading.injection.module;

import com.valvidor.reading.data.persistence.room.AppDatabase;
import com.valvidor.reading.data.persistence.room.question.QuestionDao;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class QuestionDaoFactory implements Provider<QuestionDao> {
    private final DatabaseModule module;

    /**
     * Not called by the constructor, so no database access happens until get() is called.
     */
    private final Provider<AppDatabase> databaseProvider;

    public QuestionDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static QuestionDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new QuestionDaoFactory(module, databaseProvider);
    }


    @Override
    public QuestionDao get() {
        // Runs the full chain on each call; a null result from the module throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideQuestionDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
