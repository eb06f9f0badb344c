package rating;

import app.ui.base.Dependencies;

/**
 * Interactor of the rating dialog: the rating state lives in the preferences, feedback goes
 * through the API service.
 */
public interface RatingInteractor extends Dependencies {
}
