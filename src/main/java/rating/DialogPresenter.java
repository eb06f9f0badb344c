package rating;

import app.prefs.PromptState;

import com.valvidor.reading.ui.base.MvpPresenter;

import java.util.Map;

/**
 * Presenter of the rating dialog. Each showing advances the stored prompt state, which decides
 * when the home screen offers the rating card again.
 */
public interface DialogPresenter<V extends RatingView, I extends RatingInteractor> extends MvpPresenter<V, I> {

    void onDialogShown();

    void onDialogCancelled();

    PromptState getRatingStatus();

    void onRemindLaterClicked();

    void onRateOnPlayStoreClicked();

    void sendFeedback(Map<String, String> feedback);
}
