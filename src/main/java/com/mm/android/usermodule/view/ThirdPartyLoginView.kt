/*
 * The row of third-party sign-in buttons under the login form: one button per platform this
 * build supports (Google, Facebook, LINE). A click hands the platform (Google, FaceBook or Line)
 * to the listener set with setOnPlatformClick.
 */
package com.mm.android.usermodule.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceFeatureChecker
import com.mm.android.mobilecommon.entity.account.FaceBook
import com.mm.android.mobilecommon.entity.account.Google
import com.mm.android.mobilecommon.entity.account.Line

class ThirdPartyLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var platformClick: ((Any) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        if (DeviceFeatureChecker.isGoogleLoginSupported()) addPlatform("Google", Google())
        if (DeviceFeatureChecker.isFacebookLoginSupported()) addPlatform("Facebook", FaceBook())
        if (DeviceFeatureChecker.isLineLoginSupported()) addPlatform("LINE", Line())
    }

    private fun addPlatform(name: String, platform: Any) {
        val button = Button(context)
        button.text = name
        button.setOnClickListener { platformClick?.invoke(platform) }
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnPlatformClick(listener: (Any) -> Unit) {
        platformClick = listener
    }
}
