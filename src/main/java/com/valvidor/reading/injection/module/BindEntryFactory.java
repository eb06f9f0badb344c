/*
 * Supplies an Entry by taking an EntryImpl from entryImplProvider and passing it through
 * EntryBindingModule.bindEntry, which returns the same object typed as Entry.
 */
package com.valvidor.reading.injection.module;

import app.entry.Entry;
import entry.EntryImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BindEntryFactory implements Provider<Entry> {
    private final EntryBindingModule module;

    private final Provider<EntryImpl> entryImplProvider;

    public BindEntryFactory(EntryBindingModule module, Provider<EntryImpl> entryImplProvider) {
        this.module = module;
        this.entryImplProvider = entryImplProvider;
    }

    public static BindEntryFactory create(EntryBindingModule module, Provider<EntryImpl> entryImplProvider) {
        return new BindEntryFactory(module, entryImplProvider);
    }


    @Override
    public Entry get() {
        // The provider is asked again on every call, so the result is whatever entryImplProvider
        // supplies at that moment; a null makes checkNotNull throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.bindEntry(entryImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
