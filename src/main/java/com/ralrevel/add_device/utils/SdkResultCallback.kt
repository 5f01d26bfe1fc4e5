package com.ralrevel.add_device.utils

/**
 * SDK结果回调统一接口（支持泛型）
 */
interface SdkResultCallback<T> {
    /**
     * 成功回调
     * @param result 业务结果数据
     */
    fun onSuccess(result: T)

    /**
     * 错误回调
     * @param errorKey 错误key标识符
     * @param defaultMessage 默认错误提示语
     */
    fun onError(errorKey: String, defaultMessage: String)

    /**
     * 超时回调
     */
    fun timeout() {}
}
