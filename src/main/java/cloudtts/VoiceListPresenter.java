package cloudtts;

import android.app.Application;

import darren.googlecloudtts.GoogleCloudTTS;
import darren.googlecloudtts.model.AudioConfig;
import darren.googlecloudtts.model.VoiceSelectionParams;
import darren.googlecloudtts.model.VoicesList;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Wraps one GoogleCloudTTS client for a screen: loads its voices, selects the voice, speaks text
 * and releases the client.
 */
public class VoiceListPresenter {
    private final Application application;
    private final GoogleCloudTTS googleCloudTTS;

    public VoiceListPresenter(Application application, GoogleCloudTTS googleCloudTTS) {
        this.application = application;
        this.googleCloudTTS = googleCloudTTS;
    }

    public Single<VoicesList> loadVoices() {
        return Single.fromCallable(googleCloudTTS::load);
    }

    public void selectVoice(String languageCode, String voiceName, float pitch, float speakingRate) {
        googleCloudTTS.setVoiceSelectionParams(new VoiceSelectionParams(languageCode, voiceName))
                .setAudioConfig(new AudioConfig.Builder()
                        .setPitch(pitch)
                        .setSpeakingRate(speakingRate)
                        .build());
    }

    public Completable speak(String text) {
        return Completable.fromAction(() -> googleCloudTTS.start(text));
    }

    public void dispose() {
        googleCloudTTS.close();
    }
}
