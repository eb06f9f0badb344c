/*
 * Sends the feedback map to the API on an io thread and handles the result on the main thread. A
 * progress dialog is shown before the request and hidden on every outcome. A response with its
 * error flag set keeps the screen open with a retry message. Success thanks the user and closes
 * the view. A thrown error is logged and treated like a failed response.
 */
package feedbackmvp;

import com.valvidor.reading.data.network.GenericResponse;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import logging.Logger;

import scheduling.SchedulerProvider;

/**
 * Sends the feedback form to the server and closes the screen when it arrives.
 */
public class FeedbackPresenter<V extends MvpView, I extends MvpInteractor> extends BasePresenter<V, I>
        implements MvpPresenter<V, I> {

    @Inject
    public FeedbackPresenter(I mvpInteractor, SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void sendFeedback(Map<String, String> feedback) {
        // Shown before the request starts, and each callback below hides it again.
        getView().showProgressDialog("feedback");
        // The request is added to the composite disposable along with the presenter's other
        // subscriptions.
        getCompositeDisposable().add(getMvpInteractor().getApiService().sendSuggestion(feedback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFeedbackSent, this::onFeedbackError));
    }

    private void onFeedbackSent(GenericResponse response) {
        getView().hideProgressDialog();
        // A response can arrive with its error flag set; this is handled like a failure, but
        // nothing is logged.
        if (response.isError()) {
            getView().showMessage("Geri bildiriminiz gönderilemedi. Lütfen tekrar deneyin.");
            return;
        }
        getView().showMessage("Geri bildiriminiz için teşekkürler!");
        // The view closes only when the server reports no error.
        getView().close();
    }

    private void onFeedbackError(Throwable throwable) {
        // Logged before the view is updated.
        Logger.error(throwable);
        getView().hideProgressDialog();
        getView().showMessage("Geri bildiriminiz gönderilemedi. Lütfen tekrar deneyin.");
    }
}
