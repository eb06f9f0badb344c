package app.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.prefs.AppPreferencesImpl;

import com.valvidor.reading.data.network.LookUpResponse;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LexiconWordLookupTest {

    @Test
    public void knownWordGetsItsMeaningsAndUnknownWordAnError() {
        Application app = RuntimeEnvironment.getApplication();
        // The offline lookup reads only the bundled lexicon, no network or database.
        LexiconWordLookup lookup = new LexiconWordLookup(new AppPreferencesImpl(app, "yds_readers_pref"), null, null, app);

        LookUpResponse known = lookup.lookup("Glass").blockingFirst();
        assertEquals("bardak, cam", known.getTurkish());

        assertTrue(lookup.lookup("zeppelin").blockingFirst().isError());
    }

    @Test
    public void aWordBeginningWithCapitalIIsFoundOnATurkishDevice() {
        Locale device = Locale.getDefault();
        // Under tr-TR, toLowerCase() without a locale turns "I" into a dotless "ı". A lookup that
        // folds case with the default locale would therefore miss "Inside".
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            LexiconWordLookup lookup = new LexiconWordLookup(new AppPreferencesImpl(app, "yds_readers_pref"), null, null, app);
            assertEquals("içinde", lookup.lookup("Inside").blockingFirst().getTurkish());
        } finally {
            // Restoring the device locale in finally keeps the Turkish default from leaking into
            // later tests in the same JVM, even when the assertion fails.
            Locale.setDefault(device);
        }
    }
}
