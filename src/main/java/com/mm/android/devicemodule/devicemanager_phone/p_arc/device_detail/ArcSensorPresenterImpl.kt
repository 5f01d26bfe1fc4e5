/*
 * Load state of the notification page's event types (ArcNotificationViewModel publishes it,
 * ArcNotificationActivity observes it): Loading until the device answers, then Loaded with the
 * enabled event type keys.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

sealed class ArcSensorPresenterImpl {
    object Loading : ArcSensorPresenterImpl()

    data class Loaded(val list: List<Int>) : ArcSensorPresenterImpl()
}
