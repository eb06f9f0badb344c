/*
 * Presenter that resets a question category through its QuestionSource and reports the outcome to
 * the view. The work runs on the io scheduler and results are handled on the ui scheduler. Each
 * subscription is added to the presenter's CompositeDisposable, so disposing that container stops
 * it.
 */
package question;

import logging.Logger;
import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;
import com.valvidor.reading.ui.base.BasePresenter;

import javax.inject.Inject;

public class QuestionsPresenterImpl <V extends QuestionsView, I extends QuestionSource>
        extends BasePresenter<V, I> implements QuestionsPresenter<V, I> {

    @Inject
    QuestionsPresenterImpl(I mvpInteractor,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable appResources) {
        super(mvpInteractor, schedulerProvider, appResources);
    }

    /**
     * Passes the requested category id, not the emitted value, to the view.
     */
    private void onQuestionsLoaded(int catId, Integer questionCat) throws Exception {
        getView().showQuestions(catId);
    }

    /**
     * Logs a fixed error text and shows a fixed message on the view.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        Logger.error("Hata: Sorular s\u0131f\u0131rlan\u0131rken.");
        getView().showMessage("Hata meydana geldi");
    }

    /**
     * The success lambda captures catId so the view receives the requested id. Work subscribes on
     * io() and results arrive on ui(), both taken from getDataManager2().
     */
    @Override
    public void loadQuestions(int catId) {
        getCompositeDisposable().add(
                getMvpInteractor()
                        .fetchQuestions(catId)
                        .subscribeOn(getDataManager2().io())
                        .observeOn(getDataManager2().ui())
                        .subscribe(questionsCat -> onQuestionsLoaded(catId, questionsCat),
                                (Throwable throwable) -> onLoadError(throwable)));
    }

    @Override
    public boolean hasMore() {
        return getMvpInteractor().getDataManager().isProfileImageChanged();
    }
}
