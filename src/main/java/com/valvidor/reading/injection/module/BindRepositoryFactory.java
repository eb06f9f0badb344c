/*
 * Supplies an EntryMapper<Object, Entry> by taking an EntryMapperImpl<Object, Entry> from
 * readingRepositoryProvider and handing it to EntryBindingModule.bindEntryMapper, which returns
 * the same object.
 */
package com.valvidor.reading.injection.module;

import app.entry.Entry;
import app.entry.EntryMapper;
import entry.EntryMapperImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BindRepositoryFactory implements Provider<EntryMapper<Object, Entry>> {
    private final EntryBindingModule module;

    /**
     * Stored without a null check; a null provider shows up only as a NullPointerException when
     * get() is first called.
     */
    private final Provider<EntryMapperImpl<Object, Entry>> readingRepositoryProvider;

    public BindRepositoryFactory(EntryBindingModule module,
            Provider<EntryMapperImpl<Object, Entry>> readingRepositoryProvider) {
        this.module = module;
        this.readingRepositoryProvider = readingRepositoryProvider;
    }

    public static BindRepositoryFactory create(EntryBindingModule module,
            Provider<EntryMapperImpl<Object, Entry>> readingRepositoryProvider) {
        return new BindRepositoryFactory(module, readingRepositoryProvider);
    }


    @Override
    public EntryMapper<Object, Entry> get() {
        // Provider fetch, then module call, then null check, repeated on every call; a null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.bindEntryMapper(readingRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
