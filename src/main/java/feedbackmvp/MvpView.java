package feedbackmvp;

import app.ui.base.BaseView;

/**
 * The feedback screen as its presenter sees it.
 */
public interface MvpView extends BaseView {

    void close();

    void setupToolbar(String title);
}
