/*
 * Reminder-time step of the wizard. Three option texts store a fixed time and advance the wizard:
 * 11:00, 14:00 and 18:00. The fourth opens a dialog with a TimePicker, whose confirm text stores
 * the chosen hour and minute, advances and closes the dialog. onSetupComplete, from NetworkKey,
 * reads the settings through the presenter, turns notifications on, writes them back and asks the
 * host to reload wizard data. Each handler reaches the host by casting getActivity to
 * WizardActivity.
 */
package com.valvidor.reading.ui.first_interaction.fragment_fourth;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.ui.first_interaction.WizardActivity;

import app.injection.component.ScreenInjector;

import javax.inject.Inject;

import fourthstep.Network;
import fourthstep.NetworkCache;
import fourthstep.NetworkKey;

public class FourthFragment extends BaseFragment implements NetworkKey {

    /**
     * Shared by all instances. newInstance sets it and onDetach clears it.
     */
    private static WizardActivity wizardActivity;

    @BindView(R.id.txtOptionOne)
    TextView txtOptionOne;

    @BindView(R.id.txtOptionTwo)
    TextView txtOptionTwo;

    @BindView(R.id.txtOptionThree)
    TextView txtOptionThree;

    @BindView(R.id.txtOptionFour)
    TextView txtOptionFour;

    @Inject
    NetworkCache<NetworkKey, Network> presenter;

    /**
     * Left empty because the click handling comes from the ButterKnife binding class.
     */
    @Override
    protected void initViews(View _view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fourth, container, false);

        ScreenInjector injector = getScreenInjector();

        if (injector != null) {

            injector.injectFourthFragment(this);

            setUnbinder(ButterKnife.bind(this, view));

            // attachView runs after injection, because the presenter is only assigned by
            // injectFourthFragment.
            presenter.attachView(this);
        }

        return view;
    }

    public static FourthFragment newInstance(WizardActivity _wizardActivity) {

        wizardActivity = _wizardActivity;

        return new FourthFragment();
    }

    @Override
    public void onDetach() {
        // The static field is cleared only when it still points at this fragment's own activity.
        // This keeps an activity stored by a later newInstance call.
        if (wizardActivity == getActivity()) {
            wizardActivity = null;
        }
        super.onDetach();
    }

    private WizardActivity getWizardActivity() {
        return (WizardActivity) getActivity();
    }

    @Override
    public void onSetupComplete() {
        // The settings are read, changed and written back as a whole, so any other values they
        // hold are kept.
        Settings settings = presenter.getSettings();
        settings.setNotificationsOpen(true);
        presenter.setSettings(settings);
        // Asks the host to reload its data after the settings are saved.
        getWizardActivity().reloadWizardData();
    }

    @OnClick(R.id.txtOptionOne)
    void txtOptionOneClicked() {
        // The presenter gets the hour and the minute, so 11 and 0 mean 11:00.
        presenter.setReminderTime(11, 0);
        getWizardActivity().nextStep();
    }

    @OnClick(R.id.txtOptionTwo)
    void txtOptionTwoClicked() {
        presenter.setReminderTime(14, 0);
        getWizardActivity().nextStep();
    }

    @OnClick(R.id.txtOptionThree)
    void txtOptionThreeClicked() {
        presenter.setReminderTime(18, 0);
        getWizardActivity().nextStep();
    }

    @OnClick(R.id.txtOptionFour)
    void txtOptionFourClicked() {
        showTimePicker();
    }

    /**
     * Builds a custom dialog each time option four is tapped. It closes only through the confirm
     * text or by cancelling it.
     */
    public void showTimePicker() {

        // Uses the host activity as context.
        final Dialog dialog = new Dialog(getWizardActivity());

        // The no-title feature is requested before setContentView, which Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_timepicker);

        dialog.setCancelable(true);

        // A transparent window background leaves only the look drawn by the dialog layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The lookups go through the dialog because the picker and the confirm text belong to the
        // dialog's layout, not to the fragment.
        final TimePicker timePicker = dialog.findViewById(R.id.timePicker);

        TextView txtSelectDate = dialog.findViewById(R.id.txtSelectDate);

        // The lambda captures the picker and the dialog, so a confirm tap reads the picker's
        // current values.
        txtSelectDate.setOnClickListener(view -> onTimeSet(timePicker, dialog, view));

        dialog.show();
    }

    private void onTimeSet(TimePicker _timePicker, Dialog _dialog, View _view) {

        int minute = _timePicker.getCurrentMinute();

        // getCurrentHour gives a 24-hour value from 0 to 23, so 6 PM is stored as 18.
        int hour = _timePicker.getCurrentHour();

        presenter.setReminderTime(hour, minute);

        // The wizard is advanced before the dialog is dismissed.
        getWizardActivity().nextStep();

        _dialog.dismiss();
    }
}
