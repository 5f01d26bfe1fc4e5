/*
 * Carries one public, mutable MsgType field, mMsgType, which is null until assigned.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

public class UniPushCenterMessageInfo implements Serializable {
    public UniMessageInfo.MsgType mMsgType;
}
