/*
 * Supplies a PassageDao by fetching an AppDatabase from databaseProvider and passing it to
 * DatabaseModule.providePassageDao, which calls getPassageDao on that database.
 */
package com.valvidor.reading.injection.module;

import com.valvidor.reading.data.persistence.room.AppDatabase;
import com.valvidor.reading.data.persistence.room.passage.PassageDao;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PassageDaoFactory implements Provider<PassageDao> {
    private final DatabaseModule module;

    /**
     * Consulted on every get(), so the DAO always comes from the database the provider returns at
     * that moment.
     */
    private final Provider<AppDatabase> databaseProvider;

    public PassageDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static PassageDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new PassageDaoFactory(module, databaseProvider);
    }


    @Override
    public PassageDao get() {
        // Database fetch, then module call, then null check; a null DAO throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePassageDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
