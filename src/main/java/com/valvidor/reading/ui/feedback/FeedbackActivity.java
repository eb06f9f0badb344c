/*
 * Collects a feedback message with the sender's name and email and hands it to the injected
 * presenter as a string map. onCreate binds the views, attaches this activity to the presenter and
 * prefills the name from the presenter's user profile, which sendFeedback later reads again for
 * its token. The toolbar's send action runs validation and sending. onResume shows the keyboard on
 * the email field through KeyboardShower. close is the view callback that finishes the screen.
 */
package com.valvidor.reading.ui.feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.ui.base.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import feedbackmvp.MvpInteractor;
import feedbackmvp.MvpPresenter;
import feedbackmvp.MvpView;
import app.util.DateUtils;

public class FeedbackActivity extends BaseActivity implements MvpView {

    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @Inject
    MvpPresenter<MvpView, MvpInteractor> presenter;
    private UserProfile user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Injection has to come before attachView and getUser below, because presenter stays null
        // until the component fills it; binding must come before the setText on edtName.
        getActivityComponent().injectFeedbackActivity(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupToolbar("Geri bildirim gönder");
        user = presenter.getUser();
        edtName.setText(user.getName());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback_menu, menu);
        // Returning true makes the inflated menu, with its send action, visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            sendFeedback();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void sendFeedback() {
        String feedback = edtFeedback.getText().toString();
        String email = edtEmail.getText().toString();
        String name = edtName.getText().toString();
        // Name and email are checked first, so an empty email is reported even when the message is
        // long enough.
        if (email.isEmpty() || name.isEmpty()) {
            showMessage("Size geri dönüş yapabilmemiz için lütfen adınızı ve e-posta adresinizi girin.");
            return;
        }
        // A message needs at least three characters: "ok" (length 2) gets the hint message, while
        // "yes" passes.
        if (feedback.length() > 2) {
            // Nothing is sent when this check fails, and the typed text stays in the fields.
            if (isNetworkConnectedWithToast()) {
                Map<String, String> body = new HashMap<>();
                body.put("feedback_text", feedback);
                body.put("name", name);
                body.put("date", DateUtils.currentTimestamp());
                body.put("email", email);
                body.put("app_name", "reading_power");
                // user is the profile read in onCreate, so the token is the one held when the
                // screen opened.
                body.put("firebaseToken", user.getFirebaseToken());
                presenter.sendFeedback(body)
                ;

            }
        } else {
            showMessage("Lütfen önerinizi bir kaç kelime ile anlatın.");
        }

    }

    /**
     * Moves focus to a given field and opens the soft keyboard for it; being a Runnable lets it be
     * posted and run after onResume has returned.
     */
    private class KeyboardShower implements Runnable {
        EditText editText;

        KeyboardShower(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void run() {

            // Being focusable in touch mode lets requestFocus succeed while the device is in touch
            // mode.
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // requireNonNull throws a NullPointerException right here if the input method service
            // is unavailable, rather than failing on showSoftInput.
            InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(getSystemService(Context.INPUT_METHOD_SERVICE));
            inputMethodManager.showSoftInput(editText, 0);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted through the feedback field's handler but aimed at the email field, 300 ms after
        // every resume.
        edtFeedback.postDelayed(new KeyboardShower(edtEmail), 300);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setupToolbar(String title) {

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        // Configure the support action bar
        if (getSupportActionBar() != null) {
            // The clear icon makes the up button look like a close button.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
        }
    }
}
