package converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The JSON converter of the app's Retrofit: request beans are written with Gson as a UTF-8 JSON
 * body, and answer bodies are read with Gson into the type the API service names.
 */
object GsonConverterFactoryProvider {
    private val JSON_TYPE: MediaType = MediaType.get("application/json; charset=UTF-8")

    @JvmStatic
    fun create(): Converter.Factory = GsonFactory(Gson())

    private class GsonFactory(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            val adapter = gson.getAdapter(TypeToken.get(type))
            return Converter<ResponseBody, Any?> { body ->
                body.use { adapter.fromJson(it.charStream()) }
            }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody> {
            return Converter<Any?, RequestBody> { value ->
                RequestBody.create(JSON_TYPE, gson.toJson(value, type))
            }
        }
    }
}
