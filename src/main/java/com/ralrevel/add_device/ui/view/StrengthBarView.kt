/*
 * Draws a three-segment bar that shows a strength level by tinting its segments. The level is
 * passed as one of the four color resource ids returned by the companion getters. initView
 * inflates the layout, finds the three line views and schedules an initial neutral tint.
 * setStrength turns the id into how many segments get that color, and tintLine applies each color.
 */
package com.ralrevel.add_device.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ralrevel.add_device.AddDeviceViewIds
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.Layout2

class StrengthBarView : LinearLayout {

    companion object {
        /**
         * These color resource ids also serve as the strength levels, because setStrength compares
         * its argument against these exact values.
         */
        private val NEUTRAL_COLOR = ColorRes.neutral_bg_5_normal
        private val ERROR_COLOR = ColorRes.status_error_bg_1_normal
        private val WARNING_COLOR = ColorRes.status_warning_bg_1_normal
        private val SUCCESS_COLOR = ColorRes.status_success_bg_1_normal

        fun getErrorColor(): Int {
            return ERROR_COLOR
        }

        fun getNeutralColor(): Int {
            return NEUTRAL_COLOR
        }

        fun getSuccessColor(): Int {
            return SUCCESS_COLOR
        }

        fun getWarningColor(): Int {
            return WARNING_COLOR
        }
    }

    private lateinit var line1: View
    private lateinit var line2: View
    private lateinit var line3: View
    /**
     * Holds the last value passed to setStrength and starts out neutral.
     */
    private var strength: Int = NEUTRAL_COLOR

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun tintLine(
        view: View,
        color: Int,
    ) {
        // A view with no background gets a plain color fill, while a view with a drawable keeps
        // its shape and only has its tint changed; in both cases the resource id is first resolved
        // to a color int through ContextCompat.
        when (view.background) {
            null -> {
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        color

                    )
                )
            }

            else -> {
                view.background.setTint(
                    ContextCompat.getColor(
                        context,
                        color

                    )
                )
            }
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(
            Layout2.smb_add_view_pwd_strength_bar,
            this
        ).apply {
            line1 = findViewById(AddDeviceViewIds.line1)
            line2 = findViewById(AddDeviceViewIds.line2)
            line3 = findViewById(AddDeviceViewIds.line3)
            // The first neutral tint is posted to line1's message queue, so it runs after
            // construction has finished instead of inside the constructor.
            line1.post { setStrength(NEUTRAL_COLOR) }
        }
    }

    /**
     * Expects one of the four companion ids; any other value matches no branch and leaves the
     * segments as they were, although strength is still stored. For example, WARNING_COLOR tints
     * line1 and line2 and sets line3 back to neutral.
     */
    fun setStrength(strength: Int) {
        this.strength = strength

        when (this.strength) {
            NEUTRAL_COLOR -> {
                tintLine(line1, NEUTRAL_COLOR)
                tintLine(line2, NEUTRAL_COLOR)
                tintLine(line3, NEUTRAL_COLOR)
            }

            ERROR_COLOR -> {
                tintLine(line1, ERROR_COLOR)
                tintLine(line2, NEUTRAL_COLOR)
                tintLine(line3, NEUTRAL_COLOR)
            }

            WARNING_COLOR -> {
                tintLine(line1, WARNING_COLOR)
                tintLine(line2, WARNING_COLOR)
                tintLine(line3, NEUTRAL_COLOR)
            }

            SUCCESS_COLOR -> {
                tintLine(line1, SUCCESS_COLOR)
                tintLine(line2, SUCCESS_COLOR)
                tintLine(line3, SUCCESS_COLOR)
            }
        }
    }
}
