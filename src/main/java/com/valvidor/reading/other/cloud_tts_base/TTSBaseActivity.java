/*
 * Base activity that pronounces words, choosing between a server-hosted recording, cloud speech
 * synthesis and the device's TextToSpeech engine. onCreate injects and attaches the presenter,
 * starts the device engine, reads settings and remote config, and begins loading cloud voices;
 * onDestroy tears these down again. speakWord picks the path: offline goes to the device engine;
 * with the cloud flag on, an audio URL is fetched and played by a MediaPlayer; otherwise the
 * presenter pronounces the word. Several failures fall back to cloud synthesis or the device
 * engine, and a finished cloud synthesis is uploaded through the presenter.
 */
package com.valvidor.reading.other.cloud_tts_base;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valvidor.reading.data.model.RemoteConfig;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.network.AudioResponse;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.base.BasePresenter;
import com.valvidor.reading.ui.base.activity.BaseActivity;

import darren.googlecloudtts.GoogleCloudTTS;
import darren.googlecloudtts.GoogleCloudTTSFactory;
import darren.googlecloudtts.model.VoicesList;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import history.History;
import history.HistoryCache;
import history.HistoryKey;

import cloudtts.VoiceListPresenter;

import logging.Logger;

public abstract class TTSBaseActivity extends BaseActivity
        implements HistoryKey, TextToSpeech.OnInitListener {
    Context context = this;
    TextToSpeech textToSpeech;
    @Inject
    HistoryCache<HistoryKey, History> presenter;
    /**
     * Created in initCloudTts; onComplete later reads the synthesized audio back from this same
     * client.
     */
    GoogleCloudTTS cloudTts;
    /**
     * Replaced on every playAudioFromUrl call and released in onDestroy, so at most one player is
     * held at a time.
     */
    MediaPlayer mediaPlayer;
    private Settings settings;
    private VoiceListPresenter voiceListPresenter;
    /**
     * Set in onCreate; speakWord and speakTextWithCloudTts dereference it, so they must not run
     * before onCreate.
     */
    private RemoteConfig config;

    /**
     * Runs on subscription to each cloud speak, so every synthesis uses this US English voice with
     * these fixed values.
     */
    private void configureVoice() {
        voiceListPresenter.selectVoice("en-US",
                "en-US-Wavenet-C", 1.5f, 0.9f);
    }

    /**
     * Starts the player held in the field, not mp; these are the same player unless a newer
     * playback has already replaced the field.
     */
    private void onAudioPrepared(MediaPlayer mp) {
        mediaPlayer.start();
    }

    /**
     * Only MEDIA_ERROR_UNKNOWN falls back to device speech; other error codes play nothing.
     * Returning false tells MediaPlayer the error was not handled.
     */
    private boolean onAudioError(Word word, MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            speakWithTts(word);
        }
        return false;
    }

    private void onSpeakStarted(Disposable subscription) throws Exception {
        configureVoice();
    }

    /**
     * Builds the cloud client and the voice presenter, then loads the voice list on the io
     * scheduler and observes it on the main thread. The loaded list is not stored; only a load
     * error is logged. voiceListPresenter must exist before onDestroy calls dispose on it.
     */
    private void initCloudTts() {
        cloudTts = GoogleCloudTTSFactory.create("YOUR_GOOGLE_CLOUD_API_KEY");

        voiceListPresenter = new VoiceListPresenter(getApplication(), cloudTts);
        voiceListPresenter.loadVoices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<VoicesList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(VoicesList voicesList) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("CloudTTSActivity", "Loading Voice List Error", e);
                    }
                });
    }

    protected void speakWord(Word word) {
        Word finalWord = word;
        // Connectivity is checked first, so offline use never reaches the cloud flag or the
        // network.
        if (!isNetworkConnected()) {
            speakWithTts(word);
        } else {
            if (config.isCloudTTSActive()) {
                presenter.fetchWordAudio(word, new BasePresenter.WordAudioCallback() {
                    @Override
                    public void onSuccess(AudioResponse audioResponse) {
                        // Handle successful response
                        if (!audioResponse.isError()) {
                            // If API call is successful, play the audio
                            String audioLink = audioResponse.getUrl();
                            // The word is passed along so a playback error can fall back to device
                            // speech for it.
                            playAudioFromUrl(audioLink, finalWord);
                        } else {
                            // If API call reports an error, use Cloud TTS as fallback
                            speakTextWithCloudTts(finalWord);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Any failure of the audio request falls back to cloud synthesis, which
                        // may itself fall back to device speech.
                        speakTextWithCloudTts(finalWord);
                        Logger.debug("!ERROR: %s", error);
                    }
                });
            } else {
                // With the cloud flag off, pronunciation is left entirely to the presenter.
                presenter.pronounceWord(word);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: attachView and the settings and config reads below use the
        // injected presenter.
        getActivityComponent().injectTTSBaseActivity(this);
        presenter.attachView(this);

        // The engine initialises asynchronously and reports to onInit; a word spoken before then
        // has no language set yet.
        textToSpeech = new TextToSpeech(this, this);
        settings = presenter.getSettings();
        config = presenter.getAppConfig();
        initCloudTts();
    }

    @Override
    public void onDestroy() {
        // The voice presenter is disposed before the activity's own teardown; then the speech
        // engine is stopped and shut down, the player is released, and the presenter is detached
        // last.
        voiceListPresenter.dispose();
        super.onDestroy();

        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        presenter.detachView();
    }

    @Override
    public void onInit(int status) {
        // On an unsupported or missing US locale the problem is only logged; the engine is still
        // used later for speaking.
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Logger.debug("This Language is not supported");
            }
        } else {
            Logger.debug("Initilization Failed!");
        }
    }

    @Override
    public void playAudioFromUrl(String audioLink, Word word) {

        // If the URL isn't already https, upgrade a leading http scheme to https
        if (!audioLink.contains("https")) {
            audioLink = audioLink.replaceFirst("^http", "https");
        }

        // The previous player is released before a new one is made, so an earlier clip never keeps
        // playing alongside this one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // below line is use to set the audio
        // stream type for our media player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
            );
        } else {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        // below line is use to set our
        // url to our media player.
        try {
            // prepareAsync returns at once; playback starts later in the prepared listener, not
            // here.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioLink);
            // below line is use to prepare
            // our media player.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | SecurityException | IllegalStateException e) {
            // A failure to set up the source is reported with the user id but triggers no fallback
            // speech.
            FirebaseCrashlytics.getInstance().setUserId(presenter.getUser().getUserId());
            FirebaseCrashlytics.getInstance().log("playAudioFromUrl failed");
            FirebaseCrashlytics.getInstance().setCustomKey("activity", "CloudTTSActivity");
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        // Start playback once prepared; fall back to TextToSpeech on an unknown error
        mediaPlayer.setOnPreparedListener(this::onAudioPrepared);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> onAudioError(word, mp, what, extra));
    }

    @Override
    public void speakTextWithCloudTts(Word word) {
        // The cloud flag is checked again because this method is also reached from the audio-fetch
        // callbacks.
        if (!config.isCloudTTSActive()) {
            speakWithTts(word);
            return;
        }

        if (!isNetworkConnected()) {
            speakWithTts(word);
            return;
        }

        // The speak runs on the io scheduler and reports on the main thread; doOnSubscribe selects
        // the voice before synthesis begins.
        voiceListPresenter.speak(word.getEng())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    onSpeakStarted(subscription);
                })
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // Only a non-null synthesized result is uploaded, and only while a
                        // presenter is set.
                        if (cloudTts.getAudioDataAsBase64String() != null) {
                            if (presenter != null) {
                                presenter.uploadWordRecording(word.getEng(), cloudTts.getAudioDataAsBase64String());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are reported, and device speech is played in their place.
                        FirebaseCrashlytics.getInstance().log("cloud_tts speak failed");
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Log.e("CloudTTSActivity", "Speak failed", e);
                        speakWithTts(word);
                    }
                });
    }

    @Override
    public void speakWithTts(Word word) {
        // QUEUE_FLUSH cuts off anything still being spoken, so only the latest word is heard.
        textToSpeech.speak(word.getEng(), TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
