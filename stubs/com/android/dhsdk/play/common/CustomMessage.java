/*
 * Stand-in for the player SDK's custom message (com.android.dhsdk.play.common): a type, a code and
 * optional data that PlayManagerProxy.dispatchCustomMessage hands to the custom views of a window.
 */
package com.android.dhsdk.play.common;

public class CustomMessage {
    public int type;
    public String code;
    public Object data;

    public CustomMessage(int type, String code) {
        this(type, code, null);
    }

    public CustomMessage(int type, String code, Object data) {
        this.type = type;
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }
}
