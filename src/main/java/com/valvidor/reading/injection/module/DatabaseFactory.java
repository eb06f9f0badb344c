/*
 * Supplies the AppDatabase held by DatabaseModule; because provideDatabase returns the instance
 * built in the module's constructor, every get() on one module yields that same database.
 */
package com.valvidor.reading.injection.module;

import com.valvidor.reading.data.persistence.room.AppDatabase;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Provider<AppDatabase> {
    private final DatabaseModule module;

    public DatabaseFactory(DatabaseModule module) {
        this.module = module;
    }

    public static DatabaseFactory create(DatabaseModule module) {
        return new DatabaseFactory(module);
    }


    @Override
    public AppDatabase get() {
        // No provider is consulted; the value comes straight from the module's field, and a null
        // there would throw NullPointerException.
        return Preconditions.checkNotNull(module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
