/*
 * Holds contact, audio, update and passage-id settings together with raw JSON strings for ads, the
 * dictionary and the rating dialog. Only the ads JSON is parsed here: loadAdsConfig turns it into
 * an AdsConfig. When TextStats.isJson rejects the stored string, it parses the bundled
 * admob_config raw resource instead, read through readStream.
 */
package com.valvidor.reading.data.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvidor.reading.R;

import java.io.IOException;
import java.io.InputStream;

import app.util.TextStats;

public class RemoteConfig {

    private String contactEmail;
    private String adsJsonData;
    private String dictionaryJsonData;
    private String audioDataSource;
    private boolean isUpdateCritical;
    private long upToDateAppVersion;
    private boolean isCloudTTSActive;
    private long latestPassageIdForFreeUsers;
    private String ratingDialogJsonData;

    public AdsConfig loadAdsConfig(Context context){
        Gson gson = new GsonBuilder()
                .create();
        // Without usable ads JSON data, load the bundled default config
        AdsConfig result;
        if (!TextStats.isJson(getAdsJsonData())) {
            String json = null;
            // readStream returns null on a failed read. Gson.fromJson returns null for null input,
            // so a failed read gives a null AdsConfig rather than an exception.
            try (InputStream inputStream = context.getResources().openRawResource(R.raw.admob_config)) {
                json = readStream(inputStream);
            } catch (IOException e) {
                // keep whatever was read before close failed
            }
            result = gson.fromJson(json, AdsConfig.class);
        } else {
            // The remote JSON fully replaces the bundled defaults. Keys it leaves out become
            // false, 0 or null rather than taking the values in admob_config.
            result = gson.fromJson(getAdsJsonData(), AdsConfig.class);
        }
        return result;
    }

    public String getAdsJsonData() {
        return adsJsonData;
    }

    public String getAudioDataSource() {
        return audioDataSource;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getDictionaryJsonData() {
        return dictionaryJsonData;
    }

    public long getLatestPassageIdForFreeUsers() {
        return latestPassageIdForFreeUsers;
    }

    public String getRatingDialogJsonData() {
        return ratingDialogJsonData;
    }

    public long getUpToDateAppVersion() {
        return upToDateAppVersion;
    }

    /**
     * Allocates a buffer of is.available() bytes, fills it with a single read and decodes it with
     * the platform default charset. An IOException returns null.
     */
    public String readStream(InputStream is) {
        try {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer, 0, size);
            return new String(buffer);
        } catch(IOException e){
            return null;
        }
    }

    public boolean isCloudTTSActive() {
        return isCloudTTSActive;
    }

    public boolean isUpdateCritical() {
        return isUpdateCritical;
    }

    /**
     * Every field starts as null, false or 0 until its setter is called.
     */
    public RemoteConfig() {}

    public void setAdsJsonData(String adsJsonData) {
        this.adsJsonData = adsJsonData;
    }

    public void setAudioDataSource(String audioDataSource) {
        this.audioDataSource = audioDataSource;
    }

    public void setCloudTTSActive(boolean cloudTTSActive) {
        isCloudTTSActive = cloudTTSActive;
    }

    public void setDictionaryJsonData(String dictionaryJsonData) {
        this.dictionaryJsonData = dictionaryJsonData;
    }

    public void setLatestPassageIdForFreeUsers(long passageId) {
        latestPassageIdForFreeUsers = passageId;
    }

    public void setRatingDialogJsonData(String ratingDialogJsonData) {
        this.ratingDialogJsonData = ratingDialogJsonData;
    }

    public void setUpToDateAppVersion(long versionCode) {
        upToDateAppVersion = versionCode;
    }

    public void setUpdateCritical(boolean updateCritical) {
        isUpdateCritical = updateCritical;
    }
}
