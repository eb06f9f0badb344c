package app.prefs;

import com.valvidor.reading.data.model.ExtendedDate;
import com.valvidor.reading.data.model.RemoteConfig;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.data.model.UserStats;
import com.valvidor.reading.ui.base.activity.BaseActivity;

/**
 * Store for user, config, progress, session and UI flags, with both typed accessors and raw
 * key-value access.
 */
public interface AppPreferences {

    void setUser(UserProfile currentUser);

    UserProfile getUser();

    void setAppConfig(RemoteConfig appConfig);

    RemoteConfig getAppConfig();

    String getAuthToken();

    void setReadingProgress(UserStats levelProgress);

    UserStats getReadingProgress();

    ExtendedDate getDefaultLevel();

    StudySession getStudySession();

    void setStudySession(StudySession studySession);

    boolean isReady();

    void setScoreRange(int scoreMin, int scoreMax);

    void setActivityEvent(BaseActivity.PremiumSource source);

    /**
     * Timestamps here are keyed by int, unlike the String-keyed getLong and putLong further down.
     */
    void saveTimestamp(int key, long timestamp);

    long getTimeFor(int key);

    boolean isPremium();

    boolean hasSession();

    void setSessionStart(long sessionStart);

    long getElapsedTime();

    void setLevel(int level);

    ExtendedDate getCurrentLevel();

    void setProgressLevel(ExtendedDate levelDate);

    ExtendedDate getProgressLevel();

    ExtendedDate getLastLevel();

    int getProgressFor(int doc);

    int getLevelCount(int day);

    void saveScores(int passed, int failed);

    void saveProgress(int first, int second);

    void setFlag(Boolean attempt);

    /**
     * Prompt progress is read and written as a PromptState constant, not as a raw string.
     */
    PromptState getPromptState();

    void setPromptState(PromptState promptState);

    void setAnimationsEnabled(boolean animationsEnabled);

    void setDarkMode(boolean darkMode);

    void setNotificationsEnabled(boolean notificationsEnabled);

    void setSoundEnabled(boolean soundEnabled);

    void setLastSyncTime(long timestamp);

    long getLastLaunchTime();

    void setOnboardingDone(boolean onboardingDone);

    boolean isOnboardingDone();

    boolean isSynced();

    void setLanguage(String languageCode);

    boolean isFirstLaunch();

    Settings getStudyPlan();

    void setStudyPlan(Settings plan);

    ShownStatus getSettings();

    void setSettings(ShownStatus settings);

    void clearSession();

    void refreshData();

    void setLastOpenedTime(long timestamp);

    void resetProgress();

    int getCount();

    int getIntByKey(String key);

    void clearUserData();

    boolean isLoggedIn();

    void clearAll();

    void reloadSettings();

    String getUserToken();

    /**
     * Generic String-keyed access; hasKey lets callers tell a missing key apart from a stored
     * default.
     */
    long getLong(String key);

    void putLong(String key, long value);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    boolean hasKey(String key);

    String getString(String key, String defaultValue);

    void remove(String key);

    void commitChanges();
}
