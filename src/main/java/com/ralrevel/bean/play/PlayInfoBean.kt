/*
 * The play parameters of one channel: what the device's decrypted play info holds (login, tokens,
 * decode suggestions) plus what PlayInfoAssembler fills in from the device and channel entities.
 * Parsed with Gson, so field names follow the play info JSON.
 */
package com.ralrevel.bean.play

import com.google.gson.Gson

class PlayInfoBean {
    var index: Int = 0
    var deviceId: String? = null
    var devLoginName: String? = null
    var devLoginPassword: String? = null
    var userToken: String? = null
    var suggestDecode: String? = null
    var videoSuggestDecode: SuggestDecodeBean? = null
    var audioSuggestDecode: SuggestDecodeBean? = null
    var playInfoAbility: String? = null
    var ability: String? = null
    var channelAbility: String? = null
    var devType: Int = 0
    var devSubType: Int = 0
    var deviceModel: String? = null
    var deviceName: String? = null
    var multiFlag: Boolean = false
    var platForm: Int = 0
    var encryptKey: String? = null
    var accessSource: Int = 0
    var streamPort: Int = 0
    var isSupport4G: Boolean = false
    var encryptMode: Int = 0
    var isEncrypt: Boolean = false
    var isPrivacy: Boolean = false
    var onlineStatus: String? = null
    var isSleep: Boolean = false
    var ptzStepLevel: Int? = null
    var isWeChatAppletStatus: Boolean = false
    var channelId: Int = 0
    var channelName: String? = null
    var csStatus: String? = null
    var resolutions: List<Resolution> = emptyList()
    var chooseDeviceFlag: String? = null
    /** The other lens of a dual-lens camera. */
    var secondChannel: ChannelInfo? = null

    /** A copy of [source] with all its values, to be filled in for one channel. */
    fun copyPlayInfo(source: PlayInfoBean): PlayInfoBean {
        val gson = Gson()
        return gson.fromJson(gson.toJson(source), PlayInfoBean::class.java)
    }
}
