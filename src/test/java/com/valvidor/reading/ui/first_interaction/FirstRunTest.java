/*
 * Walks a fresh install from the launcher through the product tour and the four-step wizard.
 * Robolectric records startActivity calls instead of launching them, so each started activity is
 * followed by hand. follow reads the next intent one activity started and builds the activity it
 * names, so nesting follow calls steps through intermediate screens. Wizard pages are found by
 * fragment class, and every click idles the main looper so page changes take effect. The tests
 * check what each step stored in the yds_readers_pref preferences file.
 */
package com.valvidor.reading.ui.first_interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.valvidor.reading.App;
import com.valvidor.reading.R;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.ui.first_interaction.fragment_first.FirstFragment;
import com.valvidor.reading.ui.first_interaction.fragment_fourth.FourthFragment;
import com.valvidor.reading.ui.first_interaction.fragment_second.SecondFragment;
import com.valvidor.reading.ui.first_interaction.fragment_third.ThirdFragment;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.product_tour.TourActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A fresh install started from the launcher: tour, the four wizard steps, seeding and greeting.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the app writes to, so the assertions see its stored flags and
     * answers.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("yds_readers_pref", Context.MODE_PRIVATE);

    @Test
    public void skippingTheTourLeadsToTheWizard() {
        // Home hands off through one intermediate screen before the tour, so two follows are
        // needed.
        Activity tour = follow(follow(launch()));
        assertTrue(tour instanceof TourActivity);
        tour.findViewById(R.id.intro_btn_skip).performClick();

        // Skipping likewise passes through one screen before the wizard appears.
        Activity wizard = follow(follow(tour));
        assertTrue(wizard instanceof WizardActivity);
        assertFalse(wizard.isFinishing());
        assertTrue(prefs.getBoolean("is_tour_completed", false));
    }

    @Test
    public void fourStepsStoreTheAnswersSeedPassagesAndGreetOnHome() throws Exception {
        WizardActivity wizard = wizardAfterTour();
        EditText name = page(wizard, FirstFragment.class).findViewById(R.id.edtName);
        name.setText("Ada");
        ((CheckBox) page(wizard, FirstFragment.class).findViewById(R.id.checkBox)).setChecked(true);
        click(page(wizard, FirstFragment.class), R.id.txtDevam);
        ((DatePicker) page(wizard, SecondFragment.class).findViewById(R.id.datePicker)).updateDate(2027, 5, 20);
        // Each answer click advances the wizard, and the next step's view is then looked up by its
        // fragment class.
        click(page(wizard, SecondFragment.class), R.id.txtOptionOne);
        click(page(wizard, ThirdFragment.class), R.id.txtOptionTwo);
        click(page(wizard, FourthFragment.class), R.id.txtOptionOne);

        // Up to 200 polls of 50 ms wait for the wizard to start Home, idling the looper so work
        // posted back to the main thread can run.
        for (int i = 0; i < 200 && shadowOf(wizard).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(HomeActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ada, hoş geldin!", ShadowToast.getTextOfLatestToast());
        assertTrue(wizard.isFinishing());
        assertEquals("Ada", prefs.getString("name", null));
        Calendar examDate = Calendar.getInstance();
        examDate.setTimeInMillis(prefs.getLong("key_exam_date", 0));
        assertEquals(2027, examDate.get(Calendar.YEAR));
        assertEquals(20, examDate.get(Calendar.DAY_OF_MONTH));
        // The options picked on the later steps are stored as target_id 65 and a reminder hour of
        // 11.
        assertEquals(65, prefs.getInt("target_id", 0));
        assertEquals(11, prefs.getInt("key_user_reminder_preference_hour", 0));
        assertTrue(prefs.getBoolean("is_first_launch_completed", false));
        // A reminder alarm has been scheduled with the alarm manager.
        assertNotNull(shadowOf(context.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        // The passage table is no longer empty, so the first run seeded passages.
        assertFalse(new PassageRxDao(App.getInstance().getComponent().passageDao())
                .loadAllPassages().subscribeOn(Schedulers.io()).blockingFirst().isEmpty());
    }

    @Test
    public void anEmptyNameKeepsTheUserOnStepOne() {
        WizardActivity wizard = wizardAfterTour();
        ((CheckBox) page(wizard, FirstFragment.class).findViewById(R.id.checkBox)).setChecked(true);
        click(page(wizard, FirstFragment.class), R.id.txtDevam);

        assertEquals("Lütfen sana hitap edebileceğimiz bir isim gir", ShadowToast.getTextOfLatestToast());
        // Page 0 is step one; the name key was never written, so the UNKNOWN default comes back.
        assertEquals(0, wizard.currentPage);
        assertEquals("UNKNOWN", prefs.getString("name", "UNKNOWN"));
    }

    /** A returning user who skipped the tour but never finished the wizard. */
    private WizardActivity wizardAfterTour() {
        // With the tour flag already set, launching Home leads straight to the wizard in a single
        // follow.
        prefs.edit().putBoolean("is_tour_completed", true).commit();
        return (WizardActivity) follow(launch());
    }

    private Activity launch() {
        // The launch intent carries the MAIN action and LAUNCHER category, as a tap on the home
        // screen would.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's record, so each call returns
        // the next started screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The class named by the intent's component is loaded by reflection, so any started
            // screen can be built with its own intent.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View page(WizardActivity wizard, Class<? extends Fragment> type) {
        // Only fragments currently added to the manager are searched, so a step that has not been
        // created yet raises the assertion error.
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        // Idling runs the work the click posted, such as moving to the next page, before the next
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
