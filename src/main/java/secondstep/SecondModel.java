package secondstep;

import app.ui.base.Dependencies;

/**
 * Interactor of the exam date step; the date is kept in the preferences.
 */
public interface SecondModel extends Dependencies {
}
