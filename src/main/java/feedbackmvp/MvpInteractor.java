package feedbackmvp;

import app.ui.base.Dependencies;

/**
 * Interactor of the feedback screen: the user comes from the preferences, the feedback goes
 * through the API service.
 */
public interface MvpInteractor extends Dependencies {
}
