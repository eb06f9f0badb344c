package app.ui.presenter;

import app.ui.base.Dependencies;

/**
 * Marker type for presenter dependencies; it adds nothing to Dependencies.
 */
public interface ScreenDependencies extends Dependencies {
}
