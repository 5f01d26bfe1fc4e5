/*
 * Holds input checks for the widgets; isDigitsInRange checks that a string contains only digits
 * and has a length inside the given range.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget

import java.util.regex.Pattern

object InputValidator {
    // 密码规则
    private val passwordPatterns = listOf(
        "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?])[a-zA-Z\\d!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?]{8,32}\$",
        "^(?!.*(.)\\1{3})[a-zA-Z0-9].*\$",  //是否有重复字母或数字，禁止4个及以上相同字符，例如 AAAA
        "^(?!.*\\d{4,}).*\$",    //禁止4个及以上连续数字，例如 1234
        "^((?i)(?!.*(admin|password)))((?i)(?!.*(abcd.*|qwer.*|asdf.*|zxcv.*))).*$",  //过滤键盘排列顺序、常见密码、用户名
    )

    /**
     * 检查输入有效性
     *
     * @receiver 输入字符串。
     * @param range 最小和最大数字位数。
     * @return 如果输入只包含数字并且位数在 range 范围内，则返回 true；否则返回 false。
     */
    @JvmStatic
    fun String?.isDigitsInRange(range: IntRange = 3..20): Boolean {
        if (isNullOrBlank()) return false
        // The range becomes a bounded repeat, so the default 3..20 yields ^\d{3,20}$: "12" fails
        // and "123" passes. A range.first above range.last makes Pattern.compile throw.
        val regex = Pattern.compile(
            "^\\d{${range.first},${range.last}}$"
        )
        return regex.matcher(this).matches()
    }


}
