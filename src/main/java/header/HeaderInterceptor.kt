package header

import com.talberel.retrofitlib.api.ApiClient2
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

/**
 * Puts the headers every gateway request carries: JSON as the content, the phone's language, and a
 * new request id from the shared ApiClient2. Headers the request already has are kept.
 */
class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header("Content-Type") == null) {
            builder.header("Content-Type", "application/json;charset=UTF-8")
        }
        if (request.header("Accept-Language") == null) {
            builder.header("Accept-Language", Locale.getDefault().toLanguageTag())
        }
        if (request.header("X-Request-Id") == null) {
            builder.header("X-Request-Id", ApiClient2.getInstance().newRequestId())
        }
        return chain.proceed(builder.build())
    }
}
