/*
 * Extends PlayModel with a time-range record search for one device channel, delivering results to
 * a RecordSearchCallback.
 */
package com.mm.android.playmodule.mvp.model;

import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.entity.db.Device;

import callback.RecordSearchCallback;

public interface RecordTimeModel extends PlayModel {

    void searchRecordsByTime(RecordSearchCallback cb, Device device, int channelId, NET_TIME startTime, NET_TIME endTime);
}
