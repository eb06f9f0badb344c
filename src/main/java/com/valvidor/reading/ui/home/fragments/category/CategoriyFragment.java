/*
 * Drives the home screen that shows a pager of latest passages, a list of categories, a list of
 * levels, a timed discount banner and at most one bottom information card. After injection and
 * binding in onCreateView, initViews sets up the lists and asks the presenter for first loads. The
 * presenter answers through the CategoryView callbacks showCategories, showPassages and
 * showLevels, which build each adapter once and afterwards only swap its data. Every onResume
 * refreshes the discount banner, reloads passages and categories, and offers the rating card and
 * then the install card. Clicks on passages, books and levels open the reading or passage-list
 * screens, with premium passages sent to a premium dialog for non-premium users.
 */
package com.valvidor.reading.ui.home.fragments.category;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.Category;
import com.valvidor.reading.data.model.ExtendedDate;
import com.valvidor.reading.data.model.Level;
import com.valvidor.reading.data.model.LoadType;
import com.valvidor.reading.data.model.RatingConfig;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.data.model.information_card.InformationCardConfig;
import com.valvidor.reading.data.model.information_card.InformationCardLayout;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.infrastructure.notification.ReminderAlarmManager;
import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.passages.PassagesActivity;
import com.valvidor.reading.ui.premium.PremiumActivity;
import com.valvidor.reading.ui.reading.ReadingActivity;

import app.category.CategoryPresenter;
import app.category.CategoryRepository;
import app.category.CategoryView;
import app.injection.component.ScreenInjector;
import logging.Logger;
import app.prefs.PreferenceConstants;
import app.prefs.PromptState;
import base.BaseFragment;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.TextStats;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class CategoriyFragment extends BaseFragment implements CategoryView, BookAdapter.OnBookClickListener, CategoryAdapter.OnCategoryClickListener, PassagePagerAdapter.OnPassageClickListener {

    /**
     * Supplies data and preferences to nearly every method here; it is assigned by
     * injector.injectCategoriyFragment in onCreateView, so nothing in this class works before that
     * call.
     */
    @Inject
    CategoryPresenter<CategoryView, CategoryRepository> presenter;

    /**
     * These views are filled by ButterKnife.bind in onCreateView and set back to null on unbind,
     * which is why the countdown callbacks check txtRemainingTime and layDiscount for null.
     */
    @BindView(R.id.recyclerViewCategories)
    RecyclerView mRecyclerViewCategories;
    @BindView(R.id.recyclerViewLevels)
    RecyclerView mRecyclerViewLevels;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.layLatestPassages)
    LinearLayout layLatestPassages;
    @BindView(R.id.txtLatestPassagesTitle)
    TextView txtLatestPassagesTitle;
    /**
     * Holds at most one information card: showInfoCard adds only when it has no children, and
     * animateInfoCardVisibility empties it after a close.
     */
    @BindView(R.id.containerInfoBottom)
    LinearLayout layInfoBottom;
    @BindView(R.id.txtLevelsCaption)
    TextView txtLevelsCaption;
    @BindView(R.id.layDiscount)
    View layDiscount;
    @BindView(R.id.txtRemainingTime)
    TextView txtRemainingTime;
    @BindView(R.id.txtDiscountMsg)
    TextView txtDiscountMsg;

    @Inject
    LinearLayoutManager categoriesLayoutManager;
    @Inject
    LinearLayoutManager levelsLayoutManager;
    @Inject
    LinearLayoutManager passagesLayoutManager;
    LinearLayoutManager horizontalLayoutManager;
    /**
     * levelAdapter and categoryAdapter are built on the first showLevels or showPassages call and
     * reused afterwards, so later loads only replace their lists.
     */
    CategoryAdapter levelAdapter;

    BookAdapter categoryAdapter;

    private PassagePagerAdapter passageAdapter;

    /**
     * Taken from getActivity in initViews; the rating callbacks skip it when null, but
     * scheduleDiscountNotification uses it directly.
     */
    private HomeActivity homeActivity;

    /**
     * Only one countdown runs at a time: startDiscountTimer cancels the previous one and
     * onDestroyView cancels the current one.
     */
    CountDownTimer discountTimer;

    /**
     * Counts down to the stored discount end, rewriting the remaining-time text every second and
     * hiding the banner when time runs out.
     */
    private void startDiscountTimer() {
        // The value from getLastLaunchTime is treated as the discount end in millis, the same
        // value updateDiscountBanner checks; its difference from DateUtils.today() is the
        // countdown length.
        long millis = presenter.getMvpInteractor().getDataManager().getLastLaunchTime() - DateUtils.today().toMillis();
        // Cancelling first keeps repeated onResume calls from stacking several timers that all
        // write the same text view.
        if (discountTimer != null) {
            discountTimer.cancel();
        }
        discountTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat f = new DecimalFormat("00");

                // Example: 9,005,000 ms left gives 2 hours, 150 % 60 = 30 minutes and 9005 % 60 =
                // 5 seconds, shown as 02:30:05; any whole days are dropped by the % 24.
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;

                // The view is null once the bindings are cleared, so a tick that arrives after
                // that writes nothing.
                if (txtRemainingTime != null) {
                    txtRemainingTime.setText("İndirimin bitmesine: " + f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
                }
            }

            @Override
            public void onFinish() {
                // Hides the banner and records false through setSoundEnabled, the same flag
                // updateDiscountBanner sets from isDiscountTimeRemaining; both steps are skipped
                // if the view is already unbound.
                if (layDiscount != null) {
                    layDiscount.setVisibility(View.GONE);
                    presenter.getMvpInteractor().getDataManager().setSoundEnabled(false);
                }
            }
        };
        discountTimer.start();
    }

    private void onDiscountClicked(View view) {
        openActivity(getActivity(), PremiumActivity.class);
    }

    /**
     * The rating card is visible here, so the toggle closes it; the positive answer is then passed
     * to HomeActivity.
     */
    private void onRatingLikeClicked(View view) {
        animateInfoCardVisibility(layInfoBottom);
        if (homeActivity != null) {
            homeActivity.onRatingAnswered(true);
        }
    }

    /**
     * Same as the like handler, but it reports false.
     */
    private void onRatingDislikeClicked(View view) {
        animateInfoCardVisibility(layInfoBottom);
        if (homeActivity != null) {
            homeActivity.onRatingAnswered(false);
        }
    }

    /**
     * Closes the card, marks its config as shown, logs the click with the user stats bundle and
     * opens the install URL from resources.
     */
    private void onInstallVocabClicked(InformationCardConfig config, View view) {
        animateInfoCardVisibility(layInfoBottom);
        config.markAsShown();

        // LOGGING
        logEvent("card_install_vocab_clicked", presenter.buildUserStatsBundle());

        AppUtils.openUrl(getActivity(), getResources()
                .getString(R.string.install_card_url));
    }

    private void onInstallCardDismissed(InformationCardConfig config, View view) {
        animateInfoCardVisibility(layInfoBottom);
        config.markAsShown();
    }

    /**
     * Decides whether a discount window is running, opens a new one when the prompt count and
     * waiting time allow it, and shows or hides the banner with its countdown.
     */
    private void updateDiscountBanner() {
        int promptCount = presenter.getMvpInteractor().getDataManager().getCount();
        long discountEndMillis = presenter.getMvpInteractor().getDataManager().getLastLaunchTime();

        // Without the special discount flag, the banner is offered only to logged-in non-premium
        // users between 8:00 and 21:00 with at most 3 prompts. With the flag set, all of these
        // checks are skipped.
        if (!presenter.getMvpInteractor().getDataManager().getBoolean("is_special_premium_discount_active")) {
            if (presenter.isPremiumUser()) {
                return;
            }
            if (!isWithinHours(8, 21)) {
                return;
            }
            if (promptCount > 3) {
                return;
            }
            if (!presenter.getMvpInteractor().getDataManager().isLoggedIn()) {
                return;
            }
        }

        boolean isDiscountTimeRemaining = false;

        // The waiting time after a dismissed discount grows with the number of prompts
        switch (promptCount) {
            // Each branch opens a new window only when no end time is stored (0). The end is set 8
            // hours after DateUtils.today(), a reminder 7 hours after it, and the start at today
            // itself.
            case 0:
                if (discountEndMillis == 0) {
                    long discountEnd = DateUtils.today().plusHours(8).toMillis();
                    long discountReminderTime = DateUtils.today().plusHours(7).toMillis();
                    long discountStartTime = DateUtils.today().toMillis();
                    presenter.getMvpInteractor().getDataManager().setSessionStart(discountEnd);
                    presenter.getMvpInteractor().getDataManager().setLastOpenedTime(discountStartTime);
                    scheduleDiscountNotification(new ExtendedDate().withMillis(discountReminderTime));
                }
                break;
            // Counts 1, 2 and 3 wait 5, 15 and 30 days after the time read from getElapsedTime.
            // For example, with count 1 and that time 6 days ago, 6 > 5, so a window opens. Any
            // count not listed in the switch opens nothing.
            case 1:
                if (discountEndMillis == 0) {
                    long dismissTimeInLong = presenter.getMvpInteractor().getDataManager().getElapsedTime();
                    ExtendedDate discountDismissTime = new ExtendedDate().withMillis(dismissTimeInLong);
                    if (discountDismissTime.plusDays(5).isBeforeNow()) {
                        long discountEnd = DateUtils.today().plusHours(8).toMillis();
                        long discountReminderTime = DateUtils.today().plusHours(7).toMillis();
                        long discountStartTime = DateUtils.today().toMillis();
                        presenter.getMvpInteractor().getDataManager().setSessionStart(discountEnd);
                        presenter.getMvpInteractor().getDataManager().setLastOpenedTime(discountStartTime);
                        scheduleDiscountNotification(new ExtendedDate().withMillis(discountReminderTime));
                    }
                }
                break;
            case 2:
                if (discountEndMillis == 0) {
                    long dismissTimeInLong = presenter.getMvpInteractor().getDataManager().getElapsedTime();
                    ExtendedDate discountDismissTime = new ExtendedDate().withMillis(dismissTimeInLong);
                    if (discountDismissTime.plusDays(15).isBeforeNow()) {
                        long discountEnd = DateUtils.today().plusHours(8).toMillis();
                        long discountReminderTime = DateUtils.today().plusHours(7).toMillis();
                        long discountStartTime = DateUtils.today().toMillis();
                        presenter.getMvpInteractor().getDataManager().setSessionStart(discountEnd);
                        presenter.getMvpInteractor().getDataManager().setLastOpenedTime(discountStartTime);
                        scheduleDiscountNotification(new ExtendedDate().withMillis(discountReminderTime));
                    }
                }
                break;
            case 3:
                if (discountEndMillis == 0) {
                    long dismissTimeInLong = presenter.getMvpInteractor().getDataManager().getElapsedTime();
                    ExtendedDate discountDismissTime = new ExtendedDate().withMillis(dismissTimeInLong);
                    if (discountDismissTime.plusDays(30).isBeforeNow()) {
                        long discountEnd = DateUtils.today().plusHours(8).toMillis();
                        long discountReminderTime = DateUtils.today().plusHours(7).toMillis();
                        long discountStartTime = DateUtils.today().toMillis();
                        presenter.getMvpInteractor().getDataManager().setSessionStart(discountEnd);
                        presenter.getMvpInteractor().getDataManager().setLastOpenedTime(discountStartTime);
                        scheduleDiscountNotification(new ExtendedDate().withMillis(discountReminderTime));
                    }
                }
                break;
            // Reachable only when the special discount flag is set, because a count of 10
            // otherwise returned above; it opens a window with no waiting time.
            case 10:
                if (discountEndMillis == 0) {
                    long discountEnd = DateUtils.today().plusHours(8).toMillis();
                    long discountReminderTime = DateUtils.today().plusHours(7).toMillis();
                    long discountStartTime = DateUtils.today().toMillis();
                    presenter.getMvpInteractor().getDataManager().setSessionStart(discountEnd);
                    presenter.getMvpInteractor().getDataManager().setLastOpenedTime(discountStartTime);
                    scheduleDiscountNotification(new ExtendedDate().withMillis(discountReminderTime));
                }
                break;
        }

        // The end is read again so that a window opened in the switch is seen. A past end resets
        // the stored end to 0, calls clearAll and clears the notification flag so the next window
        // can schedule its reminder. A future end keeps the banner.
        long discountEnd = presenter.getMvpInteractor().getDataManager().getLastLaunchTime();
        if (discountEnd != 0) {
            ExtendedDate endTime = new ExtendedDate().withMillis(discountEnd);
            if (endTime.isBeforeNow()) {
                presenter.getMvpInteractor().getDataManager().setSessionStart(0);
                presenter.getMvpInteractor().getDataManager().clearAll();
                presenter.getMvpInteractor().getDataManager().putBoolean(PreferenceConstants.discountNotificationSetKey, false);
            } else {
                isDiscountTimeRemaining = true;
            }
        }
        if (isDiscountTimeRemaining) {
            startDiscountTimer();
        }
        // The countdown, this flag and the banner's visibility all follow isDiscountTimeRemaining,
        // so an expired or absent window leaves the banner hidden.
        presenter.getMvpInteractor().getDataManager().setSoundEnabled(isDiscountTimeRemaining);
        txtDiscountMsg.setText(Html.fromHtml("Yıllık abonelikte sınırlı süre geçerli <b>%25 indirim</b> avantajını kaçırmayın."));
        layDiscount.setVisibility(isDiscountTimeRemaining ? View.VISIBLE : View.GONE);
        layDiscount.setOnClickListener(view -> onDiscountClicked(view));
    }

    /**
     * Sets one exact reminder alarm per discount window, guarded by discountNotificationSetKey.
     */
    private void scheduleDiscountNotification(ExtendedDate discountReminderTime) {
        if (!presenter.getMvpInteractor().getDataManager().getBoolean(PreferenceConstants.discountNotificationSetKey)) {
            // homeActivity is assigned in initViews and must be set before this runs.
            AlarmManager alarmManager = (AlarmManager) homeActivity.getSystemService(Context.ALARM_SERVICE);
            // Runs only on Android 12 (API 31) or later, and only when exact alarms are allowed.
            // Otherwise no alarm is set and the flag stays false, so a later call tries again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    ReminderAlarmManager.scheduleExactAlarm(homeActivity, discountReminderTime, "com.valvidor.vocabbuilder.DISCOUNT");
                    presenter.getMvpInteractor().getDataManager().putBoolean(PreferenceConstants.discountNotificationSetKey, true);
                }
            }
        }
    }

    /**
     * Toggles a view with a slide: a visible view slides down and ends GONE, and a hidden one
     * slides up and ends VISIBLE.
     */
    private void animateInfoCardVisibility(View view) {
        // The direction is fixed before the animation starts, because the listener changes the
        // visibility as soon as the animation begins.
        boolean willClose = view.getVisibility() == View.VISIBLE;
        AnimationSet animation = new AnimationSet(true);
        Animation boardAnimation = AnimationUtils.loadAnimation(getContext(), (willClose ? R.anim.slide_down : R.anim.slide_up));
        boardAnimation.setDuration(500);
        boardAnimation.setStartOffset(100);
        animation.addAnimation(boardAnimation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility((willClose ? View.GONE : View.VISIBLE));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility((willClose ? View.GONE : View.VISIBLE));
                // Emptying the container after a close lets showInfoCard add a card again. This
                // always clears layInfoBottom, whatever view was animated.
                if (willClose) {
                    layInfoBottom.removeAllViews();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Adds a card only if its config allows it and no card is already shown, so within one
     * onResume a shown rating card keeps the install card out.
     */
    private void showInfoCard(InformationCardConfig config) {
        if (config.shouldShow()) {
            InformationCardLayout infoBoard = new InformationCardLayout(getContext(), config);
            if (layInfoBottom.getChildCount() == 0) {
                layInfoBottom.addView(infoBoard, layInfoBottom.getChildCount());
                layInfoBottom.setVisibility(View.VISIBLE);
                layInfoBottom.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
            } else {
                Logger.debug("%s zaten ekli", "#DEBUG: ");
            }
        }
    }

    /**
     * Builds the rating card from the RatingConfig and shows it once the wait for the current
     * PromptState has passed.
     */
    private void showRatingCard() {
        UserProfile user = presenter.getUser();
        RatingConfig temp = presenter.getMvpInteractor().getReadingConfig();
        String cardMsg = temp.getFirstMessage();
        // A missing or empty name leaves the message as it is. Otherwise the first word of the
        // name and a comma go in front of the message, passed through TextStats.decapitalize.
        String title = ((user.getName() == null) || user.getName().equals("")) ?
                cardMsg : (TextStats.firstWord(user.getName()) + ", " + TextStats.decapitalize(cardMsg));
        InformationCardConfig config = new InformationCardConfig(getContext());
        config.setTitle(title);
        config.setMainBtnText(temp.getCardPositiveBtn());
        config.setSecondaryBtnText(temp.getCardNegativeBtn());
        config.setBackgroundColor(R.color.cardRatingBackground);
        config.setImage(R.drawable.img_card_rating);
        config.setClosePolicy(InformationCardConfig.ClosePolicy.DONT_CLOSE);
        config.setCloseBtnShown(false);
        config.setCardPrefValue("info_rating");
        config.setTextColor(R.color.textCard);
        config.addRule(isNetworkConnected(), true);
        config.addRule(getPurchaseState() == PromptState.COMPLETED, false);
        config.setMainButtonClickListener(view -> onRatingLikeClicked(view));
        config.setSecondaryButtonClickListener(view -> onRatingDislikeClicked(view));

        // The two SHOWN states wait from getRatingPromptDate, while NOT_SHOWN waits from the date
        // returned by getLastLevel.
        ExtendedDate discountDismissDate = new ExtendedDate(presenter.getMvpInteractor().getDataManager().getRatingPromptDate().toMillis());
        ExtendedDate freemiumDate = presenter.getMvpInteractor().getDataManager().getLastLevel();
        // Example: NOT_SHOWN with a first interval of 3 days shows the card once the getLastLevel
        // date is more than 3 days past. Any other state, such as COMPLETED, shows nothing.
        switch (getPurchaseState()) {

            case NOT_SHOWN:
                if (freemiumDate.plusDays(temp.getIntervalFirstTime()).isBeforeNow()) {
                    showInfoCard(config);
                }
                break;

            case SHOWN_ONCE:
                if (discountDismissDate.plusDays(temp.getIntervalSecondTime()).isBeforeNow()) {
                    showInfoCard(config);
                }
                break;

            case SHOWN_TWO_TIMES:
                if (discountDismissDate.plusDays(temp.getIntervalThirdTime()).isBeforeNow()) {
                    showInfoCard(config);
                }
                break;

        }
    }

    /**
     * Offers the install card, with a fixed title and the name-prefixed text as its message, once
     * a day has passed since the date from getLastLevel.
     */
    private void showInstallCard() {
        UserProfile user = presenter.getUser();
        String cardMsg = "Görseller yardımıyla kolayca kelime öğrenebileceğin Vocab Builder uygulamasını yükledin mi? Yüklemek için dokun.";
        // Uses the same name rule as the rating card, but the result becomes the message rather
        // than the title.
        String title = ((user.getName() == null) || user.getName().equals("")) ?
                cardMsg : (TextStats.firstWord(user.getName()) + ", " + TextStats.decapitalize(cardMsg));

        InformationCardConfig config = new InformationCardConfig(getContext());
        config.setTitle("Vocab Builder'ı Yükle");
        config.setMessage(title);
        config.setMainBtnText("İNCELE");
        config.setBackgroundColor(R.color.colorRowOdd);
        config.setImage(R.drawable.img_install_card);
        config.setClosePolicy(InformationCardConfig.ClosePolicy.WHEN_TOUCHED);
        config.setCloseBtnShown(true);
        config.setCardPrefValue("info_vocab_builder_card");
        config.setTextColor(R.color.textCardInstall);
        config.addRule(isNetworkConnected(), true);
        // The main button and the close button both mark the config as shown.
        config.setMainButtonClickListener(view -> onInstallVocabClicked(config, view));
        config.setCloseClickListener(view -> onInstallCardDismissed(config, view));
        config.setInheritClickEventOfMainButton(true);

        ExtendedDate freemiumDate = presenter.getMvpInteractor().getDataManager().getLastLevel();
        if (freemiumDate.plusDays(1).isBeforeNow()) {
            showInfoCard(config);
        }
    }

    @Override
    protected void initViews(View view) {
        // homeActivity is set here, before the card and alarm code in onResume use it.
        homeActivity = (HomeActivity) getActivity();
        mRecyclerViewCategories.setHasFixedSize(true);
        // The categories list keeps up to 20 off-screen rows and the levels list keeps 3; nested
        // scrolling is off for both.
        mRecyclerViewCategories.setItemViewCacheSize(20);
        mRecyclerViewCategories.setDrawingCacheEnabled(true);
        mRecyclerViewCategories.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerViewCategories.setLayoutManager(categoriesLayoutManager);
        mRecyclerViewCategories.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewCategories.setNestedScrollingEnabled(false);

        mRecyclerViewLevels.setHasFixedSize(true);
        mRecyclerViewLevels.setItemViewCacheSize(3);
        mRecyclerViewLevels.setDrawingCacheEnabled(true);
        mRecyclerViewLevels.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerViewLevels.setLayoutManager(levelsLayoutManager);
        mRecyclerViewLevels.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewLevels.setNestedScrollingEnabled(false);

        horizontalLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        // First loads; onResume later reloads passages and categories with RELOAD, but levels are
        // loaded only here.
        presenter.loadCategories();
        presenter.loadPassages(LoadType.FIRST_LOAD);
        presenter.loadLevels(LoadType.FIRST_LOAD);
    }

    /**
     * Reads the prompt state that decides whether showRatingCard waits with its first, second or
     * third interval.
     */
    public PromptState getPurchaseState() {
        return presenter.getMvpInteractor().getDataManager().getPromptState();
    }

    // The range may wrap past midnight when end is before start
    boolean isWithinHours(int start, int end) {
        // Only the hour and minute are set, so the seconds come from now, and both ends are
        // excluded by the strict after and before. With 8 to 21, the result is true between 08:00
        // and 21:00 today.
        Calendar now = Calendar.getInstance();

        Calendar s = Calendar.getInstance();
        s.set(Calendar.HOUR_OF_DAY, start);
        s.set(Calendar.MINUTE, 0);

        Calendar e = Calendar.getInstance();
        e.set(Calendar.HOUR_OF_DAY, end);
        e.set(Calendar.MINUTE, 0);

        // Example with 22 to 6: at 23:00, e moves to 06:00 tomorrow and now is after 22:00, so
        // true. At 03:00, s moves to 22:00 yesterday, so true. At 12:00, e moves to tomorrow but
        // now is before 22:00, so false.
        if (e.before(s)) {
            if (now.after(e)) {
                e.add(Calendar.DATE, 1);
            } else {
                s.add(Calendar.DATE, -1);
            }
        }

        return now.after(s) && now.before(e);
    }

    @Override
    public void onPassageClick(Passage passage) {
        // A non-premium user gets a premium dialog for a premium passage. Otherwise the passage is
        // marked not new, saved through the presenter and opened in ReadingActivity by its id.
        if (!presenter.isPremiumUser() && passage.isContentPremium()) {
            showPremiumDialog(R.string.locked_passage_message, BaseActivity.PremiumSource.LOCKED_PASSAGE);
        } else {
            passage.setNew(false);
            presenter.updatePassage(passage);

            Intent intent = new Intent(getContext(), ReadingActivity.class);
            intent.putExtra("passage_id", passage.getPassageId());
            startActivity(intent);
        }
    }

    @Override
    public void onBookClick(final Category book, Context context, ImageView viewToAnimate) {
        // Opens the passage list by categoryId; onCategoryClick opens the same screen by levelId
        // with the same title key.
        Intent passagesIntentActivity = new Intent(context, PassagesActivity.class);
        passagesIntentActivity.putExtra("categoryId", book.getCategoryId());
        passagesIntentActivity.putExtra("categoryOrLevelTitle", book.getName());
        context.startActivity(passagesIntentActivity);
    }

    @Override
    public void showLevels(List<Level> categories, LoadType tag) {
        // Fills the levels list. The adapter is created on the first call and only gets new data
        // afterwards, while the click listener is set again on every call.
        if (mRecyclerViewLevels.getVisibility() == View.INVISIBLE) {
            mRecyclerViewLevels.setVisibility(View.VISIBLE);
        }
        if (levelAdapter == null) {
            levelAdapter = new CategoryAdapter(getContext(), categories, tag);
            mRecyclerViewLevels.setAdapter(levelAdapter);
        } else {
            levelAdapter.setCategories(categories);
        }
        levelAdapter.setClickListener(this);
    }

    @Override
    public void showCategories(List<Passage> passages) {
        // An empty passage list hides the latest passages section; a later non-empty one shows it again.
        layLatestPassages.setVisibility(passages.size() == 0 ? View.GONE : View.VISIBLE);
        // The margin and padding are applied only when the pager adapter is first built, and the
        // premium state passed to the adapter is also read only then.
        if (passageAdapter == null) {
            passageAdapter = new PassagePagerAdapter(getContext(), passages, presenter.isPremiumUser());
            mViewPager.setAdapter(passageAdapter);
            mViewPager.setPageMargin(15);
            mViewPager.setPadding(50, 0, 50, 0);
        } else {
            passageAdapter.setPassages(passages);
        }
        passageAdapter.setOnPassageClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the action bar title before the layout is inflated.
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            activity.setActionBarTitle("Reading Power");
        }

        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        ScreenInjector injector = getScreenInjector();
        // Injection, binding and presenter attachment all depend on the injector. If it is null,
        // the view is returned with no bound fields and no presenter.
        if (injector != null) {
            injector.injectCategoriyFragment(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so it no longer ticks after the views are released.
        if (discountTimer != null) {
            discountTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order matters for the cards: the rating card is tried before the install card, and
        // only one can be shown. The install card is skipped when AppUtils reports the app as
        // installed.
        updateDiscountBanner();
        presenter.loadPassages(LoadType.RELOAD);
        showRatingCard();
        if (!AppUtils.isVocabBuilderInstalled(getContext())) {
            showInstallCard();
        }
        presenter.loadCategories();
    }

    @Override
    public void showPassages(List<Category> categories, LoadType tag) {
        // Fills the categories list with a BookAdapter, built once and given new books on later
        // calls.
        if (mRecyclerViewCategories.getVisibility() == View.INVISIBLE) {
            mRecyclerViewCategories.setVisibility(View.VISIBLE);
        }
        if (categoryAdapter == null) {
            categoryAdapter = new BookAdapter(getContext(), categories, tag);
            mRecyclerViewCategories.setAdapter(categoryAdapter);
        } else {
            categoryAdapter.setBooks(categories);
        }
        categoryAdapter.setClickListener(this);
    }

    @Override
    public void onCategoryClick(Level category, Context context, ImageView viewToAnimate) {
        // Opens the same screen as onBookClick, keyed by levelId.
        Intent passagesIntentActivity = new Intent(context, PassagesActivity.class);
        passagesIntentActivity.putExtra("levelId", category.getLevelId());
        passagesIntentActivity.putExtra("categoryOrLevelTitle", category.getName());
        context.startActivity(passagesIntentActivity);
    }
}
