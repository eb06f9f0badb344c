/*
 * Runs a four-page onboarding pager. A FragmentPagerAdapter builds one SectionFragment per page,
 * and a page-change listener keeps the background colour, the indicator dots and the next/start
 * buttons in step with the shown page. Skip and start both call finishTour, which stores
 * completion through the presenter's prefs and opens HomeActivity. If the presenter already
 * reports the tour as completed, onCreate opens WizardActivity and returns before any pager setup.
 * The dots array, the colour list, the adapter count and the fragment's resource arrays all assume
 * exactly four pages.
 */
package com.valvidor.reading.ui.product_tour;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.first_interaction.WizardActivity;
import com.valvidor.reading.ui.home.HomeActivity;

import mvp.MvpPresenter;
import mvp.MvpView;

import javax.inject.Inject;

public class TourActivity extends BaseActivity {

    @Inject
    MvpPresenter<Object, MvpView> presenter;

    SectionPagerAdapter pagerAdapter;

    Context context = this;

    ImageButton nextButton;
    Button skipButton, startButton;
    ImageView dotOne, dotTwo, dotThree, dotFour;
    CoordinatorLayout coordinatorLayout;

    private ViewPager viewPager;

    /**
     * currentPage holds the page on screen: onNextClicked increments it, and onPageSelected
     * overwrites it with the pager's position, so both taps and swipes update it.
     */
    int lastPage = 0, currentPage = 0;

    ImageView[] dots;

    private void onNextClicked(View v) {
        // Pre-increment raises currentPage before the pager is asked to scroll there with
        // animation.
        viewPager.setCurrentItem(++currentPage, true);
    }
    private void onSkipClicked(View v) {
        finishTour();
    }
    private void onStartClicked(View v) {
        finishTour();
    }

    // TUR TAMAMLANDIGINDA KULLANICINI HOMEACTIVITY'YE AT
    void finishTour() {
        // The flag is stored before leaving, and finish then removes the tour from the back stack.
        presenter.getPrefs().setTourCompleted(true); // Turu tamamla.
        goToActivity(context, HomeActivity.class);          // Go to home activity.
        finish();
    }

    /**
     * Marks only the dot at index page as selected and resets all the others; a page outside 0..3
     * leaves every dot unselected.
     */
    void updateDots(int page) {
        for (int i = 0; i < dots.length; i++) {
            if (i == page) {
                dots[i].setBackgroundResource(R.drawable.ic_tour_dot_selected);
            } else {
                dots[i].setBackgroundResource(R.drawable.ic_tour_dot);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().setLocalNightMode(1);

        View decorView = getWindow().getDecorView();
        // Layout-stable plus layout-fullscreen let the content draw behind the status bar, whose
        // colour is then set to match the tour.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.tourStatusBar));

        setContentView(R.layout.activity_tour);

        // Injection must come before attachView and the isTourCompleted check, because presenter
        // is null until the component fills it.
        getActivityComponent().injectTourActivity(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);

        // An already-completed tour goes straight to WizardActivity; returning here leaves the
        // pager, dots and buttons unset.
        if (presenter.isTourCompleted()) {
            goToActivity(context, WizardActivity.class);
            finish();
            return;
        }

        pagerAdapter = new SectionPagerAdapter(getSupportFragmentManager());

        nextButton = (ImageButton) findViewById(R.id.intro_btn_next);
        skipButton = (Button) findViewById(R.id.intro_btn_skip);
        startButton = (Button) findViewById(R.id.intro_btn_finish);

        // Dots
        dotOne = (ImageView)findViewById(R.id.intro_indicator_0);
        dotTwo = (ImageView)findViewById(R.id.intro_indicator_1);
        dotThree = (ImageView)findViewById(R.id.intro_indicator_2);
        dotFour = (ImageView)findViewById(R.id.intro_indicator_3);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);

        // Index i in dots corresponds to pager position i, which is what updateDots relies on.
        dots = new ImageView[] {dotOne, dotTwo, dotThree, dotFour};


        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPage);
        // The page listener is added only below, so the first page's dots are drawn here directly
        // rather than through onPageSelected.
        updateDots(currentPage);

        final int color1 = ContextCompat.getColor(this, R.color.tourPage1);
        final int color2 = ContextCompat.getColor(this, R.color.tourPage2);
        final int color3 = ContextCompat.getColor(this, R.color.tourPage3);
        final int color4 = ContextCompat.getColor(this, R.color.tourPage4);

        final int[] colorList = new int[]{color1, color2, color3, color4};
        final ArgbEvaluator evaluator = new ArgbEvaluator();

        // SECTION DEGISTIRILDIGINDE
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Blends from this page's colour toward the next page's colour by the swipe
                // fraction; on the last page both ends are the same colour. For example, position
                // 1 with offset 0.5 gives the midpoint between tourPage2 and tourPage3.
                int colorUpdate = (Integer) evaluator.evaluate(positionOffset, colorList[position],
                        colorList[position != 3 ? position + 1 : position]);
                viewPager.setBackgroundColor(colorUpdate);
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateDots(position);

                // Sets the exact colour of the selected page, regardless of the last value
                // interpolated in onPageScrolled.
                switch (position) {
                    case 0:
                        viewPager.setBackgroundColor(color1);
                        break;
                    case 1:
                        viewPager.setBackgroundColor(color2);
                        break;
                    case 2:
                        viewPager.setBackgroundColor(color3);
                        break;
                    case 3:
                        viewPager.setBackgroundColor(color4);
                        break;
                }
                // turun son bolumundeysem butonu don
                nextButton.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
                startButton.setVisibility(position == 3 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nextButton.setOnClickListener(v -> {
            onNextClicked(v);
        });
        skipButton.setOnClickListener(v -> {
            onSkipClicked(v);
        });
        startButton.setOnClickListener(v -> {
            onStartClicked(v);
        });
    }

    // SAYFALARI TANIMLAYACAGIN CLASS.
    public class SectionPagerAdapter extends FragmentPagerAdapter {

        public SectionPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0..3 become section numbers 1..4, and SectionFragment subtracts 1 again to
            // index its arrays.
            return SectionFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Must stay equal to the lengths of dots, colorList and SectionFragment's arrays, or
            // indexing in those places goes out of bounds.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "SECTION 1";
                case 1:
                    return "SECTION 2";
                case 2:
                    return "SECTION 3";
                case 3:
                    return "SECTION 4";
            }
            // Any position outside 0..3 has no title.
            return null;
        }
    }

    // TURUN HER BOLUMUNE PLACEHOLDER OLUSTURAN CLASS
    public static class SectionFragment extends Fragment {

        ImageView imageView;

        /**
         * Each array is indexed by section number minus one, so all three need one entry per page
         * in the same order.
         */
        int[] backgroundResIds = {R.drawable.img_tour_1,
                                  R.drawable.img_tour_2,
                                  R.drawable.img_tour_3,
                                  R.drawable.img_tour_4};

        int[] titleIds = {R.string.tour_title_1,
                          R.string.tour_title_2,
                          R.string.tour_title_3,
                          R.string.tour_title_4};


        int[] messageIds =  {R.string.tour_message_1,
                             R.string.tour_message_2,
                             R.string.tour_message_3,
                             R.string.tour_message_4};

        public static SectionFragment newInstance(int sectionNumber) {
            SectionFragment fragment = new SectionFragment();
            Bundle args = new Bundle();
            // The section number goes into the fragment arguments, which the framework keeps when
            // it recreates the fragment, so a rebuilt page shows the same content.
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_tour_section, container, false);
            TextView titleTv = (TextView) rootView.findViewById(R.id.section_title);
            TextView messageTv = (TextView) rootView.findViewById(R.id.section_message);

            // Section number 1 reads index 0; a number outside 1..4 would throw
            // ArrayIndexOutOfBoundsException.
            titleTv.setText(titleIds[getArguments().getInt("section_number") - 1]);
            messageTv.setText(messageIds[getArguments().getInt("section_number") - 1]);

            imageView = (ImageView) rootView.findViewById(R.id.section_visual);
            imageView.setBackgroundResource(backgroundResIds[getArguments().getInt("section_number") - 1]);

            return rootView;
        }
    }
}
