package com.galvitix.android.models;

import com.google.gson.annotations.SerializedName;

/** Answer of the account screen's Call-style requests (logout, guest registration, session token). */
public class StatusResponseModel {
    private Boolean status;
    private String message;
    @SerializedName("user_id") private Integer userId;
    @SerializedName("token") private String sessionToken;

    public Boolean getStatus() { return status; }
    public String getMessage() { return message; }
    public Integer getUserId() { return userId; }
    public String getSessionToken() { return sessionToken; }
}
