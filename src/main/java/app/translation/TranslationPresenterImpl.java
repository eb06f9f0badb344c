/*
 * Presents word translations: each request builds an RxJava chain that subscribes on the io
 * scheduler and delivers on the main thread, then hands the response, or the error's localized
 * message, to the attached view. Subscriptions are kept in the CompositeDisposable obtained from
 * BasePresenter.
 */
package app.translation;

import com.valvidor.reading.data.network.LookUpResponse;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;
import schedulers.MainThreadSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TranslationPresenterImpl<V extends TranslationView, I extends WordLookupService> extends BasePresenter<V, I> implements TranslationPresenter<V, I> {

    @Inject
    TranslationPresenterImpl(I wordTranslationInteractor,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable appResources) {
        super(wordTranslationInteractor, schedulerProvider, appResources);
    }

    /**
     * Both success paths pass the response on unchanged; a lexicon miss still arrives here with
     * its error flag set, not at the error handler.
     */
    private void handleTranslationSuccess(LookUpResponse lookUpResponse) throws Exception {
        getView().onTranslationCompleted(lookUpResponse);
    }

    private void handleTranslationError(Throwable e) throws Exception {
        getView().onTranslationFailed(e.getLocalizedMessage());
    }

    private void handleWordTranslationSuccess(LookUpResponse lookUpResponse) throws Exception {
        getView().onTranslationCompleted(lookUpResponse);
    }

    private void handleWordTranslationError(Throwable e) throws Exception {
        getView().onTranslationFailed(e.getLocalizedMessage());
    }

    @Override
    public void requestLexiconLookup(String word) {
        // The lexicon path needs only the word; its result and failure go to the same view
        // callbacks as the network path.
        getCompositeDisposable().add(getMvpInteractor().lookup(word)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(this::handleTranslationSuccess, this::handleTranslationError));
    }

    @Override
    public void requestWordTranslation(String word) {

        // Request parameters for the network lookup: a user id, the word as given, and the premium
        // flag in string form.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("uid", "YOUR_UID");
        dataMap.put("word", word);
        dataMap.put("isUserPremium", String.valueOf(isPremiumUser()));

        getCompositeDisposable().add(getMvpInteractor().getApiService().lookUpWord(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(lookUpResponse -> handleWordTranslationSuccess(lookUpResponse),
                        throwable -> handleWordTranslationError(throwable)));

    }

}
