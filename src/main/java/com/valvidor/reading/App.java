package com.valvidor.reading;

import android.app.Application;
import android.content.BroadcastReceiver;

import app.injection.component.AppComponent;
import app.injection.component.DaggerAppComponent;
import app.prefs.AppPreferences;
import app.util.ThemeSwitcher;

import com.valvidor.reading.injection.module.AppModule;
import com.valvidor.reading.injection.module.DatabaseModule;
import com.valvidor.reading.injection.module.NetworkModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasBroadcastReceiverInjector;

import javax.inject.Inject;

/**
 * Builds the app graph once per process. Screens reach it through getComponent(), and the
 * notification receiver through broadcastReceiverInjector().
 */
public class App extends Application implements HasBroadcastReceiverInjector {

    private static App instance;

    @Inject
    AppPreferences appPreferences;

    @Inject
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;

    private AppComponent component;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The server address is a string resource, so it can point at any host.
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule(getString(R.string.base_url), this))
                .databaseModule(new DatabaseModule(this))
                .build();
        component.injectApp(this);
        // The theme chosen in Settings (stored under "dark_mode_status") holds from the start.
        new ThemeSwitcher().applyTheme(appPreferences.getDarkModeStatus());
    }

    public AppComponent getComponent() {
        return component;
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }
}
