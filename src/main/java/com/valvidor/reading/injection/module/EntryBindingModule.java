/*
 * Narrows EntryImpl and EntryMapperImpl to their interface types by returning each argument as is;
 * a null argument passes straight through.
 */
package com.valvidor.reading.injection.module;

import app.entry.Entry;
import entry.EntryImpl;
import app.entry.EntryMapper;
import entry.EntryMapperImpl;

public class EntryBindingModule {
    Entry bindEntry(EntryImpl entry) {
        return entry;
    }

    EntryMapper<Object, Entry> bindEntryMapper(EntryMapperImpl<Object, Entry> entry) {
        return entry;
    }
}
