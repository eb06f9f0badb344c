/*
 * Builds the network service by hand from the app's Dagger factories, against a local server that
 * gets a fresh store folder for each test. The module points at the server's port; the OkHttp
 * client is built with its cache, then Retrofit with Gson and the Rx adapter. Three round trips
 * are checked: a word lookup, a mistake report written to the store folder, and an audio upload
 * that is then served back. The server is started before each test and stopped after it.
 */
package com.valvidor.reading.data.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.valvidor.reading.injection.module.AppModule;
import com.valvidor.reading.injection.module.ApplicationFactory;
import com.valvidor.reading.injection.module.GsonFactory;
import com.valvidor.reading.injection.module.NetworkModule;
import com.valvidor.reading.injection.module.NetworkRequestsFactory;
import com.valvidor.reading.injection.module.OkHttpCacheFactory;
import com.valvidor.reading.injection.module.OkHttpClientFactory;
import com.valvidor.reading.injection.module.RetrofitFactory;
import com.valvidor.reading.injection.module.RxAdapterFactoryFactory;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ReadingServer;

/**
 * The app's NetworkService, joined the way DaggerAppComponent joins it, against the stand-in
 * server on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {

    /**
     * Each test gets a new empty directory as the server's store, so files written by one test
     * never appear in another.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    private ReadingServer server;
    private NetworkService service;

    @Before
    public void setUp() throws Exception {
        // The temporary folder is passed as the third argument, and the mistake test reads its
        // report file from there.
        server = new ReadingServer(new File("stubs/server/data"), new File("src/main/res/raw/data2.json"),
                store.getRoot());
        Application app = RuntimeEnvironment.getApplication();
        // The port returned by start(0) goes into the base URL, so the service talks to whichever
        // port the server was given.
        NetworkModule module = new NetworkModule("http://127.0.0.1:" + server.start(0) + "/", app);
        // The order follows the dependencies: the cache needs the application, and the client
        // needs the cache.
        OkHttpClientFactory client = OkHttpClientFactory.create(module,
                OkHttpCacheFactory.create(module, ApplicationFactory.create(new AppModule(app))));
        // Retrofit needs Gson, the client and the call adapter. get() on the outermost factory
        // yields the service.
        service = NetworkServiceFactory.create(NetworkRequestsFactory.create(module, RetrofitFactory.create(
                module, GsonFactory.create(module), client, RxAdapterFactoryFactory.create(module)))).get();
    }

    @After
    public void tearDown() {
        // Stopping the server after each test releases its port before the next setUp starts a new
        // one.
        server.stop();
    }

    /**
     * Arguments are read in key/value pairs, so ("uid", "YOUR_UID") gives {uid=YOUR_UID}. A later
     * duplicate key overwrites an earlier one, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> fields(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void lookUpGivesTheMeaningOfAKnownWordAndAnErrorForAnUnknownOne() {
        LookUpResponse known = service.lookUpWord(
                fields("uid", "YOUR_UID", "word", "Species", "isUserPremium", "false")).blockingFirst();
        assertFalse(known.isError());
        assertEquals("Species", known.getEnglish());
        // The English form comes back with the capitalisation that was sent, and the meaning is
        // "tür".
        assertEquals("tür", known.getTurkish());

        assertTrue(service.lookUpWord(
                fields("uid", "YOUR_UID", "word", "qwxz", "isUserPremium", "false")).blockingFirst().isError());
    }

    @Test
    public void mistakeReportReachesTheServerAndItsMessageComesBack() throws Exception {
        GenericResponse response = service.sendMistake(
                fields("passageId", "3", "passageTitle", "Deniz", "errorMsg", "Yazım hatası")).blockingFirst();

        assertFalse(response.isError());
        assertTrue(response.getMessage().startsWith("Hata bildiriminiz"));
        // The server appends each report as a JSON line to this file. The check confirms that
        // errorMsg arrives intact, Turkish letters included, when read as UTF-8.
        String stored = new String(Files.readAllBytes(
                new File(store.getRoot(), "send_mistake_reading_power.jsonl").toPath()), "UTF-8");
        assertTrue(stored.contains("\"errorMsg\":\"Yazım hatası\""));
    }

    @Test
    public void uploadedAudioIsServedBackForThatWord() throws Exception {
        // Before any upload the word has no audio, so the lookup reports an error.
        assertTrue(service.getAudioFromUrl(fields("uid", "YOUR_TTS_UID", "word", "zebra")).blockingFirst().isError());
        byte[] audio = {'I', 'D', '3', 4, 0, 0, 1, 2, 3};

        // The bytes travel Base64-encoded in the data field and must come back unchanged, byte for
        // byte.
        service.saveCloudTtsAudio(fields("word", "zebra", "data", Base64.encodeToString(audio, Base64.DEFAULT),
                "accent", "US", "gender", "female")).blockingFirst();
        AudioResponse served = service.getAudioFromUrl(fields("uid", "YOUR_TTS_UID", "word", "zebra")).blockingFirst();

        assertFalse(served.isError());
        // The returned URL is fetched directly, outside Retrofit, so the test checks the file the
        // server actually serves.
        try (InputStream in = new URL(served.getUrl()).openStream()) {
            assertArrayEquals(audio, in.readAllBytes());
        }
    }
}
