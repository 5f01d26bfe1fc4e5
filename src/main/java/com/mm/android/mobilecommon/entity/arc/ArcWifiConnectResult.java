/*
 * Exposes two public int fields, state and signal strength level, which stay zero until assigned
 * directly.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcWifiConnectResult implements Serializable {
    public int state;
    public int signalStrengthLevel;
}
