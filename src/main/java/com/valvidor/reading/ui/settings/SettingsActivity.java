/*
 * Builds the settings screen. On create it injects and attaches the presenter, reads the stored
 * Settings once to fill six switches, the reminder time label and the theme label, and wires a
 * listener to each. A switch change re-reads the settings, applies one setter and writes the whole
 * object back. The time picker and theme chooser go through presenter methods that store the value
 * and act on it. The presenter is detached in onDestroy.
 */
package com.valvidor.reading.ui.settings;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.entry.Entry;
import app.entry.EntryMapper;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.ui.base.activity.BaseActivity;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Settings: the reading settings, the daily reminder time, the theme, and the terms and privacy
 * pages. Every change is stored at once.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * The order must match R.array.settings_themes, because the same index picks the stored key in
     * the chooser and the label in showTheme.
     */
    private static final String[] THEMES = {"light", "dark", "auto", "system"};

    @Inject
    EntryMapper<Object, Entry> presenter;

    private TextView txtReminderTime;
    private TextView txtTheme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getActivityComponent().injectSettingsActivity(this);
        presenter.attachView(this);
        setTitle(R.string.settings_title);

        Settings settings = presenter.getSettings();
        // Each listener ignores the button argument and stores only the new checked state.
        bindSwitch(R.id.switchHideTranslations, settings.isHideTranslationActive(), (b, on) -> saveSetting(s -> s.setHideTranslationActive(on)));
        bindSwitch(R.id.switchContinueReading, settings.isContinueFromWhereYouLeftActive(), (b, on) -> saveSetting(s -> s.setContinueFromWhereYouLeftActive(on)));
        bindSwitch(R.id.switchPronounce, settings.isPronounceWordAutomaticallyActivated(), (b, on) -> saveSetting(s -> s.setPronounceWordAutomaticallyActivated(on)));
        bindSwitch(R.id.switchSoundEffects, settings.isPlayingSoundEffectsActivated(), (b, on) -> saveSetting(s -> s.setPlayingSoundEffectsActivated(on)));
        bindSwitch(R.id.switchAddWrongs, settings.isAddWrongsToFavoritesOn(), (b, on) -> saveSetting(s -> s.setAddWrongsToFavoritesOn(on)));
        bindSwitch(R.id.switchStudyReminder, settings.isStudyReminderOn(), (b, on) -> saveSetting(s -> s.setStudyReminderOn(on)));

        txtReminderTime = findViewById(R.id.txtReminderTime);
        txtReminderTime.setText(settings.getStudyReminderTimeAsString());
        txtReminderTime.setOnClickListener(v -> showTimePicker());

        txtTheme = findViewById(R.id.txtTheme);
        showTheme(presenter.getTheme());
        txtTheme.setOnClickListener(v -> showThemeChooser());

        findViewById(R.id.txtTerms).setOnClickListener(v -> openDocument("terms"));
        findViewById(R.id.txtPrivacyPolicy).setOnClickListener(v -> openDocument("privacy_policy"));
    }

    private void bindSwitch(int id, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton button = findViewById(id);
        // The checked state is set before the listener is attached, so filling in the stored value
        // does not trigger a save.
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    /**
     * One setter call, applied by saveSetting to a freshly read Settings.
     */
    private interface SettingChange {
        void apply(Settings settings);
    }

    // Reads the stored settings again so that only the one value changes.
    private void saveSetting(SettingChange change) {
        Settings settings = presenter.getSettings();
        change.apply(settings);
        // The whole Settings object is written back, not just the changed field.
        presenter.setSettings(settings);
    }

    private void showTimePicker() {
        // The stored text is split on the colon, so "07:30" gives hour 7 and minute 30 as the
        // picker's start values.
        String[] time = presenter.getSettings().getStudyReminderTimeAsString().split(":");
        // The last argument opens the picker in 24-hour mode.
        new TimePickerDialog(this, (picker, hour, minute) -> {
            presenter.setReminderTime(hour, minute);
            // The label is read back after saving, so hour 7 and minute 5 show as the stored
            // "07:05".
            txtReminderTime.setText(presenter.getSettings().getStudyReminderTimeAsString());
        }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    private void showTheme(String theme) {
        // An unknown or null theme gives -1, which Math.max turns into 0, so the first label is
        // shown.
        int index = Arrays.asList(THEMES).indexOf(theme);
        txtTheme.setText(getResources().getStringArray(R.array.settings_themes)[Math.max(index, 0)]);
    }

    private void showThemeChooser() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings_theme)
                .setItems(R.array.settings_themes, (dialog, which) -> {
                    // The label changes first; setTheme then stores the key and applies the theme.
                    showTheme(THEMES[which]);
                    presenter.setTheme(THEMES[which]);
                })
                .show();
    }

    /**
     * WebViewActivity reads this extra, and any value other than "privacy_policy" shows the terms.
     */
    private void openDocument(String contentToShow) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("contentToShow", contentToShow);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy.
        presenter.detachView();
        super.onDestroy();
    }
}
