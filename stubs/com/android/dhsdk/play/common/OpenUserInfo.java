/*
 * Stand-in for the player SDK's open-platform user of a play request
 * (com.android.dhsdk.play.common): token and source type.
 */
package com.android.dhsdk.play.common;

public class OpenUserInfo {
    private String token;
    private String sourceType;

    public void setToken(String token) {
        this.token = token;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
