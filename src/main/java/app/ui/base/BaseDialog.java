/*
 * Dialog fragment base that keeps the hosting BaseActivity between onAttach and onDetach and
 * forwards messages, progress dialogs, network checks and event logging to it. While it is not
 * attached to a BaseActivity, the forwarding methods do nothing and the checks return false.
 * Subclasses supply setupViews, which runs from onViewCreated. An Unbinder passed to setUnbinder
 * is released in onDestroy.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.injection.component.ScreenInjector;

import butterknife.Unbinder;

import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.R;

public abstract class BaseDialog extends DialogFragment implements BaseView{
    /**
     * Set only when the attaching context is a BaseActivity and cleared in onDetach, so it is null
     * at other times.
     */
    private BaseActivity activity;
    private Unbinder unbinder;

    protected abstract void setupViews(View view);

    /**
     * Calls getBaseActivity() with no null check, so this must only run while attached, or it
     * throws NullPointerException after dismiss().
     */
    public void closeWithResult(String resultCode) {
        dismiss();
        getBaseActivity().onFragmentDetached(resultCode);
    }
    /**
     * Returns null while detached, so callers must handle a missing component.
     */
    public ScreenInjector getComponent() {
        if (activity != null) {
            return activity.getActivityComponent();
        }
        return null;
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    public boolean checkNetworkConnectedWithMessage(String tag) {
        return activity != null && activity.isNetworkConnectedWithMessage(tag);
    }

    /**
     * When detached, isNetworkConnected is false and showMessageResource does nothing, so this
     * returns false without showing the no_internet_connection string.
     */
    public boolean checkNetworkConnected() {
        if (!isNetworkConnected()) {
            showMessageResource(R.string.no_internet_connection);
            return false;
        } else {
            return true;
        }
    }

    public void logEvent(String _event, Bundle params) {
        if (activity != null) {
            activity.logEventFirebase(_event, params);
        }
    }

    public void setUnbinder(Unbinder unBinder) {
        this.unbinder = unBinder;
    }

    @Override
    public void showMessage(String message) {
        if (activity != null) {
            activity.showMessage(message);
        }
    }

    public void showMessageResource(int resId) {
        if (activity != null) {
            activity.showMessage(resId);
        }
    }

    @Override
    public void showMessage(String message, int type) {
        if (activity != null) {
            activity.showMessage(message, type);
        }
    }

    @Override
    public void showSnackBar(String message) {
        if (activity != null) {
            activity.showSnackBar(message);
        }
    }

    @Override
    public void showProgressDialog(String tag) {
        if (activity != null) {
            activity.showProgressDialog(tag);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (activity != null) {
            activity.hideProgressDialog();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return activity != null && activity.isNetworkConnected();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves activity null, which turns the forwarding
        // methods into no-ops.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
            activity.onFragmentAttached();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a root view that is full width and
        // as tall as its content.
        RelativeLayout root = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -2);
        root.setLayoutParams(lp);

        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(1); //removes title bar
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // The transparent background replaces the default window background, and setLayout
            // applies the same full width by content height to the window itself.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(-1, -2);
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroy() {
        // The Unbinder is optional, and it is released before the superclass teardown runs.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            // drop a dialog already shown under the same tag
            Fragment prev = fm.findFragmentByTag(tag);
            if (prev != null) {
                ft.remove(prev);
            }
            // Passing null to addToBackStack records the transaction without a name, so pressing
            // back pops the dialog.
            ft.add(this, tag)
                    .addToBackStack(null);
            ft.commit();
        } catch (IllegalStateException e) {
            // commit() throws IllegalStateException after the host has saved its state; the
            // exception is logged and the dialog is not shown.
            Log.e("debug BaseDialog:121", "Exception", e);
        }
    }
}
