package wizardmvp;

import app.ui.base.BaseView;

/**
 * The wizard screen, told when the seeded passages are stored so it can greet the user.
 */
public interface OptionKey extends BaseView {

    void scheduleGreeting();
}
