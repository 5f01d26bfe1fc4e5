/*
 * Resolves a device's stream resolutions and converts between stream modes and stream names, using
 * the first non-empty resolutions JSON stored on the device's channels. It also maps stream names
 * to title icons and picks the right channel number for dual-eye windows. Record file entries are
 * converted into the player's type, or copied onto another channel with the substream marker in
 * their record ID switched. getResolution runs the channel lookup on the IO dispatcher, and both
 * suspend converters rely on it.
 */
package com.mm.android.playmodule.helper

import android.text.TextUtils
import com.android.dahua.dhplaycomponent.common.RecordFileInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.entity.RecordFileInfoV1
import com.mm.android.mobilecommon.entity.Resolution
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.isDualEye
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter as PlayPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.AppManager2 as ProviderManager

/**
 * 双目设备相关工具类
 *
 */

internal fun getStreamNameByMode(device: Device?, mode: String): String {
    // Channels are looked up by the device's ip; a null device passes a null key.
    val list = ChannelDao.getInstance(
        ProviderManager.getAppProvider().getAppContext(), ProviderManager.getAccountProvider()
            .getUsername(
                3
            )
    )
        .getChannelListBySN(device?.ip)

    var resolutions = ""
    // Only the first channel with a non-empty resolutions string is used; the loop label stops at
    // that channel, and later channels are ignored.
    list?.let { channelEntityList ->
        run loop@{
            channelEntityList.forEach {
                if (!TextUtils.isEmpty(it.resolutions)) {
                    resolutions = it.resolutions
                    return@loop
                }
            }
        }
    }
    var resolutionList = mutableListOf<Resolution>()
    if (!TextUtils.isEmpty(resolutions)) {
        val token = object : TypeToken<List<Resolution>>() {
        }.type
        // Gson builds an ArrayList for a List type token, which is why this cast holds.
        resolutionList = Gson().fromJson<Any>(resolutions, token) as ArrayList<Resolution>
    }
    // If no entry matches, the result is "720P". There is no break, so the last entry whose mode
    // matches, ignoring case, decides the name: with modes [main, MAIN] the second entry's name
    // wins.
    var streamName = "720P"
    resolutionList.forEach {
        if (!TextUtils.isEmpty(it.getMode())) {
            if (it.getMode().equals(mode, true)) {
                streamName = it.getName()
            }
        }
    }
    return streamName
}

internal suspend fun getResolution(device: Device): List<Resolution> {
    // The channel lookup is a database read, so it is moved off the caller's thread; with no
    // stored resolutions the result is an empty list.
    return withContext(Dispatchers.IO) {
        val list = ChannelDao.getInstance(
            ProviderManager.getAppProvider().getAppContext(), ProviderManager.getAccountProvider()
                .getUsername(3)
        ).getChannelListBySN(device.ip)
        var resolutions = ""
        list?.let { channelEntityList ->
            run loop@{
                channelEntityList.forEach {
                    if (!TextUtils.isEmpty(it.resolutions)) {
                        resolutions = it.resolutions
                        return@loop
                    }
                }
            }
        }
        var resolutionList = ArrayList<Resolution>()
        if (!TextUtils.isEmpty(resolutions)) {
            val token = object : TypeToken<List<Resolution>>() {
            }.type
            resolutionList = Gson().fromJson<Any>(resolutions, token) as ArrayList<Resolution>
        }
        resolutionList
    }
}

/**
 * A null device returns "720P" without any lookup.
 */
internal suspend fun changeStreamModeToName(device: Device?, mode: String?): String {
    var streamName = "720P"
    if (device == null) return streamName
    val resolutionList = getResolution(device)
    resolutionList.forEach {
        if (!TextUtils.isEmpty(it.getMode())) {
            if (it.getMode().equals(mode, true)) {
                streamName = it.getName()
            }
        }
    }
    return streamName
}

/**
 * This reverses changeStreamModeToName: it matches by name, ignoring case, and returns that
 * entry's mode, or "low" when nothing matches.
 */
internal suspend fun changeStreamNameToMode(device: Device, name: String?): String {
    LogUtil.d("V1.99.800", "changeStreamNameToMode Thread = ${Thread.currentThread()}")
    var lowStream = "low"
    val resolutionList = getResolution(device)
    resolutionList.forEach {
        if (!TextUtils.isEmpty(it.getName())) {
            if (it.getName().equals(name, true)) {
                lowStream = it.getMode()
            }
        }
    }
    return lowStream
}

/**
 * Matching ignores case; "2.5k" shares the 2K-plus icon, and any unknown name falls back to the
 * 720P icon.
 */
internal fun getStreamIconRes(streamMode: String): Int {
    return when {
        streamMode.equals("2K", true) -> {
            R.drawable.title_stream_2k_white
        }
        streamMode.equals("1080P", true) -> {
            R.drawable.title_stream_1080p_white
        }
        streamMode.equals("720P", true) -> {
            R.drawable.title_stream_720p_white
        }
        streamMode.equals("2k+", true) -> {
            R.drawable.title_stream_2k_plus_white
        }
        streamMode.equals("3k", true) -> {
            R.drawable.title_stream_3k_white
        }
        streamMode.equals("640p", true) -> {
            R.drawable.title_stream_640p_white
        }
        streamMode.equals("2.5k", true) -> {
            R.drawable.title_stream_2k_plus_white
        }
        else -> {
            R.drawable.title_stream_720p_white
        }
    }
}

internal fun isDualEyeWindow(windowInfo: WindowInfo): Boolean {
    return windowInfo.device.isDualEye()
}

internal fun getWindowChannelNum(windowInfo: WindowInfo?): Int? {
    // Dual-eye devices are addressed by subChannelNum, other devices by channelNum; a null
    // windowInfo yields null from either branch.
    return if (windowInfo?.device.isDualEye()) {
        windowInfo?.subChannelNum
    } else {
        windowInfo?.channelNum
    }
}

internal fun List<RecordFileInfoV1>?.toRecordFileInfoList(): List<RecordFileInfo> {
    // A null list becomes an empty list rather than null.
    if (this == null) return mutableListOf()
    return this.map {
        val recordFileInfo = RecordFileInfo()
        recordFileInfo.ch = it.ch
        recordFileInfo.size = it.size
        recordFileInfo.driveNo = it.driveno
        recordFileInfo.startCluster = it.startcluster
        recordFileInfo.recordFileType = it.nRecordFileType
        recordFileInfo.importantReCId = it.bImportantRecID
        recordFileInfo.hint = it.bHint
        recordFileInfo.recType = it.bRecType // 录像文件类型
        // The whole filename char array becomes the string, including any trailing characters
        // after the ID.
        recordFileInfo.fileName = String(it.filename)
        // Network times are converted to seconds and then narrowed to Int.
        recordFileInfo.beginTime = TimeUtils.NetTimeToSecode(it.starttime).toInt()
        recordFileInfo.endTime = TimeUtils.NetTimeToSecode(it.endtime).toInt()
        recordFileInfo
    }
}

internal fun List<RecordFileInfoV1>?.copyRecordFilesWithChannel(channelId: Int): List<RecordFileInfoV1> {
    if (this == null) return mutableListOf()
    return this.map {
        val newRecordFileInfo = RecordFileInfoV1()
        newRecordFileInfo.ch = channelId
        // Cloning keeps the source entry's filename array unchanged when the toggled ID is written
        // in.
        newRecordFileInfo.filename = it.filename.clone()
        val streamRea = toggleRecordIdSubStream(String(newRecordFileInfo.filename)).toCharArray()
        // Only the first streamRea.size characters are overwritten; the rest of the cloned array
        // keeps its old content.
        System.arraycopy(streamRea, 0, newRecordFileInfo.filename, 0, streamRea.size)
        newRecordFileInfo.size = it.size
        newRecordFileInfo.starttime = it.starttime
        newRecordFileInfo.endtime = it.endtime
        newRecordFileInfo.driveno = it.driveno
        newRecordFileInfo.startcluster = it.startcluster
        newRecordFileInfo.nRecordFileType = it.nRecordFileType
        newRecordFileInfo.bImportantRecID = it.bImportantRecID
        newRecordFileInfo.bHint = it.bHint
        newRecordFileInfo.bRecType = it.bRecType
        newRecordFileInfo.framenum = it.framenum
        newRecordFileInfo
    }
}

/**
 * 切换录像ID中第5段的子码流标识(001/002)
 */
internal fun toggleRecordIdSubStream(recordId: String): String {
    // Trailing empty segments are dropped, but a leading "/" leaves an empty string at index 0.
    // For "a/b/c/d/001" index 4 is "001", so it becomes "002" and the result is "/a/b/c/d/002".
    val recordIdArray = recordId.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    // IDs with fewer than five segments come back unchanged.
    if (recordIdArray.size < 5) {
        return recordId
    }
    if (recordIdArray[4] == "001") {
        recordIdArray[4] = "002"
    } else {
        recordIdArray[4] = "001"
    }
    val recordIdSub = StringBuilder()
    // Empty segments are skipped and each kept segment is prefixed with "/". The result therefore
    // always starts with "/", and repeated slashes collapse.
    for (s in recordIdArray) {
        if (!TextUtils.isEmpty(s)) {
            recordIdSub.append("/")
            recordIdSub.append(s)
        }
    }
    return recordIdSub.toString()
}

internal fun getDevice(mPresenter: PlayPresenter<*, *>?): Device? {
    // Returns the device of the currently selected window, or null when the presenter or that
    // window is missing.
    val windowDevice = mPresenter?.getWindowInfo(mPresenter.getCurrentWindow())
    return windowDevice?.device
}
