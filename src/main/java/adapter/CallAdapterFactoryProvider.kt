package adapter

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The call adapter of the app's Retrofit: the API services return Call<T>, which callers execute
 * themselves (RetrofitHelper), so a Call is handed back as it is, reading its body as T.
 */
object CallAdapterFactoryProvider {
    @JvmStatic
    fun create(): CallAdapter.Factory = CallFactory()

    private class CallFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
                return null
            }
            val bodyType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, Call<Any>> {
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>): Call<Any> = call
            }
        }
    }
}
