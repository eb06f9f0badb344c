/*
 * Speaks typed text through a cloud text-to-speech client. onCreate binds the views, builds the
 * client from a key, wraps it in a VoiceListPresenter and starts loading the voice list; tapping
 * the speak button sends the text field's contents to speak. Both requests run on the io scheduler
 * with results delivered on the main thread, and the presenter is disposed when the activity is
 * destroyed.
 */
package com.valvidor.reading.ui.cloudtts;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.ui.base.activity.BaseActivity;

import darren.googlecloudtts.GoogleCloudTTS;
import darren.googlecloudtts.GoogleCloudTTSFactory;
import darren.googlecloudtts.model.VoicesList;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import cloudtts.VoiceListPresenter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TTSActivity extends BaseActivity {


    private VoiceListPresenter speaker;
    @BindView(R.id.edit_text_speak)
    EditText mEditText;

    @BindView(R.id.button_speak)
    Button mButtonSpeak;
    @BindView(R.id.button_speak_pause)
    Button mButtonSpeakPause;
    @BindView(R.id.button_speak_stop)
    Button mButtonSpeakStop;

    /**
     * Sets the voice to en-US-Standard-C with the two numeric settings given.
     */
    private void selectVoice() {
         speaker.selectVoice("en-US", "en-US-Standard-C", 0.0F, 1.0F);

    }

    private void onSpeakClicked(View view) {
        speak(mEditText.getText().toString());
    }

    /**
     * Called from doOnSubscribe in speak, so the voice is selected again right before every speak
     * request starts.
     */
    private void onSpeakSubscribed(Disposable disposable) throws Exception {
        selectVoice();

    }


    /**
     * The loaded list is not used here; only a failure is acted on, by logging it.
     */
    private void loadVoices() {
        speaker.loadVoices()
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
                        Log.e("MainActivity", "Loading Voice List Error", e);
                    }
                });
    }

    private void speak(String text) {
        // No Disposable is kept for this request; completion is ignored and failures are logged.
        speaker.speak(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onSpeakSubscribed(disposable))
                .subscribe(new io.reactivex.CompletableObserver() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("MainActivity", "Speak failed", e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttsapi);
        // Binding must follow setContentView so the button and text field exist before the
        // listener is attached below.
        ButterKnife.bind(this);
        String key = "YOUR_API_KEY";
        GoogleCloudTTS googleCloudTTS = GoogleCloudTTSFactory.create(key);

        speaker = new VoiceListPresenter(getApplication(), googleCloudTTS);

        loadVoices();


        mButtonSpeak.setOnClickListener(view -> onSpeakClicked(view));



    }

    @Override
    public void onDestroy() {
        speaker.dispose();
        super.onDestroy();
    }
}
