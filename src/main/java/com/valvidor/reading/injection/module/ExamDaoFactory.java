/*
 * Supplies an ExamDao by fetching an AppDatabase from databaseProvider and passing it to
 * DatabaseModule.provideExamDao, which calls getExamDao on that database.
 */
package com.valvidor.reading.injection.module;

import com.valvidor.reading.data.persistence.room.AppDatabase;
import com.valvidor.reading.data.persistence.room.exam.ExamDao;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ExamDaoFactory implements Provider<ExamDao> {
    private final DatabaseModule module;

    /**
     * Asked on every get(), so the DAO comes from whichever database the provider returns at that
     * time.
     */
    private final Provider<AppDatabase> databaseProvider;

    public ExamDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ExamDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new ExamDaoFactory( module, databaseProvider);
    }


    @Override
    public ExamDao get() {
        // The database is fetched before the module call; a null DAO makes checkNotNull throw
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideExamDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
