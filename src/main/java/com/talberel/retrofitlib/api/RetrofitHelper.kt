/*
 * Runs Retrofit calls synchronously and turns every outcome into either the response body or a
 * BusinessException with a string error code. A response counts as good only when the HTTP status
 * is 200 and the body carries a success marker. To check this, the body is serialized to JSON with
 * Gson and reparsed as a JSONObject. Otherwise the server's code and message are used, with the
 * message replaced by the app bridge's text when that text is not blank. Transport failures map to
 * code 13 for timeouts, 15 for connect, SSL and unknown-host failures, and 1 for anything else.
 * execute and executeWithToast throw, executeWithToast after first passing the error to the
 * router's error handler, while executeForResult and executeForDesc return an HttpResult holding
 * either the body or the exception.
 */
package com.talberel.retrofitlib.api

import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.BaseApp
import com.talberel.base.business.BusinessException
import com.google.gson.Gson
import com.fendarel.RouterProviders
import com.ralrevel.common.StringResourceIds
import logging.AppLogger
import org.json.JSONObject
import retrofit2.Call
import utils.DimenUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * 在 IO 协程中执行 block 并阻塞等待结果，执行失败时返回 null
 */
fun <T> ensureExecuteOnIo(block: () -> T): T? {
    var ret: T? = null
    val countDownLatch = CountDownLatch(1)
    CoroutineScope(Dispatchers.IO).launch {
        ret = runCatching {
            block.invoke()
        }.getOrNull()
        countDownLatch.countDown()
    }
    countDownLatch.await()
    return ret
}

/**
 * Holds no state; every method runs its Call with the blocking Call.execute, so it returns only
 * after the network round trip finishes.
 */
object RetrofitHelper {

    /**
     * 解析错误码
     */
    private fun resolveErrorMessage(errorCode: String?, httpCode: Int): String? {
        // Asks the app bridge for a message for this server code and HTTP status; every caller
        // keeps the server's own message when this returns null or blank.
        return RouterProviders.appBridge.getErrorText(errorCode, httpCode)
    }

    /**
     * Returns the body only for HTTP 200 with success equal to true; every other outcome is thrown
     * as a BusinessException. Exceptions raised inside the try, including the ones built there,
     * pass through the catch below, which re-maps them. The code a caller finally sees therefore
     * comes from that mapping, not from the throw site. handleThrow decides whether unknown-host
     * failures and ordinary server codes keep their own code or collapse to code 1.
     */
    @Throws(BusinessException::class)
    fun <T> execute(call: Call<T>?, handleThrow: Boolean): T {
        try {
            // A null call leaves response and code null, which takes the non-200 branch and ends
            // as code 1 once the catch below maps the resulting exception.
            val response = call?.execute()
            val code = response?.code()
            AppLogger.log("406176", "RetrofitHelper === executeCall === code:${code}")
            when {
                code != 200 -> {
                    try {
                        // Status 404 gets its own message; any other non-200 status, e.g. 500,
                        // throws with code "500" and httpCode 500, which the catch keeps only when
                        // handleThrow is true.
                        if ("404" == code.toString()) {
                            throw BusinessException(code.toString(), errorMessage = "服务器接口异常", httpCode = code!!)
                        } else {
                            throw BusinessException(code.toString(), "网络请求异常", httpCode = code!!)
                        }
                    } catch (e: Exception) {
                        throw e
                    }
                }
                else -> {
                    // 请求成功
                    response!!.body()
                    // Round-trips the body through Gson to read its fields generically; a null
                    // body, or one without a success key, makes the parse or get throw a
                    // JSONException, which the catch turns into code 1.
                    val gson = Gson().toJson(response.body())
                    val js = JSONObject(gson)
                    val success = js.get("success").toString()
                    // success is compared as text, so a JSON boolean true and the string "true"
                    // both pass.
                    if (success == "true") {
                        return response.body()!!
                    } else {
                        val errorCode = js.get("code").toString()
                        // Prefers errMsg and falls back to msg; if neither key exists, get throws
                        // and the request ends as code 1.
                        var errMsg = if (js.has("errMsg"))js.get("errMsg").toString() else js.get("msg").toString()
                        // 使用桥接层解析错误码
                        errMsg = resolveErrorMessage(errorCode, code).takeUnless { it.isNullOrBlank() } ?: errMsg
                        // This throw is caught by the outer catch below and re-thrown from there,
                        // not passed straight to the caller.
                        throw BusinessException(errorCode, errorMessage = errMsg, httpCode = code)
                    }
                }
            }
        } catch (ex: Exception) {
            // The catch always ends by throwing: each branch either throws its mapped exception or
            // falls through to the code 1 throw at the end.
            try {
                ex.printStackTrace()
                AppLogger.log("406176", "RetrofitHelper === executeCall === 请求异常了:$ex")
                //链接超时
                if (ex is SocketTimeoutException) {
                    throw BusinessException("13", throwable = ex)
                } else if (ex is ConnectException) {
                    throw BusinessException("15", throwable = ex)
                } else if (ex is SSLHandshakeException) {
                    throw BusinessException("15", throwable = ex)
                } else if (ex is UnknownHostException) {
                    // Without handleThrow an unknown host is not mapped here and falls through to
                    // code 1.
                    if (handleThrow) {
                        var msg = ""
                        // The message stays empty when the device reports a network, and becomes
                        // the localized network-error text when it does not; no cause is attached.
                        if (BaseApp.getInstance().isNetworkAvailable()) {
                            //网络正常,后台接口无法连接(端口关闭等)
                        } else {
                            msg = DimenUtils.getString(StringResourceIds.common_network_exception)
                        }
                        throw BusinessException("15", errorMessage = msg)
                    }
                } else if (ex is BusinessException){
                    // This code is rethrown with only its code and message, dropping expandCode
                    // and httpCode.
                    if (ex.errorCode==ErrorCodes.codeYl101016){
                        throw BusinessException(ex.errorCode, errorMessage = ex.errorMessage)
                    } else {
                        // These codes get no special mapping and, like server errors when
                        // handleThrow is false, end as code 1 with the original as cause.
                        if ((ex.errorCode==ErrorCodes.codeYl101002)
                            ||(ex.errorCode==ErrorCodes.codeError010401)
                            ||(ex.errorCode==ErrorCodes.codeEc103003)
                        ) {
                            // 不单独处理
                        } else if (ex.errorCode==ErrorCodes.codeYl103003){
                            // 不单独处理
                        } else {
                            //http请求后台返回的错误信息
                            if (handleThrow) {
                                // With handleThrow the server's code, expandCode, message and HTTP
                                // status are kept.
                                throw BusinessException(ex.errorCode, ex.expandCode, ex.errorMessage, httpCode = ex.httpCode)
                            }
                        }
                    }
                } else {
                    throw BusinessException("1", throwable = ex)
                }
                throw BusinessException("1", throwable = ex)
            } catch (httpEx: Exception) {
                throw httpEx
            }
        }

    }

    /**
     * Makes the same decisions as execute but returns an HttpResult instead of throwing. A non-200
     * status carries the localized operation-failed text, and a body lacking both errMsg and msg
     * gets an empty message.
     */
    fun <T> executeForResult(call: Call<T>?, handleThrow: Boolean = false): HttpResult<T> {
        var exception: BusinessException
        try {
            val response = call?.execute()
            val code = response?.code()
            AppLogger.log("RetrofitHelper","executeCall === code:${code}")
            if (code == 200) {
                // 请求成功
                response!!.body()
                val gson = Gson().toJson(response.body())
                val js = JSONObject(gson)
                val success = js.get("success").toString()
                if (success == "true") {
                    // Success carries a freshly built BusinessException() rather than null, so the
                    // exception field of a returned result is never null.
                    return HttpResult(response.body(), BusinessException())
                } else {
                    val errorCode = js.get("code").toString()
                    var errMsg = if (js.has("errMsg"))js.get("errMsg").toString() else if (js.has("msg")) js.get("msg").toString() else ""
                    // 使用桥接层解析错误码
                    errMsg = resolveErrorMessage(errorCode, code).takeUnless { it.isNullOrBlank() } ?: errMsg
                    //http请求后台返回的错误信息
                    exception = BusinessException(errorCode, errorMessage = errMsg, httpCode = code)
                    return HttpResult(null, exception)
                }

            } else {
                // Both branches build the same exception with the status as code, e.g. "503" with
                // httpCode 503, and the localized operation-failed text.
                if ("404" == code.toString()) {
                    exception = BusinessException(code.toString(), errorMessage = DimenUtils.getString(StringResourceIds.mobile_common_bec_operate_fail), httpCode = code!!)
                } else {
                    exception = BusinessException(code.toString(), errorMessage = DimenUtils.getString(StringResourceIds.mobile_common_bec_operate_fail), httpCode = code!!)
                }
                return HttpResult(null, exception)
            }
        } catch (ex: Exception) {
            // Failures are returned, not thrown, with the same codes as execute: 13 for timeout,
            // 15 for connect, SSL and handled unknown host, and 1 otherwise.
            ex.printStackTrace()
            AppLogger.log("406176", "RetrofitHelper === executeCall === 请求异常了:$ex")
            //链接超时
            if (ex is SocketTimeoutException) {
                exception = BusinessException("13", throwable = ex)
                return HttpResult(null, exception)
            } else if (ex is ConnectException) {
                exception = BusinessException("15", throwable = ex)
                return HttpResult(null, exception)
            } else if (ex is SSLHandshakeException) {
                exception = BusinessException("15", throwable = ex)
                return HttpResult(null, exception)
            } else if (ex is UnknownHostException) {
                if (handleThrow) {
                    var msg = ""
                    if (BaseApp.getInstance().isNetworkAvailable()) {
                        //网络正常,后台接口无法连接(端口关闭等)
                    } else {
                        msg = DimenUtils.getString(StringResourceIds.common_network_exception)
                    }
                    exception = BusinessException("15", errorMessage = msg)
                    return HttpResult(null, exception)
                }
            } else if (ex is BusinessException){
                 // The try block only builds BusinessExceptions and never throws them itself, so
                 // one can arrive here only from code invoked inside the try.
                 if (ex.errorCode==ErrorCodes.codeYl101016){
                    exception = BusinessException(ex.errorCode, errorMessage = ex.errorMessage)
                    return HttpResult(null, exception)
                } else {
                    if ((ex.errorCode==ErrorCodes.codeYl101002)
                        ||(ex.errorCode==ErrorCodes.codeError010401)
                        ||(ex.errorCode==ErrorCodes.codeEc103003)
                    ) {
                        // 不单独处理
                    }else if (ex.errorCode==ErrorCodes.codeYl103003){
                        // 不单独处理
                    } else {
                        //http请求后台返回的错误信息
                        if (handleThrow) {
                            exception = BusinessException(ex.errorCode, ex.expandCode, ex.errorMessage, httpCode = ex.httpCode)
                            return HttpResult(null, exception)
                        }
                    }
                }
            } else {
                exception = BusinessException("1", throwable = ex)
                return HttpResult(null, exception)
            }
            // Reached by an unknown host without handleThrow, by the listed codes, and by other
            // BusinessExceptions without handleThrow.
            exception = BusinessException("1", throwable = ex)
            return HttpResult(null, exception)
        }
    }

    /**
     * Same as executeForResult, except that success means the desc field equals "success" rather
     * than success being true.
     */
    fun <T> executeForDesc(call: Call<T>?, handleThrow: Boolean = false): HttpResult<T> {
        var exception: BusinessException
        try {
            val response = call?.execute()
            val code = response?.code()
            AppLogger.log("RetrofitHelper","executeCall === code:${code}")
            if (code == 200) {
                // 请求成功
                response!!.body()
                val gson = Gson().toJson(response.body())
                val js = JSONObject(gson)
                // A body without desc makes get throw, and the result carries code 1.
                val desc = js.get("desc").toString()
                if (desc == "success") {
                    return HttpResult(response.body(), BusinessException())
                } else {
                    val errorCode = js.get("code").toString()
                    var errMsg = if (js.has("errMsg"))js.get("errMsg").toString() else if (js.has("msg")) js.get("msg").toString() else ""
                    // 使用桥接层解析错误码
                    errMsg = resolveErrorMessage(errorCode, code).takeUnless { it.isNullOrBlank() } ?: errMsg
                    //http请求后台返回的错误信息
                    exception = BusinessException(errorCode, errorMessage = errMsg, httpCode = code)
                    return HttpResult(null, exception)
                }

            } else {
                if ("404" == code.toString()) {
                    exception = BusinessException(code.toString(), errorMessage = DimenUtils.getString(StringResourceIds.mobile_common_bec_operate_fail), httpCode = code!!)
                } else {
                    exception = BusinessException(code.toString(), errorMessage = DimenUtils.getString(StringResourceIds.mobile_common_bec_operate_fail), httpCode = code!!)
                }
                return HttpResult(null, exception)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.log("406176", "RetrofitHelper === executeCall === 请求异常了:$ex")
            //链接超时
            if (ex is SocketTimeoutException) {
                exception = BusinessException("13", throwable = ex)
                return HttpResult(null, exception)
            } else if (ex is ConnectException) {
                exception = BusinessException("15", throwable = ex)
                return HttpResult(null, exception)
            } else if (ex is SSLHandshakeException) {
                exception = BusinessException("15", throwable = ex)
                return HttpResult(null, exception)
            } else if (ex is UnknownHostException) {
                if (handleThrow) {
                    var msg = ""
                    if (BaseApp.getInstance().isNetworkAvailable()) {
                        //网络正常,后台接口无法连接(端口关闭等)
                    } else {
                        msg = DimenUtils.getString(StringResourceIds.common_network_exception)
                    }
                    exception = BusinessException("15", errorMessage = msg)
                    return HttpResult(null, exception)
                }
            } else if (ex is BusinessException){
                if (ex.errorCode==ErrorCodes.codeYl101016){
                    exception = BusinessException(ex.errorCode, errorMessage = ex.errorMessage)
                    return HttpResult(null, exception)
                } else {
                    if ((ex.errorCode==ErrorCodes.codeYl101002)
                        ||(ex.errorCode==ErrorCodes.codeError010401)
                        ||(ex.errorCode==ErrorCodes.codeEc103003)
                    ) {
                        // 不单独处理
                    }else if (ex.errorCode==ErrorCodes.codeYl103003){
                        // 不单独处理
                    } else {
                        //http请求后台返回的错误信息
                        if (handleThrow) {
                            exception = BusinessException(ex.errorCode, ex.expandCode, ex.errorMessage, httpCode = ex.httpCode)
                            return HttpResult(null, exception)
                        }
                    }
                }
            } else {
                exception = BusinessException("1", throwable = ex)
                return HttpResult(null, exception)
            }
            exception = BusinessException("1", throwable = ex)
            return HttpResult(null, exception)
        }
    }

    /**
     * Delegates to executeWithToast with the toast flag off; handleThrow and throwSmbException
     * pass through unchanged.
     */
    @Throws(BusinessException::class)
    fun <T> executeOrThrow(call: Call<T>?, handleThrow: Boolean = false, throwSmbException : Boolean = false): T {
        return executeWithToast(call, handleThrow, throwSmbException, false)
    }

    /**
     * Throws on every failure like execute, but first hands the mapped BusinessException to the
     * router's error handler together with throwSmbException. Success also counts when the body's
     * code is 10000, and the body's data field travels with server errors as errorData.
     */
    @Throws(BusinessException::class)
    fun <T> executeWithToast(call: Call<T>?, handleThrow: Boolean, throwSmbException : Boolean, errorHandlerToast : Boolean): T {
        try {
            val response = call?.execute()
            val code = response?.code()
            AppLogger.log("RetrofitHelper","executeCall === code:${code}")
            when {
                code == 200 -> {
                    // 请求成功
                    response!!.body()
                    val gson = Gson().toJson(response.body())
                    val js = JSONObject(gson)
                    val success = js.get("success").toString()
                    // Both success and code must be present even for a successful body; a missing
                    // code makes get throw and the request end as code 1.
                    val errorCode = js.get("code").toString()
                    // E.g. success false with code 10000 still returns the body.
                    if (success == "true"|| errorCode == "10000") {
                        val body = response.body()
                        // A null body becomes a bare BusinessException, which the catch below
                        // routes by its error code.
                        return body ?: throw BusinessException()
                    } else {
                        var errMsg = if (js.has("errMsg"))js.get("errMsg").toString() else if (js.has("msg")) js.get("msg").toString() else ""

                        //http请求后台返回的错误信息
                        // 使用桥接层解析错误码
                        errMsg = resolveErrorMessage(errorCode, code).takeUnless { it.isNullOrBlank() } ?: errMsg
                        // data may be any JSON value and is attached as errorData; when the key is
                        // absent, errorData stays null.
                        var errData : Any? = null
                        if (js.has("data")){
                            errData = js.get("data")
                        }
                        throw BusinessException(errorCode, errorMessage = errMsg, errorData = errData, httpCode = code)
                    }
                }
                else -> {
                    // Both branches throw with the status as code and the localized
                    // operation-failed text; the catch then passes this on to the handler.
                    if ("404" == code.toString()) {
                        throw BusinessException(code.toString(), errorMessage = DimenUtils.getString(StringResourceIds.mobile_common_bec_operate_fail), httpCode = code!!)
                    } else {
                        throw BusinessException(code.toString(), errorMessage = DimenUtils.getString(StringResourceIds.mobile_common_bec_operate_fail), httpCode = code!!)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.log("406176", "RetrofitHelper === executeCall === 请求异常了:$ex")
            // Each failure goes to the error handler rather than being thrown directly; if the
            // handler returns, the mapped exception is thrown to the caller.
            fun handleAndThrow(mapped: BusinessException): Nothing {
                RouterProviders.netProvider.handleBusinessError(mapped, throwSmbException)
                throw mapped
            }
            //链接超时
            if (ex is SocketTimeoutException) {
                handleAndThrow(BusinessException("13", throwable = ex))
            } else if (ex is ConnectException) {
                handleAndThrow(BusinessException("15", throwable = ex))
            } else if (ex is SSLHandshakeException) {
                handleAndThrow(BusinessException("15", throwable = ex))
            } else if (ex is UnknownHostException) {
                // An unknown host is mapped to 15 here regardless of handleThrow and without
                // checking the network state.
                handleAndThrow(BusinessException("15", throwable = ex))
            } else if (ex is BusinessException){
                // This code skips the error handler and is thrown straight to the caller without
                // httpCode or errorData.
                if (ex.errorCode==ErrorCodes.codeYl101016){
                    throw BusinessException(ex.errorCode, errorMessage = ex.errorMessage)
                } else {
                    // The listed codes skip the branch handler call and reach only the shared code
                    // 1 call below. All other codes go to the handler with their code, expandCode,
                    // message, data and HTTP status.
                    if ((ex.errorCode==ErrorCodes.codeYl101002)
                        ||(ex.errorCode==ErrorCodes.codeError010401)
                        ||(ex.errorCode==ErrorCodes.codeEc103003)
                    ) {
                        // 不单独处理
                    }else if (ex.errorCode==ErrorCodes.codeYl103003){
                        // 不单独处理
                    } else {
                        //http请求后台返回的错误信息
                        handleAndThrow(BusinessException(ex.errorCode, ex.expandCode, ex.errorMessage, ex.errorData, httpCode = ex.httpCode))
                    }
                }
            } else {
                handleAndThrow(BusinessException("1", throwable = ex))
            }
            // Reached only by the listed codes, which reach the handler only here, with code 1 and
            // the original as cause.
            handleAndThrow(BusinessException("1", throwable = ex))
        }
    }
}
