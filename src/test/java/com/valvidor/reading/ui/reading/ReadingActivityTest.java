/*
 * Tests ReadingActivity on passage 1 opened through ReadingContent.open. Before each test
 * ReadingContent.seedAndServe seeds the data and starts a ReadingServer; after each test stop
 * shuts the server down and clears TestStore's paid flag. tapInPage reaches the object registered
 * as "JSBridgePlugin" by reflection and then idles the main looper. The tests cover the loaded
 * HTML, a sentence translation in the bottom sheet and a word's meaning with its server level.
 * They also cover adding a word and finding it in the words tab, bookmarking, the font size kept
 * across openings, the length check on mistake reports, the premium prompt for listening, and
 * highlighting from a seek in the audio.
 */
package com.valvidor.reading.ui.reading;

import static com.valvidor.reading.HomeContent.texts;
import static com.valvidor.reading.HomeContent.waitFor;
import static com.valvidor.reading.ReadingContent.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.billingclient.api.TestStore;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valvidor.reading.App;
import com.valvidor.reading.R;
import com.valvidor.reading.ReadingContent;
import com.valvidor.reading.WordsContent;
import com.valvidor.reading.ui.favorites.BookmarksActivity;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.home.fragments.words.HardWordsFragment;
import com.valvidor.reading.ui.premium.PremiumActivity;

import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReadingServer;

@RunWith(RobolectricTestRunner.class)
public class ReadingActivityTest {
    /**
     * A fresh server is started in seed and stopped in stop, so each test has its own running
     * instance.
     */
    private ReadingServer server;

    @Before
    public void seed() throws Exception {
        server = ReadingContent.seedAndServe();
    }

    @After
    public void stop() {
        server.stop();
        TestStore.setPaid(false);
    }

    /** What the page script does on a tap: calls the bridge the screen registers. */
    private static void tapInPage(ReadingActivity activity, String method, String argument) throws Exception {
        Object bridge = shadowOf(activity.web).getJavascriptInterface("JSBridgePlugin");
        Method call = bridge.getClass().getMethod(method, String.class);
        // getMethod finds only public methods; setAccessible lets invoke succeed even when the
        // bridge class itself is not public.
        call.setAccessible(true);
        call.invoke(bridge, argument);
        // Bridge calls may post work to the main thread, so the looper is idled before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingAPassageShowsItsTitleAndSentences() throws Exception {
        ReadingActivity activity = open(1).get();
        assertEquals("The Busy Honey Bee", activity.txtTitle.getText().toString());
        String page = shadowOf(activity.web).getLastLoadDataWithBaseURL().data;
        // Tags are stripped before matching, so markup around each sentence cannot break a phrase
        // that runs across the end of one sentence into the next.
        assertTrue(page.replaceAll("<[^>]*>", "").contains("colonies. A single colony can have more than twenty thousand bees."));
    }

    @Test
    public void tappingASentenceShowsItsTranslation() throws Exception {
        ReadingActivity activity = open(1).get();
        // Argument "1" picks the sentence whose translation is expected; the bottom sheet must
        // also end up expanded.
        tapInPage(activity, "getDetailJS", "1");
        assertEquals("Tek bir kolonide yirmi binden fazla arı olabilir.", activity.cumleTr.getText().toString());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.layTranslation).getState());
    }

    @Test
    public void tappingATargetWordShowsItsMeaningAndTheServersLevel() throws Exception {
        ReadingActivity activity = open(1).get();
        // Argument "3" picks the target word expected to show as "nectar".
        tapInPage(activity, "getMeaningJS", "3");
        assertEquals("nectar", activity.sozlukEng.getText().toString());
        assertEquals("nektar, çiçek özü", activity.sozlukTr.getText().toString());
        // The CEFR level comes from the test server asynchronously, so it is awaited; the Oxford
        // label is then expected to be set as well.
        waitFor(() -> activity.txtCefr.getText().toString().equals("C2"));
        assertEquals("Oxford5000", activity.txtOxford.getText().toString());
    }

    @Test
    public void addingTheWordToHardWordsStoresItAndListsItInTheWordsTab() throws Exception {
        ReadingActivity activity = open(1).get();
        tapInPage(activity, "getMeaningJS", "3");
        activity.addToWords.performClick();
        // The word is stored off the main thread, so the test waits until exactly one word is
        // stored.
        waitFor(() -> hardWordCount() == 1);

        // A separate HomeActivity opens the words tab the same way the HardWordsFragmentTest
        // helper does, and must list only "nectar".
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_words).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof HardWordsFragment);
        HardWordsFragment words = (HardWordsFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        waitFor(() -> texts(words.getView(), R.id.favoriEngTxt).equals(Collections.singletonList("nectar")));
    }

    /**
     * Wraps the count in a checked-exception-free method so it can serve as a waitFor condition.
     */
    private static int hardWordCount() {
        try {
            return WordsContent.onDb(() -> App.getInstance().getComponent().raltaRixDao().getHardWords().size());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aBookmarkedPassageShowsInBookmarks() throws Exception {
        ReadingActivity activity = open(1).get();
        activity.imgBookmark.performClick();
        // The toast is read right after the click, so the confirmation must be shown
        // synchronously.
        assertEquals("Parça favorilere eklendi.", ShadowToast.getTextOfLatestToast());

        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class,
                new Intent(activity, BookmarksActivity.class)).setup().get();
        // The bookmarks list fills asynchronously, so its title texts are polled from the window's
        // decor view.
        waitFor(() -> texts(bookmarks.getWindow().getDecorView(), R.id.titleText).equals(Collections.singletonList("The Busy Honey Bee")));
    }

    @Test
    public void theFontSizeIsKeptAcrossReopening() throws Exception {
        ReadingActivity activity = open(1).get();
        activity.findViewById(R.id.imgSettings).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((SeekBar) popup.findViewById(R.id.fontSizeSeekBar)).setProgress(4);
        assertEquals(18, activity.web.getSettings().getDefaultFontSize());

        ReadingActivity reopened = open(1).get();
        assertEquals(18, reopened.web.getSettings().getDefaultFontSize());
    }

    @Test
    public void aMistakeReportShorterThanFiveCharactersIsRefused() throws Exception {
        ReadingActivity activity = open(1).get();
        activity.imgReportMistake.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.errorMessage)).setText("typo");
        dialog.findViewById(R.id.sendErrorButton).performClick();
        assertEquals("Lütfen hatayı bir kaç kelime ile anlatın.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aFreeUserAskingToListenGetsThePremiumDialog() throws Exception {
        ReadingActivity activity = open(1).get();
        activity.findViewById(R.id.btnListen).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.premium_feature_dialog_listen), message.getText().toString());
        // For a user without premium the player layout must stay GONE while the prompt shows.
        assertEquals(View.GONE, activity.findViewById(R.id.layPlayerMaster).getVisibility());
    }

    @Test
    public void forAPremiumUserThePlayerInsideTheSecondSentenceHighlightsIt() throws Exception {
        // The paid flag is set before the upgrade click, so the purchase in PremiumActivity makes
        // the user premium before ReadingActivity is opened.
        TestStore.setPaid(true);
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        premium.findViewById(R.id.upgradeToPremiumBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ReadingActivity activity = open(1).get();
        activity.findViewById(R.id.btnListen).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layPlayerMaster).getVisibility());
        DefaultTimeBar bar = activity.findViewById(R.id.exo_progress);
        // The seek position needs the bar's laid-out width and the player's duration, so both are
        // awaited along with the bar being enabled.
        waitFor(() -> bar.isEnabled() && bar.getWidth() > 0 && activity.player.getDuration() > 0);

        // The second sentence's mark runs from 4205 ms to 8345 ms: drag the bar to 6000 ms.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                * 6000f / activity.player.getDuration();
        // The drag is repeated until the last script run in the web view is
        // changeBackgroundColor('1'), since the highlight follows player updates that arrive
        // later.
        waitFor(() -> {
            drag(bar, x);
            return "changeBackgroundColor('1')".equals(shadowOf(activity.web).getLastEvaluatedJavascript());
        });
    }

    /**
     * Sends ACTION_DOWN 5 px left of x and ACTION_MOVE at x, both at mid-height with the same
     * timestamp; no ACTION_UP is sent.
     */
    private static void drag(View bar, float x) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
    }
}
