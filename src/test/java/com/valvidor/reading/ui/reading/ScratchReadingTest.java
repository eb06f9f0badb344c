package com.valvidor.reading.ui.reading;

import static com.valvidor.reading.HomeContent.waitFor;
import static com.valvidor.reading.ReadingContent.open;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.valvidor.reading.App;
import com.valvidor.reading.R;
import com.valvidor.reading.ReadingContent;
import com.valvidor.reading.WordsContent;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.ui.cloudtts.TTSActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReadingServer;

@RunWith(RobolectricTestRunner.class)
public class ScratchReadingTest {
    private ReadingServer server;

    @Before
    public void seed() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = ReadingContent.seedAndServe();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void tapInPage(ReadingActivity activity, String method, String argument) throws Exception {
        Object bridge = shadowOf(activity.web).getJavascriptInterface("JSBridgePlugin");
        Method call = bridge.getClass().getMethod(method, String.class);
        call.setAccessible(true);
        call.invoke(bridge, argument);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everything() throws Exception {
        ActivityController<ReadingActivity> c = open(1);
        ReadingActivity a = c.get();
        System.out.println("SCR readtime=" + a.txtReadTime.getText() + " words=" + a.txtWordCount.getText() + " cefr=" + a.txtCefrLevel.getText());
        // title word -> lookup fragment
        Spannable title = (Spannable) a.txtTitle.getText();
        ClickableSpan[] spans = title.getSpans(0, title.length(), ClickableSpan.class);
        System.out.println("SCR spans=" + spans.length);
        spans[2].onClick(a.txtTitle);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> {
            View root = a.findViewById(R.id.ly_lookUpWord_root);
            TextView eng = root.findViewById(R.id.sozlukEng);
            return eng != null && (eng.getText().length() > 0 || root.findViewById(R.id.layError).getVisibility() == View.VISIBLE);
        });
        View root = a.findViewById(R.id.ly_lookUpWord_root);
        System.out.println("SCR lookup eng=" + ((TextView) root.findViewById(R.id.sozlukEng)).getText() + " tr=" + ((TextView) root.findViewById(R.id.sozlukTr)).getText());
        // long press free user
        tapInPage(a, "getTextOnLongTouchJS", "honey");
        System.out.println("SCR longpress toast=" + ShadowToast.getTextOfLatestToast());
        tapInPage(a, "getTextOnLongTouchJS", "");
        // read status
        a.layReadStatus.performClick();
        System.out.println("SCR read=" + a.txtReadStatus.getText());
        // questions
        a.findViewById(R.id.txtQuestions).performClick();
        Intent q = shadowOf(a).getNextStartedActivity();
        System.out.println("SCR questions=" + q.getComponent().getClassName() + " type=" + ((StudySession) q.getParcelableExtra("study_session")).getSessionType());
        // study words
        ((View) a.findViewById(R.id.toolbar)).findViewById(R.id.txtTitle);
        View toolbarTitle = null;
        android.view.ViewGroup tb = a.findViewById(R.id.toolbar);
        for (int i = 0; i < tb.getChildCount(); i++) { View t = tb.getChildAt(i).findViewById(R.id.txtTitle); if (t != null) toolbarTitle = t; }
        toolbarTitle.performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("SCR dialog msg=" + ((TextView) d.findViewById(R.id.txtMsg)).getText());
        d.findViewById(R.id.btnHardWordsAll).performClick();
        Intent quiz = shadowOf(a).getNextStartedActivity();
        System.out.println("SCR quiz=" + quiz.getComponent().getClassName() + " type=" + ((StudySession) quiz.getParcelableExtra("study_session")).getSessionType() + " n=" + ((StudySession) quiz.getParcelableExtra("study_session")).getCountOfWordToStudy());
        // drawer
        a.findViewById(R.id.imgTargetWords).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SCR drawer open=" + a.drawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
        // scroll and leave
        a.mScrollView.scrollTo(0, 300);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        c.pause().stop().destroy();
        waitFor(() -> { try { return WordsContent.onDb(() -> App.getInstance().getComponent().studyRecordDao().getClass()) != null; } catch (Exception e) { return false; } });
        ActivityController<ReadingActivity> c2 = open(1);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SCR scroll=" + c2.get().mScrollView.getScrollY());
        // TTSActivity
        TTSActivity tts = Robolectric.buildActivity(TTSActivity.class).setup().get();
        ((TextView) tts.findViewById(R.id.edit_text_speak)).setText("Hello there");
        tts.findViewById(R.id.button_speak).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SCR tts done");
    }
}
