/*
 * Builds and shows the app's dialogs and a tooltip, using boolean flags in one preferences store
 * to make some of them appear only once. Show-once dialogs and tooltips check a caller-chosen flag
 * before building anything, then set it either on close or right after showing; the update prompt
 * is throttled by a stored date instead. Each dialog follows the same setup: no title, a layout,
 * cancelability, a transparent window background, then listeners. Several dialogs are shown
 * through a Handler delay, so those methods must run on a thread with a Looper, and results reach
 * callers only through the callback interfaces passed in.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.prefs.AppPreferences;
import app.prefs.AppPreferencesImpl;

import com.google.android.material.button.MaterialButton;
import com.valvidor.reading.R;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.premium.PremiumActivity;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DialogHelper {

    /**
     * Receives the finished report as a map with the keys passageId, passageTitle and errorMsg; it
     * is called only after the message passes the length check in submitErrorReport.
     */
    public interface ErrorReportCallback {
        void report(Map<String, String> info);
    }

    /**
     * Used to build dialogs, toasts and the tooltip, and to supply the package name for the store
     * link; showPremiumPrompt takes its own context instead.
     */
    private Context context;
    private AppPreferences preferences;

    public DialogHelper(Context context) {
        this.context = context;
        // Every getBoolean and putBoolean in this class reads or writes this one preferences file.
        this.preferences = new AppPreferencesImpl(context, "yds_readers_pref");
    }

    /**
     * Posted with a 500 ms delay from showErrorReportDialog, so focus is forced and the soft
     * keyboard requested after the dialog has been shown.
     */
    private class FocusRunnable implements Runnable {
        EditText editText;
        private Dialog dialog;

        FocusRunnable(EditText editText, Dialog dialog) {
            this.editText = editText;
            this.dialog = dialog;
        }

        @Override
        public void run() {
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            Object inputService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the system returns no input service, this fails with a NullPointerException here
            // rather than at the cast.
            Objects.requireNonNull(inputService);
            ((InputMethodManager) inputService).showSoftInput(editText, 0);
        }
    }

    /**
     * Shows the message only while the flag named by showPreference is false. The flag is written
     * when the close button is pressed or the dialog is cancelled, not when it is shown, so every
     * call made before it closes builds another dialog.
     */
    public void showMessageOnce(String message, String showPreference, int initialDelay) {
        if (preferences.getBoolean(showPreference)) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);
        // Not cancelable, so the back key and outside touches do not close it; the close button is
        // the normal way out, and the cancel listener runs only on a direct cancel() call.
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow();

        TextView messageView = dialog.findViewById(R.id.dialogMessage);
        TextView btnClose = dialog.findViewById(R.id.closeDialog);
        messageView.setText(message);
        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
            preferences.putBoolean(showPreference, true);
        });

        dialog.setOnCancelListener(dialogInterface -> {
            dialog.dismiss();
            preferences.putBoolean(showPreference, true);
        });

        // Handler() binds to the calling thread's Looper; initialDelay is in milliseconds, so 1500
        // shows the dialog a second and a half later.
        new Handler().postDelayed(dialog::show, initialDelay);
    }

    /**
     * message is a string resource id, passed to setText(int). The context argument, not the
     * field, is used both for the dialog and for the activity it starts.
     */
    public void showPremiumPrompt(Context context, int message, BaseActivity.PremiumSource source) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_premium);

        TextView messageTextView = dialog.findViewById(R.id.message);
        messageTextView.setText(message);

        RelativeLayout relativeLayout = dialog.findViewById(R.id.offerCountDownLayout);

        // The countdown layout stays visible only on first launch.
        if (!preferences.isFirstLaunch()) {
            relativeLayout.setVisibility(View.GONE);
        }

        messageTextView.setVisibility(View.VISIBLE);

        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView upgrade = dialog.findViewById(R.id.premiumUpgradeButton);
        upgrade.setOnClickListener(view -> openPremiumScreen(source, context, view));

        dialog.show();
    }

    public void showUpdatePrompt(Activity activity, boolean isForceUpdate) {
        AppPreferences preferences = this.preferences;

        // Skipped while the last prompt's date plus ten days is still in the future.
        if (preferences.getUpdatePromptDate().plusDays(10).isAfterNow()) {
            return;
        }

        // The prompt's date is stored before the dialog appears, whatever the user then picks.
        preferences.saveUpdatePromptDate();

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView subtitleView = dialog.findViewById(R.id.updateSubtitle);
        TextView titleTextView = dialog.findViewById(R.id.updateTitle);
        Button updateNow = dialog.findViewById(R.id.updateNow);
        Button updateLater = dialog.findViewById(R.id.updateLater);
        updateNow.setOnClickListener(v -> openStoreListing(activity, v));
        updateLater.setOnClickListener(v -> DialogHelper.dismissOnClick(dialog, v));
        subtitleView.setText("Daha iyi bir deneyim için uygulamanızı şimdi güncelleyin.");
        titleTextView.setText("UYGULAMANIN YENİ BİR SÜRÜMÜ YAYINLANDI");

        // Cancelling runs onDialogCancelled, which does nothing, so the date saved above still
        // stands.
        dialog.setOnCancelListener(dialogInterface -> DialogHelper.onDialogCancelled(dialogInterface));
        // A forced update hides the later button and blocks back and outside taps, leaving
        // updateNow as the only control; updateNow does not dismiss the dialog.
        if (isForceUpdate) {
            updateLater.setVisibility(View.GONE);
            dialog.setCancelable(false);
        }

        dialog.show();
    }

    /**
     * Follows the same once-only rule as showMessageOnce, but the flag is set right after show()
     * is called, so the tooltip is offered once whatever the user then does with it.
     */
    public void showTooltip(View anchor, Tooltip.Gravity callback, String preference, String text, long delay) {
        if (preferences.getBoolean(preference)) {
            return;
        }

        // 101 is the tooltip id. It closes on a touch inside or outside, delay is passed along
        // with that close policy, and the tooltip waits 400 ms to show and 900 ms to activate.
        Tooltip.make(
                context,
                new Tooltip.Builder(101)
                        .anchor(anchor, callback)
                        .closePolicy(new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), delay)
                        .activateDelay(900L)
                        .withOverlay(true)
                        .showDelay(400L)
                        .text(text)
                        .withStyleId(R.style.ToolTipLayoutDefaultStyle)
                        .withOverlay(true)
                        .maxWidth(600)
                        .withArrow(true)
                        .withOverlay(true)
                        .build()
        ).show();

        preferences.putBoolean(preference, true);
    }

    /**
     * Reads the same flag that showMessageOnce and showTooltip check and set, so callers can test
     * it without showing anything.
     */
    public boolean hasBeenShown(String preference) {
        return preferences.getBoolean(preference);
    }

    /**
     * A message shorter than five characters is refused with a toast and the dialog stays open:
     * "typo" (4) is refused and "typos" (5) is sent. Otherwise the map goes to the callback and
     * cancel() closes the dialog.
     */
    private void submitErrorReport(EditText error, Passage passage, ErrorReportCallback callback, Dialog dialog, View it) {
        String errorMessage = error.getText().toString();
        if (errorMessage.length() < 5) {
            Toast.makeText(DialogHelper.this.context, "Lütfen hatayı bir kaç kelime ile anlatın.", Toast.LENGTH_LONG).show();
        } else {
            Map<String, String> report = new HashMap<>();
            report.put("passageId", (String.valueOf(passage.getPassageId())));
            report.put("passageTitle", (passage.getTitle()));
            report.put("errorMsg", (errorMessage));

            callback.report(report);
            dialog.cancel();
        }
    }

    public void showErrorReportDialog(Passage passage, ErrorReportCallback callback) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.error_report_layout);
        // Not cancelable, so only the close image or a successful send removes it.
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        MaterialButton send = dialog.findViewById(R.id.sendErrorButton);
        ImageView close = dialog.findViewById(R.id.closeButton);
        EditText error = dialog.findViewById(R.id.errorMessage);

        close.setOnClickListener((v) -> DialogHelper.dismissDialog(dialog, v));

        // requestFocus() runs at once, while FocusRunnable repeats it after 500 ms and also raises
        // the keyboard.
        error.postDelayed(new FocusRunnable(error, dialog), 500);
        error.requestFocus();
        send.setOnClickListener((it) -> submitErrorReport(error, passage, callback, dialog, it));
        dialog.show();
    }

    /**
     * Offers notification settings with three exits; each one dismisses the dialog before calling
     * its matching callback method.
     */
    public void showNotificationPrompt(HomeActivity.AlarmPermissionCallback callback) {
        // Built with the app's no-action-bar theme instead of the default dialog theme.
        Dialog dialog = new Dialog(context, R.style.AppTheme_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_notification_settings);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView message = dialog.findViewById(R.id.notificationMessage);
        TextView settings = dialog.findViewById(R.id.openSettings);
        TextView later = dialog.findViewById(R.id.later);
        message.setText("Yeni içerikler ve indirimlerden haberdar olmak için lütfen bildirimlere izin verin.");

        settings.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onOpenSettingsClicked();
        });

        later.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onRemindLaterClicked();
        });

        // Because of setCancelable(false) above, this runs only on a direct cancel() call.
        dialog.setOnCancelListener(dialogInterface -> {
            dialog.dismiss();
            callback.onDismissed();
        });

        // Shown one second later through a Handler on the calling thread.
        new Handler().postDelayed(dialog::show, 1000);
    }

    /**
     * Does nothing; cancelling the update prompt has no effect beyond closing it.
     */
    private static void onDialogCancelled(DialogInterface it) {
    }

    /**
     * Opens the store listing for this package; nothing opens if no app handles market:
     * links.
     */
    private void openStoreListing(Activity activity, View it) {
        // The package name comes from the helper's context, while the intent is started from the
        // given activity.
        try {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())
            ));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private static void dismissOnClick(Dialog dialog, View it) {
        dialog.dismiss();
    }

    /**
     * Stores source through setActivityEvent before starting PremiumActivity; the view argument is
     * not used.
     */
    private void openPremiumScreen(BaseActivity.PremiumSource source, Context context, View it) {
        preferences.setActivityEvent(source);
        context.startActivity(new Intent(context, PremiumActivity.class));
    }

    private static void dismissDialog(Dialog dialog, View it) {
        dialog.dismiss();
    }
}
