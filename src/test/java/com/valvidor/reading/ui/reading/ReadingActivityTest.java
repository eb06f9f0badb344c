package com.valvidor.reading.ui.reading;

import static com.valvidor.reading.HomeContent.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.valvidor.reading.R;
import com.valvidor.reading.WordsContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadingActivityTest {

    @Before
    public void seed() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        WordsContent.seed(0);
        // Android starts Picasso's provider with the app; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static ReadingActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingActivity.class);
        intent.putExtra("passage_id", 1);
        ReadingActivity activity = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
        waitFor(() -> activity.passage != null);
        return activity;
    }

    @Test
    public void openingAPassageShowsItsTitleAndSentences() throws Exception {
        ReadingActivity activity = open();
        assertEquals("Market Day", activity.txtTitle.getText().toString());
        String page = shadowOf(activity.web).getLastLoadDataWithBaseURL().data;
        System.out.println(page);
        assertTrue(page.contains("The book is about the city."));
    }
}
