/*
 * Sends the name and preset index for the activity's device and channel through setFaceDetect,
 * passing 60000, and returns its ResultBean.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import com.mm.android.mobilecommon.entity.preset.ResultBean

import session.AppManager2

internal suspend fun CollectionPointEditActivity.requestCheckCollectionPointName(
    name: String,
    index: Int)
: ResultBean {
    return AppManager2.getDeviceCloudApi().setFaceDetect(
        CollectionPointEditActivity.getDeviceId(this),
        getChannelId(),
        name,
        index,
        60000)
}
