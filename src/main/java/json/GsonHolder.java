/*
 * Shares one Gson with a set date pattern. getGson returns null until initGson runs, and each
 * later call replaces it.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonHolder {

    private static Gson gson;

    public static Gson getGson() {
        return gson;
    }

    public static void initGson(String datePattern) {
        gson = new GsonBuilder().setDateFormat(datePattern).create();
    }
}
