/*
 * Persists user profile, settings, study progress, remote config and prompt bookkeeping in one
 * SharedPreferences file whose name is injected. Each getter reads a fixed key with a fixed
 * default, and every write goes through apply, which updates memory at once and disk in the
 * background. Getters and setters pair by key rather than by method name; for example,
 * setSoundEnabled and isFirstLaunch share is_discount_active. When AppFlags.versionedKeysEnabled
 * is set, the putBoolean, putLong, putString and putIntVersioned helpers copy an existing value to
 * key_version1 before overwriting it. Composite objects are split across several keys on write and
 * rebuilt from them on read.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.AppFlags;
import app.util.AppUtils;
import app.util.DateUtils;

import com.valvidor.reading.data.model.ExtendedDate;
import com.valvidor.reading.data.model.RemoteConfig;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.data.model.UserStats;
import com.valvidor.reading.ui.base.activity.BaseActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppPreferencesImpl implements AppPreferences {
    private Context context;
    private final SharedPreferences preferences;

    @Inject
    public AppPreferencesImpl(Context context, String app_prefs) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. Every method below works on this one file.
        this.preferences = context.getSharedPreferences(app_prefs, 0);
    }

    @Override
    public void setLastOpenedTime(long lastShownDate) {
        this.preferences.edit().putLong("premium_discount_latest_shown_date", lastShownDate).apply();
    }

    @Override
    public ShownStatus getStudyReminderStatus() {
        // An absent key reads as "not_shown". setStudyReminderStatus writes this key through putString.
        return AppUtils.enumFromValue(ShownStatus.class, this.preferences.getString("study_reminder_status", "not_shown"));
    }

    @Override
    public void setSoundEnabled(boolean isDiscountActive) {
        // Stores the value under is_discount_active, the key isFirstLaunch reads, defaulting to
        // false.
        this.preferences.edit().putBoolean("is_discount_active", isDiscountActive).apply();
    }

    @Override
    public boolean isFirstLaunch() {
        // Reads is_discount_active, written by setSoundEnabled. An absent key reads as false.
        return this.preferences.getBoolean("is_discount_active", false);
    }

    @Override
    public void setAppConfig(RemoteConfig remoteConfig) {
        // Each field is applied through its own editor, so the values reach memory one at a time
        // rather than as one batch. getAppConfig rebuilds the object from these keys with its own
        // defaults.
        this.preferences.edit().putLong("config_up_to_date_app_version", remoteConfig.getUpToDateAppVersion()).apply();
        this.preferences.edit().putBoolean("config_is_update_crucial", remoteConfig.isUpdateCritical()).apply();
        this.preferences.edit().putString("config_contact_email", remoteConfig.getContactEmail()).apply();
        this.preferences.edit().putString("config_rating_dialog_json_data", remoteConfig.getRatingDialogJsonData()).apply();
        this.preferences.edit().putString("config_ads_json_data", remoteConfig.getAdsJsonData()).apply();
        this.preferences.edit().putString("config_dictionary_json_data", remoteConfig.getDictionaryJsonData()).apply();
        this.preferences.edit().putBoolean("config_is_update_crucial", remoteConfig.isUpdateCritical()).apply();
        this.preferences.edit().putLong("config_latest_passage_id_for_free_users", remoteConfig.getLatestPassageIdForFreeUsers()).apply();
        this.preferences.edit().putBoolean("config_is_cloud_tts_active", remoteConfig.isCloudTTSActive()).apply();
        this.preferences.edit().putString("config_audio_data_source", remoteConfig.getAudioDataSource()).apply();
    }

    @Override
    public void setReminderTime(int hour, int minute) {
        // Goes through putIntVersioned, so with versioned keys on, the previous hour and minute
        // survive under their _version1 keys.
        putIntVersioned("key_user_reminder_preference_hour", hour);
        putIntVersioned("key_user_reminder_preference_minute", minute);
    }

    @Override
    public boolean getBoolean(String key) {
        // Absent keys read as false, 0 and 0 in these three generic getters, so a stored zero and
        // a missing key look the same.
        return this.preferences.getBoolean(key, false);
    }

    @Override
    public long getLong(String key) {
        return this.preferences.getLong(key, 0);
    }

    @Override
    public void setNotificationsEnabled(boolean isCompleted) {
        // isOnboardingDone reads back "is_special_premium_discount_active".
        this.preferences.edit().putBoolean("is_special_premium_discount_active", isCompleted).apply();
    }

    @Override
    public void setDarkModeStatus(String status) {
        // getDarkModeStatus reads back "dark_mode_status", defaulting to "auto".
        this.preferences.edit().putString("dark_mode_status", status).apply();
    }

    @Override
    public void setSessionStart(long timestamp) {
        // Writes premium_discount_end_date, which getLastLaunchTime reads back with default 0.
        this.preferences.edit().putLong("premium_discount_end_date", timestamp).apply();
    }

    @Override
    public long getLastLaunchTime() {
        return this.preferences.getLong("premium_discount_end_date", 0);
    }

    @Override
    public void setActivityEvent(BaseActivity.PremiumSource premiumSource) {
        // Stores the source's getValue string. getUserToken reads the same key, defaulting to
        // "unknown".
        this.preferences.edit().putString("where_premium_user_comes", premiumSource.getValue()).apply();
    }

    @Override
    public int getSentencePosition(int passageId) {
        // Returns -1 when nothing is stored. Example: passageId 12 reads
        // "key_latest_sentence_id_12", which setSentencePosition writes.
        return this.preferences.getInt("key_latest_sentence_id_" + passageId, -1);
    }

    @Override
    public void setTourCompleted(boolean completed) {
        // isTourCompleted reads back "is_tour_completed".
        this.preferences.edit().putBoolean("is_tour_completed", completed).apply();
    }

    @Override
    public ExtendedDate getExamDate() {
        // An exam date that was never set comes back as ExtendedDate(0) rather than null.
        // setExamDate writes this key.
        return new ExtendedDate(this.preferences.getLong("key_exam_date", 0));
    }

    @Override
    public void setStudyReminderStatus(ShownStatus status) {
        // Goes through putString, so with versioned keys on, the prior status is kept under
        // study_reminder_status_version1.
        putString("study_reminder_status", status.getName());
    }

    @Override
    public PromptState getPromptState() {
        // A missing key reads as "not_shown". setPromptState writes promptState.getValue() here
        // through putString.
        return AppUtils.enumFromValue(PromptState.class, this.preferences.getString("rating_status", "not_shown"));
    }

    @Override
    public int getIntByKey(String key) {
        return this.preferences.getInt(key, 0);
    }

    @Override
    public void clearAll() {
        // Increments premium_discount_showed_count by reading it and writing it back: a stored 3
        // becomes 4, and an absent key becomes 1. setLevel overwrites the same counter with a
        // given value.
        this.preferences.edit().putInt("premium_discount_showed_count", getCount() + 1).apply();
    }

    @Override
    public void setPlayerPosition(int passageId, long position) {
        // getPlayerPosition reads back this per-passage key, defaulting to 0.
        this.preferences.edit().putLong("key_latest_player_position_" + passageId, position).apply();
    }

    @Override
    public boolean isLoggedIn() {
        // Reads is_user_have_seen_premium_activity, which setFlag writes.
        return this.preferences.getBoolean("is_user_have_seen_premium_activity", false);
    }

    @Override
    public ExtendedDate getRatingPromptDate() {
        // Reads the timestamp that saveRatingPromptDate writes. If it was never written, the
        // result is ExtendedDate(0).
        return new ExtendedDate(this.preferences.getLong("rating_dialog_shown_latest_date", 0));
    }

    @Override
    public void setFirstLaunchCompleted(boolean completed) {
        // isFirstLaunchCompleted reads back "is_first_launch_completed".
        putBoolean("is_first_launch_completed", completed);
    }

    @Override
    public void saveUpdatePromptDate() {
        // getUpdatePromptDate reads back this timestamp.
        putLong("update_dialog_shown_latest_date", ExtendedDate.now().toMillis());
    }

    @Override
    public void setUser(UserProfile user) {
        // All four fields share one editor and one apply, so they are committed together. getUser
        // reads the same keys.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("uid", user.getUserId());
        editor.putString("name", user.getName());
        editor.putString("firebase_token", user.getFirebaseToken());
        editor.putInt("target_id", user.getTargetPoint());
        editor.apply();
    }

    public ExtendedDate getLastStudiedDate() {
        // This key is written both by saveLastStudiedDate and by setReadingProgress.
        return new ExtendedDate(this.preferences.getLong("last_time_user_studied", 0));
    }

    @Override
    public int getCount() {
        // The same counter is incremented by clearAll and overwritten by setLevel.
        return this.preferences.getInt("premium_discount_showed_count", 0);
    }

    public int getTotalLaunchCount() {
        // increaseLaunchCount bumps this value through putIntVersioned, and getReadingProgress
        // copies it into UserStats.
        return this.preferences.getInt("total_launch_count", 0);
    }

    @Override
    public void setScrollPosition(int passageId, int position) {
        SharedPreferences sharedPreferences = this.preferences;
        // getScrollPosition reads back "key_latest_scroll_position_<id>", defaulting to 0.
        sharedPreferences.edit().putInt("key_latest_scroll_position_" + passageId, position).apply();
    }

    @Override
    public void markProfileImageChanged() {
        // Only ever sets true. isProfileImageChanged reads this key.
        this.preferences.edit().putBoolean("is_profile_image_changed", true).apply();
    }

    @Override
    public void setLastSyncTime(long version) {
        // Stored under current_db_version through putLong, so the previous version can be kept as
        // current_db_version_version1.
        putLong("current_db_version", version);
    }

    @Override
    public boolean isTourCompleted() {
        return this.preferences.getBoolean("is_tour_completed", false);
    }

    @Override
    public void saveLastStudiedDate() {
        // Stores the current time in milliseconds. getLastStudiedDate wraps it back into an
        // ExtendedDate.
        putLong("last_time_user_studied", ExtendedDate.now().toMillis());
    }

    // Keeps the previous value under "<key>_version1" when versioned keys are enabled
    public void putIntVersioned(String key, int value) {
        // The backup is written only when the key already exists and the flag is on. It overwrites
        // any earlier backup, so just one previous value survives. Example: total_launch_count set
        // from 5 to 6 leaves total_launch_count_version1 at 5. The backup and the new value are
        // applied as two separate edits, backup first.
        if (this.preferences.contains(key) && AppFlags.versionedKeysEnabled) {
            SharedPreferences.Editor edit = this.preferences.edit();
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            sb.append("_version1");
            edit.putInt(sb.toString(), getIntByKey(key)).apply();
        }
        this.preferences.edit().putInt(key, value).apply();
    }

    @Override
    public String getDarkModeStatus() {
        return this.preferences.getString("dark_mode_status", "auto");
    }

    @Override
    public void reloadSettings() {
        // Stamps first_open_date with the current time. getLastLevel reads it, and
        // getReadingProgress measures days since it.
        putLong("first_open_date", ExtendedDate.now().toMillis());
    }

    @Override
    public void setLevel(int totalLaunchCount) {
        // Overwrites the counter that clearAll increments and getCount reads.
        this.preferences.edit().putInt("premium_discount_showed_count", totalLaunchCount).apply();
    }

    @Override
    public String getString(String key, String badgeDate) {
        // The second argument is the default returned when the key is absent.
        return this.preferences.getString(key, badgeDate);
    }

    @Override
    public UserProfile getUser() {
        UserProfile userProfile = new UserProfile();
        // Defaults when nothing is stored: uid "NOT_REGISTERED", name "UNKNOWN", an empty token,
        // target 1.
        userProfile.setUserId(this.preferences.getString("uid", "NOT_REGISTERED"));
        userProfile.setName(this.preferences.getString("name", "UNKNOWN"));
        userProfile.setFirebaseToken(this.preferences.getString("firebase_token", ""));
        userProfile.setTargetPoint(this.preferences.getInt("target_id", 1));
        return userProfile;
    }

    @Override
    public void setFlag(Boolean isUserPremium) {
        // The Boolean argument is unboxed, so passing null throws NullPointerException before
        // anything is written.
        this.preferences.edit().putBoolean("is_user_have_seen_premium_activity", isUserPremium).apply();
    }

    @Override
    public ExtendedDate getUpdatePromptDate() {
        return new ExtendedDate(this.preferences.getLong("update_dialog_shown_latest_date", 0));
    }

    @Override
    public void setAnimationsEnabled(boolean isPremium) {
        // Writes is_user_premium, which isReady reads back with default false.
        this.preferences.edit().putBoolean("is_user_premium", isPremium).apply();
    }

    @Override
    public void setPromptState(PromptState promptState) {
        putString("rating_status", promptState.getValue());
    }

    @Override
    public ExtendedDate getLastLevel() {
        // Reads first_open_date, written by reloadSettings. If it is unset, the result is
        // ExtendedDate(0).
        return new ExtendedDate(this.preferences.getLong("first_open_date", 0));
    }

    @Override
    public boolean isOnboardingDone() {
        return this.preferences.getBoolean("is_special_premium_discount_active", false);
    }

    @Override
    public void saveRatingPromptDate() {
        // getRatingPromptDate reads back this timestamp.
        putLong("rating_dialog_shown_latest_date", ExtendedDate.now().toMillis());
    }

    @Override
    public long getElapsedTime() {
        // Reads premium_discount_latest_shown_date as written by setLastOpenedTime.
        return this.preferences.getLong("premium_discount_latest_shown_date", 0);
    }

    @Override
    public Settings getStudyPlan() {
        // Every setting falls back to a fixed default when its key is missing, for example type
        // size 17 and reminder time "14:00". setStudyPlan writes the same keys.
        Settings settings = new Settings();
        settings.setNotificationsOpen(this.preferences.getBoolean("SETTING_is_notifications_on", true));
        settings.setPlayingSoundEffectsActivated(this.preferences.getBoolean("SETTING_is_playing_sound_effects_on", true));
        settings.setPronounceWordAutomaticallyActivated(this.preferences.getBoolean("SETTING_is_pronounce_automatically_on", true));
        settings.setTypeSize(this.preferences.getInt("SETTING_type_size", 17));
        settings.setStudyReminderOn(this.preferences.getBoolean("SETTING_is_study_reminder_notifications_on", true));
        settings.setStudyReminderTimeAsString(this.preferences.getString("SETTING_study_reminder", "14:00"));
        settings.setAddWrongsToFavoritesOn(this.preferences.getBoolean("SETTING_is_add_wrongs_to_favorites_on", false));
        settings.setShowTimeForExamActive(this.preferences.getBoolean("SETTING_is_show_time_for_study", true));
        settings.setContinueFromWhereYouLeftActive(this.preferences.getBoolean("SETTING_is_continue_from_where_you_left_active", true));
        settings.setHideTranslationActive(this.preferences.getBoolean("SETTING_is_hide_translations_active", false));
        return settings;
    }

    @Override
    public void setExamDate(ExtendedDate userExamDate) {
        // Uses putLong, so the old exam date may be backed up under key_exam_date_version1.
        putLong("key_exam_date", userExamDate.toMillis());
    }

    @Override
    public boolean isReady() {
        // Reads is_user_premium as written by setAnimationsEnabled.
        return this.preferences.getBoolean("is_user_premium", false);
    }

    @Override
    public void setSentencePosition(int passageId, int sentenceId) {
        this.preferences.edit().putInt("key_latest_sentence_id_" + passageId, sentenceId).apply();
    }

    @Override
    public void setStudySession(StudySession studySession) {
        // Uses four separate applies. getStudySession reads these keys back with defaults of
        // passage 0, question 1, unfinished and an empty title.
        this.preferences.edit().putInt("key_last_passage_id", studySession.getPassageId()).apply();
        this.preferences.edit().putString("key_last_passage_title", studySession.getPassageTitle()).apply();
        this.preferences.edit().putInt("key_last_question_id", studySession.getQuestionId()).apply();
        this.preferences.edit().putBoolean("is_last_exam_finished", studySession.isStudyFinished()).apply();
    }

    @Override
    public long getPlayerPosition(int passageId) {
        return this.preferences.getLong("key_latest_player_position_" + passageId, 0);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // Same backup rule as putIntVersioned, with the old value read through getBoolean.
        if (this.preferences.contains(key) && AppFlags.versionedKeysEnabled) {
            SharedPreferences.Editor edit = this.preferences.edit();
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            sb.append("_version1");
            edit.putBoolean(sb.toString(), getBoolean(key)).apply();
        }
        this.preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        // Same backup rule, with the old value read through getLong.
        if (this.preferences.contains(key) && AppFlags.versionedKeysEnabled) {
            SharedPreferences.Editor edit = this.preferences.edit();
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            sb.append("_version1");
            edit.putLong(sb.toString(), getLong(key)).apply();
        }
        this.preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        if (this.preferences.contains(key) && AppFlags.versionedKeysEnabled) {
            SharedPreferences.Editor edit = this.preferences.edit();
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            sb.append("_version1");
            // Same backup rule, with the old value read through getString.
            edit.putString(sb.toString(), getString(key, "")).apply();
        }
        this.preferences.edit().putString(key, value).apply();
    }

    @Override
    public boolean isFirstLaunchCompleted() {
        return this.preferences.getBoolean("is_first_launch_completed", false);
    }

    @Override
    public void increaseLaunchCount() {
        // Example: a stored 5 becomes 6, and with versioned keys on, 5 is kept in
        // total_launch_count_version1. An absent count becomes 1.
        putIntVersioned("total_launch_count", getTotalLaunchCount() + 1);
    }

    @Override
    public void setReadingProgress(UserStats userStats) {
        // Only six stats are written. Total launch count and days since install are not stored
        // here; getReadingProgress derives them from total_launch_count and first_open_date.
        this.preferences.edit().putInt("count_of_broken_study_sessions", userStats.getBrokenStudySessions()).apply();
        // The last-studied date must be non-null, because toMillis is called on it directly.
        this.preferences.edit().putLong("last_time_user_studied", userStats.getTheLastTimeUserStudied().toMillis()).apply();
        this.preferences.edit().putInt("key_count_of_wrong_answers", userStats.getCountOfWrongAnswers()).apply();
        this.preferences.edit().putInt("key_count_of_correct_answers", userStats.getCountOfCorrectAnswers()).apply();
        this.preferences.edit().putBoolean("is_user_tried_to_purchase", userStats.isUserTriedToPurchase()).apply();
        this.preferences.edit().putInt("how_many_exams_finished", userStats.getCountOfFinishedPassages()).apply();
    }

    @Override
    public int getScrollPosition(int passageId) {
        return this.preferences.getInt("key_latest_scroll_position_" + passageId, 0);
    }

    @Override
    public void remove(String key) {
        // Removes only the given key, not any _version1 backup of it.
        this.preferences.edit().remove(key).apply();
    }

    @Override
    public UserStats getReadingProgress() {
        UserStats userStats = new UserStats();
        userStats.setBrokenStudySessions(this.preferences.getInt("count_of_broken_study_sessions", 0));
        // The day count runs from first_open_date to now. If reloadSettings never ran, the start
        // is ExtendedDate(0).
        userStats.setHowManyDaysHasItBeenSinceFirstInstall(DateUtils.daysBetween(getLastLevel(), ExtendedDate.now()));
        userStats.setCountOfWrongAnswers(this.preferences.getInt("key_count_of_wrong_answers", 0));
        userStats.setCountOfCorrectAnswers(this.preferences.getInt("key_count_of_correct_answers", 0));
        userStats.setUserTriedToPurchase(this.preferences.getBoolean("is_user_tried_to_purchase", false));
        userStats.setCountOfFinishedPassages(this.preferences.getInt("how_many_exams_finished", 0));
        userStats.setTotalLaunchCount(getTotalLaunchCount());
        userStats.setTheLastTimeUserStudied(getLastStudiedDate());
        return userStats;
    }

    @Override
    public RemoteConfig getAppConfig() {
        RemoteConfig remoteConfig = new RemoteConfig();
        // These defaults apply until setAppConfig has stored a value for each key. The three JSON
        // fields default to null.
        remoteConfig.setUpToDateAppVersion(this.preferences.getLong("config_up_to_date_app_version", 1));
        remoteConfig.setUpdateCritical(this.preferences.getBoolean("config_is_update_crucial", false));
        remoteConfig.setContactEmail(this.preferences.getString("config_contact_email", "contact@app.example"));
        remoteConfig.setRatingDialogJsonData(this.preferences.getString("config_rating_dialog_json_data", null));
        remoteConfig.setAdsJsonData(this.preferences.getString("config_ads_json_data", null));
        remoteConfig.setDictionaryJsonData(this.preferences.getString("config_dictionary_json_data", null));
        remoteConfig.setLatestPassageIdForFreeUsers(this.preferences.getLong("config_latest_passage_id_for_free_users", 85));
        remoteConfig.setCloudTTSActive(this.preferences.getBoolean("config_is_cloud_tts_active", true));
        remoteConfig.setAudioDataSource(this.preferences.getString("config_audio_data_source", "firebase"));
        return remoteConfig;
    }

    @Override
    public void setStudyPlan(Settings settings) {
        // Ten separate applies, mirroring the keys that getStudyPlan reads.
        this.preferences.edit().putBoolean("SETTING_is_notifications_on", settings.isNotificationsOpen()).apply();
        this.preferences.edit().putBoolean("SETTING_is_playing_sound_effects_on", settings.isPlayingSoundEffectsActivated()).apply();
        this.preferences.edit().putBoolean("SETTING_is_pronounce_automatically_on", settings.isPronounceWordAutomaticallyActivated()).apply();
        this.preferences.edit().putInt("SETTING_type_size", settings.getTypeSize()).apply();
        this.preferences.edit().putBoolean("SETTING_is_study_reminder_notifications_on", settings.isStudyReminderOn()).apply();
        this.preferences.edit().putString("SETTING_study_reminder", settings.getStudyReminderTimeAsString()).apply();
        this.preferences.edit().putBoolean("SETTING_is_add_wrongs_to_favorites_on", settings.isAddWrongsToFavoritesOn()).apply();
        this.preferences.edit().putBoolean("SETTING_is_show_time_for_study", settings.isShowTimeForExamActive()).apply();
        this.preferences.edit().putBoolean("SETTING_is_continue_from_where_you_left_active", settings.isContinueFromWhereYouLeftActive()).apply();
        this.preferences.edit().putBoolean("SETTING_is_hide_translations_active", settings.isHideTranslationActive()).apply();
    }

    @Override
    public String getUserToken() {
        // Reads where_premium_user_comes, the key setActivityEvent writes, defaulting to
        // "unknown".
        return this.preferences.getString("where_premium_user_comes", "unknown");
    }

    @Override
    public StudySession getStudySession() {
        StudySession studySession = new StudySession();
        studySession.setPassageId(this.preferences.getInt("key_last_passage_id", 0));
        studySession.setStudyFinished(this.preferences.getBoolean("is_last_exam_finished", false));
        studySession.setQuestionId(this.preferences.getInt("key_last_question_id", 1));
        studySession.setPassageTitle(this.preferences.getString("key_last_passage_title", ""));
        return studySession;
    }

    @Override
    public boolean isProfileImageChanged() {
        // Stays true once markProfileImageChanged has run, because no method here writes false to
        // this key.
        return this.preferences.getBoolean("is_profile_image_changed", false);
    }
}
