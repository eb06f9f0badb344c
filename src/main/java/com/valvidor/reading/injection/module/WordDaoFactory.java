/*
 * Supplies a WordDao by taking an AppDatabase from databaseProvider and passing it to
 * DatabaseModule.provideWordDao, which returns getWordDao of that database.
 */
package com.valvidor.reading.injection.module;

import com.valvidor.reading.data.persistence.room.AppDatabase;
import com.valvidor.reading.data.persistence.room.word.WordDao;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class WordDaoFactory implements Provider<WordDao> {
    private final DatabaseModule module;

    /**
     * Not read in the constructor, so building the factory does not touch the database.
     */
    private final Provider<AppDatabase> databaseProvider;

    public WordDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static WordDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new WordDaoFactory(module, databaseProvider);
    }


    @Override
    public WordDao get() {
        // Each call fetches the database again before asking the module; a null DAO throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideWordDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
