/*
 * Drives the profile and progress screen. It shows the user's name and photo, a card to resume an
 * unfinished passage, a countdown to the exam date, seven day markers, weekly study totals and
 * per-question-type progress. onCreateView injects the fragment, binds views and attaches it to
 * the presenter; initViews then reads the study session and exam date and asks the presenter to
 * load the last week's records and the summaries, and the StudyView callbacks showRecords and
 * showSummaries render what they are given. onResume refreshes the resume card, statistics, name
 * and photo each time the screen returns. The fragment registers itself as image saver with its
 * HomeActivity on attach and clears that on destroy.
 */
package com.valvidor.reading.ui.home.fragments.progress;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import app.injection.component.ScreenInjector;
import app.study.StudyPresenter;
import app.study.StudyQuestionSummary;
import app.study.StudyRecordSource;
import app.study.StudyView;
import app.util.DateUtils;
import app.util.ImageFileUtils;

import home.presenter.ProfileImageView;
import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.valvidor.reading.R;
import com.valvidor.reading.data.model.ExtendedDate;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.data.model.UserStats;
import com.valvidor.reading.data.model.StudyTimeTracker;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.home.edit_profile.EditProfileActivity;
import com.valvidor.reading.ui.reading.ReadingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ProgressFragment extends BaseFragment implements StudyView,
        ProfileImageView {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.layRoot)
    LinearLayout layRoot;

    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtResume)
    TextView txtResume;
    @BindView(R.id.layResume)
    ConstraintLayout layResume;
    @BindView(R.id.txtActiveStudiedDaysWeek)
    TextView txtActiveStudiedDaysWeek;
    @BindView(R.id.txtStudyTimeWeek)
    TextView txtStudyTimeWeek;
    @BindView(R.id.txtCountdownMonth)
    TextView txtCountdownMonth;
    @BindView(R.id.txtCountdownDay)
    TextView txtCountdownDay;
    @BindView(R.id.txtCountdownHour)
    TextView txtCountdownHour;
    @BindView(R.id.txtCorrectAnswerCount)
    TextView txtCorrectAnswerCount;
    @BindView(R.id.txtFinishedExams)
    TextView txtFinishedExams;
    @BindView(R.id.baseLayout)
    LinearLayout baseLayout;
    @BindView(R.id.txtPremium)
    TextView txtPremium;
    @BindView(R.id.day1Img)
    ImageView day1Img;
    @BindView(R.id.day2Img)
    ImageView day2Img;
    @BindView(R.id.day3Img)
    ImageView day3Img;
    @BindView(R.id.day4Img)
    ImageView day4Img;
    @BindView(R.id.day5Img)
    ImageView day5Img;
    @BindView(R.id.day6Img)
    ImageView day6Img;
    @BindView(R.id.day7Img)
    ImageView day7Img;
    @BindView(R.id.day1)
    TextView day1;
    @BindView(R.id.day2)
    TextView day2;
    @BindView(R.id.day3)
    TextView day3;
    @BindView(R.id.day4)
    TextView day4;
    @BindView(R.id.day5)
    TextView day5;
    @BindView(R.id.day6)
    TextView day6;
    @BindView(R.id.day7)
    TextView day7;
    @BindView(R.id.baseLayoutGrid)
    GridLayout baseLayoutGrid;
    /**
     * Supplied by the injector in onCreateView and used from initViews onward.
     */
    @Inject
    StudyPresenter<StudyView, StudyRecordSource> presenter;

    @BindView(R.id.imgProfile)
    CircleImageView imgProfile;
    @BindView(R.id.txtUpdateExamDate)
    TextView txtUpdateExamDate;
    /**
     * Comes from the bind at the end of onCreateView and is released in onDestroyView.
     */
    private Unbinder unbinder;
    private StudySession studySession;
    private UserStats examStats;
    private UserProfile user;
    private HomeActivity homeActivity;
    private PhotoPickerListener photoPickerListener;
    /**
     * Taken from the container in onCreateView; the Picasso loads and the new progress rows use
     * it, so they depend on onCreateView having run.
     */
    Context context;

    /**
     * Both ends are exclusive and any null date gives false, so a record stamped exactly at a
     * window's start or end falls in no window.
     */
    private static boolean isBetween(Date target, Date start, Date end) {
        return (target != null && start != null && end != null
                && target.after(start) && target.before(end));
    }

    /**
     * Splits a millisecond span into days, hours and leftover minutes, then picks the shortest
     * form. Under an hour it shows only minutes; under a day, hours plus minutes when they are
     * non-zero; otherwise days and hours plus minutes when non-zero. For example, 5,400,000 ms is
     * 0 days, 1 hour and 30 minutes, giving "1s 30 dk". 93,600,000 ms (26 hours) is 1 day, 2 hours
     * and 0 minutes, giving "1g 2s". Seconds are dropped.
     */
    private static String formatDuration(long duration) {
        int days = (int) TimeUnit.MILLISECONDS.toDays(duration);
        long hours = TimeUnit.MILLISECONDS.toHours(duration) - TimeUnit.DAYS.toHours(days);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) -
                TimeUnit.DAYS.toMinutes(days) -
                TimeUnit.HOURS.toMinutes(hours);
        if(duration / (60 * 60 * 1000) < 1) {
            return minutes + " dk";
        } else {
            if(duration / (24 * 60 * 60 * 1000) < 1) {
                if(minutes == 0) return hours + "s";
                else return hours + "s " + minutes + " dk";
            } else {
                if(minutes == 0) return days + "g " + hours + "s";
                else return days + "g " + hours + "s " + minutes + " dk";
            }
        }
    }

    /**
     * DatePicker.getMonth is zero-based, so January arrives as 0. The values go to the presenter
     * unchanged, and the dialog is then closed.
     */
    private void onDatePicked(DatePicker datePicker, Dialog dialog, View v) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();
        presenter.setStudyDate(day, month, year);
        dialog.cancel();
    }

    private void onNameClicked(View v) {
        openActivity(getActivity(), EditProfileActivity.class);
    }

    private void onResumeClicked(View v) {
        openReadingActivity(studySession);
    }

    /**
     * layResume is null when views are not bound, and then the card is skipped; studySession must
     * already be set. The card is hidden when no passage is recorded (id 0) or the study is
     * finished. Otherwise it shows the passage title in bold and opens that passage on tap.
     */
    private void updateResumeCard() {
        if (layResume != null) {
            if ((studySession.getPassageId() == 0) || studySession.isStudyFinished())
                layResume.setVisibility(View.GONE);
            else {
                layResume.setVisibility(View.VISIBLE);
                layResume.setOnClickListener(this::onResumeClicked);
                txtResume.setText(Html.fromHtml("En son <b>\"" + studySession.getPassageTitle()
                        + "\"</b> adlı pasajı okuyordun. Okumaya devam etmek için dokun."));
            }
        }
    }

    @Override
    public void showSummaries(List<StudyQuestionSummary> summaries) {
        // Does nothing while views are not bound. Each summary adds a new row at the end, so
        // repeated calls add rows after those already there.
        if (baseLayout != null) {
            for (StudyQuestionSummary summary : summaries) {
                QuestionTypeProgressLayout layout = new QuestionTypeProgressLayout(context, summary);
                baseLayout.addView(layout, baseLayout.getChildCount());
            }
        }
    }

    @Override
    protected void initViews(View v) {
        // The session has to be read before updateResumeCard, which dereferences it.
        studySession = presenter.getStudySession();
        txtName.setOnClickListener(this::onNameClicked);
        updateResumeCard();
        showStudyDate(DateUtils.currentDate(),
                presenter.getMvpInteractor().getDataManager().getExamDate());

        // day1 through day7 get dayNameOf offsets 6 down to 0. These match the order of
        // showRecords' day1 to day7 windows, whose day1 starts six days back and whose day7 is
        // today.
        day1.setText(DateUtils.dayNameOf(6));
        day2.setText(DateUtils.dayNameOf(5));
        day3.setText(DateUtils.dayNameOf(4));
        day4.setText(DateUtils.dayNameOf(3));
        day5.setText(DateUtils.dayNameOf(2));
        day6.setText(DateUtils.dayNameOf(1));
        day7.setText(DateUtils.dayNameOf(0));
        // The premium label is hidden for non-premium users; for premium users it is left as the
        // layout sets it.
        if (!presenter.isPremiumUser() && txtPremium != null)
            txtPremium.setVisibility(View.GONE);
        // The range runs from the start of seven days ago up to now, which covers every window
        // showRecords sorts into.
        presenter.loadRecords(DateUtils.startOfDaysAgo(7).getTime(),
                System.currentTimeMillis());
        presenter.loadSummary();
    }

    /**
     * The reading screen receives the session's passage id under the "passage_id" extra.
     */
    public void openReadingActivity(StudySession studySession) {
        Intent intent = new Intent(getActivity(), ReadingActivity.class);
        intent.putExtra("passage_id", studySession.getPassageId());
        startActivity(intent);
    }

    public void setPhotoPickerListener(PhotoPickerListener photoPickerListener) {
        this.photoPickerListener = photoPickerListener;
    }

    @Override
    public void onBitmapReady(Bitmap image) {
        Picasso.get()
                .load(ImageFileUtils.profileImageFile(context))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.drawable.no_profile_image).into(imgProfile);
    }

    @Override
    public void showRecords(List<StudyTimeRecord> recordList) {
        StudyTimeTracker day7StudyTimeTracker = new StudyTimeTracker(),
                day6StudyTimeTracker = new StudyTimeTracker(),
                day5StudyTimeTracker = new StudyTimeTracker(),
                day4StudyTimeTracker = new StudyTimeTracker(),
                day3StudyTimeTracker = new StudyTimeTracker(),
                day2StudyTimeTracker = new StudyTimeTracker(),
                day1StudyTimeTracker = new StudyTimeTracker();
        // Each record goes into the first day window that contains it: today up to now for day7,
        // then each earlier whole day back to six days ago for day1. Records outside every window
        // are dropped.
        for (StudyTimeRecord record : recordList) {
            if (isBetween(record.getRecordDate(), DateUtils.startOfToday(), DateUtils.currentDate())) {
                day7StudyTimeTracker.addRecord(record);
            } else if (isBetween(record.getRecordDate(), DateUtils.startOfDaysAgo(1), DateUtils.startOfDaysAgo(0))) {
                day6StudyTimeTracker.addRecord(record);
            } else if (isBetween(record.getRecordDate(), DateUtils.startOfDaysAgo(2), DateUtils.startOfDaysAgo(1))) {
                day5StudyTimeTracker.addRecord(record);
            } else if (isBetween(record.getRecordDate(), DateUtils.startOfDaysAgo(3), DateUtils.startOfDaysAgo(2))) {
                day4StudyTimeTracker.addRecord(record);
            } else if (isBetween(record.getRecordDate(), DateUtils.startOfDaysAgo(4), DateUtils.startOfDaysAgo(3))) {
                day3StudyTimeTracker.addRecord(record);
            } else if (isBetween(record.getRecordDate(), DateUtils.startOfDaysAgo(5), DateUtils.startOfDaysAgo(4))) {
                day2StudyTimeTracker.addRecord(record);
            } else if (isBetween(record.getRecordDate(), DateUtils.startOfDaysAgo(6), DateUtils.startOfDaysAgo(5))) {
                day1StudyTimeTracker.addRecord(record);
            }
        }
        // The list follows the day order, but the total and the active-day count below do not
        // depend on that order.
        List<StudyTimeTracker> trackerList = new ArrayList<>();
        Collections.addAll(trackerList, day1StudyTimeTracker, day2StudyTimeTracker
                , day3StudyTimeTracker, day4StudyTimeTracker, day5StudyTimeTracker
                , day6StudyTimeTracker, day7StudyTimeTracker);

        long weekStudyTime = 0;
        int activeStudiedDays = 0;
        // A day counts as active when its tracker has any study time, so the count ranges from 0
        // to 7.
        for (StudyTimeTracker tracker : trackerList) {
            weekStudyTime += tracker.getTotalStudyTime();
            if (tracker.hasStudyTime())
                activeStudiedDays++;
        }
        // Markers are only switched on here and never reset, so a marker set by an earlier call
        // stays set.
        if (day7StudyTimeTracker.hasStudyTime()) {
            day7Img.setBackgroundResource(R.drawable.form_item_right_background);
            day7Img.setImageResource(R.drawable.vec_bolt);
        }
        if (day6StudyTimeTracker.hasStudyTime()) {
            day6Img.setBackgroundResource(R.drawable.form_item_right_background);
            day6Img.setImageResource(R.drawable.vec_bolt);
        }
        if (day5StudyTimeTracker.hasStudyTime()) {
            day5Img.setBackgroundResource(R.drawable.form_item_right_background);
            day5Img.setImageResource(R.drawable.vec_bolt);
        }
        if (day4StudyTimeTracker.hasStudyTime()) {
            day4Img.setBackgroundResource(R.drawable.form_item_right_background);
            day4Img.setImageResource(R.drawable.vec_bolt);
        }
        if (day3StudyTimeTracker.hasStudyTime()) {
            day3Img.setBackgroundResource(R.drawable.form_item_right_background);
            day3Img.setImageResource(R.drawable.vec_bolt);
        }
        if (day2StudyTimeTracker.hasStudyTime()) {
            day2Img.setBackgroundResource(R.drawable.form_item_right_background);
            day2Img.setImageResource(R.drawable.vec_bolt);
        }
        if (day1StudyTimeTracker.hasStudyTime()) {
            day1Img.setBackgroundResource(R.drawable.form_item_right_background);
            day1Img.setImageResource(R.drawable.vec_bolt);
        }
        // Counts above 1 use the plural format string; 0 and 1 use the singular one.
        txtActiveStudiedDaysWeek.setText(String.format(getString((activeStudiedDays > 1) ?
                R.string.active_studied_days_week_format_text
                : R.string.active_studied_day_week_format_text), activeStudiedDays));
        txtStudyTimeWeek.setText(formatDuration(weekStudyTime));
    }

    @Override
    public void showStudyDate(Date today, ExtendedDate studyDate) {
        // Breaks the time left into months, days and hours by integer division. For example, 45
        // days and 5 hours is 3,906,000,000 ms: that is 1 month with a remainder of 1,314,000,000
        // ms, which gives 15 days and 5 hours. A past date gives zero or negative parts, since
        // Java division truncates toward zero.
        long diffInMillisec = studyDate.getTime() - today.getTime();
        // Months are counted as 30 days.
        long diffInMonth = diffInMillisec / 2592000000L;
        long remainder = diffInMillisec % 2592000000L;
        long diffInDay = remainder / 86400000L;
        long diffInHour = remainder % 86400000L / 3600000L;
        txtCountdownMonth.setText(String.valueOf(diffInMonth));
        txtCountdownDay.setText(String.valueOf(diffInDay));
        txtCountdownHour.setText(String.valueOf(diffInHour));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a HomeActivity or this cast fails; the fragment registers itself there
        // as the image saver.
        HomeActivity activity = (HomeActivity) context;
        activity.setImageSaver(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the menu appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.ac_reading_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container must be non-null here; its context is kept for later Picasso loads and
        // progress rows.
        context = container.getContext();
        homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) homeActivity.setActionBarTitle("Profilim");
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        ScreenInjector injector = getScreenInjector();
        // Injection, the first bind and attaching to the presenter happen only when an injector is
        // available. The bind below runs either way, and its Unbinder is the one onDestroyView
        // releases.
        if (injector != null) {
            injector.injectProgressFragment(this);
            setUnbinder(ButterKnife.bind(this, v));
            presenter.attachView(this);
        }
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onAttach, so the activity stops holding this fragment as
        // image saver.
        if (getActivity() != null)
            ((HomeActivity) getActivity()).clearImageSaver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The edit item opens the profile editor, and the event is still passed on to super.
        if (item.getItemId() == R.id.action_edit_user) {
            openActivity(getContext(), EditProfileActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.imgProfile)
    void onProfileImageClicked() {
        // The listener is used without a check, so setPhotoPickerListener must be called before
        // the photo can be tapped.
        photoPickerListener.getPermissionAndOpenSelectPhotoDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Session, statistics and user are read again on every resume, so the card and counters
        // show the presenter's current data.
        studySession = presenter.getStudySession();
        updateResumeCard();
        examStats = presenter.getStatistics();
        user = presenter.getMvpInteractor().getDataManager().getUser();
        txtCorrectAnswerCount.setText(String.valueOf(examStats.getCountOfCorrectAnswers()));
        txtFinishedExams.setText(String.valueOf(examStats.getCountOfFinishedPassages()));
        txtName.setText((user.getName() != null) ? user.getName() : "Oturum Aç");
        // Caching is turned off so that a replaced photo file is read again instead of being
        // served from cache.
        Picasso.get()
                .load(ImageFileUtils.profileImageFile(context))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.drawable.no_profile_image).into(imgProfile);
    }

    @OnClick(R.id.txtUpdateExamDate)
    public void onUpdateExamClicked() {
        // A new dialog is built on each tap. Done reads the picker and closes it, while cancelling
        // the dialog leaves the date unchanged.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choose_exam_date);
        dialog.setCancelable(true);

        TextView txtDone = (TextView) dialog.findViewById(R.id.txt_done);
        DatePicker examDatePicker = dialog.findViewById(R.id.picker_exam_date);
        txtDone.setOnClickListener(v -> { onDatePicked(examDatePicker, dialog, v); });
        dialog.show();
    }

    @Override
    public void setContentVisible(boolean visible) {
        // INVISIBLE keeps the content's space in the layout, while the progress bar below uses
        // GONE and takes no space when hidden.
        if (layRoot != null) layRoot.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (progress != null) progress.setVisibility((visible) ? View.VISIBLE : View.GONE);
    }

    public interface PhotoPickerListener {
        void getPermissionAndOpenSelectPhotoDialog();
    }
}
