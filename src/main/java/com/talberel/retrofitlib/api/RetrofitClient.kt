package com.talberel.retrofitlib.api

import retrofit2.Retrofit

/**
 * The app's Retrofit client as some callers name it: it is the shared ApiClient2, with the base URL
 * it was configured with and its Retrofit offered as the factory of the API services. Every
 * getInstance variant returns the same client, so whichever caller configures it last (the app at
 * start-up, the DCloud provider when it switches hosts) decides the host for all.
 */
class RetrofitClient private constructor() {
    private val client: ApiClient2 = ApiClient2.getInstance()
    private var baseUrl: String = ""

    val token: String
        get() = client.token

    val salt: String?
        get() = client.salt

    val retrofit: Retrofit
        get() = client.retrofit

    fun getServiceFactory(): Retrofit = client.retrofit

    fun getBaseUrl(): String = baseUrl

    /**
     * Same as ApiClient2.configure; isDcloud (true when the DCloud provider configures) changes
     * nothing here.
     */
    fun configure(ip: String, port: String, salt: String?, token: String, isHttps: Boolean, isDcloud: Boolean): RetrofitClient {
        client.configure(ip, port, salt, token, isHttps)
        baseUrl = (if (isHttps) "https" else "http") + "://$ip:$port/gateway/"
        return this
    }

    companion object {
        private val sharedInstance by lazy { RetrofitClient() }

        @JvmStatic
        fun getInstance(): RetrofitClient = sharedInstance

        @JvmStatic
        fun getInstance4(): RetrofitClient = sharedInstance

        @JvmStatic
        fun getInstance5(): RetrofitClient = sharedInstance
    }
}
