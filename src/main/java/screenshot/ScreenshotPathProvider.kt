/*
 * Names the file a play window's screenshot is saved to, for the player's screenshot callback:
 * the app's snapshot folder, then the serial and channel of the entry the window shows (the
 * other lens's channel for sub window 1) and the time. Subclasses first try a path of their own.
 */
package screenshot

import com.android.dhsdk.play.windowcomponent.IPlayerScreenshotProvider
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.ralrevel.play.bean.DevicePlayEntity

open class ScreenshotPathProvider(
    private val getDevicePlayEntity: (Int, Int) -> DevicePlayEntity?
) : IPlayerScreenshotProvider {

    override fun getScreenshotFilePath(winIndex: Int, subIndex: Int): String {
        val entity = getDevicePlayEntity(winIndex, subIndex)
        val channel = if (subIndex == 1) entity?.anotherChannel ?: entity?.currentChannel else entity?.currentChannel
        val name = listOfNotNull(channel?.sn ?: entity?.deviceEntity?.sn, channel?.channelId)
            .filter { it.isNotEmpty() }
            .joinToString("_")
        val prefix = if (name.isEmpty()) "" else name + "_"
        return SDCardUtil.getSnapshotDirPath() + prefix + System.currentTimeMillis() + ".jpg"
    }
}
