package response

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The converter of the second Retrofit for answers read as plain text: a service that names
 * String as its answer gets the body as it came.
 */
object ResponseConverterProvider {
    @JvmStatic
    fun create(): Converter.Factory = TextFactory()

    private class TextFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            if (type != String::class.java) {
                return null
            }
            return Converter<ResponseBody, String> { body -> body.use { it.string() } }
        }
    }
}
