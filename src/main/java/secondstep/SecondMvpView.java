package secondstep;

import app.ui.base.BaseView;

/**
 * The exam date step, told when the date is stored so the wizard can move on.
 */
public interface SecondMvpView extends BaseView {

    void onDateConfirmed();
}
