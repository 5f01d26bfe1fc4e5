/*
 * Builds the swipe-popup actions that arm or disarm alarm subsystems and VTH hosts, toggles camera
 * privacy, loads list cover images and does keyword search and highlighting for home list items.
 * Each popup item carries a lambda that calls a private change function. That function launches a
 * coroutine in the activity's lifecycleScope, runs the request through launchCatchFlow, updates
 * the entity on success and asks the home provider or FlowEventBus to redraw the item. The search
 * helpers all go through buildSearchMatcher, so containsKeyword, findMatchRanges and
 * highlightKeyword agree on what counts as a match.
 */
package com.ralrevel.home.ui.adapter

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.devicecontrol.RouterServices
import app.loading.LoadingView
import app.resources2.DrawableRes2
import app.ids.ViewIds as ResIds
import app.resources2.StringResourceIds
import com.fendarel.FlowEventBus
import com.fendarel.RefreshItemIntent
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.SubSystem
import com.ralrevel.bean.play.PlayInfoBean
import com.ralrevel.common.ArmStatus
import com.ralrevel.common.VTHArmStatus
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.ui.placeholderRes
import com.squareup.picasso.Picasso
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.launchCatchFlow
import device.constants.ArmMode
import java.io.File
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import popup.ArmPopupItem
import popup.VthPopupItem

/**
 * 构建左滑弹窗数据
 */
fun buildArmPopItems(activity: BaseActivity<*>, item: SubSystem, result: () -> Unit): List<ArmPopupItem> {
    // Items appear in the popup in insertion order. Each passes a mode code to
    // changeSubsystemArmMode, where only "D" is handled as disarm.
    val armItems = mutableListOf<ArmPopupItem>()
    armItems.add(ArmPopupItem.create(
        activity,
        StringResourceIds.alarmbox_state_indoor,
        DrawableRes2.smb_icon_card_athome_24_n,
        ArmStatus.IN_HOME,
        item
    ) { changeSubsystemArmMode(activity, item, "p1", result) })
    armItems.add(ArmPopupItem.create(
        activity,
        StringResourceIds.Common_Home_Cell_Pop_LeaveHome,
        DrawableRes2.smb_icon_card_leavehome_24_n,
        ArmStatus.LEAVE_HOME,
        item
    ) { changeSubsystemArmMode(activity, item, "T", result) })
    armItems.add(ArmPopupItem.create(
        activity,
        StringResourceIds.alarmbox_state_disarm,
        DrawableRes2.smb_icon_card_withdrawagarrison_24_n,
        ArmStatus.WITHDRAW_ARM,
        item
    ) { changeSubsystemArmMode(activity, item, "D", result) })
    return armItems
}

/**
 * 构建VTH左滑弹窗数据
 */
fun buildVTHPopItems(activity: BaseActivity<*>, anchor: View, item: IDeviceEntity, result: () -> Unit): List<VthPopupItem> {
    // The five mode strings are read from ArmMode when an item is clicked, not when the
    // list is built, and are passed on to changeVTHArmStatus.
    val vthArmItems = mutableListOf<VthPopupItem>()
    vthArmItems.add(
        VthPopupItem.create(
            activity,
            RouterProviders.appBridge.leaveHomeTitleRes(),
            DrawableRes2.smb_icon_card_leavehome,
            VTHArmStatus.LEAVE_HOME,
            item
        ) { changeVTHArmStatus(activity, anchor, item, ArmMode.outdoorMode, result) })
    vthArmItems.add(
        VthPopupItem.create(
            activity,
            StringResourceIds.alarmbox_state_indoor,
            DrawableRes2.smb_icon_card_athome,
            VTHArmStatus.IN_HOME,
            item
        ) { changeVTHArmStatus(activity, anchor, item, ArmMode.atHomeMode, result) })
    vthArmItems.add(
        VthPopupItem.create(
            activity,
            StringResourceIds.alarmbox_state_disarm,
            DrawableRes2.smb_icon_card_withdrawagarrison,
            VTHArmStatus.DISARM,
            item
        ) { changeVTHArmStatus(activity, anchor, item, ArmMode.disarmMode, result) })
    vthArmItems.add(
        VthPopupItem.create(
            activity,
            StringResourceIds.Common_Home_Cell_Pop_Sleep,
            DrawableRes2.smb_icon_card_hibernate,
            VTHArmStatus.SLEEP,
            item
        ) { changeVTHArmStatus(activity, anchor, item, ArmMode.sleepingMode, result) })
    vthArmItems.add(
        VthPopupItem.create(
            activity,
            StringResourceIds.alarmbox_state_mystyle,
            DrawableRes2.smb_icon_card_custom,
            VTHArmStatus.CUSTOM,
            item
        ) { changeVTHArmStatus(activity, anchor, item, ArmMode.customMode, result) })
    return vthArmItems
}

/**
 * 切换设备隐私模式状态
 */
fun changePrivacyStatus(activity: BaseActivity<*>, device: IDeviceEntity, view: LoadingView?) {
    // The requested state is the inverse of the current one. The "on"/"off" command is applied
    // locally, while the request itself sends openStatus as "true" or "false" with the
    // "closeCamera" command.
    val openStatus = !device.isPrivacyOpen
    val command: String = if (openStatus) "on" else "off"
    view?.showLoading()
    // The flag is set before the coroutine starts. It is cleared both in finally and at the start
    // of collect, so every outcome resets it.
    device.privacyRequestLoading = true
    activity.lifecycleScope.launch {
        launchCatchFlow(
            requestBlock = {
                RouterProviders.playProvider.updateChannelConfig(
                    device.sn,
                    device.ptzChannelId,
                    "closeCamera",
                    openStatus.toString()
                )
            },
            completeCallback = {
                device.privacyRequestLoading = false
                view?.hideLoading()
            },
            catchCallback = {
                RouterProviders.appBridge.reportError(it)
            }).collect {
            device.privacyRequestLoading = false
            // Only the exact string "true" counts as success. Any other emitted value shows the
            // failure toast.
            if (it == "true") {
                device.setPrivacyStatus(command)
                RouterProviders.appBridge.updatePrivacyStatus2(device.sn, device.ptzChannelId, command)
                RouterProviders.homeProvider.refreshHomeItem(
                    deviceId = device.sn,
                    fromCloud = device.fromCloud()
                )
            } else {
                activity.toast(StringResourceIds.mobile_common_bec_operate_fail)
            }
            // Both play-info lists are merged, and the first entry whose device id equals the
            // serial number is updated. Entries from getAllPlayInfo win over getPlayInfos. This
            // block runs after both branches.
            val list = RouterProviders.homeProvider.getAllPlayInfo()
            list.addAll(RouterProviders.homeProvider.getPlayInfos())
            val playInfo = list.find { it.deviceId == device.sn }
            if (playInfo != null) {
                playInfo.isPrivacy = openStatus
                RouterProviders.homeProvider.updatePlayInfo(playInfo)
            }
        }
    }
}

/**
 * 子系统更改布撤防
 */
private fun changeSubsystemArmMode(
    activity: BaseActivity<*>,
    item: SubSystem?,
    armMode: String,
    result: () -> Unit
) {
    // A null subsystem returns silently with no toast and no loading indicator.
    if (item == null) {
        return
    }

    // Any mode other than "D" is accepted only while the subsystem is currently "D". For example,
    // going from "T" straight to "p1" is refused with a toast, while disarming is always sent.
    if (armMode != "D") { // 布防
        if (item.subsystemArmMode != "D") { // 当前未撤防
            activity.toast(StringResourceIds.Common_Withdraw_Arm_First)
            return
        }
    }
    // The loading indicator is shown inside the coroutine and hidden in finally, so it is cleared
    // on success, failure and error alike.
    activity.lifecycleScope.launch {
        activity.showLoading()
        launchCatchFlow(
            requestBlock = {
                RouterProviders.playProvider.setSubSystemArming(
                    item.deviceId,
                    item.subsystemId.toInt(),
                    item.subsystemName,
                    armMode
                )
            },
            completeCallback = {
                activity.hideLoading()
            },
            catchCallback = {
                activity.toast(StringResourceIds.mobile_common_bec_operate_fail)
            }).collect {
            if (it) {
                // Without a parent device id nothing is changed locally, not even this subsystem's
                // own status, although the request succeeded.
                if (item.parentDeviceId == null) {
                    return@collect
                }
                item.changeArmStatus(armMode)
                val entity: DeviceEntity? =
                    DeviceManager.instance.findDevice(item.parentDeviceId)
                if (entity != null) {
                    if (entity.subsystems.isNotEmpty()) {
                        // The count runs after changeArmStatus, so it already includes this
                        // subsystem's new mode.
                        var armCount = 0
                        for (system in entity.subsystems) {
                            if (system.subsystemArmMode == "D") {
                                armCount++
                            }
                        }
                        // Every subsystem "D" gives 3, none gives 1, a mix gives 2. For example,
                        // with three subsystems and one of them "D", armCount is 1, which is
                        // neither 3 nor 0, so the value is 2.
                        entity.changeAlarmDefenceStatus(
                            when (armCount) {
                                entity.subsystems.size -> {
                                    3
                                }

                                0 -> {
                                    1
                                }

                                else -> {
                                    2
                                }
                            }
                        )
                        // The list index of the parent device goes into the intent, and the event
                        // is keyed by the parent id so the whole device row is redrawn.
                        val index =
                            DeviceManager.instance.indexOfDevice(item.parentDeviceId)
                        val refreshItemIntent =
                            RefreshItemIntent("refresh_whole_device", entity, index)
                        FlowEventBus.post(
                            RouterEvent.RefreshItemEvent(item.parentDeviceId!!, null, refreshItemIntent)
                        )
                    }
                }
            } else {
                activity.toast(StringResourceIds.mobile_common_bec_operate_fail)
            }
        }
    }
}

/**
 * 更改主机布撤防
 */
private fun changeVTHArmStatus(
    activity: BaseActivity<*>,
    anchor: View,
    item: IDeviceEntity?,
    armMode: String,
    result: () -> Unit
) {
    // The rest of the function relies on the smart cast to DeviceEntity, so any other
    // IDeviceEntity is ignored.
    if (item == null) {
        return
    }
    if (item !is DeviceEntity) {
        return
    }
    activity.lifecycleScope.launch {
        (anchor as LoadingView?)?.also {
            // Disarm uses the green animation, sleeping uses the orange one, and every other mode
            // uses the blue one. The path is stored on both the view and the entity, so a rebound
            // row can show the same animation.
            val resId = when (armMode) {
                ArmMode.disarmMode -> {
                    "smb_green_loading_lottie.json"
                }

                ArmMode.sleepingMode -> {
                    "smb_orange_loading_lottie.json"
                }

                else -> {
                    "smb_blue_loading_lottie.json"
                }
            }
            it.setLottiePath(resId)
            item.setLottiePath(resId)
            item.setLoadingStatus(true)
            it.showLoading()
        }

        // isArm is true for every mode except disarm, compared ignoring case, and is passed in two
        // argument positions.
        launchCatchFlow(
            requestBlock = {
                val isArm = !ArmMode.disarmMode.equals(armMode, ignoreCase = true)
                RouterProviders.h5Provider.shouldShowProfile(
                    isArm,
                    armMode,
                    isArm,
                    item
                )
            },
            completeCallback = {
                item.setLoadingStatus(false)
                RouterProviders.homeProvider.refreshHomeItem(
                    deviceId = item.deviceId ?:"",
                    fromCloud = item.fromCloud()
                )
            },
            catchCallback = {
                activity.toast(StringResourceIds.mobile_common_bec_operate_fail)
                item.setLoadingStatus(false)
                RouterProviders.homeProvider.refreshHomeItem(
                    deviceId = item.deviceId ?: "",
                    fromCloud = item.fromCloud()
                )
            }).collect {
            // The home item is refreshed in finally whatever the result, so this branch only
            // updates the entity's defence status and shows a toast.
            if (it) {
                item.changeVTHDefenceStatus(armMode)
                activity.toast(StringResourceIds.mobile_common_bec_operate_success)
            } else {
                activity.toast(StringResourceIds.mobile_common_bec_operate_fail)
            }
        }
    }
}

// 按空格拆分关键字，各部分之间允许任意空白，忽略大小写匹配
private fun buildSearchMatcher(input: String, key: String): Matcher {
    // The key is split on single spaces and trailing empty parts are dropped. For example, "front
    // door" becomes the pattern quote(front)\s+quote(door), which matches "Front   Door" ignoring
    // case.
    val parts = Regex(" ").split(key).dropLastWhile { it.isEmpty() }.toTypedArray()
    for (i in parts.indices) {
        // Quoting makes regex metacharacters in the key, such as "." or "(", match literally.
        parts[i] = Pattern.quote(parts[i])
    }

    val regex = parts.joinToString("\\s+")
    val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
    return pattern.matcher(input)
}

// 加载封面图
fun loadImage(url: String, width: Int, height: Int, imageView: AppCompatImageView, isDoubleRightIPC: Boolean = false) {
    // The project config chooses between two Picasso chains. Only the else branch manually resets
    // the placeholder and records the URL before loading.
    if (RouterServices.getProjectConfig().useDirectImageLoad()) {
        Picasso.with(imageView.context)
            .load(File(url))//加载本地封面文件
            .centerCrop()
            .resize(width, height)//同时设置图片的宽高
            .placeholder(placeholderRes(isDoubleRightIPC))
            .error(placeholderRes(isDoubleRightIPC))
            .config(Bitmap.Config.RGB_565)//指定解码后Bitmap.Config的首选项内存中的像素
            .into(imageView)//加载到目标视图
    } else {
        val key = ResIds.home_image_url_key
        // The view tag under this key stores the last URL bound. Reusing a view for the same URL
        // therefore keeps the current image instead of resetting it to the placeholder first.
        if (imageView.getTag(key) != url) {
            //仅在地址变化时重置占位图
            imageView.setImageResource(placeholderRes(isDoubleRightIPC))
            imageView.setTag(key, url)
        }
        Picasso.with(imageView.context)
            .load(File(url)) //加载本地封面文件
            .centerCrop()
            .resize(width, height) //同时设置图片的宽高
            .placeholder(placeholderRes(isDoubleRightIPC))
            .config(Bitmap.Config.RGB_565) //指定解码后Bitmap.Config的首选项内存中的像素
            .noFade()
            .skipMemoryCache()
            .into(imageView) //加载到目标视图
    }
}

/**
 * Both strings are uppercased with Locale.ROOT, and the resulting ranges are applied to the
 * original spannable's indices. Each match gets its own clickable span whose onClick does nothing,
 * so it only colours the text.
 */
fun highlightKeyword(spannableString: SpannableString, key: String, color: Int) {
    val keyUpperCase = key.uppercase(Locale.ROOT)
    val content = spannableString.toString().uppercase(Locale.ROOT)
    val matchRanges = findMatchRanges(content, keyUpperCase)
    for (range in matchRanges) {
        val span = object : ColoredClickableSpan(color) {
            override fun onClick(widget: View) {

            }
        }
        // INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not at its end.
        spannableString.setSpan(span, range[0], range[1], Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

fun highlightTextView(textView: TextView, searchKey: String) {
    val color = RouterProviders.appBridge.getThemeColor()
    val content = textView.text.toString()
    val spannableString = SpannableString(content)
    highlightKeyword(spannableString, searchKey, color)
    // LinkMovementMethod is what delivers touch events to clickable spans. The view's text is then
    // replaced by the highlighted copy.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.setText(spannableString)
}

fun containsKeyword(input: String?, searchKey: String?): Boolean {
    // Null or empty input or key gives false without compiling a pattern.
    if (input.isNullOrEmpty() || searchKey.isNullOrEmpty()) {
        return false
    }

    val matcher = buildSearchMatcher(input, searchKey)
    return matcher.find()
}

/**
 * 返回输入文本中关键字在输入文本中每个匹配项的开始和结束位置
 * @param input 输入字符串
 * @param searchKey 搜索关键字
 * @return 每个匹配项的 [开始位置, 结束位置] 列表
 */
fun findMatchRanges(input: String?, searchKey: String?): List<IntArray> {
    // Null or empty arguments give an empty list rather than null.
    if (input.isNullOrEmpty() || searchKey.isNullOrEmpty()) {
        return mutableListOf()
    }
    val matcher = buildSearchMatcher(input, searchKey)
    val matchRanges = mutableListOf<IntArray>()
    // Each find resumes after the previous match's end, so ranges are ascending and
    // non-overlapping, with an exclusive end. For example, "Door door" with key "door" gives [0,4]
    // and [5,9].
    while (matcher.find()) {
        // 获取当前匹配的开始位置和结束位置
        val start = matcher.start()
        val end = matcher.end()
        matchRanges.add(intArrayOf(start, end))
    }
    return matchRanges
}
