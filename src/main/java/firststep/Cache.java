package firststep;

import app.ui.base.Dependencies;

/**
 * Interactor of the wizard's name step; the name is kept in the user profile preferences.
 */
public interface Cache extends Dependencies {
}
