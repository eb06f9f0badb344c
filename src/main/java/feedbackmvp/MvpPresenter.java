package feedbackmvp;

import java.util.Map;

/**
 * Presenter of the feedback screen.
 */
public interface MvpPresenter<V extends MvpView, I extends MvpInteractor>
        extends com.valvidor.reading.ui.base.MvpPresenter<V, I> {

    /**
     * Posts the feedback form; the screen closes once the server has it.
     */
    void sendFeedback(Map<String, String> feedback);
}
