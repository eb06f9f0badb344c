package presenter;

import app.ui.base.Dependencies;

/**
 * Interactor of the premium screen; the preferences and the API service come from Dependencies.
 */
public interface BillingEvent extends Dependencies {
}
