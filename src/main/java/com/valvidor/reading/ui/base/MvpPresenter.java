/*
 * Contract for presenters tied to a view type V and an interactor type I. It covers attaching and
 * detaching the view, reading and writing statistics and settings, building stats bundles, and
 * word audio, upload and detail requests whose results come back through BasePresenter's callback
 * interfaces.
 */
package com.valvidor.reading.ui.base;

import android.os.Bundle;

import com.valvidor.reading.data.model.RemoteConfig;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.data.model.UserStats;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.base.activity.BaseActivity;

import app.ui.base.Dependencies;

public interface MvpPresenter<V, I extends Dependencies> {

  void attachView(V view);

  void detachView();

  UserStats getStatistics();

  void setStatistics(UserStats userStats);

  Bundle buildUserStatsBundle();

  Bundle buildPremiumTriggerBundle(BaseActivity.PremiumSource source);

  void fetchWordAudio(Word word, BasePresenter.WordAudioCallback callback);

  void uploadWordRecording(String word, String base64);

  void fetchWordDetails(Word word, BasePresenter.WordDataCallback callback);

  UserProfile getUser();

  V getView();

  Settings getSettings();

  void setSettings(Settings settings);

  boolean isPremiumUser();

  I getMvpInteractor();

  RemoteConfig getAppConfig();
}
