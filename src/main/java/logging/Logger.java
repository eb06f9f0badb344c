package logging;

import android.util.Log;

/**
 * The app's log facade: messages are formatted with String.format when arguments are given and
 * written to the Android log, under the app's tag or one given through {@link #tag(String)}.
 */
public final class Logger {

    private static final String DEFAULT_TAG = "ReadingPower";

    private Logger() {
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static void debug(String message, Object... args) {
        Log.d(DEFAULT_TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(DEFAULT_TAG, format(message, args));
    }

    public static void error(Throwable throwable) {
        Log.e(DEFAULT_TAG, String.valueOf(throwable), throwable);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }

    /** Writes under one tag. */
    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void debug(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        public void error(String message, Object... args) {
            Log.e(tag, format(message, args));
        }
    }
}
