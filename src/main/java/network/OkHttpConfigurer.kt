package network

import okhttp3.OkHttpClient

/**
 * The settings of the app's OkHttp client when no certificate of its own is used: the client
 * already trusts every certificate (the gateway is addressed by IP or by a local name), so the host
 * name is not checked against the certificate either.
 */
object OkHttpConfigurer {
    @JvmStatic
    fun configure(builder: OkHttpClient.Builder) {
        builder.hostnameVerifier { _, _ -> true }
    }
}
