/*
 * Declares progress-dialog, network-check, message and snackbar operations, which BaseDialog
 * implements by forwarding them to its activity.
 */
package app.ui.base;

public interface BaseView {

    void hideProgressDialog();

    boolean isNetworkConnected();

    void showMessage(String message);

    void showMessage(String message, int type);

    void showProgressDialog(String tag);

    void showSnackBar(String message);
}
