/*
 * Rating dialog presenter that keeps the prompt state in the interactor's preferences. Each
 * showing moves the state one step and records the date; rating on the store or a successful
 * feedback send marks it completed, while remind-later and cancel leave it unchanged. Feedback
 * goes through the API service on RxJava's io scheduler and its result is handled on the Android
 * main thread, with a progress dialog shown while the request runs.
 */
package sync;

import app.prefs.AppPreferences;
import app.prefs.PromptState;

import com.valvidor.reading.data.network.GenericResponse;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import logging.Logger;

import rating.DialogPresenter;
import rating.RatingInteractor;
import rating.RatingView;

import scheduling.SchedulerProvider;

/**
 * Rating presenter. The prompt state moves NOT_SHOWN, SHOWN_ONCE, SHOWN_TWO_TIMES, COMPLETED with
 * each showing; rating on the store or sending feedback completes it at once.
 */
public class SyncCacheSource<V extends RatingView, I extends RatingInteractor> extends BasePresenter<V, I>
        implements DialogPresenter<V, I> {

    @Inject
    public SyncCacheSource(I mvpInteractor, SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);
    }

    /**
     * Every read and write of the prompt state goes through the interactor's data manager.
     */
    private AppPreferences preferences() {
        return getMvpInteractor().getDataManager();
    }

    @Override
    public void onDialogShown() {
        // COMPLETED has no case, so a showing after completion leaves the state as it is but still
        // saves the date below.
        switch (getRatingStatus()) {
            case NOT_SHOWN:
                preferences().setPromptState(PromptState.SHOWN_ONCE);
                break;
            case SHOWN_ONCE:
                preferences().setPromptState(PromptState.SHOWN_TWO_TIMES);
                break;
            case SHOWN_TWO_TIMES:
                preferences().setPromptState(PromptState.COMPLETED);
                break;
        }
        // the next card counts its interval from this date
        preferences().saveRatingPromptDate();
    }

    @Override
    public void onDialogCancelled() {
        Logger.debug("Rating dialog cancelled at %s", getRatingStatus());
    }

    @Override
    public PromptState getRatingStatus() {
        return preferences().getPromptState();
    }

    @Override
    public void onRemindLaterClicked() {
        getView().onRemindLater();
    }

    @Override
    public void onRateOnPlayStoreClicked() {
        // Completed before the store opens, so the state is final even if the user leaves the
        // store without rating.
        preferences().setPromptState(PromptState.COMPLETED);
        getView().rateOnPlayStore();
        getView().dismissDialog();
    }

    @Override
    public void sendFeedback(Map<String, String> feedback) {
        // Both result callbacks hide this dialog, on success, error response or failure alike.
        getView().showProgressDialog("feedback");
        // Added to the composite disposable so the request can be disposed together with the
        // presenter's other subscriptions.
        getCompositeDisposable().add(getMvpInteractor().getApiService().sendSuggestion(feedback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFeedbackSent, this::onFeedbackError));
    }

    private void onFeedbackSent(GenericResponse response) {
        getView().hideProgressDialog();
        // A response flagged as error leaves the state unchanged and the dialog open, so the user
        // can send again.
        if (response.isError()) {
            getView().showMessage("Geri bildiriminiz gönderilemedi. Lütfen tekrar deneyin.");
            return;
        }
        preferences().setPromptState(PromptState.COMPLETED);
        getView().showMessage("Geri bildiriminiz için teşekkürler!");
        getView().dismissDialog();
    }

    private void onFeedbackError(Throwable throwable) {
        // A failed request is logged with its stack trace and shows the same message as an error
        // response; the prompt state stays as it was.
        Logger.error(throwable);
        getView().hideProgressDialog();
        getView().showMessage("Geri bildiriminiz gönderilemedi. Lütfen tekrar deneyin.");
    }
}
