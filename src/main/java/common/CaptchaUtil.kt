/*
 * Turns the point of a passed slider captcha into the captcha verification that the request for a
 * verification code carries (Base64 of the point's JSON).
 */
package common

import android.util.Base64

object CaptchaUtil {

    fun encodePoint(pointStr: String): String =
        Base64.encodeToString(pointStr.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
