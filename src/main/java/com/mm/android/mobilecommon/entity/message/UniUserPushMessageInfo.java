/*
 * Holds one user push message on top of the UniMessageInfo base: its type, read status, display
 * flag, title, content and extra content, time, status strings and a nested detail record. Values
 * pass through unchanged, and nothing here validates or converts them.
 */
package com.mm.android.mobilecommon.entity.message;

import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageDetailResp;

import java.io.Serializable;

public class UniUserPushMessageInfo extends UniMessageInfo {
    /**
     * Separate from MessageDetail.type; setType changes only this field, so the two can disagree.
     */
    private String type;
    /**
     * This field, msgId, readStatus, contentExt and specialShow have no setter, so they are filled
     * only through deserialization or reflection; until then they read null, 0 or false.
     */
    private MessageDetail messageDetail;
    private long msgId;
    private int readStatus;
    private String content;
    private String contentExt;
    private String title;
    private long time;
    private boolean specialShow;
    private String messageStatus;
    private String applyStatus;

    public String getType() {
        return type;
    }

    public MessageDetail getMessageDetail() {
        return messageDetail;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentExt() {
        return contentExt;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public boolean getSpecialShow() {
        return specialShow;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    /**
     * Its fields are public and are read or written directly, with no accessors;
     * shareDeviceChannelInfo uses a nested type of GetUserPushMessageDetailResp.
     */
    public static class MessageDetail implements Serializable {
        public String msgSubType;
        public String type;
        public String i18nCustomKey;
        public GetUserPushMessageDetailResp.ShareDeviceChannelInfoBean shareDeviceChannelInfo;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
