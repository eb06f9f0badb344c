/*
 * Starts the local reading server, opens the debug bottom-sheet screen, waits until its dictionary
 * fields are filled from the server's answer, then checks the English word and its Turkish
 * meaning.
 */
package com.valvidor.reading.ui.debug;

import static com.valvidor.reading.HomeContent.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.valvidor.reading.R;
import com.valvidor.reading.ReadingContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ReadingServer;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetDebugActivityTest {

    @Test
    public void theSheetShowsTheServersMeaningOfItsWord() throws Exception {
        // The server is started before the activity, and the finally stops it, so a failed
        // assertion still releases it for the next test.
        ReadingServer server = ReadingContent.serve();
        try {
            BottomSheetDebugActivity activity = Robolectric.buildActivity(BottomSheetDebugActivity.class).setup().get();
            // Polls until the Turkish field exists and holds text, which shows the answer has been
            // applied; the English field is read only after that.
            waitFor(() -> activity.findViewById(R.id.sozlukTr) != null
                    && ((TextView) activity.findViewById(R.id.sozlukTr)).length() > 0);
            assertEquals("certain", ((TextView) activity.findViewById(R.id.sozlukEng)).getText().toString());
            assertEquals("kesin, emin, belirli", ((TextView) activity.findViewById(R.id.sozlukTr)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
