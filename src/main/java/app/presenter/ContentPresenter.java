package app.presenter;

import app.ui.base.Dependencies;

/**
 * Basic contract for dependencies that also involve a context
 *
 * @see ContextualPresenter
 */
public interface ContentPresenter extends Dependencies {
}
