/*
 * Wraps a check box with a loading indicator that can replace it while an operation runs. A
 * loading type decides where the indicator appears. The image type swaps the check box for an
 * in-place Lottie animation, and the anim type asks the hosting BaseActivity to show or hide its
 * own loading instead. The type comes from XML or setLoadingType. While it is unset, it comes from
 * project configuration on every call.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import app.devicecontrol.RouterServices
import app.loading.LoadingView
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import app.resources2.R.styleable as StyleableResources
import com.airbnb.lottie.LottieAnimationView
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.ContextUtils

class SmbCheckBox(context: Context, attr: AttributeSet) : RelativeLayout(context, attr), LoadingView {

    companion object {
        const val LOADING_ICON_ANIM = 0
        const val LOADING_ICON_IMAGE = 1
    }

    /**
     * -1 means unset; getLoadingTypeInner then resolves it again on each call rather than caching
     * the result.
     */
    private var loadingType = -1
    private var lottieView:LottieAnimationView?= null
    private var checkBox: AppCompatCheckBox?= null
    private var loadingCallback: LoadingCallback? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds.layout_smb_check_box,this)
        lottieView = findViewById(ResIds.lav_loading)
        checkBox = findViewById(ResIds.accb)
        val typeArrays = context.obtainStyledAttributes(attr, StyleableResources.SmbCheckBox)
        typeArrays?.let {
            if (it.hasValue(StyleableResources.SmbCheckBox_loadingType)) {
                loadingType = it.getInt(StyleableResources.SmbCheckBox_loadingType, -1)
            }
            if (it.hasValue(StyleableResources.SmbCheckBox_lottiePath)) {
                lottieView?.setAnimation(it.getString(StyleableResources.SmbCheckBox_lottiePath))
            }
            it.recycle()
        }
    }

    private fun getLoadingTypeInner(): Int {
        var vType = loadingType
        if (vType == -1) {
            // Example: with isLottieLoading() true the result is LOADING_ICON_ANIM (0), so the
            // activity-level loading is used; false gives LOADING_ICON_IMAGE (1).
            vType = if (RouterServices.getProjectConfig().isLottieLoading()) LOADING_ICON_ANIM else LOADING_ICON_IMAGE
        }
        return vType
    }

    /**
     * Reads false when the inner check box was not found.
     */
    val isChecked: Boolean
        get() = checkBox?.isChecked ?: false

    fun getLoadingType(): Int = getLoadingTypeInner()

    val lottieAnimView: LottieAnimationView?
        get() = lottieView

    fun setLoadingCallback(callback: LoadingCallback) {
        loadingCallback = callback
    }

    fun setLoadingType(type: Int) {
        this.loadingType = type
    }

    fun setCheck(isCheck: Boolean) {
        checkBox?.isChecked = isCheck
    }

    /**
     * Reverses showLoading: the animation is cancelled and hidden and the check box is shown
     * again.
     */
    override fun hideLoading() {
        loadingCallback?.onHideLoading()
        if (getLoadingTypeInner() == LOADING_ICON_IMAGE) {
            lottieView?.cancelAnimation()
            lottieView?.visibility = View.GONE
            checkBox?.visibility = View.VISIBLE
        } else {
            var activity = ContextUtils.findActivity(context)
            (activity as BaseActivity<*>).hideLoading()
        }
    }

    override fun setLottiePath(path: String) {
        // The path is applied only for the image type, and an empty path leaves any animation set
        // from XML unchanged.
        if (getLoadingTypeInner() == LOADING_ICON_IMAGE) {
            if (path.isNotEmpty()) {
                lottieView?.setAnimation(path)
            }
        }
    }

    override fun showLoading() {
        // The callback fires before either branch, whichever loading type is in effect.
        loadingCallback?.onShowLoading()
        if (getLoadingTypeInner() == LOADING_ICON_IMAGE) {
            lottieView?.visibility = View.VISIBLE
            lottieView?.let {
                // Skipping playAnimation while the animation is already running keeps repeated
                // calls from restarting it.
                if (!it.isAnimating) {
                    it.playAnimation()
                }
            }
            checkBox?.visibility = View.GONE
        } else {
            var activity = ContextUtils.findActivity(context)
            (activity as BaseActivity<*>).showLoading()
        }
    }

    interface LoadingCallback {
        fun onShowLoading()
        fun onHideLoading()
    }
}
