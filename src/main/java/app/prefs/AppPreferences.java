/*
 * Declares stored app state. This covers the user profile and token, remote app config, reading
 * progress and study session, prompt dates and PromptState, display and notification settings,
 * launch counters, and per-passage reading positions. Most members come as typed getter and setter
 * pairs. A small group reads and writes by String key, and among these only getString takes an
 * explicit default.
 */
package app.prefs;

import com.valvidor.reading.data.model.ExtendedDate;
import com.valvidor.reading.data.model.RemoteConfig;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.data.model.UserStats;
import com.valvidor.reading.ui.base.activity.BaseActivity;

public interface AppPreferences {

    void setUser(UserProfile currentUser);

    UserProfile getUser();

    void setAppConfig(RemoteConfig appConfig);

    RemoteConfig getAppConfig();

    String getDarkModeStatus();

    void setReadingProgress(UserStats levelProgress);

    UserStats getReadingProgress();

    ExtendedDate getRatingPromptDate();

    StudySession getStudySession();

    void setStudySession(StudySession studySession);

    boolean isReady();

    /**
     * Scroll, sentence and player positions are each stored per passage id, so positions for
     * different passages are kept apart. setSentencePosition takes the passage id first and the
     * sentence id second.
     */
    void setSentencePosition(int passageId, int sentenceId);

    void setActivityEvent(BaseActivity.PremiumSource source);

    /**
     * Player positions here are keyed by passage id, unlike the String-keyed getLong and putLong
     * further down.
     */
    void setPlayerPosition(int passageId, long position);

    long getPlayerPosition(int passageId);

    boolean isFirstLaunchCompleted();

    boolean isProfileImageChanged();

    void setSessionStart(long sessionStart);

    long getElapsedTime();

    void setLevel(int level);

    ExtendedDate getUpdatePromptDate();

    void setExamDate(ExtendedDate examDate);

    ExtendedDate getExamDate();

    ExtendedDate getLastLevel();

    int getScrollPosition(int passageId);

    int getSentencePosition(int passageId);

    /**
     * Hour and minute are passed as two separate ints rather than as one timestamp.
     */
    void setReminderTime(int hour, int minute);

    void setScrollPosition(int passageId, int position);

    void setFlag(Boolean attempt);

    /**
     * PromptState travels as the enum here; its getValue string is there for any text form.
     */
    PromptState getPromptState();

    void setPromptState(PromptState promptState);

    void setAnimationsEnabled(boolean animationsEnabled);

    void setFirstLaunchCompleted(boolean completed);

    void setNotificationsEnabled(boolean notificationsEnabled);

    void setSoundEnabled(boolean soundEnabled);

    void setLastSyncTime(long timestamp);

    long getLastLaunchTime();

    void setTourCompleted(boolean completed);

    boolean isOnboardingDone();

    boolean isTourCompleted();

    void setDarkModeStatus(String status);

    boolean isFirstLaunch();

    Settings getStudyPlan();

    void setStudyPlan(Settings plan);

    ShownStatus getStudyReminderStatus();

    void setStudyReminderStatus(ShownStatus status);

    /**
     * These save methods take no date argument, so the implementation chooses what is stored,
     * while the matching getters return ExtendedDate.
     */
    void saveUpdatePromptDate();

    void saveRatingPromptDate();

    void setLastOpenedTime(long timestamp);

    void saveLastStudiedDate();

    int getCount();

    int getIntByKey(String key);

    void increaseLaunchCount();

    boolean isLoggedIn();

    void clearAll();

    void reloadSettings();

    String getUserToken();

    /**
     * Generic String-keyed access; getBoolean reads a stored boolean and gives false for a missing
     * key.
     */
    long getLong(String key);

    void putLong(String key, long value);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key);

    String getString(String key, String defaultValue);

    void remove(String key);

    void markProfileImageChanged();
}
