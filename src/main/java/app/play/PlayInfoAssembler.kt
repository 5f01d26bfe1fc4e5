/*
 * Turns a device's encrypted play info into PlayInfoBean objects for playback.
 * assemblePlayInfoBeans decrypts the play info and parses it with Gson. It then hands a new bean
 * per channel, or one bean for a MultiFlag device, to assemblePlayInfo, which fills the bean from
 * the device and channel entities, caches the login password and parses the suggest-decode JSON.
 * Two object-wide counters give every assembled bean an increasing index until resetIndex zeroes
 * them. The decrypt helpers return an empty string on any failure, which leaves
 * assemblePlayInfoBeans with an empty list.
 */
package app.play

import com.google.gson.Gson
import com.open.opensdk.LCOpenSDK_Crypter
import com.fendarel.RouterProviders
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.play.ChannelInfo
import com.ralrevel.bean.play.PlayInfoBean
import com.ralrevel.bean.play.Resolution
import com.ralrevel.bean.play.SuggestDecodeBean
import com.galtedex.core.utils.AbilityUtils
import logging.AppLogger
import org.json.JSONArray
import org.json.JSONException

object PlayInfoAssembler {

    /**
     * Next index for beans not counted as space-access. It is post-incremented, so the first bean
     * gets 0.
     */
    private var normalIndex = 0
    /**
     * Separate counter, used only when space access is enabled and the device ability marks a
     * space-access device.
     */
    private var multiIndex = 0

    /**
     * Builds the secondary channel of a MultiFlag device. Channel id, ability and name come from
     * the given entity, while device ability, sleep, online, cloud-storage and privacy state are
     * read from the already assembled bean, so this must run after assemblePlayInfo has filled
     * that bean. A null channel id becomes 0.
     */
    private fun buildSecondChannelInfo(
        channelEntity: ChannelEntity,
        playInfoBean: PlayInfoBean
    ): ChannelInfo {
        val channelInfo = ChannelInfo()
        channelInfo.channelId = channelEntity.id?.toInt() ?: 0
        channelInfo.channelAbility = channelEntity.channelAbility
        channelInfo.channelName = channelEntity.channelName
        channelInfo.devAbility = playInfoBean.ability
        channelInfo.isSleeped = playInfoBean.isSleep
        channelInfo.onlineStatus = playInfoBean.onlineStatus
        channelInfo.csStatus = playInfoBean.csStatus
        channelInfo.isPrivacy = playInfoBean.isPrivacy
        return channelInfo
    }

    /**
     * 更新suggest参数
     */
    private fun updateSuggestDecode(playInfoBean: PlayInfoBean, suggestDecode: String) {
        AppLogger.log("406176","updateSuggestDecode suggestDecode:" + suggestDecode)
        // The raw string is stored first, so it stays on the bean even when parsing below fails.
        playInfoBean.suggestDecode = suggestDecode
        if (suggestDecode.isNotEmpty()) {
            try {
                // Only the first element of the outer array and the first entry of each Main array
                // are read, and missing keys leave the SuggestDecodeBean defaults. Example:
                // [{"Video":{"Main":[{"FPS":25}]}}] sets videoSuggestDecode with fps 25 and leaves
                // audioSuggestDecode untouched.
                val jsonArray = JSONArray(suggestDecode)
                if (jsonArray.length() > 0) {
                    val jsonObject = jsonArray.getJSONObject(0)
                    if (jsonObject != null && jsonObject.has("Video")) {
                        val videoJsonObject = jsonObject.getJSONObject("Video")
                        if (videoJsonObject.has("Main")) {
                            // getJSONArray throws if Main is not an array. The catch below then
                            // also skips the audio section, because both sections share one try.
                            val videoMainJsonArray = videoJsonObject.getJSONArray("Main")
                            if (videoMainJsonArray.length() > 0) {
                                val suggestDecodeVideo = SuggestDecodeBean()
                                val jsonObject = videoMainJsonArray.getJSONObject(0)
                                if (jsonObject.has("Compression")) {
                                    suggestDecodeVideo.compression =
                                        jsonObject.getString("Compression")
                                }
                                if (jsonObject.has("CustomResolutionName")) {
                                    suggestDecodeVideo.customResolutionName =
                                        jsonObject.getString("CustomResolutionName")
                                }
                                if (jsonObject.has("FPS")) {
                                    suggestDecodeVideo.fps = jsonObject.getInt("FPS")
                                }
                                if (jsonObject.has("BitRate")) {
                                    suggestDecodeVideo.bitRate = jsonObject.getInt("BitRate")
                                }
    
                                playInfoBean.videoSuggestDecode = suggestDecodeVideo
                            }
                        }
                    }

                    if (jsonObject != null && jsonObject.has("Audio")) {
                        val audioJsonObject = jsonObject.getJSONObject("Audio")
                        // Unlike the video branch, a Main that is not an array is skipped here
                        // instead of throwing.
                        if (audioJsonObject.has("Main") && audioJsonObject.optJSONArray("Main") != null) {
                            val audioMainJsonArray = audioJsonObject.getJSONArray("Main")
                            if (audioMainJsonArray.length() > 0) {
                                val suggestDecodeAudio = SuggestDecodeBean()
                                val jsonObject = audioMainJsonArray.getJSONObject(0)
                                if (jsonObject.has("Compression")) {
                                    suggestDecodeAudio.compression =
                                        jsonObject.getString("Compression")
                                }
                                if (jsonObject.has("Depth")) {
                                    suggestDecodeAudio.depth = jsonObject.getInt("Depth")
                                }
                                if (jsonObject.has("Frequency")) {
                                    suggestDecodeAudio.frequency = jsonObject.getInt("Frequency")
                                }

                                playInfoBean.audioSuggestDecode = suggestDecodeAudio
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                // Any parse or type error ends parsing, and fields already assigned to
                // playInfoBean stay as set.
                AppLogger.log("406176","updateSuggestDecode === 异常:" + e)
            }
        }
    }

    // 组装PlayInfoBean
    fun assemblePlayInfo(playInfoBean: PlayInfoBean, devEntity: DeviceEntity, channelEntity: ChannelEntity): PlayInfoBean {
        // 每次组装index会自增，空间接入设备使用单独的计数
        val loginProvider = RouterProviders.loginProvider
        // Post-increment hands out the current counter value, so with space access off successive
        // calls get 0, 1, 2 until resetIndex. After this, the login password is cached only when
        // both deviceId and devLoginPassword are non-null.
        playInfoBean.index = if (loginProvider?.isSpaceAccessEnabled() == true && (AbilityUtils.isSpaceAccessDevice(devEntity.ability))) {
            multiIndex++
        } else {
            normalIndex++
        }

        // 缓存密码
        playInfoBean.deviceId?.let { deviceId ->
            playInfoBean.devLoginPassword?.let { devLoginPassword ->
                PlayPwdCache.savePassword(
                    deviceId,
                    devLoginPassword
                )
            }
        }
        playInfoBean.playInfoAbility = devEntity.ability
        // Parsed only when the bean already carries a suggest-decode string from the decrypted
        // play info.
        playInfoBean.suggestDecode?.let { updateSuggestDecode(playInfoBean, it) }
        playInfoBean.devType = devEntity.devType
        playInfoBean.devSubType = devEntity.devSubType
        playInfoBean.deviceModel = devEntity.deviceModel
        // Substring test on the ability string; a null ability gives false.
        playInfoBean.multiFlag = devEntity.ability?.contains("MultiFlag") ?: false
        playInfoBean.ability = devEntity.ability
        // Non-positive platform values fall back to 4, just as non-positive stream ports below
        // fall back to 554.
        playInfoBean.platForm = if (devEntity.platForm <= 0) 4 else devEntity.platForm
        playInfoBean.deviceName = devEntity.deviceName
        // The device id doubles as the encryption key.
        playInfoBean.encryptKey = devEntity.deviceId
        playInfoBean.accessSource = devEntity.accessSource
        playInfoBean.streamPort = if (devEntity.streamPort <= 0) 554 else devEntity.streamPort

        playInfoBean.isSupport4G = devEntity.support4G
        playInfoBean.encryptMode = devEntity.encryptMode
        playInfoBean.isPrivacy = devEntity.isPrivacyOpen
        playInfoBean.onlineStatus = channelEntity.onlineStatus.toString()

        // Online status 4 is the only value treated as sleeping, and buildSecondChannelInfo later
        // copies this flag.
        playInfoBean.isSleep = channelEntity.onlineStatus == 4

        // 云台控制步长
        val firstChannel = devEntity.channels.firstOrNull()
        // The step level comes from the device's first channel, not from channelEntity, and is
        // null when the device has no channels.
        playInfoBean.ptzStepLevel = firstChannel?.ptzStepLevel

        playInfoBean.isWeChatAppletStatus = devEntity.weChatAppletStatus
        playInfoBean.channelAbility = channelEntity.channelAbility

        //channel
        playInfoBean.channelName = channelEntity.channelName
        //分辨率列表
        val resolutions = ArrayList<Resolution>()
        // Each channel resolution is rebuilt as a new Resolution from its stream type, name and
        // image size.
        channelEntity.resolutions.forEach {
            resolutions.add(
                Resolution(it.streamType, it.name, it.imageSize)
            )
        }
        playInfoBean.resolutions = resolutions
        // A null channel id becomes 0.
        playInfoBean.channelId = channelEntity.id?.toInt() ?: 0
        playInfoBean.csStatus = channelEntity.cloudStorageFlag.toString()
        // Any encryptMode other than 0 counts as encrypted.
        playInfoBean.isEncrypt = devEntity.encryptMode != 0

        // 设备id与通道号以$拼接
        if (playInfoBean.multiFlag) {
            // MultiFlag devices always put channel 0 in the flag, e.g. device ABC gives ABC$0. A
            // null deviceId leaves the flag null.
            playInfoBean.chooseDeviceFlag =
                devEntity.deviceId?.let { it + "\$" + "0" }
        } else {
            // For example, device ABC with channel id 3 gives ABC$3.
            playInfoBean.chooseDeviceFlag =
                devEntity.deviceId?.let { it + "\$" + channelEntity.id }
        }
        // The bean passed in is mutated and returned, not replaced.
        return playInfoBean
    }


    /**
     * Returns an empty list when decryption yields nothing, when the JSON can't be parsed, or when
     * a MultiFlag device has no channels.
     */
    fun assemblePlayInfoBeans(
        devEntity: DeviceEntity,
        channelEntityList: List<ChannelEntity>,
    ): ArrayList<PlayInfoBean> {
        val playInfoList: ArrayList<PlayInfoBean> = arrayListOf()

        // The device id serves as both the id and the play-token key.
        val str = decryptPlayInfo(
            devEntity.deviceId, devEntity.playInfo, devEntity.deviceId
        )

        AppLogger.d(msg = "assemblePlayInfoBean deviceId:${devEntity.sn},playInfoJson length:${str.length},indexTTL:${normalIndex}")
        var playInfoResponse: Any? = null
        try {
            val gson = Gson()
            // Gson returns null for an empty string, so a failed decrypt lands in the null branch
            // below.
            playInfoResponse = gson.fromJson(str, PlayInfoBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            // 解析异常时结果不是PlayInfoBean，走下方的失败分支
            playInfoResponse = Unit
        }
        if (playInfoResponse == null) {
            AppLogger.d(msg = "118625 assemblePlayInfoBean 解密play info 失败...")
        } else if (playInfoResponse is PlayInfoBean) {
            // 是否双目设备
            if (devEntity.ability?.contains("MultiFlag") == true) {
                // 双目设备只组装一条PlayInfoBean，另一通道作为副通道
                if (channelEntityList.isNotEmpty()) {
                    // Only a non-empty channel list produces a bean; otherwise this device adds
                    // nothing.
                    val assemblePlayInfoBean = PlayInfoBean()
                    val playInfo = assemblePlayInfoBean.copyPlayInfo(playInfoResponse)

                    // With exactly two channels, the first channel that has resolutions becomes
                    // the main channel and the other becomes the secondary. Any other count
                    // assembles channel 0 alone with no secondary channel.
                    val getPlayInfo: PlayInfoBean = if (channelEntityList.size == 2) {
                        // 找到通道中支持VQS的视频视频流通道
                        var index = -1
                        for (per in channelEntityList) {
                            if (per.resolutions.isNotEmpty()) {
                                index = channelEntityList.indexOf(per)
                                break
                            }
                        }
                        // Example: resolutions only on channel 1 give index 1, so channel 1 is
                        // main and channel 0 secondary. With resolutions on neither, index stays
                        // -1, channel 1 is main and channel 0 secondary.
                        var subChannelEntity: ChannelEntity = when (index) {
                            0 -> {
                                channelEntityList[1]
                            }
                            1 -> {
                                channelEntityList[0]
                            }
                            else -> {
                                channelEntityList[0]
                            }
                        }
                        AppLogger.d(msg = "118625 assemblePlayInfoBean 双目设备 支持VQS 索引：$index")
                        assemblePlayInfo(
                            playInfo,
                            devEntity,
                            channelEntityList[index.takeIf { it != -1 }
                                ?: 1]).also {
                            // Runs after assemblePlayInfo, so the secondary channel picks up the
                            // device state already filled in.
                            it.secondChannel =
                                buildSecondChannelInfo(subChannelEntity, it)
                        }
                    } else {
                        assemblePlayInfo(
                            playInfo,
                            devEntity,
                            channelEntityList[0])
                    }
                    playInfoList.add(getPlayInfo)
                }
            } else {
                // One bean per channel, each started from its own new PlayInfoBean. Index counters
                // advance in list order.
                channelEntityList.forEach {
                    val assemblePlayInfoBean = PlayInfoBean()
                    val playInfo = assemblePlayInfoBean.copyPlayInfo(playInfoResponse)
                    val getPlayInfo: PlayInfoBean =
                        assemblePlayInfo(playInfo, devEntity, it)
                    playInfoList.add(getPlayInfo)
                }
            }
        } else {
            // Reached when Gson threw, because the catch stored Unit.
            AppLogger.d(msg = "118625 else assemblePlayInfoBean 解密play info 失败...")
        }
        return playInfoList
    }

    /**
     * Returns an empty string when deviceId or playInfo is null or empty, or when anything in the
     * block throws. The output buffer is as long as the encrypted text, and the crypter writes the
     * decrypted byte count into outLength[0]. Only that many bytes are decoded as UTF-8, and a
     * count larger than the buffer makes copyOfRange throw, which also yields an empty string.
     */
    fun decryptPlayInfo(deviceId: String?, playInfo: String?, playTokenKey: String?): String {
        val playInfoJson = runCatching {
            AppLogger.d(msg = "decryptPlayInfo playInfo:${playInfo}")
            val json = if (!deviceId.isNullOrEmpty() && !playInfo.isNullOrEmpty()){
                val outBuffer = ByteArray(playInfo.length)
                val outLength = IntArray(1)
                LCOpenSDK_Crypter.decryptIOTPlayInfo(
                    playInfo,
                    deviceId,
                    playTokenKey,
                    outBuffer,
                    outLength
                )
                String(outBuffer.copyOfRange(0, outLength[0]))
            }else{
                ""
            }
            AppLogger.d(msg = "decryptPlayInfo playInfo解密后 length:${json.length}")
            json
        }.getOrNull() ?: ""
        return playInfoJson
    }
    /**
     * Works like decryptPlayInfo with deviceId as the token key. An empty, non-null playInfoParam
     * is replaced by the play info of the cloud-sourced device with that id. A null param is not
     * looked up and gives an empty string.
     */
    fun decryptPlayInfoParam(deviceId: String?, playInfoParam: String?): String {
        val playInfoJson = runCatching {
            AppLogger.log("flutter","playInfoParam = $playInfoParam")
            var playInfo =  playInfoParam
            if (playInfoParam != null && playInfoParam.isEmpty()){
                val deviceEntity = RouterProviders.playProvider.getDevices()
                    .find { it.deviceId == deviceId && it.fromCloud() }
                playInfo = deviceEntity?.playInfo
            }
            val json = if (!deviceId.isNullOrEmpty() && !playInfo.isNullOrEmpty()){
                val outBuffer = ByteArray(playInfo.length)
                val outLength = IntArray(1)
                LCOpenSDK_Crypter.decryptIOTPlayInfo(
                    playInfo,
                    deviceId,
                    deviceId,
                    outBuffer,
                    outLength
                )
                String(outBuffer.copyOfRange(0, outLength[0]))
            }else{
                ""
            }
            AppLogger.d(msg = "decryptPlayInfo playInfo解密后 length:${json.length}")
            json
        }.getOrNull() ?: ""
        return playInfoJson
    }

    /**
     * Restarts both index counters at 0, so the next assembled bean again gets index 0.
     */
    fun resetIndex() {
        normalIndex = 0
        multiIndex = 0
    }
}
