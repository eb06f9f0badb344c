package base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.injection.component.ScreenInjector;
import app.ui.base.BaseView;

import butterknife.Unbinder;

import com.valvidor.reading.ui.base.activity.BaseActivity;

/**
 * Base fragment that forwards BaseView calls to the hosting BaseActivity, like BaseDialog. Added
 * into a container it shows as a plain fragment. Views are set up in initViews, called from
 * onViewCreated.
 */
public abstract class BaseFragment extends DialogFragment implements BaseView {
    private BaseActivity activity;
    private Unbinder unbinder;

    protected abstract void initViews(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Null while detached, so callers check it before injecting.
     */
    public ScreenInjector getScreenInjector() {
        return activity != null ? activity.getActivityComponent() : null;
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    public void setUnbinder(Unbinder unBinder) {
        this.unbinder = unBinder;
    }

    public void openActivity(Context context, Class activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    public void logEvent(String event, Bundle params) {
        if (activity != null) {
            activity.logEventFirebase(event, params);
        }
    }

    public void showPremiumDialog(int message, BaseActivity.PremiumSource source) {
        if (activity != null) {
            activity.showPremiumFeatureDialog(message, source);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return activity != null && activity.isNetworkConnected();
    }

    @Override
    public void showMessage(String message) {
        if (activity != null) {
            activity.showMessage(message);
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
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }
}
