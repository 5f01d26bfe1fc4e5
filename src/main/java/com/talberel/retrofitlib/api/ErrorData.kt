package com.talberel.retrofitlib.api

/**
 * 错误信息结构体
 *
 * @param errorCode 错误码
 * @param sassErrorCode 客户端错误码
 * @param message 补充错误信息
 */
data class ErrorData(val errorCode: String, val sassErrorCode: Int = DMSSErrorCode.defaultErrorCode(), val message: String = "")
