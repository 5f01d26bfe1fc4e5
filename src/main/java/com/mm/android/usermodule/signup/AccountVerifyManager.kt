/*
 * Supplies the password rules shown during sign-up and a digit-length check for input strings.
 * Each rule pairs a title from the password_rules string array with the pattern at the same
 * position in regexes. The list is built once and returned to every caller.
 */
package com.mm.android.usermodule.signup

import com.BaseApp
import app.layoutids.ArrayResources as ArrayRes
import kotlin.ranges.IntRange
import java.util.regex.Pattern

object AccountVerifyManager {

    // 定义正则表达式列表
    private val regexes: List<String> = listOf(
        // 至少8个字符
        // 至少一个大写字母
        // 至少一个小写字母
        // 至少一个数字
        // 至少一个特殊字符
        // 总共最多32个字符
        "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?])[a-zA-Z\\d!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?]{8,32}$",
        // 首字母不能为特殊字符, 连续四位数以上字母相同。
        "^(?!.*(.)\\1{3})[a-zA-Z0-9].*$",
        //不能包含连续四位以上数字
        "^(?!.*\\d{4,}).*$",
        //不能包含admin, password, abcd, qwer, asdf, zxcv
        "^((?i)(?!.*(admin|password)))((?i)(?!.*(abcd.*|qwer.*|asdf.*|zxcv.*))).*$"
    )

    /**
     * Built on first access from the application context. The same PasswordRule objects are
     * returned on every call, so an avaliable flag set by one caller is seen by all the others.
     */
    private val verifyRules: List<PasswordRule> by lazy {
        val ret = ArrayList<PasswordRule>()
        val ress =
            BaseApp.getContext().resources.getStringArray(ArrayRes.password_rules)
        if (ress.isEmpty()) return@lazy emptyList<PasswordRule>()

        ress.forEachIndexed { index, s ->
            PasswordRule(s,  regexes[index])
             .let { ret.add(it) }
        }
        ret
    }

    fun getPasswordRules(): List<PasswordRule> {
        return verifyRules
    }

    fun String?.isDigitsInRange(range : IntRange = 3..20): Boolean {
        if (isNullOrBlank()) return false
        // With the default range 3..20 the pattern is ^\d{3,20}$, so "12" fails and "1234"
        // matches. Null or blank input returns false before any matching is done.
        val regex = "^\\d{${range.first},${range.last}}$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(this)
        return matcher.matches()
    }

    data class PasswordRule(
        val title: String,
        val regex: String,
        var avaliable : Boolean = false
    )

}
