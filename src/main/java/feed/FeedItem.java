package feed;

import app.ui.base.Dependencies;

/**
 * Interactor of the target score step; the score is kept in the user profile preferences.
 */
public interface FeedItem extends Dependencies {
}
