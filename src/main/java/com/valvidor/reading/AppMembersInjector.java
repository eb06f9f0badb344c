package com.valvidor.reading;

import android.content.BroadcastReceiver;

import app.prefs.AppPreferences;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets App's injected fields; DaggerAppComponent calls these from injectApp.
 */
public final class AppMembersInjector {

  public static void injectAppPreferences(App instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectBroadcastReceiverInjector(
      App instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }
}
