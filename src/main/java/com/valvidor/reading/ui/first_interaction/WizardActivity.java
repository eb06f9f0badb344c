/*
 * Runs a four-page onboarding wizard whose pages cannot be swiped, and updates a horizontal step
 * bar as it goes. onCreate sends users who have not yet seen the product tour to TourActivity;
 * otherwise setUp builds the pager and the step bar. Pages advance only through nextStep, which
 * shares currentPage with the pager listener, and each step rebuilds the bar's four entries.
 * loadWizardData parses passages from a bundled raw JSON resource into the presenter, and
 * scheduleGreeting later welcomes the user by name and opens HomeActivity.
 */
package com.valvidor.reading.ui.first_interaction;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyachi.stepview.HorizontalStepView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvidor.reading.R;
import com.valvidor.reading.data.model.PassageResponse;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.base.view.NoSwipeViewPager;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.product_tour.TourActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import schedulers.MainThreadSchedulers;
import app.pair.NameCount;
import io.reactivex.schedulers.Schedulers;
import wizardmvp.OptionKey;
import wizardmvp.Option2;
import wizardmvp.OptionMapper;

public class WizardActivity extends BaseActivity
        implements OptionKey {

    /**
     * Captured at construction and used as the Context for resources and navigation.
     */
    Context wizardContext = this;
    /**
     * Index of the page shown; nextStep increments it and the pager listener overwrites it on
     * every selection.
     */
    int currentPage = 0;
    @BindView(R.id.viewPager)
    NoSwipeViewPager mViewPager;
    @BindView(2131362763)
    HorizontalStepView stepView;
    @Inject
    OptionMapper<OptionKey, Option2> presenter;
    private WizardPagerAdapter wizardAdapter;
    private FirebaseAuth auth;
    private List<NameCount> stepItems;
    private Disposable greetingDisposable;

    /**
     * The Long is the timer's emitted value and goes unused; the method shows a welcome with the
     * user's name, opens HomeActivity and finishes the wizard.
     */
    private void greetUser(Long x) throws Exception {
        UserProfile user = presenter.getUser();
        String firstname = user.getName();
        showMessage(firstname + ", hoş geldin!");
        goToActivity(this, HomeActivity.class);
        finish();
    }

    private void setupPager(NoSwipeViewPager pager) {
        pager.setAdapter(wizardAdapter);
        pager.setCurrentItem(currentPage);
        // With swiping off, pages change only through setCurrentItem, as nextStep does.
        pager.setPagingEnabled(false);
        // A limit of 4 on a four-page adapter keeps every page's fragment alive once created, so
        // page state survives moving between steps.
        pager.setOffscreenPageLimit(4);
        // Track the selected page
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each mark method builds a new four-entry list in the pattern setUp starts: 1 for entries
     * before the current page, 0 at it and -1 after; here all four are 1, so no entry carries 0.
     */
    private void markAllStepsDone() {
        stepItems = new ArrayList<>();
        stepItems.clear();
        NameCount stepOne = new NameCount("", 1);
        NameCount stepTwo = new NameCount("", 1);
        NameCount stepThree = new NameCount("", 1);
        NameCount stepFour = new NameCount("", 1);
        stepItems.add(stepOne);
        stepItems.add(stepTwo);
        stepItems.add(stepThree);
        stepItems.add(stepFour);
        stepView.setStepViewTexts(stepItems);
    }

    private void markFirstStepDone() {
        stepItems = new ArrayList<>();
        stepItems.clear();

        NameCount stepOne = new NameCount("", 1);
        NameCount stepTwo = new NameCount("", 0);
        NameCount stepThree = new NameCount("", -1);
        NameCount stepFour = new NameCount("", -1);
        stepItems.add(stepOne);
        stepItems.add(stepTwo);
        stepItems.add(stepThree);
        stepItems.add(stepFour);
        stepView.setStepViewTexts(stepItems);
    }

    private void markThreeStepsDone() {
        stepItems = new ArrayList<>();
        stepItems.clear();
        NameCount stepOne = new NameCount("", 1);
        NameCount stepTwo = new NameCount("", 1);
        NameCount stepThree = new NameCount("", 1);
        NameCount stepFour = new NameCount("", 0);
        stepItems.add(stepOne);
        stepItems.add(stepTwo);
        stepItems.add(stepThree);
        stepItems.add(stepFour);
        stepView.setStepViewTexts(stepItems);
    }

    private void markTwoStepsDone() {
        stepItems = new ArrayList<>();
        stepItems.clear();
        NameCount stepOne = new NameCount("", 1);
        NameCount stepTwo = new NameCount("", 1);
        NameCount stepThree = new NameCount("", 0);
        NameCount stepFour = new NameCount("", -1);
        stepItems.add(stepOne);
        stepItems.add(stepTwo);
        stepItems.add(stepThree);
        stepItems.add(stepFour);
        stepView.setStepViewTexts(stepItems);
    }

    public void reloadWizardData() {

        loadWizardData();

    }

    @Override
    public void scheduleGreeting() {
        // Disposing any earlier timer means repeated calls give one greeting, 500 ms after the
        // last call.
        if (greetingDisposable != null) greetingDisposable.dispose();
        // The timer waits off the main thread and greetUser runs on the main thread, where
        // showMessage and starting an activity belong.
        greetingDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(this::greetUser);
    }

    public void loadWizardData() {

        Gson gson = new GsonBuilder()
                .create();
        String stringToParse = null;
        // The stream is closed by try-with-resources whether or not reading succeeds.
        try (InputStream in = wizardContext.getResources().openRawResource(R.raw.data2)) {
            stringToParse = readStreamAsString(in);
        } catch (IOException e) {
        }
        PassageResponse passageResponse = gson.fromJson(stringToParse, PassageResponse.class);
        // The parsed passage list goes straight to the presenter; this activity keeps no reference
        // to it.
        presenter.loadPassages(passageResponse.getPassageList());
    }

    public void nextStep() {
        if (mViewPager == null) return;
        // Pre-increment: from page 0 the pager moves to 1 and markFirstStepDone updates the bar;
        // from page 3 currentPage becomes 4 and the bar gets all four entries set to 1.
        mViewPager.setCurrentItem(++currentPage);
        switch (currentPage) {
            case 1:
                markFirstStepDone();
                break;
            case 2:
                markTwoStepsDone();
                break;
            case 3:
                markThreeStepsDone();
                break;
            case 4:
                markAllStepsDone();
                break;
        }
    }

    // Reads the available bytes of the stream as a string, or null on failure
    public String readStreamAsString(InputStream in)  {
        try {
            // Reads, in one call, as many bytes as available() reports, then decodes them with the
            // platform default charset.
            int readFrom = in.available();
            byte[] textBuffer = new byte[readFrom];
            in.read(textBuffer, 0, textBuffer.length);
            return new String(textBuffer);
        } catch (IOException e) {
        }
        // Reached only when available or read throws.
        return null;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);
        getActivityComponent().injectWizardActivity(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);
        // Users who have not seen the tour are sent to it and this activity finishes; the return
        // skips setUp and the FirebaseAuth lookup.
        if (!presenter.isTourShown()) {
            goToActivity(wizardContext, TourActivity.class);
            finish();
            return;
        }
        setUp();
        auth = FirebaseAuth.getInstance();
    }

    public void setUp() {
        // The adapter must exist before setupPager, which installs it on the pager.
        wizardAdapter = new WizardPagerAdapter(this, getSupportFragmentManager());
        setupPager(mViewPager);
        stepItems = new ArrayList<>();
        // Initial bar state for page 0: the first entry is 0 and the other three are -1, the start
        // of the pattern the mark methods continue.
        NameCount stepOne = new NameCount("", 0);
        NameCount stepTwo = new NameCount("", -1);
        NameCount stepThree = new NameCount("", -1);
        NameCount stepFour = new NameCount("", -1);
        stepItems.add(stepOne);
        stepItems.add(stepTwo);
        stepItems.add(stepThree);
        stepItems.add(stepFour);

        // Besides the entries, the step bar gets its text size, line colours and three icons
        // (complete, attention, default) once here; the mark methods later replace only the
        // entries.
        stepView.setStepViewTexts(stepItems)
                .setTextSize(24)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.colorPrimaryDark2))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.colorGrey))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.ic_circle_green_24dp))
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.ic_current_circle_24dp))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.ic_circle_grey_24dp));
    }

    @Override
    public void onDestroy() {
        // Disposing the pending timer keeps greetUser from running after the activity is
        // destroyed.
        if (greetingDisposable != null) greetingDisposable.dispose();
        super.onDestroy();
    }


}
