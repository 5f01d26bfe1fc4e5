package com.ralrevel.common

import java.io.Serializable

/**
 * 预加载通道信息
 * @property deviceSn 设备SN
 * @property channelNum 通道号
 * @property channelId 通道ID
 */
data class PreloadChannelInfo(
    val deviceSn: String, val channelNum: Int,val channelId:Int = -1
) : Serializable
