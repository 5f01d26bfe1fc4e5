/*
 * One push (alarm) message as the push handlers parse it and the local message store keeps it:
 * who sent it (device uid, id, name, channel), what happened (alarm type, time, area and zone,
 * sensing method, face attributes), and how it is shown (read state, selection).
 */
package com.mm.db;

import com.mm.android.mobilecommon.entity.db.Device;
import java.io.Serializable;

/**
 * Plain Serializable record of one push message. Most fields are public and are read or written
 * directly, and getters and setters cover only some of them, so a field may be reached either way
 * with the same result. The private fields, such as the belong type, read state and list flags,
 * change only through their methods. Nothing here checks or derives a value: unset strings stay
 * null, numbers 0 and flags false. mDevice is not transient, so serializing a holder also
 * serializes the Device it points to.
 */
public class PushMsgHolder implements Serializable {
    /**
     * Two alarm-type strings are kept, this one and mAlarmType; neither is set from the other
     * here, so each must be filled on its own.
     */
    public String mStrAlarmType;
    public String mStrUID;
    /**
     * The channel number as text; the int mRealChannelNum is a separate field and nothing here
     * keeps the two in step, so setting one leaves the other unchanged.
     */
    public String mStrChnNum;
    public String mStrDateTime;
    public String mPartName;
    public String objectType;
    public String value;
    public String mAlarmType;
    private int mBelongType;
    public int mRealChannelNum;
    public String mStrDevName;
    public int mDeviceId;
    public String mMeans;
    public String mMode;
    public String mCandidates;
    public String mDataBaseName;
    public String mName;
    public String mSolarDesc;
    public String mSolarName;
    public String mSolarDeviceId;
    public String mSenseMethod;
    public int mAreaNo;
    public int mZoneNo;
    private int mChannelCount;
    private int mChannelReadCount;
    public boolean mIsCloud;
    public String mVTHCallId;
    /**
     * A public flag held apart from the private mBelongType; neither is derived from the other.
     */
    public boolean mIsBelong;
    private String mOriginalMsg;
    public String mParseMsg;
    public int mMessageID;
    public int mDevType;
    public Device mDevice;
    public String mChannelName;
    public String mCallID;
    public String mTarget;
    public boolean supportPass;
    public int mLockNum;
    public int mTcpPort;
    public boolean isEncryptedStream;
    public String mEventDetail;
    /**
     * Defaults to false, so a new holder counts as unread until setmMsgRead(true) is called.
     */
    private boolean mMsgRead;
    /**
     * List state for display only (selected, selected position, expanded), each false by default
     * and set independently of the others.
     */
    private boolean isSelected;
    private boolean isSelectPosition;
    private boolean isExpand;
    public String mSex;
    public String mAge;
    public String mMask;
    public String mBeard;
    public String mGlasses;
    public String mSimle;
    /**
     * An int that stays 0 unless set, so 0 can't be told apart from an unset value.
     */
    public int similarity;
    public String bigImage;
    public String smallImage;

    /** Paths of the face pictures of a face-recognition message: captured, candidate, original. */
    public String ObjPath;
    public String CandPath;
    public String OriPath;

    public String getmStrAlarmType() {
        return mStrAlarmType;
    }

    public String getmStrUID() {
        return mStrUID;
    }

    public String getmStrChnNum() {
        return mStrChnNum;
    }

    /**
     * Stores the text as given; it is not parsed into mRealChannelNum.
     */
    public void setmStrChnNum(String mStrChnNum) {
        this.mStrChnNum = mStrChnNum;
    }

    public String getmStrDateTime() {
        return mStrDateTime;
    }

    public String getmPartName() {
        return mPartName;
    }

    public String getmAlarmType() {
        return mAlarmType;
    }

    public int getmBelongType() {
        return mBelongType;
    }

    public void setmBelongType(int mBelongType) {
        this.mBelongType = mBelongType;
    }

    public int getmRealChannelNum() {
        return mRealChannelNum;
    }

    public String getmStrDevName() {
        return mStrDevName;
    }

    public int getmDeviceId() {
        return mDeviceId;
    }

    public String getmMode() {
        return mMode;
    }

    public String getmCandidates() {
        return mCandidates;
    }

    public String getmSenseMethod() {
        return mSenseMethod;
    }

    public int getmZoneNo() {
        return mZoneNo;
    }

    public int getmChannelCount() {
        return mChannelCount;
    }

    public int getmChannelReadCount() {
        return mChannelReadCount;
    }

    public boolean ismIsCloud() {
        return mIsCloud;
    }

    public void setmOriginalMsg(String mOriginalMsg) {
        this.mOriginalMsg = mOriginalMsg;
    }

    public String getmParseMsg() {
        return mParseMsg;
    }

    public void setmParseMsg(String mParseMsg) {
        this.mParseMsg = mParseMsg;
    }

    public int getmMessageID() {
        return mMessageID;
    }

    public String getmChannelName() {
        return mChannelName;
    }

    public String getmEventDetail() {
        return mEventDetail;
    }

    public boolean ismMsgRead() {
        return mMsgRead;
    }

    public void setmMsgRead(boolean mMsgRead) {
        this.mMsgRead = mMsgRead;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelectPosition() {
        return isSelectPosition;
    }

    public void setSelectPosition(boolean isSelectPosition) {
        this.isSelectPosition = isSelectPosition;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
