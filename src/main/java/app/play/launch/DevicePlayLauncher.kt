/*
 * Builds the argument Bundle that opens a device's live player and hands it to the play manager
 * from AppManager2. startPlay takes one of three paths: devices with no cloud record, cloud
 * devices opened at one channel, and cloud devices opened as a whole. Cloud devices of types 5, 12
 * or 15 get extra cloud keys. Every path fills the same message query parameters and optional
 * preload results, then passes the device to the device manager's updateDevice.
 */
package app.play.launch

import android.content.Context
import android.os.Bundle
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.mm.android.mobilecommon.dmss.AppDefine
import com.mm.android.mobilecommon.entity.isZeroChannel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.message.MessageQueryParam
import com.ralrevel.common.PreloadChannelInfo
import java.io.Serializable
import session.AppManager2

object DevicePlayLauncher {
    // Channel number at the given position, or "0" when it cannot be resolved
    private fun getChannelNumString(device: Device?, positionInDevice: Int): String {
        // Traced: position 2 in a four-entry channel list whose entity num is 3 gives "3".
        // Position 5, a negative position, a null device, a null list, a null slot or a null
        // entity all leave "0".
        var channelNumString = "0"
        if (device != null && positionInDevice >= 0) {
            device.getChannelList()?.let { channelList ->
                if (positionInDevice < channelList.size) {
                    channelList[positionInDevice]?.let { channel ->
                        channel.getChannelEntity()?.let { channelEntity ->
                            channelEntity.getNum().toString().let { channelNumString = it }
                        }
                    }
                }
            }
        }
        return channelNumString
    }

    fun startPlay(
        context: Context,
        channel: Int,
        channName: String?,
        device: Device?,
        playChannel: Boolean = false,
        positionInDevice: Int = -1,
        preloadData: Map<PreloadChannelInfo, UILessPlayResult>? = null
    ) {
        // Taken when the device is null or has no cloud record; device reads in this branch go
        // through null checks, and the player always opens in preview mode with a single window.
        if (device == null || device.getCloudDevice() == null) {
            val passBundle = Bundle()
            passBundle.putBoolean("from_home_page", true)
            var channelNumStr = getChannelNumString(device, positionInDevice)
            passBundle.putSerializable(
                "message_query_param",
                MessageQueryParam(device?.id.toString(), device?.ip, device?.uid, channelNumStr)
            )
            passBundle.putBoolean("play_with_single_window", true)
            val channelList = arrayListOf<Int>()
            // When the device has a channel list, gIds carries the id of every stored channel;
            // otherwise it carries only the channel argument.
            if (device?.channelList != null) {
                for (dbChannel in device.channelList) {
                    channelList.add(dbChannel.id)
                }
            } else {
                channelList.add(channel)
            }
            passBundle.putIntegerArrayList("gIds", channelList)
            passBundle.putString("channelNames", channName)
            passBundle.putBoolean("play_show_settings", true)
            passBundle.putBoolean("play_show_none", false)
            // play_with_max_index records the requested position, and play_hide_0_channel is set
            // to false only when that position holds a zero channel; this path never sets it to
            // true.
            if (playChannel) {
                passBundle.putInt("play_with_max_index", positionInDevice)
                var size = 0
                if (device != null && device.channelList != null) {
                    size = device.channelList.size
                }
                if (positionInDevice >= 0 && size > positionInDevice && device != null && device.channelList != null
                    && device.channelList.get(positionInDevice) != null && device.channelList[positionInDevice].isZeroChannel()
                ) {
                    passBundle.putBoolean("play_hide_0_channel", false)
                }
            }
            passBundle.putSerializable("device", device)
            // Written only when preload data was given, so otherwise the key is absent from the
            // bundle.
            if (preloadData != null) {
                passBundle.putSerializable("play_preload_play_result", preloadData as Serializable)
            }
            AppManager2.getPlayManager()
                .startPlay(passBundle, AppDefine.PlayType.preview.ordinal, context)
        } else {
            // Cloud device opened at one channel: the zero channel starts hidden and is shown only
            // when the cloud channel entity at positionInDevice is marked as a cloud zero channel.
            if (playChannel) {

                val passBundle = Bundle()
                passBundle.putBoolean("from_home_page", true)
                passBundle.putSerializable("device", device)
                passBundle.putBoolean("play_hide_0_channel", true)
                passBundle.putInt("play_with_max_index", positionInDevice)
                if (positionInDevice >= 0 && device.cloudDevice.channelEntityList != null &&
                    device.cloudDevice.channelEntityList.size > positionInDevice &&
                    device.cloudDevice.channelEntityList[positionInDevice].isCloudZeroChannel
                ) {
                    passBundle.putBoolean("play_hide_0_channel", false)
                }
                // The message channel number still comes from the device's own channel list, not
                // from the cloud channel entities checked above.
                val channelNumStr = getChannelNumString(device, positionInDevice)
                if (preloadData != null) {
                    passBundle.putSerializable(
                        "play_preload_play_result",
                        preloadData as Serializable
                    )
                }
                passBundle.putSerializable(
                    "message_query_param",
                    MessageQueryParam(
                        device.getId().toString(),
                        device.getIp(),
                        device.getUid(),
                        channelNumStr
                    )
                )
                // Cloud device types 5, 12 and 15 open the door play type with the device's ip
                // sent as deviceSN and no gIds; the shared openPlayer adds the settings flags.
                if (device.getCloudDevice().deviceType == 5 || device.getCloudDevice()
                        .getDeviceType() == 12 || device.getCloudDevice().getDeviceType() == 15
                ) {
                    passBundle.putString("previewType", "cloud")
                    passBundle.putString("deviceSN", device.getIp())
                    openPlayer(context, passBundle, AppDefine.PlayType.door.ordinal)
                } else {

                    // Other cloud devices get only the requested channel in gIds and set the
                    // settings flags inline. They use the door play type when the device type is 1
                    // and preview otherwise.
                    val channelList = arrayListOf(channel)
                    passBundle.putIntegerArrayList("gIds", channelList)
                    passBundle.putString("channelNames", channName)
                    passBundle.putBoolean("play_show_settings", true)
                    passBundle.putBoolean("play_show_none", false)
                    passBundle.putBoolean("play_with_single_window", true)
                    val playType =
                        if (device.getType() == 1) AppDefine.PlayType.door.ordinal else AppDefine.PlayType.preview.ordinal
                    AppManager2.getPlayManager().startPlay(passBundle, playType, context)
                }
            } else {

                // Cloud device opened as a whole: the ip is sent under both deviceSN and devSN,
                // the id goes as a string under deviceId, and the zero channel is hidden.
                val passBundle = Bundle()
                passBundle.putBoolean("from_home_page", true)
                passBundle.putString("previewType", "cloud")
                passBundle.putString("deviceSN", device.getIp())
                passBundle.putString("devSN", device.getIp())
                passBundle.putString("deviceId", device.getId().toString() + "")
                passBundle.putSerializable("device", device)
                passBundle.putBoolean("play_hide_0_channel", true)
                val channelNumStr = getChannelNumString(device, positionInDevice)
                if (preloadData != null) passBundle.putSerializable(
                    "play_preload_play_result",
                    preloadData as Serializable
                )
                passBundle.putSerializable(
                    "message_query_param",
                    MessageQueryParam(
                        device.getId().toString(),
                        device.getIp(),
                        device.getUid(),
                        channelNumStr
                    )
                )
                if (device.getCloudDevice().deviceType == 5 || device.getCloudDevice()
                        .getDeviceType() == 15 || device.getCloudDevice().getDeviceType() == 12
                ) {
                    // With more than one cloud channel, gIds holds every cloud channel id and
                    // from_home_multi_play is set; one channel or a null list falls back to a
                    // single window.
                    if (device.getCloudDevice()
                            .getChannelEntityList() != null && device.getCloudDevice()
                            .getChannelEntityList().size > 1
                    ) {
                        val channelList = ArrayList<Int>()
                        for (channelEntity in device.getCloudDevice().getChannelEntityList()) {
                            channelList.add(channelEntity.getId())
                        }
                        passBundle.putIntegerArrayList("gIds", channelList)
                        passBundle.putBoolean("from_home_multi_play", true)
                    } else {
                        passBundle.putBoolean("play_with_single_window", true)
                    }
                    openPlayer(context, passBundle, AppDefine.PlayType.preview.ordinal)
                } else {
                    // For other cloud devices, a multi-channel device opens in a single window
                    // only when its cloud record has the MultiFlag ability, while a single-channel
                    // device always does.
                    if (device.channelCount > 1) {
                        if (device.getCloudDevice().hasAbility("MultiFlag")) {
                            passBundle.putBoolean("play_with_single_window", true)
                        }
                    } else {
                        passBundle.putBoolean("play_with_single_window", true)
                    }
                    openPlayer(context, passBundle, AppDefine.PlayType.preview.ordinal)
                }
            }
        }


        // Runs after whichever branch opened the player, with the same device argument that was
        // passed in.
        AppManager2.getDeviceManager().updateDevice(device)
    }

    /**
     * Adds the settings-shown and nothing-hidden flags before opening, so cloud paths that build
     * their own bundle get them too; these overwrite any values already in the bundle.
     */
    fun openPlayer(context: Context, passBundle: Bundle, playType: Int) {
        passBundle.putBoolean("play_show_settings", true)
        passBundle.putBoolean("play_show_none", false)
        AppManager2.getPlayManager().startPlay(passBundle, playType, context)
    }


}
