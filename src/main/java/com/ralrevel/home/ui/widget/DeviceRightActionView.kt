/*
 * Drives the right-side action slot of a device card. bindEntity picks the icon, description,
 * enabled state and loading animation from the device type, offline state, channels and share
 * permissions, then ends by calling showLoading or hideLoading. The hasVideoControl flag is shared
 * between calls: bindEntity resets and recomputes it, and hideLoading reads it to decide whether
 * the icon comes back. When the project config asks for dialog loading, loading is shown by the
 * hosting BaseActivity and the inline Lottie view is left untouched. Otherwise the Lottie view
 * takes the place of the icon and description while loading.
 */
package com.ralrevel.home.ui.widget

import ext.loadImage
import ext.setStateImage
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.DeviceType
import com.ralrevel.common.DoorStatus
import com.ralrevel.home.ui.getAlarmDesc
import com.ralrevel.home.ui.getAlarmIcon
import com.ralrevel.home.ui.getIndoorIcon
import com.ralrevel.home.ui.getOpenDoorLottiePath
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.ContextUtils
import device.constants.ModeCode
import app.loading.LoadingView
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import app.devicecontrol.RouterServices
import utils.DimenUtils

//门禁、闪屏、报警控制栏
class DeviceRightActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : LinearLayout(context, attrs), LoadingView {

    private val alarmIcon: AppCompatImageView
    private val alarmDesc: AppCompatTextView
    private val loadingView: LottieAnimationView
    /**
     * Reset to true on every bind and cleared when a shared device lacks the permission its branch
     * checks, which keeps the icon hidden after hideLoading.
     */
    private var hasVideoControl = true

    init {
        // The layout is attached to this view before the lookups, because the non-null fields
        // below need those children to exist already.
        LayoutInflater.from(context).inflate(LayoutIds.layout_alarm_control_view, this)
        alarmIcon = findViewById(ResIds.aciv_alarm_icon)
        alarmDesc = findViewById(ResIds.actv_alarm_desc)
        loadingView = findViewById(ResIds.lav_loading)
    }

    fun bindEntity(item: IDeviceEntity?, showDesc: Boolean = true) {
        // This is reset before the null check, so a null item clears any earlier permission result
        // but leaves the rest of the view as it was.
        hasVideoControl = true
        if (item == null) return
        // The description's enabled state follows online status for every type, including types
        // whose branch hides it.
        alarmDesc.setEnabled(!item.isOffline)
        visibility = VISIBLE
        when (item.deviceType) {
            DeviceType.DOORWAY -> {
                alarmIcon.setImageResource(DrawableRes2.ic_home_open_key)
                alarmDesc.visibility = GONE
                //门禁设备需要判断闪屏接口是有效，才显示出来
                if (item is DeviceEntity) {
                    val entity = item as DeviceEntity
                    // True when any channel has unitType equal to ModeCode.code7; with no such
                    // channel, the project-level open-door switch must be on instead.
                    val hasFlashChannel =
                        entity.channels.filter { ModeCode.code7 == it.unitType }.isNotEmpty()
                    if (!entity.isOwnerDevice) {
                        val deviceStatus = entity.deviceStatus
                        // Example: sharePermission " videoControl,configure " trims to
                        // "videoControl,configure" and splits into two entries, so the check
                        // passes. Entries are not trimmed one by one, so "configure, videoControl"
                        // yields " videoControl" and fails. A null anywhere in the chain also
                        // fails.
                        if (deviceStatus?.receiveShare?.sharePermission?.trim()?.split(",")
                                ?.contains("videoControl") == true
                        ) {
                        } else {
                            hasVideoControl = false
                        }
                    }
                    // The icon shows only if opening is possible, nothing is loading and video
                    // control is allowed. In inline loading mode, showLoading or hideLoading at
                    // the end of bindEntity replaces this value.
                    alarmIcon.visibility =
                        if ((hasFlashChannel || RouterServices.getProjectConfig()
                                .isOpenDoorEnabled()) && entity.isShowLoading.not() && hasVideoControl
                        ) VISIBLE else GONE
                    // The enabled state ignores share permission and depends only on channel or
                    // config plus online status; the icon then copies the value just set on this
                    // view.
                    isEnabled =
                        (hasFlashChannel || RouterServices.getProjectConfig().isOpenDoorEnabled()) && !entity.isOffline
                    alarmIcon.isEnabled = isEnabled
                } else {
                    val isEnable = !item.isOffline
                    alarmIcon.visibility = if (item.isShowLoading) GONE else VISIBLE
                    alarmIcon.isEnabled = isEnable
                    isEnabled = isEnable
                }
                val lottiePath = getOpenDoorLottiePath(context)
                // The path is stored on the item so the same animation can be reapplied when the
                // item is rebound while loading.
                item.lottiePath = lottiePath
                setLottiePath(lottiePath)
            }

            DeviceType.ALARM_DEVICE,
            DeviceType.ARC_DEVICE,
            -> {
                alarmDesc.visibility = VISIBLE
                val isEnable = !item.isOffline
                alarmIcon.isEnabled = isEnable
                isEnabled = isEnable
                // showDesc controls both the text passed to getAlarmDesc and the gap between that
                // text and its compound drawable.
                if (showDesc) {
                    alarmDesc.setCompoundDrawablePadding(DimenUtils.getDimenPx(DimenRes.dp_4))
                } else {
                    alarmDesc.setCompoundDrawablePadding(0)
                }
                loadImage(
                    alarmIcon,
                    getAlarmIcon(item)
                )
                alarmDesc.text = getAlarmDesc(item, showDesc)
            }

            DeviceType.ONE_DOOR -> {
                alarmIcon.setImageResource(DrawableRes2.ic_home_open_key)
                alarmDesc.visibility = GONE
                if (item is DeviceEntity) {
                    val entity = item as DeviceEntity
                    val hasFlashChannel =
                        entity.channels.filter { ModeCode.code7 == it.unitType }.isNotEmpty()
                    if (!entity.isOwnerDevice) {
                        val deviceStatus = entity.deviceStatus
                        if (deviceStatus?.receiveShare?.sharePermission?.trim()?.split(",")
                                ?.contains("videoControl") == true
                        ) {
                        } else {
                            hasVideoControl = false
                        }
                    }
                    alarmIcon.visibility =
                        if ((hasFlashChannel || RouterServices.getProjectConfig()
                                .isOpenDoorEnabled()) && entity.isShowLoading.not() && hasVideoControl
                        ) VISIBLE else GONE
                    // Unlike the doorway branch, the door must also report DoorStatus.NORMAL for
                    // the control to be enabled.
                    isEnabled =
                        (hasFlashChannel || RouterServices.getProjectConfig()
                            .isOpenDoorEnabled()) && !entity.isOffline && entity.doorStatusEnum == DoorStatus.NORMAL
                    alarmIcon.isEnabled = isEnabled
                } else {
                    val isEnable = !item.isOffline && item.doorStatusEnum == DoorStatus.NORMAL
                    alarmIcon.visibility = if (item.isShowLoading) GONE else VISIBLE
                    alarmIcon.isEnabled = isEnable
                    isEnabled = isEnable
                }
                val lottiePath = getOpenDoorLottiePath(context)
                item.lottiePath = lottiePath
                setLottiePath(lottiePath)
            }

            DeviceType.INDOOR_DEVICE -> {
                alarmDesc.visibility = GONE
                val isEnable = !item.isOffline
                alarmIcon.isEnabled = isEnable
                isEnabled = isEnable
                setStateImage(
                    alarmIcon,
                    getIndoorIcon(item),
                    item.isShowLoading
                )
                if (item is DeviceEntity) {
                    val entity = item as DeviceEntity
                    if (!entity.isOwnerDevice) {
                        val deviceStatus = entity.deviceStatus
                        val sharePermission = deviceStatus?.receiveShare?.sharePermission?.trim()
                            ?.split(",")
                        // Indoor devices check configure or seniorConfigure instead of
                        // videoControl. Lacking both hides the icon now and, through
                        // hasVideoControl, after hideLoading too.
                        if (sharePermission != null && sharePermission.contains("seniorConfigure") ||
                            sharePermission != null && sharePermission.contains("configure")
                        ) {
                        } else {
                            hasVideoControl = false
                            alarmIcon.visibility = GONE
                        }
                    }
                }
            }

            else -> {}
        }
        // This runs after the type branch, so in inline mode it replaces the icon visibility set
        // above: hidden while loading, otherwise shown exactly when hasVideoControl is true. In
        // dialog mode the item's loading flag is not applied here at all.
        if (!RouterServices.getProjectConfig().useDialogLoading()) {
            if (item.isShowLoading) {
                // An empty stored path leaves the animation that was set last.
                if (item.lottiePath.isNotEmpty()) {
                    setLottiePath(item.lottiePath)
                }
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Ignored in dialog mode, since the inline Lottie view is not used there.
     */
    override fun setLottiePath(path: String) {
        if (!RouterServices.getProjectConfig().useDialogLoading()) {
            loadingView.setAnimation(path)
        }
    }

    override fun showLoading() {
        // Dialog mode hands loading to the host activity found from the context; a null result
        // shows nothing.
        if (RouterServices.getProjectConfig().useDialogLoading()) {
            (ContextUtils.findActivity(context) as BaseActivity<*>?)?.showLoading()
        } else {
            loadingView.setVisibility(VISIBLE)
            // Playback starts only if the animation is not already running, so repeated binds
            // while loading do not restart it.
            loadingView.takeIf { it.isAnimating.not() }?.playAnimation()
            alarmIcon.visibility = GONE
            alarmDesc.visibility = GONE
        }
    }

    override fun hideLoading() {
        if (RouterServices.getProjectConfig().useDialogLoading()) {
            (ContextUtils.findActivity(context) as BaseActivity<*>?)?.hideLoading()
        } else {
            // Only the icon is restored here; the description stays as showLoading left it until
            // the next bind sets it.
            alarmIcon.visibility = if (hasVideoControl) VISIBLE else GONE
            loadingView.cancelAnimation()
            loadingView.visibility = GONE
        }
    }
}
