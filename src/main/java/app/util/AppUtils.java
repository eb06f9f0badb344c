package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Locale;

/**
 * Small helpers shared by screens and stores.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Readies a passage sentence or word for display: the sentence separators and paragraph tags
     * are dropped, other inline markup stays for Html.fromHtml.
     */
    public static String formatText(String text) {
        return text.replace("|", "").replaceAll("</?p>", "").trim();
    }

    /**
     * Stored enum values are the lowercase form of the constant's name, e.g. "shown_once" for
     * SHOWN_ONCE.
     */
    public static <E extends Enum<E>> E enumFromValue(Class<E> enumClass, String value) {
        return Enum.valueOf(enumClass, value.toUpperCase(Locale.ROOT));
    }

    /**
     * Opens this app's store page in the store app, or in the browser when no store app is there.
     */
    public static void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    // Opens the url in whatever app handles it (store, browser).
    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // The package of the app the install card offers is a setting (R.string.install_card_package).
    public static boolean isVocabBuilderInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(context.getString(com.valvidor.reading.R.string.install_card_package), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
