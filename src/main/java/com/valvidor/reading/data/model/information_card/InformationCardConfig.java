/*
 * Describes one dismissible information card: its texts, colors, image, click handlers and close
 * behavior, plus the display rules that decide whether it appears. State that must outlast the
 * object lives in shared preferences under keys built from cardPrefValue: a shown flag, an expiry
 * time and a first show time. A caller sets fields and rules, asks shouldShow, and
 * InformationCardLayout reads the getters to build the view. markAsShown, or onTouched under
 * WHEN_TOUCHED, later sets the shown flag, after which shouldShow returns false for that card.
 */
package com.valvidor.reading.data.model.information_card;

import android.content.Context;

import app.prefs.AppPreferences;
import app.prefs.AppPreferencesImpl;

import com.valvidor.reading.data.model.ExtendedDate;
import com.valvidor.reading.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class InformationCardConfig {
    /**
     * A color resource id, not a color value; the layout resolves it through resources.
     */
    private int backgroundColor;
    private CardClickListener cardClickListener;
    /**
     * Names every preference key and alone drives equals and hashCode. Configs left at the default
     * "unknown" share one set of keys and compare equal.
     */
    private String cardPrefValue = "unknown";
    private CloseClickListener closeClickListener;
    private ClosePolicy closePolicy;
    private Context context;
    /**
     * 0 means no image, and the layout then hides the image view. Likewise, 0 for imageTintColor
     * means the layout skips tinting.
     */
    private int image = 0;
    private int imageTintColor = 0;
    private MainButtonClickListener mainButtonClickListener;
    private String mainBtnText;
    private final AppPreferences mPreferencesHelper;
    private String message;
    private String secondaryBtnText;
    private SecondaryButtonClickListener secondaryButtonClickListener;
    private CardShownStatus status;
    /**
     * A color resource id that the layout resolves for the title, message, both buttons and the
     * close icon.
     */
    private int textColor = R.color.textCard;
    private String title;

    private List<BooleanRule> booleanRuleList = new ArrayList<>();
    private boolean inheritClickEventOfMainButton;
    /**
     * Package-private and true by default; when false, the layout hides the close icon.
     */
    boolean isCloseBtnShown = true;


    public InformationCardConfig(Context context) {
        // The preference store name is fixed, so any config with the same cardPrefValue reads the
        // flags and times another instance wrote.
        mPreferencesHelper = new AppPreferencesImpl(context, "yds_readers_pref");
        this.context = context;
    }

    public void setCloseClickListener(CloseClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    public void setClosePolicy(ClosePolicy closePolicy) {
        this.closePolicy = closePolicy;
    }


    public void setImage(int image) {
        this.image = image;
    }

    public void setImageTintColor(int imageTintColor) {
        this.imageTintColor = imageTintColor;
    }

    public void setInheritClickEventOfMainButton(boolean inheritClickEventOfMainButton) {
        this.inheritClickEventOfMainButton = inheritClickEventOfMainButton;
    }

    public void setMainBtnText(String mainBtnText) {
        this.mainBtnText = mainBtnText;
    }

    public void setMainButtonClickListener(MainButtonClickListener mainButtonClickListener) {
        this.mainButtonClickListener = mainButtonClickListener;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setSecondaryBtnText(String secondaryBtnText) {
        this.secondaryBtnText = secondaryBtnText;
    }

    public void setSecondaryButtonClickListener(SecondaryButtonClickListener secondaryButtonClickListener) {
        this.secondaryButtonClickListener = secondaryButtonClickListener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Rules are kept in insertion order. For example, addRule(x, false) lets the card pass only
     * while x is false.
     */
    public void addRule(boolean param, boolean condition) {
        booleanRuleList.add(new BooleanRule(param, condition));
    }

    public void markAsShown() {
        // The key has the form is_<cardPrefValue>_showed, so a card named tips uses
        // is_tips_showed. isShown reads this same key and onTouched writes it.
        mPreferencesHelper.putBoolean("is_" + getCardPrefValue() + "_showed", true);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public CardClickListener getCardClickListener() {
        return cardClickListener;
    }

    public String getCardPrefValue() {
        return cardPrefValue;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is the pref value alone, so two configs with different texts but the same
        // cardPrefValue are equal and land in the same hash bucket.
        return Objects.equals(this.cardPrefValue, ((InformationCardConfig) obj).cardPrefValue);
    }

    public CloseClickListener getCloseClickListener() {
        return closeClickListener;
    }

    public ClosePolicy getClosePolicy() {
        return closePolicy;
    }

    public int getImage() {
        return image;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(cardPrefValue);
    }

    public int getImageTintColor() {
        return imageTintColor;
    }

    public String getMainBtnText() {
        return mainBtnText;
    }

    public MainButtonClickListener getMainButtonClickListener() {
        return mainButtonClickListener;
    }

    public String getMessage() {
        return message;
    }

    public String getSecondaryBtnText() {
        return secondaryBtnText;
    }

    public SecondaryButtonClickListener getSecondaryButtonClickListener() {
        return secondaryButtonClickListener;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShown() {
        // Reads the same is_<cardPrefValue>_showed flag that markAsShown and onTouched set.
        return mPreferencesHelper.getBoolean("is_" + getCardPrefValue() + "_showed");
    }


    public boolean isCloseBtnShown() {
        return isCloseBtnShown;
    }

    // The card is shown only when every rule's param equals its expected condition
    public boolean shouldShow() {
        boolean shouldShow = true;
        // Adds the requirement that the card is not already marked shown, so the stored flag is
        // checked together with the caller's rules.
        addRule(isShown(), false);

        // Every rule is checked with no early exit; a single mismatch makes the result false.
        for (BooleanRule rule : booleanRuleList) {
            if(rule.getParam() != rule.getCondition()) {
                shouldShow = false;
            }
        }

        // Timestamps are saved only when the card passes, so checking a hidden card writes nothing
        // to preferences.
        if(shouldShow) saveExpireTime();
        if(shouldShow) saveLatestShowTime();
        return shouldShow;
    }

    public boolean isInheritClickEventOfMainButton() {
        return inheritClickEventOfMainButton;
    }

    public void saveExpireTime() {
        ExtendedDate extendedDate = new ExtendedDate();
        // This is the start of the next day. A card that first passes in the afternoon gets an
        // expiry of 00:00 on the following day.
        Date tomorrowMidnight = extendedDate.now().plusDays(1).startOfDay();

        // The saved flag makes the expiry write-once: later passing checks keep the first midnight
        // instead of pushing it forward a day.
        if(!mPreferencesHelper.getBoolean("is_" + getCardPrefValue()
                + "_expire_time_saved"))
            mPreferencesHelper.putLong(getCardPrefValue() + "_expire_time", tomorrowMidnight.getTime());
        // Written after the expiry so every later call skips the write; rewriting true on each
        // call leaves the flag as it was.
        mPreferencesHelper.putBoolean("is_" + getCardPrefValue() + "_expire_time_saved", true);
    }

    public void saveLatestShowTime() {
        // Guarded the same way as the expiry, so this keeps the epoch millis of the first passing
        // check, not the most recent one.
        if(!mPreferencesHelper.getBoolean("is_" + getCardPrefValue()
                + "_latest_show_time_saved"))
            mPreferencesHelper.putLong(getCardPrefValue() + "_latest_show_time", ExtendedDate.now().getTime());

        mPreferencesHelper.putBoolean("is_" + getCardPrefValue() + "_latest_show_time_saved", true);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCardPrefValue(String cardPrefValue) {
        this.cardPrefValue = cardPrefValue;
    }

    public void onTouched() {
        // Only the WHEN_TOUCHED policy marks the card shown on touch. MIDNIGHT_CLOSE, DONT_CLOSE
        // and a null policy leave the flag unchanged.
        if(getClosePolicy() == ClosePolicy.WHEN_TOUCHED){
            mPreferencesHelper.putBoolean("is_" + getCardPrefValue() + "_showed", true);
        }
    }

    public void setCloseBtnShown(boolean closeBtnShown) {
        isCloseBtnShown = closeBtnShown;
    }

    /**
     * Same four stages and labels as ShownStatus, but this enum exposes no getter for the label.
     */
    public enum CardShownStatus {
        NOT_SHOWN("not_shown"),
        SHOWN_ONCE("shown_once"),
        SHOWN_TWO_TIMES("shown_two_times"),
        COMPLETED("completed");

        private final String name;

        CardShownStatus(String name) {
            this.name = name;
        }
    }


    /**
     * Within this class, onTouched is the only reader of the policy, and it acts only on
     * WHEN_TOUCHED.
     */
    public enum ClosePolicy {
        WHEN_TOUCHED,
        MIDNIGHT_CLOSE, DONT_CLOSE
    }
}
