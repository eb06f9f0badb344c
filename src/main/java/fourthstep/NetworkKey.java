package fourthstep;

import app.ui.base.BaseView;

/**
 * The reminder step, told when the reminder is set and the wizard's setup is complete.
 */
public interface NetworkKey extends BaseView {

    void onSetupComplete();
}
