/*
 * Presenter of the speaking screens that asks for a word's recorded audio and picks how the view
 * pronounces it: a returned URL is played, otherwise the device's text-to-speech speaks the word.
 */
package history;

import com.valvidor.reading.data.network.AudioResponse;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Inject;

import logging.Logger;

public class Fetcher<V extends HistoryKey, I extends History> extends BasePresenter<V, I> implements HistoryCache<V, I> {

    @Inject
    public Fetcher(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void pronounceWord(Word word) {
        // A server error flag and a failed request both fall back to device speech.
        fetchWordAudio(word, new WordAudioCallback() {
            @Override
            public void onSuccess(AudioResponse audioResponse) {
                // Only a response without the error flag has its URL played.
                if (!audioResponse.isError()) {
                    getView().playAudioFromUrl(audioResponse.getUrl(), word);
                } else {
                    getView().speakWithTts(word);
                }
            }

            @Override
            public void onError(String message) {
                // The failure message is only logged; the user still hears the word from the
                // device.
                getView().speakWithTts(word);
                Logger.debug("!ERROR: %s", message);
            }
        });
    }
}
