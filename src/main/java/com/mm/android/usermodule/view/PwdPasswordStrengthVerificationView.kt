/*
 * Shows a password strength label and three bars, with StrengthResult carrying its colors as hex
 * strings that are parsed only at render time. updatePassword stores the text and passes
 * evaluatePassword's result to renderResult. renderResult sets the label, colors the level word
 * through a span and paints the three bars. isPasswordValid rescores the stored text without
 * drawing, and becoming visible draws it again. Every string put into styleList must be a format
 * Color.parseColor accepts, or rendering throws.
 */
package com.mm.android.usermodule.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res2.LayoutResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.password.PasswordStrengthChecker
import com.mm.android.usermodule.databinding.LayoutViewPasswordStrengthBinding

class PwdPasswordStrengthVerificationView : ConstraintLayout {

    private val binding: LayoutViewPasswordStrengthBinding
    private val context: Context

    /**
     * Last text given to updatePassword; visibility redraws and isPasswordValid both read it, and
     * null yields DEFAULT.
     */
    var password: String? = ""
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        // Attaches the inflated layout to this view, so the label and bar views exist before any
        // render.
        binding = LayoutViewPasswordStrengthBinding.bind(LayoutInflater.from(context).inflate(LayoutResourceIds.layout_view_password_strength, this))
    }

    /**
     * Colors the level word only; its click handler is empty.
     */
    private class LinkSpan constructor(color: Int) : PwdColoredSpan(color) {

        override fun onClick(widget: View) {
            // 仅用于着色，点击无操作
        }

    }

    enum class SMBPasswordLevel(val value: Int) {
        /**
         * 正常状态
         */
        DEFAULT(0),

        /**
         * 弱密码
         */
        WEAK(1),

        /**
         * 中密码
         */
        MEDIUM(2),

        /**
         * 强密码
         */
        STRONG(3);
    }

    /**
     * styleList holds three color strings for the weak, medium and strong bars, parsed in
     * renderResult at indices 0 to 2.
     */
    class StrengthResult(
            var score: Int = 0,
            var isValid: Boolean = false,
            var level: SMBPasswordLevel = SMBPasswordLevel.DEFAULT,
            var styleList: List<String> = listOf("#F3F3F3", "#F3F3F3", "#F3F3F3")
    )

    /**
     * 计算密码强弱分数及是否合法
     * 密码长度：1~4，5
     * 密码长度：5~7，10
     * 密码长度：8及以上，25
     * 有大写和小写字母，20
     * 只有大写或小写字母，10
     * 一个数字，10
     * 两个或两个以上数字，20
     * 一个特殊字符，10
     * 两个或两个以上特殊字符，25
     * 大写字母、小写字母、数字、特殊字符都有，5
     * 字母、数字、特殊字符都有，3
     * 有字母和数字（无特殊字符），2
     * 长度8~32且包含字母、数字、特殊字符中的至少两种，合法
     * isCommonPassword 为 false 或分数小于50，弱密码
     * [50，70)，中密码
     * 70及以上，强密码
     */

    private fun evaluatePassword(password: String?): StrengthResult {
        /**
         * Null returns score 0, invalid, DEFAULT, with all three bars in the same neutral string.
         */
        if (null == password) {
            return StrengthResult(level = SMBPasswordLevel.DEFAULT, styleList = listOf("#E7E7E7E6", "#E7E7E7E6", "#E7E7E7E6"))
        }

        val length = password.length
        var score = 0
        val valid: Boolean

        // 计算密码长度分数
        when {
            length in 1..4 -> score += 5
            length in 5..7 -> score += 10
            // Length beyond 32 still scores 25; only validity is capped at 32.
            length >= 8 -> score += 25
        }

        var upper = false
        var lower = false
        var digit = 0
        var special = 0
        /**
         * A caseless letter sets neither case flag, and anything neither letter nor digit,
         * including a space, counts as special.
         */
        for (index in 0 until password.length) {
            if (Character.isLowerCase(password[index])) {
                lower = true
            } else if (Character.isUpperCase(password[index])) {
                upper = true
            }

            if (Character.isDigit(password[index])) {
                digit++
            }

            if (!Character.isLetter(password[index]) && !Character.isDigit(password[index])) {
                special++
            }
        }

        // 计算密码有效性
        var validCharCount = 0
        /**
         * Each class present adds one to validCharCount, at most 3, plus its score.
         */
        if (upper && lower) {
            validCharCount++
            score += 20
        } else if (upper || lower) {
            validCharCount++
            score += 10
        }

        if (digit > 1) {
            validCharCount++
            score += 20
        } else if (digit == 1) {
            validCharCount++
            score += 10
        }

        if (special > 1) {
            validCharCount++
            score += 25
        } else if (special == 1) {
            validCharCount++
            score += 10
        }

        // 计算密码强度
        when {
            // First match only. Example "Pass1234": length 8 gives 25, mixed case 20, four digits
            // 20, no specials 0, letters plus digits 2, for a total of 67.
            upper && lower && digit > 0 && special > 0 -> score += 5
            (upper || lower) && digit > 0 && special > 0 -> score += 3
            (upper || lower) && digit > 0 -> score += 2
        }

        /**
         * "Pass1234" has two classes and length 8, so it is valid whatever its level.
         */
        if((length in 8..32) && validCharCount > 1) {
            valid = true
        } else {
            valid = false
        }

        val result: SMBPasswordLevel
        val styleList: List<String>
        /**
         * An empty string stops here as DEFAULT without reaching the checker.
         */
        if (0 == score || 0 == length) {
            result = SMBPasswordLevel.DEFAULT
            styleList = listOf("#E7E7E7E6", "#E7E7E7E6", "#E7E7E7E6")
        } else if (!PasswordStrengthChecker.isCommonPassword(password) || score in 1..49) {
            // Taken when the checker returns false or the score is 1 to 49; "Pass1234" at 67 lands
            // here if isCommonPassword returns false.
            result = SMBPasswordLevel.WEAK
            styleList = listOf("#FF4C39", "#E7E7E7E6", "#E7E7E7E6")
        } else if (score >= 70) {
            // Needs the checker to return true and a score of 70 or more; "Pass1234" at 67 with
            // the checker true becomes MEDIUM instead.
            result = SMBPasswordLevel.STRONG
            styleList = listOf("#06BC00", "#27D05A", "#27D05A")
        } else {
            result = SMBPasswordLevel.MEDIUM
            styleList = listOf("#FF8400", "#F8782D", "#E7E7E7E6")
        }

        return StrengthResult(score, valid, result, styleList)
    }

    private fun renderResult(result: StrengthResult) {
        // The label text is both shown and used as the search key for coloring.
        val level = when (result.level) {
            SMBPasswordLevel.WEAK -> StringRes2.device_force_change_pwd_weak
            SMBPasswordLevel.MEDIUM -> StringRes2.alarmbox_config_sound_middle
            SMBPasswordLevel.STRONG -> StringRes2.device_force_change_pwd_strong
            else -> StringRes2.alarm_operation_please_select_country_split
        }.let {
            resources.getString(it)
        }

        // Set first, because applyHighlight reads the text back from the TextView.
        binding.tvPasswordStrength.text = "${resources.getString(StringRes2.PasswordStrength)}$level"
        // Passes the raw color string; applyHighlight parses it.
        applyHighlight(binding.tvPasswordStrength, level, result.styleList[0])
        // Each string is parsed here, so a malformed entry throws at render time rather than when
        // it is scored.
        binding.strengthBarWeak.setBackgroundColor(Color.parseColor(result.styleList[0]))
        binding.strengthBarMedium.setBackgroundColor(Color.parseColor(result.styleList[1]))
        binding.strengthBarStrong.setBackgroundColor(Color.parseColor(result.styleList[2]))
        invalidate()
    }

    /**
     * Colors only the first case-insensitive match, which can be in the prefix; no match leaves
     * the text plain.
     */
    private fun highlightMatches(spannableString: SpannableString, key: String, color: Int) {
        val upperKey = key.uppercase()
        val content = spannableString.toString().uppercase()

        val start = content.indexOf(upperKey)
        if (start >= 0) {
            spannableString.setSpan(LinkSpan(color),
                    start, start + upperKey.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun applyHighlight(textView: TextView, searchKey: String, color: String) {
        val colorId = Color.parseColor(color)
        // The string is parsed before this check, so it must be valid even when the label is "-"
        // and the fixed color is used.
        val highlightColor = if (searchKey == "-") {
            Color.parseColor("#CFCFCF")
        } else {
            colorId
        }

        val content = textView.text.toString()
        val spannableString = SpannableString(content)
        highlightMatches(spannableString, searchKey, highlightColor)
        // Lets the ClickableSpan receive touches; its click does nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
    }

    /**
     * Rescores the stored text without drawing.
     */
    fun isPasswordValid(): Boolean {
        val result = evaluatePassword(password)
        return result.isValid
    }

    /**
     * Stores and draws together so the two stay in step.
     */
    fun updatePassword(password: String?) {
        this.password = password
        this.renderResult(evaluatePassword(password))
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Redraws from the stored password whenever this view or an ancestor becomes visible.
        if (visibility == View.VISIBLE) {
            updatePassword(password)
        }
    }

    /**
     * Draws the span in the given color without underline and replaces the paint's drawableState
     * with a one-element array.
     */
    abstract class PwdColoredSpan(private val color: Int) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
            ds.drawableState = IntArray(1)
        }
    }
}
