/*
 * Tests the progress tab of HomeActivity for a user whose shared preferences mark the tour and the
 * first launch as done. setUp starts the HomeContent providers and writes those flags before any
 * activity exists. Each test first stores any study records it needs, then calls openProfileTab.
 * That method builds HomeActivity from the launcher intent, selects tab_progress and polls the
 * main looper until the weekly summary and per-type rows are filled. The tests cover weekly
 * totals, the exam-date countdown dialog, editing the name through EditProfileActivity, and
 * picking and cropping a profile photo.
 */
package com.valvidor.reading.ui.home.fragments.progress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valvidor.reading.App;
import com.valvidor.reading.HomeContent;
import com.valvidor.reading.R;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.home.edit_profile.EditProfileActivity;

import app.util.DateUtils;
import app.util.ImageFileUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The "Profilim" tab of a user who finished the first run, opened from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressFragmentTest {

    /**
     * The application context is shared by the preference writes, the package manager lookup and
     * the cache directory used for the picked photo.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so that a test can pause and resume the same HomeActivity instance.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        HomeContent.startProviders();
        // commit writes synchronously, unlike apply, so the flags are on disk before
        // openProfileTab builds the activity.
        context.getSharedPreferences("yds_readers_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("is_tour_completed", true)
                .putBoolean("is_first_launch_completed", true)
                .commit();
    }

    @Test
    public void twoRecordsShowWeeklyTimeActiveDaysAndTimePerType() {
        // The type 1 record is 30 minutes, one second ago (today), and the type 3 record is 60
        // minutes at noon two days ago (startOfDaysAgo(2) plus 12 × 3,600,000 ms). Together they
        // make 90 minutes, shown as "1s 30 dk", on two distinct days.
        record(1, 30, new Date(System.currentTimeMillis() - 1000));
        record(3, 60, new Date(DateUtils.startOfDaysAgo(2).getTime() + 12 * 3600000L));
        openProfileTab();

        assertEquals("1s 30 dk", text(R.id.txtStudyTimeWeek));
        assertEquals("Bu hafta 2 gün çalıştın", text(R.id.txtActiveStudiedDaysWeek));
        LinearLayout rows = home.findViewById(R.id.baseLayout);
        // Three rows are expected even though only types 1 and 3 have records. Row 0 must show the
        // 30-minute total and row 2 the 60-minute total as "1 s"; row 1 is not checked.
        assertEquals(3, rows.getChildCount());
        assertEquals("30 dk", ((QuestionTypeProgressLayout) rows.getChildAt(0)).durationText.getText().toString());
        assertEquals("1 s", ((QuestionTypeProgressLayout) rows.getChildAt(2)).durationText.getText().toString());
    }

    @Test
    public void updatingTheExamDateChangesTheCountdown() {
        openProfileTab();
        home.findViewById(R.id.txtUpdateExamDate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar exam = Calendar.getInstance();
        // The picker is set 65 days ahead, and the countdown is expected to split that into 2
        // months and 4 days.
        exam.add(Calendar.DAY_OF_MONTH, 65);
        ((DatePicker) dialog.findViewById(R.id.picker_exam_date))
                .updateDate(exam.get(Calendar.YEAR), exam.get(Calendar.MONTH), exam.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.txt_done).performClick();

        assertEquals("2", text(R.id.txtCountdownMonth));
        assertEquals("4", text(R.id.txtCountdownDay));
    }

    @Test
    public void editingTheNameShowsTheNewName() {
        openProfileTab();
        home.findViewById(R.id.txtName).performClick();
        // Tapping the name records an intent, which is passed to a real EditProfileActivity so the
        // save runs through the editor's own code.
        Intent edit = shadowOf(home).getNextStartedActivity();
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.edtName)).setText("Deniz");
        editor.findViewById(R.id.txtSave).performClick();
        // Pausing and resuming the same home activity gives it the lifecycle pass in which the
        // saved name is expected to appear.
        controller.pause().resume();

        assertEquals("Deniz", text(R.id.txtName));
    }

    @Test
    public void aPickedPhotoIsCroppedAndSavedAsTheProfilePhoto() throws Exception {
        openProfileTab();
        home.findViewById(R.id.imgProfile).performClick();
        // The pick intent is taken from the for-result list, because receiveResult needs that same
        // intent to route the answer back to the home activity.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        File picked = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 300×200 PNG is written to the cache dir and returned as the picked photo's Uri.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Receiving the picked photo must make home start a second for-result activity, the
        // cropper, whose intent is built into CropImageActivity.
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        // The cropper's result code and intent are passed back to home unchanged, as the system
        // would deliver them.
        shadowOf(home).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The stored profile image is expected to be 400 px wide, although the picked bitmap was
        // 300 px wide.
        assertEquals(400, BitmapFactory.decodeFile(ImageFileUtils.profileImageFile(context).getPath()).getWidth());
    }

    /**
     * Builds a record from a study type, a duration in minutes and a date, and inserts it through
     * the Room DAO on the io scheduler. blockingAwait holds the test until the insert has
     * finished, and the io thread keeps the query off the main thread, which Room refuses by
     * default.
     */
    private void record(int type, int minutes, Date date) {
        StudyTimeRecord record = new StudyTimeRecord();
        record.setStudyType(type);
        // The long literal makes the multiplication run in long arithmetic, so large minute counts
        // cannot overflow int.
        record.setSessionDurationInMillis(minutes * 60000L);
        record.setRecordDate(date);
        Completable.fromAction(() -> App.getInstance().getComponent().studyRecordDao().insertRecord(record))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    private void openProfileTab() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        controller = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        home = controller.get();
        ((BottomNavigationView) home.findViewById(R.id.home_tabs)).setSelectedItemId(R.id.tab_progress);
        // Polls up to 200 times with 50 ms sleeps, about 10 s, idling the main looper each time so
        // results posted from background threads get delivered. It stops early once loaded() is
        // true and does not fail by itself on timeout; the later assertions do.
        for (int i = 0; i < 200 && !loaded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private boolean loaded() {
        LinearLayout rows = home.findViewById(R.id.baseLayout);
        TextView week = home.findViewById(R.id.txtStudyTimeWeek);
        // rows is null until the tab's layout exists. Loading counts as done only when at least
        // one type row exists and the weekly time text is non-empty.
        return rows != null && rows.getChildCount() > 0 && week.getText().length() > 0;
    }

    private String text(int id) {
        // Idles first so any main-thread updates still queued are applied before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupted sleep becomes an AssertionError, which stops the polling loop and
            // fails the test.
            throw new AssertionError(e);
        }
    }
}
