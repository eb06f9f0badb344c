/*
 * Supplies a StudyTimeRecordDao by fetching an AppDatabase from databaseProvider and passing it to
 * DatabaseModule.provideStudyRecordDao, which calls getStudyRecordDao on that database.
 */
package com.valvidor.reading.injection.module;

import com.valvidor.reading.data.persistence.room.AppDatabase;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordDao;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class StudyRecordDaoFactory implements Provider<StudyTimeRecordDao> {
    private final DatabaseModule module;

    /**
     * Asked on every get(), so the DAO comes from whichever database the provider returns then.
     */
    private final Provider<AppDatabase> databaseProvider;

    public StudyRecordDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static StudyRecordDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        // Equivalent to the constructor; each call yields a separate factory sharing the given
        // module and provider.
        return new StudyRecordDaoFactory(module, databaseProvider);
    }


    @Override
    public StudyTimeRecordDao get() {
        // Database first, then the module call, then the null check; a null DAO throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideStudyRecordDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
