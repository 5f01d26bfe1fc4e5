/*
 * The events that travel on FlowEventBus. FlowEventBus keys each flow by the event's simple class
 * name, so every kind of event below is its own class: a plain notice is an object, an event that
 * carries data is a data class holding what its senders give and its listeners read. The base is
 * open so that events of other modules can travel on the same bus.
 */
package com.fendarel

import android.os.Bundle
import com.android.dhsdk.play.common.RecordFileInfo
import com.galtedex.protocol.router.scene.SceneBean
import com.ralrevel.bean.GroupEntity
import com.ralrevel.common.PreloadChannelInfo

open class RouterEvent {

    /**
     * A user logged in, or a request found the login no longer valid.
     */
    object LoginEvent2 : RouterEvent() {
        /**
         * Posted when a request fails because the login is no longer accepted; it is the login
         * event itself, so login listeners check the login again.
         */
        @JvmField
        val ERROR_LOGIN: LoginEvent2 = this
    }

    object LogoutEvent : RouterEvent()

    object ClearPreloadEvent : RouterEvent()

    object DeviceListChanged : RouterEvent()

    object DeviceListEvent : RouterEvent()

    object DeviceListScrollTop : RouterEvent()

    object DevicesUpdated : RouterEvent()

    object EventScrollToTop : RouterEvent()

    object FunctionSwitchChanged : RouterEvent()

    object GroupUpdateEvent : RouterEvent()

    object HomeChanged : RouterEvent()

    object HomeDeviceDataChanged : RouterEvent()

    object HomePreloadRefreshEvent : RouterEvent()

    object NewIntentEvent : RouterEvent()

    object NoticeEvent : RouterEvent()

    object RefreshInitEvent : RouterEvent()

    object ScrollToFirstEvent : RouterEvent()

    object ScrollToTopEvent : RouterEvent()

    object ShowGuideEvent : RouterEvent()

    object UnreadMessageEvent : RouterEvent()

    data class Background(val bgRes: Int) : RouterEvent()

    data class BottomTabVisibilityEvent(val isVisible: Boolean) : RouterEvent()

    data class DeviceCommonEvent(val action: String?, val bundle: Bundle? = null) : RouterEvent()

    data class DeviceGroupChanged(val count: Int, val fromGroupId: String?, val toGroupId: String?) : RouterEvent()

    data class DeviceOnlineEvent(
        val deviceId: String,
        val channelId: String,
        val isFromCloud: Boolean,
        val isOnline: Boolean
    ) : RouterEvent()

    data class DeviceRemovedEvent(val deviceId: String, val fromCloud: Boolean) : RouterEvent()

    data class GroupAdded(val group: GroupEntity) : RouterEvent()

    data class GroupChangedEvent(val count: Int, val fromGroupId: String, val toGroupId: String) : RouterEvent()

    data class GroupCreatedEvent(val group: GroupEntity) : RouterEvent()

    /**
     * The group list was replaced; type is the trigger type its sender gives.
     */
    data class GroupEvent(val type: Int) : RouterEvent()

    data class GroupRemoved(val group: GroupEntity) : RouterEvent()

    data class GroupRenamed(val id: String, val newName: String) : RouterEvent()

    data class GroupRenamedEvent(val id: String, val name: String) : RouterEvent()

    /**
     * The H5 page at url finished.
     */
    data class H5UIFinish(val url: String) : RouterEvent()

    data class HomePreloadEvent(val resetCompleteStatus: Boolean) : RouterEvent()

    data class PositionChanged(val position: Int) : RouterEvent()

    data class PreloadRequestEvent(val channel: PreloadChannelInfo) : RouterEvent()

    data class PrivacyModeEvent(
        val deviceId: String,
        val isFromCloud: Boolean,
        val privacyMode: Boolean
    ) : RouterEvent()

    data class PushMessage(val content: String?) : RouterEvent()

    /**
     * Record files found after a playback screen opened, for one channel of one device.
     */
    data class RecordAppendEvent(
        val deviceId: String,
        val channelID: Int,
        val cloud: Boolean,
        val jsonFileList: String,
        val cameraRecordFiles: List<RecordFileInfo>
    ) : RouterEvent() {
        /**
         * The latest end time among the files, 0 when there are none.
         */
        val endTime: Long
            get() = cameraRecordFiles.maxOfOrNull { it.endTime }?.toLong() ?: 0L
    }

    data class RefreshEvent(
        val deviceId: String,
        val deviceName: String,
        val channelId: String,
        val channelName: String,
        private val fullRefresh: Boolean
    ) : RouterEvent() {
        fun needsFullRefresh(): Boolean = fullRefresh
    }

    /**
     * One item of a device list needs redrawing; data says how (a RefreshItemIntent).
     */
    data class RefreshItemEvent(val deviceId: String, val channelId: String?, val data: Any?) : RouterEvent()

    data class ScrollToPositionEvent(val position: Int) : RouterEvent()

    data class SwitchGroupEvent(val entity: GroupEntity?) : RouterEvent()

    data class SwitchSceneEvent(val scene: SceneBean?) : RouterEvent()

    data class ThemeBackgroundEvent(val resId: Int) : RouterEvent()

    data class VisibilityChangedEvent(val visible: Boolean) : RouterEvent()
}
