package rating;

import app.ui.base.BaseView;

/**
 * The rating dialog as its presenter sees it.
 */
public interface RatingView extends BaseView {

    void dismissDialog();

    void rateOnPlayStore();

    void onRemindLater();
}
