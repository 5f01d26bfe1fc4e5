/*
 * Walks the user through a sequence of guide hints: the message guide, then an optional
 * device-more guide, then a group-more guide, then finish. step records the position.
 * dispatchState reads it on each tap on the popup's view or outside it, and each show method
 * advances step before showing its layout. Every step after the first reuses the single
 * AttachPopupView built by start(), so start must come first. Each new guide layout stays at alpha
 * 0 until onShow reveals it.
 */
package com.ralrevel.home.ui.pop.guidance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.ralrevel.home.R
import app.devicecontrol.RouterServices
import app.popup.PopupEventListener
import utils.DimenUtils

/**
 * @desc 添加状态，处理引导
 *
 */
class HomeGuideController(
    private val context: Context,
    private val ivMessage: View,
    private val deviceMore: View?,
    private val groupMore: View,
    private val isBigCard: Boolean,
    private val finishCallback: () -> Unit
) : PopupEventListener {
    /**
     * Holds 0 before the first tap, 1 after the device-more guide and 3 after the group-more
     * guide. dispatchState finishes the guide for any value above 2.
     */
    private var step = 0
    /**
     * Touching outside does not dismiss the popup; onClickOutside advances the guide instead.
     */
    private val popupBuilder = XPopup.Builder(context).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
    /**
     * Set only in showAttachPopup; touching it before start() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var attachPopupView: AttachPopupView
    /**
     * The current step's layout, kept so onShow can make it visible.
     */
    private var guideView: View? = null

    /**
     * Reached only from dispatchState once step is past 2; it calls dismiss() on the shared popup, then
     * finishCallback.
     */
    private fun dismissAndFinish() {
        attachPopupView.dismiss()
        finishCallback.invoke()
    }

    private fun dispatchState() {
        when (step) {
            0 -> {
                startGuide()
            }

            1 -> {
                showGroupGuideAfterDevice()
            }

            2 -> {
                showGroupGuide()
            }

            else -> {
                dismissAndFinish()
            }
        }
    }

    private fun showAttachPopup() {
        // The first offset is ivMessage's height negated plus 5dp. For example, a 40px icon with
        // 5dp at 10px gives -30.
        attachPopupView = popupBuilder.atView(ivMessage)
            .offsetY(-ivMessage.height + DimenUtils.dimenToPx(R.dimen.dp_5))
            .setPopupCallback(this)
            .asCustom(HomeMsgGuidePopup(context)) as AttachPopupView
        attachPopupView.show()
        val view = attachPopupView.attachPopupContainer
        // Set once on the view read from C; later steps keep using the same popup, so this
        // listener advances every step.
        view?.setOnClickListener {
            dispatchState()
        }
    }

    /**
     * 根据是否有展示设备卡片更多，判断是否展示更多引导
     */
    private fun startGuide() {
        // A null deviceMore means there is no device more button, so the device step is skipped
        // and the group-more guide shows directly.
        if (deviceMore != null) {
            // 到更多
            showDeviceMoreGuide()
            step = 1
        } else {
            step = 2
            showGroupGuide()

        }
    }

    private fun showGroupGuideAfterDevice() {
        step = 3
        showGroupMoreGuide()
    }

    private fun showGroupGuide() {
        step = 3
        showGroupMoreGuide()

    }

    private fun showDeviceMoreGuide() {

        deviceMore?.let {
            popupBuilder.atView(deviceMore)
            // The previous guide layout is removed before the new one is added, so only one guide
            // is present at a time.
            attachPopupView.attachPopupContainer?.removeAllViews()
            guideView = if (isBigCard) {
                LayoutInflater.from(context).inflate(R.layout.guide_home_big_card_more, attachPopupView.attachPopupContainer, false)
            } else {
                LayoutInflater.from(context).inflate(R.layout.guide_home_small_card_more, attachPopupView.attachPopupContainer, false)
            }
            // Hidden until onShow sets alpha to 1.
            guideView?.alpha = 0f
            attachPopupView.attachPopupContainer?.addView(guideView)

            if (isBigCard) {
                val ivMore = guideView?.findViewById<View>(R.id.iv_more)
                // UNSPECIFIED specs give the icon's natural width, because it has not been laid
                // out yet.
                ivMore?.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val ivWidth = ivMore?.measuredWidth ?: 0
                val targetViewWidth = deviceMore.width
                // The x value is the difference of the half-widths: ivWidth 40 and a target 24
                // wide give -(20 - 12) = -8. The y value is minus the anchor's height.
                attachPopupView.updateOffset(-(ivWidth / 2 - targetViewWidth / 2), -deviceMore.height)
            } else {
                guideView?.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val popWidth = guideView?.measuredWidth ?: 0
                val targetViewWidth = deviceMore.width
                // Uses the whole guide's width; popWidth 200 and a target 24 wide give -100 + 12 =
                // -88, with each half rounded down.
                attachPopupView.updateOffset(-popWidth / 2 + targetViewWidth / 2, -deviceMore.height)
            }
            attachPopupView.doAttach()
        }
    }

    private fun showGroupMoreGuide() {
            popupBuilder.atView(groupMore)
            attachPopupView.attachPopupContainer?.removeAllViews()

            guideView = LayoutInflater.from(context).inflate(R.layout.guide_home_group_more, attachPopupView.attachPopupContainer, false)
            // The text is fetched from appBridge each time this step shows.
            guideView?.findViewById<AppCompatTextView>(R.id.tv_msg)?.text =
                RouterServices.getAppBridge().groupMoreGuideText()
            val ivMore = guideView?.findViewById<View>(R.id.iv_msg)
            ivMore?.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val ivWidth = ivMore?.measuredWidth ?: 0
            val targetViewWidth = groupMore.width
        guideView?.alpha = 0f
            attachPopupView.attachPopupContainer?.addView(guideView)
            // Same half-width x offset as the big-card case, with y moved a further 5dp beyond the
            // anchor's height.
            attachPopupView.updateOffset(-(ivWidth / 2 - targetViewWidth / 2), -groupMore.height - DimenUtils.dimenToPx(
                R.dimen.dp_5))
            attachPopupView.doAttach()

    }

    /**
     * Entry point: it builds only the message popup, and every later step comes from taps.
     */
    fun start() {
        showAttachPopup()
    }

    override fun onShowAt(popupView: BasePopupView?, height: Int) {

    }

    fun onClickOutside(popupView: BasePopupView?) {
       // An outside tap advances the guide just as a tap on the popup's view does.
       dispatchState()
    }

    override fun onCreated(popupView: BasePopupView?) {
    }

    override fun onShow(popupView: BasePopupView?) {
        // Reveals the layout added at alpha 0.
        guideView?.alpha = 1f
    }

    override fun onBeforeShow(popupView: BasePopupView?) {
    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        // Back presses are not handled here and leave step unchanged.
        return false
    }

    override fun onDismiss(popupView: BasePopupView?) {
    }

    override fun onBeforeDismiss(popupView: BasePopupView?) {

    }

    override fun onAfterDismiss(popupView: BasePopupView?) {
    }

    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
    }

}
