/*
 * Play helpers shared by the preview, playback and occlusion screens: the transport protocol last
 * chosen per device (kept while the app runs), the channels picked for multi-window play, the
 * camera and intercom parameters of a play entry, and the pictures shown in empty, loading and
 * sleeping windows.
 */
package com.ralrevel.play.util

import com.android.dhsdk.play.audiotalk.param.AudioBaseTalk
import com.android.dhsdk.play.camera.inner.Camera
import com.fendarel.RouterProviders
import com.galtedex.core.utils.AbilityUtils
import com.google.gson.JsonObject
import com.ralrevel.play.bean.ChannelSelectItem
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.TransportProtocolData
import app.resources2.DrawableRes2

object SMBPlayUtil {

    private val transportSettings = HashMap<String, TransportProtocolData>()

    private val selectedChannels = ArrayList<ChannelSelectItem>()

    /** Shown for a channel without a snapshot. */
    val defaultPlaceholder: Int get() = DrawableRes2.smb_img_card_default3_n

    /** The device lets the app switch the transport protocol of its stream. */
    fun supportsTransportProtocol(ability: String?): Boolean = AbilityUtils.containsAbility(ability, "TransportSwitch")

    fun saveTransportProtocol(deviceId: String, data: TransportProtocolData) {
        synchronized(transportSettings) { transportSettings[deviceId] = data }
    }

    /** The protocol last saved for the device, or null. */
    fun getTransportSetting(deviceId: String?): TransportProtocolData? =
        synchronized(transportSettings) { transportSettings[deviceId ?: ""] }

    fun setPlayList(channels: List<ChannelSelectItem>) {
        synchronized(selectedChannels) {
            selectedChannels.clear()
            selectedChannels.addAll(channels)
        }
    }

    fun getSelectedChannels(): List<ChannelSelectItem> = synchronized(selectedChannels) { ArrayList(selectedChannels) }

    /** The camera that plays the entry's channel; [tag] names the screen asking. */
    fun createCamera(entity: DevicePlayEntity, tag: String): Camera {
        android.util.Log.d("SMBPlayUtil", "createCamera $tag ${entity.deviceId}$${entity.channelId}")
        return RouterProviders.playProvider.getCamera(entity.deviceEntity, entity.currentChannel)
    }

    /** Intercom parameters for the entry: what to talk to, in which mode, with which handle. */
    fun createAudioTalk(entity: DevicePlayEntity, talkType: String, mode: String, handleKey: String?): AudioBaseTalk =
        EntityTalk(entity.deviceId ?: "", entity.channelId ?: "", talkType, mode, handleKey ?: "")

    fun getPlayLoadingBackground(): Int = DrawableRes2.smb_img_card_default3_n

    fun getCardBackgroundRes(): Int = DrawableRes2.smb_img_card_default3_n

    fun getBackgroundRes(): Int = DrawableRes2.smb_img_card_default4_n

    fun getDefaultIcon(): Int = DrawableRes2.smb_img_card_default3_n

    private class EntityTalk(
        private val deviceId: String,
        private val channelId: String,
        private val talkType: String,
        private val mode: String,
        private val handleKey: String
    ) : AudioBaseTalk() {
        override fun toJsonString(): String {
            val json = JsonObject()
            json.addProperty("deviceId", deviceId)
            json.addProperty("channelId", channelId)
            json.addProperty("talkType", talkType)
            json.addProperty("mode", mode)
            json.addProperty("handleKey", handleKey)
            return json.toString()
        }
    }
}
