/*
 * Supplies a YearDao by fetching an AppDatabase from databaseProvider and passing it to
 * DatabaseModule.provideYearDao, which calls getYearDao on that database.
 */
package com.valvidor.reading.injection.module;

import com.valvidor.reading.data.persistence.room.AppDatabase;
import com.valvidor.reading.data.persistence.room.year.YearDao;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class YearDaoFactory implements Provider<YearDao> {
    private final DatabaseModule module;

    /**
     * Consulted only inside get(), deferring database access until a YearDao is requested.
     */
    private final Provider<AppDatabase> databaseProvider;

    public YearDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static YearDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new YearDaoFactory(module, databaseProvider);
    }


    @Override
    public YearDao get() {
        // Runs fetch, module call and null check on every call; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideYearDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
