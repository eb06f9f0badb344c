/*
 * Holds advertising settings that Gson fills from JSON, matching each field to the key in its
 * @SerializedName annotation. The fields are private and, apart from isHeartsActive, have no
 * accessor here, so they are read only through reflection. Keys missing from the JSON leave their
 * field at the Java default: false, 0 or null.
 */
package com.valvidor.reading.data.model;

import com.google.gson.annotations.SerializedName;

public class AdsConfig {

    /**
     * Gson writes this flag from the isHeartsActive key, and isHeartsActive() is the one public
     * way to read any value of this class.
     */
    @SerializedName("isHeartsActive")
    private boolean isHeartsActive;

    public boolean isHeartsActive() {
        return isHeartsActive;
    }

    @SerializedName("bannerPreExamId")
    private String bannerPreExamId;
    @SerializedName("interstitialExamId")
    private String interstitialExamId;
    @SerializedName("rewardedExamId")
    private String rewardedExamId;
    @SerializedName("rewardedPreExamId")
    private String rewardedPreExamId;
    @SerializedName("rewardedResultId")
    private String rewardedResultId;
    @SerializedName("showInterstitialInThisQuestion")
    private int showInterstitialInThisQuestion;
    @SerializedName("adMobAppId")
    private String adMobAppId;

    /**
     * Banner, interstitial and rewarded settings each have a general flag followed by per-screen
     * flags. Nothing in this class combines them, so callers decide how they interact.
     */
    @SerializedName("isAdsEnabled")
    private boolean isAdsEnabled;

    @SerializedName("isBannerAdsEnabled")
    private boolean isBannerAdsEnabled;
    @SerializedName("isBannerAdsEnabledInHome")
    private boolean isBannerAdsEnabledInHome;
    @SerializedName("isBannerAdsEnabledInPreExam")
    private boolean isBannerAdsEnabledInPreExam;
    @SerializedName("isBannerAdsEnabledInExam")
    private boolean isBannerAdsEnabledInExam;
    @SerializedName("isBannerAdsEnabledInResult")
    private boolean isBannerAdsEnabledInResult;


    @SerializedName("isInterstitialAdsEnabled")
    private boolean isInterstitialAdsEnabled;
    @SerializedName("isInterstitialAdsEnabledInPreExam")
    private boolean isInterstitialAdsEnabledInPreExam;
    @SerializedName("isInterstitialAdsEnabledInResult")
    private boolean isInterstitialAdsEnabledInResult;
    @SerializedName("isInterstitialAdsEnabledInExam")
    private boolean isInterstitialAdsEnabledInExam;
    @SerializedName("isInterstitialAdsEnabledInExamOnBackPressed")
    private boolean isInterstitialAdsEnabledInExamOnBackPressed;


    @SerializedName("isRewardedAdsEnabled")
    private boolean isRewardedAdsEnabled;
    @SerializedName("isRewardedEnabledInPreExam")
    private boolean isRewardedEnabledInPreExam;
    @SerializedName("isRewardedEnabledInResult")
    private boolean isRewardedEnabledInResult;
    @SerializedName("isRewardedEnabledInExam")
    private boolean isRewardedEnabledInExam;

}
