package com.valvidor.reading.ui.base.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.config.AppFlags;
import app.injection.component.ScreenComponent;
import app.injection.component.ScreenInjector;
import app.ui.base.BaseView;
import app.util.DialogHelper;

import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valvidor.reading.App;
import com.valvidor.reading.R;
import com.valvidor.reading.injection.module.ActivityModule;

/**
 * Base of every screen: builds the screen's injector from the app graph, shows messages and
 * progress, and reports connectivity changes while the screen is in front.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Where a user met a premium-only feature; the value is stored and sent with events.
     */
    public enum PremiumSource {
        LOCKED_PASSAGE("locked_passage"),
        DICTIONARY("dictionary");

        private final String value;

        PremiumSource(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private ScreenInjector activityComponent;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkConnectionChanged(isNetworkConnected());
        }
    };

    public ScreenInjector getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = new ScreenComponent(App.getInstance().getComponent(), new ActivityModule(this));
        }
        return activityComponent;
    }

    public void setUnBinder(Unbinder unBinder) {
        this.unbinder = unBinder;
    }

    /**
     * Empty here; screens with a toolbar override it and call it themselves.
     */
    public void setupToolbar() {
    }

    public void onNetworkConnectionChanged(boolean isConnected) {
    }

    public void onFragmentAttached() {
    }

    public void onFragmentDetached(String tag) {
    }

    public void goToActivity(Context context, Class gotoactivity) {
        context.startActivity(new Intent(context, gotoactivity));
    }

    public void showPremiumFeatureDialog(int message, PremiumSource source) {
        new DialogHelper(this).showPremiumPrompt(this, message, source);
    }

    public void logEventFirebase(String event, Bundle params) {
        if (!AppFlags.analyticsDisabled) {
            FirebaseAnalytics.getInstance(this).logEvent(event, params);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkConnectedWithMessage(String tag) {
        if (isNetworkConnected()) {
            return true;
        }
        showSnackBar(getString(R.string.no_internet_connection));
        return false;
    }

    public boolean isNetworkConnectedWithToast() {
        if (isNetworkConnected()) {
            return true;
        }
        showMessage(R.string.no_internet_connection);
        return false;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    /**
     * The type is the toast duration.
     */
    @Override
    public void showMessage(String message, int type) {
        Toast.makeText(this, message, type).show();
    }

    @Override
    public void showSnackBar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    public void showAccentColorSnackBar(String message, int duration) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, duration);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        snackbar.show();
    }

    @Override
    public void showProgressDialog(String tag) {
        hideProgressDialog();
        progressDialog = ProgressDialog.show(this, null, tag, true, false);
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
