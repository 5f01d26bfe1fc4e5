/*
 * Shows a password strength readout made of a label and three bars whose colors come from scoring
 * the current password. updatePassword stores the text, and evaluatePassword turns it into a
 * StrengthResult holding a score, a validity flag, a level and three color ints. renderResult then
 * writes the label, colors the level word through a span and paints the three bars. The stored
 * password is drawn again whenever the view becomes visible, and isPasswordValid rescores it
 * without drawing, so new text should always go through updatePassword to keep both in step.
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
import com.mm.android.qrscan.ColorRes
import app.password.PasswordStrengthChecker
import app.res2.LayoutResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.usermodule.databinding.LayoutViewPasswordStrengthBinding

class PasswordStrengthVerificationView : ConstraintLayout {

    /**
     * Wraps the layout inflated into this view by the constructor; renderResult reads the label
     * and the three bar views from it.
     */
    private val binding: LayoutViewPasswordStrengthBinding
    private val context: Context

    /**
     * Last text passed to updatePassword; onVisibilityChanged and isPasswordValid both rescore
     * from it, and null yields the DEFAULT level.
     */
    var password: String? = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        // Inflating with this as root attaches the layout's views to this ConstraintLayout, and
        // bind wraps them, so the binding is ready before any render.
        binding = LayoutViewPasswordStrengthBinding.bind(LayoutInflater.from(context).inflate(LayoutResourceIds.layout_view_password_strength, this))
    }

    /**
     * Exists only to color the level word; its click handler is empty, so tapping the label has no
     * effect.
     */
    private class LinkSpan constructor(color: Int) : ColoredSpan(color) {

        override fun onClick(widget: View) {
            // 仅用于着色，点击无操作
        }

    }

    /**
     * Levels in rising order; evaluatePassword picks one from the score and the checker, and
     * renderResult maps each to a label string.
     */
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
     * One evaluation. styleList holds three color ints for the weak, medium and strong bars in
     * that order, and renderResult reads indices 0 to 2, so every list built for it needs three
     * entries.
     */
    class StrengthResult(
            var score: Int = 0,
            var isValid: Boolean = false,
            var level: SMBPasswordLevel = SMBPasswordLevel.DEFAULT,
            var styleList: List<Int> = listOf(Color.parseColor("#F3F3F3"), Color.parseColor("#F3F3F3"), Color.parseColor("#F3F3F3"))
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
         * Null skips scoring and returns score 0, invalid, DEFAULT, with all bars in the neutral
         * background color.
         */
        if (null == password) {
            return StrengthResult(level = SMBPasswordLevel.DEFAULT,
                    styleList = listOf(resources.getColor(ColorRes.neutral_bg_1_normal),
                            resources.getColor(ColorRes.neutral_bg_1_normal), resources.getColor(ColorRes.neutral_bg_1_normal)))
        }

        val length = password.length
        var score = 0
        val valid: Boolean

        // 计算密码长度分数
        when {
            length in 1..4 -> score += 5
            length in 5..7 -> score += 10
            // A length above 32 still earns 25 here; the 32 limit only affects validity below.
            length >= 8 -> score += 25
        }

        var upper = false
        var lower = false
        var digit = 0
        var special = 0
        /**
         * One pass over the text: a letter counts as lower or upper only when Character reports a
         * case, so a caseless letter sets neither flag. Any char that is neither letter nor digit,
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
         * validCharCount counts the character classes present (letters, digits, specials), at most
         * 3. Each class adds to the score once, and adds more for mixed case or for two or more of
         * a kind.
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
            // Only the first matching bonus is added. Example "Abc123!@": length 8 gives 25, mixed
            // case 20, three digits 20, two specials 25 and the all-four bonus 5, for a total of
            // 95.
            upper && lower && digit > 0 && special > 0 -> score += 5
            (upper || lower) && digit > 0 && special > 0 -> score += 3
            (upper || lower) && digit > 0 -> score += 2
        }

        /**
         * Validity ignores the score. "Abc123!@" has 3 classes and is valid, while "abcdefgh"
         * scores 25+10=35 with one class and is invalid.
         */
        if((length in 8..32) && validCharCount > 1) {
            valid = true
        } else {
            valid = false
        }

        val result: SMBPasswordLevel
        val styleList: List<Int>
        /**
         * The branches are checked in order; an empty string scores 0 and returns DEFAULT before
         * the checker is called.
         */
        if (0 == score || 0 == length) {
            result = SMBPasswordLevel.DEFAULT
            styleList = listOf(resources.getColor(ColorRes.neutral_bg_1_normal),
                    resources.getColor(ColorRes.neutral_bg_1_normal), resources.getColor(ColorRes.neutral_bg_1_normal))
        } else if (!PasswordStrengthChecker.isCommonPassword(password) || score in 1..49) {
            // Taken when the checker returns false or the score is 1 to 49, so "Abc123!@" at 95 is
            // still WEAK whenever isCommonPassword returns false.
            result = SMBPasswordLevel.WEAK
            styleList = listOf(Color.parseColor("#FF4C39"), resources.getColor(ColorRes.neutral_bg_1_normal),
                    resources.getColor(ColorRes.neutral_bg_1_normal))
        } else if (score >= 70) {
            // Taken only when the checker returns true and the score is 70 or more; a score of 50
            // to 69 with the checker true falls through to MEDIUM.
            result = SMBPasswordLevel.STRONG
            styleList = listOf(Color.parseColor("#06BC00"), Color.parseColor("#27D05A"),
                    Color.parseColor("#27D05A"))
        } else {
            result = SMBPasswordLevel.MEDIUM
            styleList = listOf(Color.parseColor("#FF8400"), Color.parseColor("#F8782D"),
                    resources.getColor(ColorRes.neutral_bg_1_normal))
        }

        return StrengthResult(score, valid, result, styleList)
    }

    private fun renderResult(result: StrengthResult) {
        // The resolved level text is both appended to the label and used as the key for coloring
        // it.
        val level = when (result.level) {
            SMBPasswordLevel.WEAK -> StringRes2.device_force_change_pwd_weak
            SMBPasswordLevel.MEDIUM -> StringRes2.alarmbox_config_sound_middle
            SMBPasswordLevel.STRONG -> StringRes2.device_force_change_pwd_strong
            else -> StringRes2.alarm_operation_please_select_country_split
        }.let {
            resources.getString(it)
        }

        // The text must be set first, because applyHighlight reads the label back from the
        // TextView to build the span.
        binding.tvPasswordStrength.text = "${resources.getString(StringRes2.PasswordStrength)}$level"
        // The level word takes the first bar's color, so it matches the leftmost bar.
        applyHighlight(binding.tvPasswordStrength, level, result.styleList[0])
        binding.strengthBarWeak.setBackgroundColor(result.styleList[0])
        binding.strengthBarMedium.setBackgroundColor(result.styleList[1])
        binding.strengthBarStrong.setBackgroundColor(result.styleList[2])
        invalidate()
    }

    /**
     * Colors only the first case-insensitive match of key in the whole text, which can fall inside
     * the prefix if the prefix contains the same word; with no match the text stays plain.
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

    private fun applyHighlight(textView: TextView, searchKey: String, color: Int) {
        // A level label of exactly "-" is drawn in a fixed color instead of the level color.
        val highlightColor = if (searchKey == "-") {
            Color.parseColor("#CFCFCF")
        } else {
            color
        }

        val content = textView.text.toString()
        val spannableString = SpannableString(content)
        highlightMatches(spannableString, searchKey, highlightColor)
        // LinkMovementMethod sends touches to ClickableSpans; the span's click handler does
        // nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
    }

    /**
     * Rescores the stored password on every call without drawing; it returns true only for lengths
     * 8 to 32 with at least two character classes.
     */
    fun isPasswordValid(): Boolean {
        val result = evaluatePassword(password)
        return result.isValid
    }

    /**
     * Stores the text and draws it at once, so the stored value and the drawn state agree.
     */
    fun updatePassword(password: String?) {
        this.password = password
        this.renderResult(evaluatePassword(password))
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Draws again from the stored password whenever this view or an ancestor becomes visible.
        if (visibility == View.VISIBLE) {
            updatePassword(password)
        }
    }

    /**
     * Draws the span in the given color with no underline and replaces the paint's drawableState
     * with a one-element array.
     */
    abstract class ColoredSpan(private val color: Int) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
            ds.drawableState = IntArray(1)
        }
    }
}
