/*
 * Turns a notification's numeric target id and an extras string into an Intent for the matching
 * screen or outside action. createIntent parses the extras once and picks a branch by id. For
 * in-app screens it copies the extras onto the Intent through applyExtras. The instance fields
 * describe a notification, but the static methods never read them.
 */
package com.valvidor.reading.data.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.valvidor.reading.App;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.premium.PremiumActivity;
import com.valvidor.reading.ui.settings.SettingsActivity;

import java.util.HashMap;
import java.util.Map;

public class NotificationData {

    private long notificationId;
    private int targetId;
    private String extras;
    private String notificationTitle;
    private String notificationText;
    private String notificationSecondaryText;
    private long expireDate;
    private String imgUrl;
    private long date;
    private boolean isSeen;
    private Context context = App.getInstance().getApplicationContext();

    /**
     * Empty or null extras put an int targetId of 1. Otherwise every parsed pair becomes a String
     * extra, so the same key can arrive as an int or as a String depending on the input.
     */
    private static void applyExtras(Intent targetIntent, String extras) {
        if (TextUtils.isEmpty(extras)) {
            if (targetIntent != null) {
                targetIntent.putExtra("targetId", 1);
            }
        } else {
            Map<String, String> params = parseExtras(extras);
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (targetIntent != null) {
                    targetIntent.putExtra(param.getKey(), param.getValue());
                }
            }
        }
    }

    // Parses "key=value&key=value" extras into a map
    private static Map<String, String> parseExtras(String extras) {
        // Splitting with limit -1 keeps empty values, so "a=1&b=" gives {a=1, b=""}. A repeated
        // key keeps its last value.
        Map<String, String> result = new HashMap<>();
        if (!TextUtils.isEmpty(extras)) {
            String[] params = extras.split("&");
            for (String param : params) {
                String[] kv = param.split("=", -1);
                result.put(kv[0], kv[1]);
            }
        }
        return result;
    }

    private static void showNoUrlToast(Context context) {
        Toast.makeText(context, "URL yok", Toast.LENGTH_SHORT).show();
    }

    public static Intent createIntent(Context context, int targetId, String extras) {
        Intent targetIntent;
        // Parsed up front because the store and URL branches read appId and url from it.
        Map<String, String> params = parseExtras(extras);
        switch (targetId) {
            case 1:
                targetIntent = new Intent(context, HomeActivity.class);
                applyExtras(targetIntent, extras);
                break;
            case 4:
                targetIntent = new Intent(context, PremiumActivity.class);
                applyExtras(targetIntent, extras);
                targetIntent.putExtra("campaign_notification", true);
                break;
            case 11:
                targetIntent = new Intent(context, SettingsActivity.class);
                applyExtras(targetIntent, extras);
                break;
            case 200:
                // Falls back to this app's own package when no appId extra is given.
                String appId = context.getPackageName();
                if (!TextUtils.isEmpty(params.get("appId"))) {
                    appId = params.get("appId");
                }
                try {
                    targetIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appId));
                    // When no activity handles the market scheme, throwing here jumps to the
                    // catch, which builds the web store link instead.
                    if (targetIntent.resolveActivity(context.getPackageManager()) == null) {
                        throw new ActivityNotFoundException();
                    }
                } catch (ActivityNotFoundException anfe) {
                    targetIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
                }
                // setFlags replaces any earlier flags on this Intent rather than adding to them.
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case 300:
                if (!TextUtils.isEmpty(params.get("url"))) {
                    targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.get("url")));
                } else {
                    targetIntent = new Intent(context, HomeActivity.class);
                    // Posting to the main looper lets the toast appear even when createIntent runs
                    // on a background thread. The user still lands on the home screen.
                    new Handler(Looper.getMainLooper()).post(() -> showNoUrlToast(context));
                }
                break;
            case 100:
                // ACTION_SENDTO with a mailto URI limits the choice to email apps. No notification
                // extras are copied in this branch.
                targetIntent = new Intent(Intent.ACTION_SENDTO);
                targetIntent.setData(Uri.parse("mailto:feedback@mail.example"));
                targetIntent.putExtra(Intent.EXTRA_SUBJECT, "Geribildirim");
                targetIntent.putExtra(Intent.EXTRA_TEXT, "");
                break;
            default:
                // Unknown ids, including 0, open the home screen with the extras applied.
                targetIntent = new Intent(context, HomeActivity.class);
                applyExtras(targetIntent, extras);
        }
        return targetIntent;
    }
}
