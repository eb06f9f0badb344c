/*
 * Requests the database on each get() rather than keeping one from construction, so building the
 * factory never touches AppDatabase; a null DAO from the module is rejected with
 * NullPointerException.
 */
package com.valvidor.reading.injection.module;

import com.valvidor.reading.data.persistence.room.AppDatabase;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixDao;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies RaltaRixDao from the AppDatabase given by databaseProvider, through
 * DatabaseModule.provideRaltaRixDao.
 */
public final class RaltaRixDaoFactory implements Provider<RaltaRixDao> {
    private final DatabaseModule module;

    /**
     * Stored without a null check; a null provider fails only when get() first calls it.
     */
    private final Provider<AppDatabase> databaseProvider;

    public RaltaRixDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static RaltaRixDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new RaltaRixDaoFactory(module, databaseProvider);
    }


    @Override
    public RaltaRixDao get() {
        // The database must be fetched first because provideRaltaRixDao reads the DAO from its
        // argument, not from the module's own field.
        return Preconditions.checkNotNull(module.provideRaltaRixDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
