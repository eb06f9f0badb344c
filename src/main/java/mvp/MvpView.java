package mvp;

import app.ui.base.Dependencies;

/**
 * Interactor of the product tour; the tour only needs the preferences it exposes.
 */
public interface MvpView extends Dependencies {
}
