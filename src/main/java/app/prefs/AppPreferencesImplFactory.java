/*
 * Builds a new AppPreferencesImpl on each get call. It pulls the context and the preferences-file
 * name from their providers at that moment rather than at construction.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class AppPreferencesImplFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<String> nameProvider;

    public AppPreferencesImplFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    public static AppPreferencesImplFactory create(Provider<Context> contextProvider, Provider<String> nameProvider) {
        return new AppPreferencesImplFactory(contextProvider, nameProvider);
    }

    @Override
    public AppPreferencesImpl get() {
        return new AppPreferencesImpl(this.contextProvider.get(), this.nameProvider.get());
    }
}
