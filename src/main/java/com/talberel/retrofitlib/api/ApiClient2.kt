package com.talberel.retrofitlib.api

import adapter.CallAdapterFactoryProvider
import com.mm.android.mobilecommon.exception.BusinessException
import com.telberen.client.SaasApiRequest
import com.telberen.client.SaasApiResponse
import com.telberen.client.TelberenClient
import com.telberen.client.TelberenResponse
import converter.GsonConverterFactoryProvider
import header.HeaderInterceptor
import logging.AppLogger
import network.OkHttpConfigurer
import response.ResponseConverterProvider
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 提供 HTTP 请求的 OkHttp 和 Retrofit 客户端实例。它管理网络配置、设备信息和安全设置。
 */
class ApiClient2 {
    private var ip: String? = null
    private var port: String? = null
    /**
     * Written only by configure; setHost passes the current value forward, so a host change keeps
     * the salt.
     */
    var salt: String? = null
        private set
    /**
     * Built lazily by initClients; configure clears it on a base URL change so the retrofit getter
     * rebuilds it with the new URL.
     */
    private var mainRetrofit: Retrofit? = null
    private var secondaryRetrofit: Retrofit? = null
    private var useCertificate = false
    private var certificate: InputStream? = null

    /**
     * Starts empty, so the first configure always counts as a change; later calls compare against
     * it to decide whether to drop the cached Retrofit instances.
     */
    private var baseUrl: String = "";
    private var appKey: String = "";
    private var timeZoneId: String = "";
    var token: String = ""
        private set
    private var isHttps: Boolean = true;

    //保存需要增加的拦截器
    private val interceptors = mutableListOf<Interceptor>()
    /**
     * The mapper goes into the process-wide ApiErrorHolder, so it replaces the mapper for every
     * lookup, not only this client's.
     */
    fun setApiErrorMapper(apiError: ApiErrorMapper): ApiClient2 {
        ApiErrorHolder.setApiError(apiError)
        return this
    }

    /**
     * Called after the other interceptors are added, so the logger sees requests after the earlier
     * interceptors have changed them.
     */
    private fun addLogInterceptor(builder: OkHttpClient.Builder) {
        val customLogInterceptor = CustomLogInterceptor(HttpLogger())
        customLogInterceptor.setLevel(CustomLogInterceptor.Level.BODY)
        builder.addInterceptor(customLogInterceptor)
    }

    private inner class HttpLogger : CustomLogInterceptor.Logger {
        override fun log(message: String) {
            AppLogger.logger.log("RetrofitLib", message)
        }
    }

    val sessionId: String = ""

    /**
     * The result is always 16 characters: a leading "1" followed by 15 random lowercase hex
     * digits.
     */
    fun newRequestId(): String {
        return "1" + randomHexString(15)
    }

    /**
     * Each character is drawn independently from the 16 hex digits; a length of 0 yields an empty
     * string.
     */
    private fun randomHexString(length: Int): String {
        val random = SecureRandom()
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            sb.append("0123456789abcdef"[random.nextInt(16)])
        }
        return sb.toString()
    }

    private var appSecret: String? = ""
    private var appVersion: String? = ""
    private var deviceId: String? = ""
    private var userAgent: String? = ""

    /**
     * 生成一个 UUID 并去除连字符
     */
    fun generateUuid(): String {
        val uuid = UUID.randomUUID()
        // UUID.toString gives 36 lowercase characters; removing the four hyphens leaves 32 hex
        // digits.
        return uuid.toString().replace("-".toRegex(), "")
    }

    private var client: OkHttpClient? = null

    /**
     * 配置 API 客户端的网络相关设置。
     *
     * @param ip    设备的 IP 地址。
     * @param port  设备的端口号。
     * @param salt  加密盐值。
     * @param token 访问令牌。
     * @return 客户端实例以供流式调用。
     */
    fun configure(
        ip: String,
        port: String,
        salt: String?,
        token: String,
        m_isHttps: Boolean
    ): ApiClient2 {
        this.ip = ip
        this.port = port
        this.salt = salt
        this.token = token
        this.isHttps = m_isHttps
        val newBaseUrl: String
        if (m_isHttps) {
            newBaseUrl = "https://${ip}:${port}/gateway/"
        } else {
            newBaseUrl = "http://${ip}:${port}/gateway/";
        }
        // A rebuild happens only when the URL text differs; for example, switching from http to
        // https on the same ip:port forces one, while repeating identical settings keeps the
        // cached clients. Changing only the token or salt never rebuilds them.
        if (newBaseUrl != baseUrl) {
            if (mainRetrofit != null) {
                mainRetrofit = null
            }
            if (secondaryRetrofit != null) {
                secondaryRetrofit = null
            }
        }
        baseUrl = newBaseUrl
        // Refreshed on every configure call from the device's default time zone.
        timeZoneId = Calendar.getInstance().timeZone.id
        return this
    }

    var userName: String = ""
        private set

    /**
     * 设置请求所用的账号（或设备）名和令牌（或密码）。
     */
    fun setAuth(userName: String, token: String) {
        // Updates the stored credentials only; the base URL and the built clients are left as they
        // are.
        this.userName = userName
        this.token = token
    }

    /**
     * 设置服务地址（"主机:端口"，无端口时用协议的默认端口）及是否使用 https。
     */
    fun setHost(host: String, isHttps: Boolean): ApiClient2 {
        val address = host.substringAfter("://")
        val defaultPort = if (isHttps) "443" else "80"
        return configure(address.substringBefore(":"), address.substringAfter(":", defaultPort), salt, token, isHttps)
    }

    /**
     * 初始化服务地址、客户端标识与版本；httpsManager 为 1 时使用 https。
     */
    fun init(serverUrl: String, clientType: String, appId: String, appSecret: String, region: String, clientVersion: String, httpsManager: Int): ApiClient2 {
        // Only httpsManager equal to 1 selects https; any other value selects http. The existing
        // salt and token carry over through setHost.
        this.appKey = appId
        this.appSecret = appSecret
        this.appVersion = clientVersion
        this.userAgent = clientType
        return setHost(serverUrl, httpsManager == 1)
    }

    /**
     * Hands one cloud API request to the cloud SDK (TelberenClient) and returns its Response. A
     * request that did not reach the service comes back as null, which callers report as code 9;
     * an answer with an error code is thrown as a BusinessException with that code and the
     * service's text.
     */
    @Throws(BusinessException::class)
    fun <T : TelberenResponse> request(request: SaasApiRequest, timeout: Int): T? {
        val response = TelberenClient.request(request, timeout)
        if (response.code != 200) {
            return null
        }
        // Only SaasApiResponse answers have their apiRetCode checked; other TelberenResponse types
        // with status 200 are returned unchanged.
        if (response is SaasApiResponse && response.apiRetCode != SaasApiResponse.SUCCESS) {
            throw BusinessException(response.apiRetCode, response.desc)
        }
        // The cast is unchecked, so a T that does not match the SDK's actual response type fails
        // with a ClassCastException where the caller uses the value.
        @Suppress("UNCHECKED_CAST")
        return response as T
    }

    /**
     * 提供 Retrofit 实例。如果不存在，则会创建一个新的实例。
     *
     * @return Retrofit 实例。
     */
    val retrofit: Retrofit
        get() {
            // initClients always assigns mainRetrofit unless it throws, which is what makes the !!
            // below hold.
            if (mainRetrofit == null) {
                initClients()
            }
            return mainRetrofit!!
        }


    /**
     * 初始化 OkHttpClient 和 Retrofit 实例
     */
    private fun initClients() {
        // Connect, write and read each get their own 30-second limit.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        val trustAllCerts: X509TrustManager = TrustAllCertificates()
        try {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustAllCerts), SecureRandom())
            builder.sslSocketFactory(sslContext.socketFactory, trustAllCerts)
        } catch (e: KeyManagementException) {
            // TLS setup failures are rethrown unchecked, so they surface from the first read of
            // retrofit.
            throw RuntimeException(e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
        // OkHttp runs application interceptors in the order they are added: HeaderInterceptor
        // first, then any saved extras, then CredentialEncoder, then logging.
        builder.addInterceptor(HeaderInterceptor())
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        builder.addInterceptor(CredentialEncoder())
        addLogInterceptor(builder)

        // 使用证书时只关闭证书输入流
        if (useCertificate && certificate != null) {
            try {
                certificate?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            OkHttpConfigurer.configure(builder);
        }
        val okHttpClient = builder.build()
        // Retrofit tries converter factories in the order they are added, so
        // EmptyBodyConverterFactory gets the first chance at each body before Gson.
        mainRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .addConverterFactory(EmptyBodyConverterFactory())
            .addConverterFactory(GsonConverterFactoryProvider.create())
            .client(okHttpClient).build()
        // Uses the same OkHttpClient, and therefore the same interceptors and timeouts, but has no
        // custom call adapter factory and puts Gson ahead of ResponseConverterProvider.
        secondaryRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactoryProvider.create())
            .addConverterFactory(ResponseConverterProvider.create())
            .client(okHttpClient).build()
        client = okHttpClient
    }

    /**
     * 保存了 TrustManager，它能接受所有的证书。
     */
    private class TrustAllCertificates : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    companion object {
        private var instance: ApiClient2? = null

        private fun setInstance(apiClient: ApiClient2?) {
            instance = apiClient
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): ApiClient2 {
            return createInstance()!!
        }

        private fun createInstance(): ApiClient2? {
            if (instance == null) {
                setInstance(ApiClient2())
            }
            return instance
        }
    }
}
