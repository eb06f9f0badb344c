package history;

import app.ui.base.Dependencies;

/**
 * Data access of the speaking screens: only the preferences and the API service.
 */
public interface History extends Dependencies {
}
