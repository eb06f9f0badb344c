/*
 * Describes a user for Gson. Only userId, name, email, score and userTag carry @Expose and an
 * explicit JSON key (userID, name, email, score, userTag). The login flag, target point, messaging
 * token and engagement stats have no Gson annotations.
 */
package com.valvidor.reading.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    /**
     * Starts as an empty string rather than null, so getUserId returns non-null unless a null is
     * written in by setUserId or deserialization.
     */
    @SerializedName("userID")
    @Expose
    private String userId = "";
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    private boolean isUserLoggedIn;
    /**
     * This class has no setter for score, so outside this class it can only be filled through Gson
     * deserialization.
     */
    @SerializedName("score")
    @Expose
    private int score;
    private int targetPoint;
    private String firebaseToken;
    private UserStats engagement;
    @SerializedName("userTag")
    @Expose
    private String userTag;

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getTargetPoint() {
        return targetPoint;
    }

    public String getUserId() {
        return userId;
    }

    public void setEngagement(UserStats engagement) {
        this.engagement = engagement;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetPoint(int targetPoint) {
        this.targetPoint = targetPoint;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
