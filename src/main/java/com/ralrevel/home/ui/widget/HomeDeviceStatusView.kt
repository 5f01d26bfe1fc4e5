/*
 * Renders the status overlay on a home device card. updateStatus derives the play icon, abnormal
 * background, WeChat guide, offline help, privacy toggle and status text from one device item.
 * resetCard returns the overlay to a plain playable card. Click handlers are reassigned on every
 * update, so they act on the most recently bound item. The privacy checkbox's loading callback is
 * set once at init and hides the privacy label during inline loading, while updateStatus drives
 * that loading from the item's request flag.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.DeviceStatus
import com.ralrevel.home.ui.getAbnormalBgRes
import com.ralrevel.home.ui.getOfflineStatusText
import com.ralrevel.home.utils.HomePopHelper
import com.galtedex.core.utils.clickWithTrigger
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import app.resources2.StringResourceIds
import app.devicecontrol.RouterServices
import utils.DimenUtils

//首页设备卡片状态
class HomeDeviceStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    private val rootLayout: View
    private val helpText: AppCompatTextView
    private val statusText: AppCompatTextView

    private val wechatTipContainer: LinearLayout

    private val privacyIconContainer: LinearLayout
    private val privacyCheckBox: SmbCheckBox
    private val playIcon: AppCompatImageView
    private val abnormalBg: AppCompatImageView
    private val privacyText: AppCompatTextView

    init {
        LayoutInflater.from(context).inflate(LayoutIds.home_device_status_view, this)
        rootLayout = findViewById(ResIds.rl_root)
        helpText = findViewById(ResIds.actv_help)
        statusText = findViewById(ResIds.actv_status)

        wechatTipContainer = findViewById(ResIds.ll_wechat_tip_container)

        privacyIconContainer = findViewById(ResIds.ll_privacy_icon_container)
        privacyCheckBox = findViewById(ResIds.scb)
        playIcon = findViewById(ResIds.aciv_play_icon)
        abnormalBg = findViewById(ResIds.aciv_abnormal_bg)
        privacyText = findViewById(ResIds.actv_privacy)
        // Registered once for the view's lifetime. The label is toggled only when the checkbox
        // uses loadingType 1; otherwise it is left as it is.
        privacyCheckBox.setLoadingCallback(object : SmbCheckBox.LoadingCallback {

            override fun onShowLoading() {
                if (privacyCheckBox.getLoadingType() == 1) {
                    privacyText.visibility = View.INVISIBLE
                }
            }

            override fun onHideLoading() {
                if (privacyCheckBox.getLoadingType() == 1) {
                    privacyText.visibility = View.VISIBLE
                }
            }
        })
    }

    fun updateStatus(item: IDeviceEntity, isSmallCard: Boolean = false, hidePrivacyBtn: Boolean = false) {

        playIcon.setVisibility(if (item.deviceStatusEnum == DeviceStatus.NORMAL) VISIBLE else GONE)
        // Local devices never get the abnormal background, whatever their status.
        if (item.deviceStatusEnum != DeviceStatus.NORMAL && !item.isLocalDevice) {
            abnormalBg.setVisibility(VISIBLE)
            abnormalBg.setImageResource(getAbnormalBgRes())
        } else {
            abnormalBg.setVisibility(GONE)
        }

        playIcon.setImageResource(if (isSmallCard) DrawableRes2.smb_icon_card_play_24_n else DrawableRes2.smb_icon_card_play_48_n)

        wechatTipContainer.visibility = if (item.showWeChatGuide() && !isSmallCard) VISIBLE else GONE
        // Each update replaces this listener, so a tap opens the player for this item's sn and
        // channel, using the companyId of the login current at tap time.
        wechatTipContainer.clickWithTrigger {
            val login = RouterProviders.loginProvider.getUserInfo()
            RouterProviders.playProvider.jumpToPlayer(context, item.sn,item.channelId, login.getCompanyId() ?: "",false)
        }

        // Help is offered only for OFFLINE devices, and only when the project config enables it.
        // The click handler below is set whether or not the text is visible.
        helpText.visibility = if (item.deviceStatusEnum == DeviceStatus.OFFLINE
            && RouterServices.getProjectConfig().isOfflineHelpEnabled()) VISIBLE else GONE

        helpText.clickWithTrigger {
            HomePopHelper.showOfflineHelp(context, item)
        }
        DimenUtils.setTextSizeRes(
            statusText,
            if (isSmallCard) DimenRes.font_size_body_s else DimenRes.font_size_body_m
        )
        // Despite its name, this is true for owners and for shared devices whose permissions
        // include videoControl. Any item that is not a DeviceEntity also counts as true.
        val isOwnerDevice = if (item is DeviceEntity) {
            val entity = item as DeviceEntity
            val isOwner = if (!entity.isOwnerDevice) {
                val deviceStatus = entity.deviceStatus
                deviceStatus?.receiveShare?.sharePermission?.trim()?.split(",")?.contains("videoControl") == true
            } else true
            isOwner
        } else true

        // Any one of these hides the toggle: a status other than NORMAL or PRIVACY, a small card,
        // no privacy support, hidePrivacyBtn, or no video permission. Example: a large card for an
        // owned device in PRIVACY with privacy support shows it.
        privacyIconContainer.visibility =
            if (!(item.deviceStatusEnum == DeviceStatus.NORMAL || item.deviceStatusEnum == DeviceStatus.PRIVACY) || isSmallCard || !item.isSupportPrivacy || hidePrivacyBtn || !isOwnerDevice) GONE else VISIBLE
        // The check state is set even when the toggle is hidden, so it is already correct if a
        // later update shows it.
        privacyCheckBox.setCheck(item.deviceStatusEnum == DeviceStatus.PRIVACY)
        // Only the inline loading type mirrors the item's pending privacy request; other types are
        // left alone here.
        if (privacyCheckBox.getLoadingType() == 1) {
            if (item.privacyRequestLoading) {
                privacyCheckBox.showLoading()
            } else {
                privacyCheckBox.hideLoading()
            }
        }
        // Statuses outside these five reach the empty branch and keep the text, drawable and
        // visibility from the previous update.
        when (item.deviceStatusEnum) {
            DeviceStatus.OFFLINE -> {
                statusText.visibility = VISIBLE
                // Clears any top drawable left by an earlier SLEEPING, ONLY_CALLING or PRIVACY
                // update.
                statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                statusText.text = getOfflineStatusText(item, isSmallCard)
            }

            DeviceStatus.SLEEPING -> {
                statusText.visibility = VISIBLE
                statusText.text =
                    DimenUtils.getString(StringResourceIds.click_text_wake_up_device)
                statusText.setCompoundDrawablesWithIntrinsicBounds(
                    0, if (isSmallCard) DrawableRes2.smb_icon_card_sleep_24_n else DrawableRes2.smb_icon_card_sleep_48_n, 0, 0
                )
            }

            DeviceStatus.ONLY_CALLING -> {
                statusText.visibility = VISIBLE
                statusText.text =
                    DimenUtils.getString(StringResourceIds.Common_Home_Cell_Status_Call)
                statusText.setCompoundDrawablesWithIntrinsicBounds(
                    0, if (isSmallCard) DrawableRes2.smb_icon_card_call_24_n else DrawableRes2.smb_icon_card_call_48_n, 0, 0
                )
            }

            DeviceStatus.PRIVACY -> {
                statusText.visibility = VISIBLE
                statusText.text =
                    DimenUtils.getString(StringResourceIds.device_privacy_mode_tip)
                statusText.setCompoundDrawablesWithIntrinsicBounds(
                    0, if (isSmallCard) DrawableRes2.smb_icon_card_privacy_24_n else DrawableRes2.smb_icon_card_privacy_48_n, 0, 0
                )
            }

            DeviceStatus.NORMAL -> {
                statusText.visibility = GONE
            }

            else -> {}
        }
    }

    /**
     * The privacy checkbox, its loading state and the click handlers are not touched here; they
     * change only on the next updateStatus.
     */
    fun resetCard(isSmallCard: Boolean) {
        playIcon.setVisibility(VISIBLE)
        abnormalBg.setVisibility(GONE)
        playIcon.setImageResource(if (isSmallCard) DrawableRes2.smb_icon_card_play_24_n else DrawableRes2.smb_icon_card_play_48_n)
        helpText.visibility = GONE
        DimenUtils.setTextSizeRes(
            statusText,
            if (isSmallCard) DimenRes.font_size_body_s else DimenRes.font_size_body_m
        )
        wechatTipContainer.visibility = GONE
        privacyIconContainer.visibility = GONE
        statusText.visibility = GONE
    }
}
