/*
 * Assigns the given entry mapper to the presenter field of a SettingsActivity from outside the
 * activity.
 */
package com.valvidor.reading.ui.settings;

import app.entry.Entry;
import app.entry.EntryMapper;

public final class SettingsInjector {
    public static void injectDispatcher(SettingsActivity settingsActivity, EntryMapper<Object, Entry> eventDataMapperEntryMapper) {
        settingsActivity.presenter = eventDataMapperEntryMapper;
    }
}
