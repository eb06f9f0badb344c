/*
 * Shows a rating dialog in one of two modes: a text form that sends the user's suggestion, or a
 * panel that leads to the store listing. The caller picks the mode with show2 before showing, and
 * setupViews reveals only the chosen panel and fills both panels' texts from a JSON config. Button
 * clicks go to the injected presenter, which is attached in onCreateView and detached in
 * onDestroyView. The RatingView methods rateOnPlayStore, onRemindLater and dismissDialog are the
 * callbacks it can invoke.
 */
package com.valvidor.reading.ui.rating_dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import app.ui.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvidor.reading.R;
import com.valvidor.reading.data.model.RatingConfig;

import app.injection.component.ScreenInjector;

import logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rating.DialogPresenter;
import rating.RatingInteractor;
import rating.RatingView;

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.TextStats;

public class RatingDialog extends BaseDialog implements RatingView {

    /**
     * Set by the screen component in onCreateView and setupViews; it is package-private so
     * RatingDialogInjector can also assign it directly.
     */
    @Inject
    DialogPresenter<RatingView, RatingInteractor> presenter;

    @BindView(R.id.etFeedback)
    EditText mMessage;
    @BindView(R.id.etMail)
    EditText eMail;
    @BindView(R.id.rating_message_view)
    View mRatingMessageView;
    @BindView(R.id.play_store_rate_view)
    View mPlayStoreRatingView;
    @BindView(R.id.btnSendFeedback)
    Button mSubmitButton;
    @BindView(R.id.btnLater)
    Button mLaterButton;
    @BindView(R.id.btnRateOnPlaySore)
    Button btnRateOnPlaySore;

    @BindView(R.id.fiveStarsMessageTxt)
    TextView fiveStarsMessageTxt;
    @BindView(R.id.fiveStarsPlayStoreMessage)
    TextView fiveStarsPlayStoreMessage;
    @BindView(R.id.lessStarsMessageTxt)
    TextView lessStarsMessageTxt;
    @BindView(R.id.imgTop)
    AppCompatImageView mImg;


    /**
     * Set by show2 and read only in setupViews, so it must be set before the views are set up;
     * false selects the feedback form.
     */
    private boolean playStoreMode;

    /**
     * Texts for the four message and button views, parsed with Gson in setupViews.
     */
    RatingConfig ratingConfig;
    /**
     * Second binding, made in onCreateView whether or not injection ran; it is released in
     * onDestroyView after the base class has done its own teardown.
     */
    Unbinder unbinder3;

    @Override
    public void dismissDialog() {
        // Closes through the base dialog with the simple class name as the result key, the same
        // name show2 uses as the fragment tag.
        super.closeWithResult(RatingDialog.class.getSimpleName());
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // The presenter hears of the cancel before dismissDialog closes the dialog with its
        // result.
        presenter.onDialogCancelled();
        dismissDialog();

    }

    public static RatingDialog newInstance() {
        RatingDialog fragment = new RatingDialog();
        // An empty Bundle is attached so getArguments returns a non-null value.
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_rating, container, false);

        ScreenInjector component = getComponent();
        // Injection, the base-class unbinder and presenter attachment happen only when a component
        // exists; the binding below runs either way, so the views are bound even without
        // injection.
        if (component != null) {
            component.injectRatingDialog(this);
            setUnbinder(ButterKnife.bind(this, root));
            presenter.attachView(this);
        }

        unbinder3 = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class and unbinder3 release the bound views.
        presenter.detachView();
        super.onDestroyView();
        unbinder3.unbind();
    }

    @Override
    protected void setupViews(View view) {
        // Both panels start hidden so only the one picked by playStoreMode becomes visible.
        mRatingMessageView.setVisibility(View.GONE);
        mPlayStoreRatingView.setVisibility(View.GONE);

        if (playStoreMode) {
            showPlayStoreRatingView();
        } else {
            // Only the feedback form replaces the top image; in store mode the layout's own image
            // stays.
            mImg.setImageResource(R.drawable.img_give_feedback);
            showRatingMessageView();
        }

        // Injects and attaches again, as in onCreateView, before the presenter is used below.
        ScreenInjector component = getComponent();
        if (component != null) {
            component.injectRatingDialog(this);
            presenter.attachView(this);
        }

        // This runs after showRatingMessageView, so in feedback mode focus ends on the email
        // field, not the message field.
        eMail.requestFocus();

        Gson gson = new GsonBuilder().create();

        String jsonConfig = presenter.getAppConfig().getRatingDialogJsonData();

        // Without a usable config the texts come from the bundled raw resource
        if (!TextStats.isJson(jsonConfig)) {
            // try-with-resources closes the stream; readStream itself returns null if the read
            // fails.
            try (InputStream stream = getResources().openRawResource(R.raw.rating_lang)) {
                jsonConfig = readStream(stream);
            } catch (IOException ignored) {
            }
            ratingConfig = gson.fromJson(jsonConfig, RatingConfig.class);
        } else {
            ratingConfig = gson.fromJson(jsonConfig, RatingConfig.class);
        }

        // Both panels get their texts, whichever one is visible.
        fiveStarsMessageTxt.setText(ratingConfig.getFiveStarsMessage());
        fiveStarsPlayStoreMessage.setText(ratingConfig.getFiveStarsPlayStoreMessage());
        btnRateOnPlaySore.setText(ratingConfig.getFiveStarsPlayStoreBtn());
        lessStarsMessageTxt.setText(ratingConfig.getLessStarsMessage());
        // Reported only after all texts are set; the status line is for debug logging only.
        presenter.onDialogShown();
        Logger.debug("Rating Durum: %s", presenter.getRatingStatus());
    }

    /**
     * Makes one read call for the byte count that available() reports and decodes the bytes with
     * the platform default charset; it returns null on an IOException.
     */
    public String readStream(InputStream stream) {
        try {
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer, 0, size);
            return new String(buffer);
        } catch (IOException e) {
            return null;
        }
    }


    @Override
    public void rateOnPlayStore() {
        AppUtils.openPlayStore(getContext());
    }

    @OnClick(R.id.btnLater)
    void onLaterClick() {
        presenter.onRemindLaterClicked();
    }

    /**
     * btnLater2 has no bound field, only this handler, and acts exactly like btnLater.
     */
    @OnClick(R.id.btnLater2)
    void onLaterTwoClick() {
        presenter.onRemindLaterClicked();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick(R.id.btnSendFeedback)
    void onSubmitClick() {
        submitFeedback();
    }

    @OnClick(R.id.btnRateOnPlaySore)
    void onPlayStoreRateClick() {
        // The click is logged with the presenter's user stats bundle before the presenter handles
        // it.
        logEvent("rating_open_play_store_clicked", presenter.buildUserStatsBundle());
        presenter.onRateOnPlayStoreClicked();
    }

    public void show2(FragmentManager manager, boolean playStoreMode) {
        // The mode is stored before the isAdded check, so a repeat call on an added dialog changes
        // the field but does not show it a second time.
        this.playStoreMode = playStoreMode;

        if (isAdded())
            return;
        super.show(manager, RatingDialog.class.getSimpleName());
    }

    public void showRatingMessageView() {
        mMessage.requestFocus();
        // Asks the window to show the soft keyboard with the message field focused; getDialog()
        // must be non-null, so this is valid only once the dialog exists.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mRatingMessageView.setVisibility(View.VISIBLE);
    }

    public void showPlayStoreRatingView() {
        mPlayStoreRatingView.setVisibility(View.VISIBLE);
    }

    private void submitFeedback() {

        String message = mMessage.getText().toString();
        String eeezee = eMail.getText().toString();
        String name = presenter.getUser().getName();
        String firebaseToken = presenter.getUser().getFirebaseToken();

        // An empty email is replaced with the placeholder "NO_MAIL", so the payload never carries
        // an empty email.
        if (eeezee.isEmpty())
            eeezee = "NO_MAIL";

        // The message needs at least three characters: "ok" (length 2) shows the hint message,
        // while "good" (length 4) goes on to the network check.
        if (message.length() > 2) {
            // Without a connection, nothing is sent from this method.
            if (checkNetworkConnected()) {

                // Payload for presenter.sendFeedback; date is the current timestamp from DateUtils
                // and app_name is fixed.
                Map<String, String> feedBackMap = new HashMap<>();
                feedBackMap.put("feedback_text", message);
                feedBackMap.put("name", name);
                feedBackMap.put("date", DateUtils.currentTimestamp());
                feedBackMap.put("email", eeezee);
                feedBackMap.put("app_name", "reading_power");
                feedBackMap.put("firebaseToken", firebaseToken);

                presenter.sendFeedback(feedBackMap);
            }

        } else {
            showMessage("Lütfen önerinizi bir kaç kelime ile anlatın.");
        }

    }

    @Override
    public void onRemindLater() {
        dismissDialog();

    }
}
