/*
 * Shows the storage state (SD card or hard disks) of one device and lets the user format or check
 * it and switch alarm and normal recording on or off. initData loads the device from DeviceManager
 * by the intent's ID. It then either draws the disk state passed in the intent or calls
 * initLoadingView, which queries the ViewModel by PaaS or by SDK hard-disk state. Query results
 * become a SingleChannelDisk and go through applySingleChannelDisk or applyChannelStorage, which
 * clear diskLayoutParent and add one state view or one or more disk cards to it. Formatting runs
 * from showFormatDialog to startFormatDisk to the presenter, which answers through the
 * AccessRightsView callbacks; EventBus events reload the cards or reset the first one. Most
 * methods dereference device with !!, so they rely on initData having found the device first.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.LayoutIds
import com.ralrevel.add_device.OtherResIds as RingRawRes
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import app.contract.AccessRightsView
import app.contract.StorageManagerPresenter
import com.airbnb.lottie.LottieAnimationView
import com.company.NetSDK.NET_DEV_DISKSTATE
import com.company.NetSDK.SDK_HARDDISK_STATE
import com.mm.android.devicemodule.databinding.StorageManagerLayoutBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DecodeApi
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DiskPresenter
import com.mm.android.devicemodule.devicemanager_phone.bean.SingleChannelDisk
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity
import com.mm.android.devicemodule.devicemanager_phone.widget.DiskFormatDialog
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.event.SdcardCheckEvent
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.StorageFromatResultEvent
import com.mm.android.mobilecommon.mm.params.OUT_QueryRights
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonItemView
import com.mm.android.mobilecommon.widget.RoundCornerProgressBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor
import session.AppManager2
import java.util.Locale

/**
 * @Description :存储管理
 */
class StorageManagerActivity<T : StorageManagerPresenter> : BaseMvpActivity<T>(), AccessRightsView {

    /**
     * Intent keys this activity reads in initData.
     */
    companion object {
        /**
         * Optional Serializable SDK_HARDDISK_STATE; when it is present, initData draws the cards
         * from it and does not start a query.
         */
        const val DATA_X_DISK_STATE = "disk_info"
        /**
         * Int extra holding the device ID looked up in DeviceManager; a missing extra reads as -1.
         */
        const val DATA_X_DEVICE_ID = "deviceId"
    }

    /**
     * Loaded in initData; later methods use device!! and device!!.cloudDevice, so they depend on
     * that lookup having succeeded.
     */
    private var device: Device? = null
    /**
     * Hard-disk state, either from the intent or from the SDK query in initLoadingView; it drives
     * the multi-disk cards, the per-disk format loop in showRights and the last-index checks in
     * showRightsCount and setRightsType.
     */
    private var diskState: SDK_HARDDISK_STATE? = null
    /**
     * Last disk handed to applySingleChannelDisk or applyChannelStorage; the SDK branch of
     * initLoadingView builds per-disk cards only while this is still null.
     */
    private var singleChannelDisk: SingleChannelDisk? = null
    /**
     * Assigned in initLayout; inflating any card before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mInflater: LayoutInflater
    /**
     * Container for every disk card and state view; renderers clear it before adding so only the
     * current state shows, and onDestroy nulls it so late callbacks using ?. do nothing.
     */
    private var diskLayoutParent: LinearLayout? = null
    /**
     * Set to true by the same device checks in initData, applySingleChannelDisk and
     * applyChannelStorage and never set back to false; it selects the numbered disk name and the
     * special storage icon in the cards.
     */
    private var isSpecialDevice: Boolean = false
    private lateinit var binding: StorageManagerLayoutBinding
    /**
     * Lazy, so ViewModelProvider is resolved on first use, inside a lifecycle callback, rather
     * than while the activity is being constructed.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(StorageManagerViewModel::class.java)
    }
    /**
     * Number of the device's first channel, sent with every recording-switch request; -1 until
     * initData sets it, and 0 when there is no channel list or it is empty.
     */
    private var channelId: Int = -1

    /**
     * 磁盘总容量
     */
    private var totalCapacityText: String = ""

    /**
     * 是否通过PaaS查询容量
     */
    private var queryByPaas = true

    /**
     * Byte divisors for the capacity text in addDiskView; for example 2147483648 bytes divided by
     * GB gives 2.00.
     */
    private val GB: Double = 1024.0 * 1024.0 * 1024
    private val MB: Double = 1024.0 * 1024

    /**
     * 单通道设备的通道数
     */
    private val singleChannelCount: Int = 1

    /**
     * Adds a Lottie loading placeholder and then asks one of two sources for the disk state; the
     * callback replaces the placeholder with the result. forceJump only matters for a PaaS
     * "recover-start" status: it is true on first entry and false on reloads, so a reload does not
     * open the progress page again.
     */
    private fun initLoadingView(forceJump: Boolean = true) {
        // Inflated with no parent, so the layout params come from addView on the container.
        val inflate = mInflater.inflate(LayoutIds.adapter_special_device_disk_loading_state, null)
        diskLayoutParent?.addView(inflate)

        (inflate.findViewById<View>(ViewIds.sdcard_lottie_view) as LottieAnimationView).setAnimation(RingRawRes.sdcard_loading)
        (inflate.findViewById<View>(ViewIds.content_lottie_view) as LottieAnimationView).setAnimation(RingRawRes.battery_duration)
        (inflate.findViewById<View>(ViewIds.progress_lottie_view) as LottieAnimationView).setAnimation(RingRawRes.battery_duration)
        (inflate.findViewById<View>(ViewIds.btn_lottie_view1) as LottieAnimationView).setAnimation(RingRawRes.battery_duration)
        (inflate.findViewById<View>(ViewIds.btn_lottie_view2) as LottieAnimationView).setAnimation(RingRawRes.sdcard_loading_btn)

        // SDK path: reads the hard-disk state directly from the device; device must be non-null
        // here.
        if (!queryByPaas) {
            viewModel.getHardDiskState(device!!) { errorId, hardDiskState ->
                if (errorId == 0) {
                    // A count of zero or less counts as no medium and gets a state view without a
                    // refresh button.
                    if (hardDiskState.dwDiskNum <= 0) {
                        diskLayoutParent?.removeAllViews()
                        showStateView(resources.getString(StringRes2.Device_Storage_No_Medium_Tip), false)
                    } else {
                        diskState = hardDiskState
                        // A device counts as multi-channel when channelCount or the cloud
                        // channelAllCount exceeds 1; the elvis binds tighter than >, so a missing
                        // cloud device compares 0 > 1 and fails that half of the test.
                        if (diskState != null && (device!!.channelCount > singleChannelCount || device?.cloudDevice?.channelAllCount ?: 0 > singleChannelCount)) {
                            diskLayoutParent?.removeAllViews()
                            addMultiDiskViews()
                        } else if (singleChannelDisk == null && diskState != null) {
                            // dwVolume and dwFreeSpace are treated as megabytes and turned into
                            // bytes; toLong comes first because, for example, 30000 MB times
                            // 1048576 is 31457280000, which is beyond Int range.
                            diskLayoutParent?.removeAllViews()
                            for (i in 0 until hardDiskState.dwDiskNum) {
                                val disk = SingleChannelDisk()
                                disk.totalSpace = hardDiskState.stDisks[i].dwVolume.toLong() * 1024 * 1024
                                disk.freeSpace = hardDiskState.stDisks[i].dwFreeSpace.toLong() * 1024 * 1024
                                disk.status = hardDiskState.stDisks[i].dwStatus
                                addDiskView(disk)
                            }
                        }
                        // Devices with the ERS ability get the alarm-recording row, and its
                        // current switch state is fetched (true selects the alarm switch).
                        if (device != null && device?.cloudDevice?.hasAbility("ERS") == true) {
                            binding.alarmRecordingSettingCic.visibility = View.VISIBLE
                            viewModel.getDeviceRecordingSwitch(channelId, device, true)
                        }
                        // The normal-recording row needs both the LocalRecord and
                        // LocalStorageEnable abilities; false selects the normal switch.
                        if (device != null && device?.cloudDevice?.hasAbility("LocalRecord") == true && device?.cloudDevice?.hasAbility("LocalStorageEnable") == true) {
                            binding.normalRecordingSettingCic.visibility = View.VISIBLE
                            viewModel.getDeviceRecordingSwitch(channelId, device, false)
                        }
                        // Without a cloud device the recording-schedule row is hidden.
                        if (device?.cloudDevice == null) {
                            binding.sdcardRecordTimeSectionCic.visibility = View.GONE
                        }
                    }
                } else if (errorId == -2147483623) {
                    // For error code -2147483623 the error helper's text for that exact code is
                    // shown; every other failure below falls back to the text for 60004.
                    diskLayoutParent?.removeAllViews()
                    showStateView(AppManager2.getErrorHelper().getErrorDescription(this, errorId, ""), false)
                } else {
                    diskLayoutParent?.removeAllViews()
                    showStateView(AppManager2.getErrorHelper().getErrorDescription(this, 60004, ""), false)
                }
            }
        } else {
            // PaaS path: queries by device serial. Here success is errorId 1, not 0 as in the SDK
            // path, and the third value is a result code that the failure branch switches on.
            viewModel.getSingleChannelStorage(device!!.cloudDevice.sn) { errorId, singleChannelStorage, allCount ->
                if (errorId == 1) {
                    if (singleChannelStorage != null) {
                        val disk = SingleChannelDisk()
                        disk.totalSpace = singleChannelStorage.totalSpace
                        disk.usedSpace = singleChannelStorage.usedSpace
                        // Free space is derived from the two reported values; for example 64 GB
                        // total with 10 GB used gives 54 GB free.
                        disk.freeSpace = disk.totalSpace - disk.usedSpace
                        disk.setPassStatus(singleChannelStorage.status)
                        // A card that needs initialization goes straight to the need-init view,
                        // which has its own format button.
                        if (singleChannelStorage.status == "needinit") {
                            applySingleChannelDisk(disk)
                        } else if (singleChannelStorage.status == "recover-start") {
                            /** 第一次进页面查询初始化进度，只需要请求一次 **/
                            applySingleChannelDisk(disk)
                            // Only the first entry asks for init progress; it opens the progress
                            // page only when the card is initializing and the state is "initting",
                            // passing the reported percent.
                            if (forceJump) {
                                viewModel.getSdCardInitProgress(
                                    device!!.cloudDevice.sn
                                ) { isInit, state, percent ->
                                    if (isInit && state == "initting") {
                                        goToProgress(true, percent)
                                    }
                                }
                            }
                        } else {
                            // A reported total of exactly 0 is treated as no medium, and this
                            // state view keeps its refresh button because showRefresh defaults to
                            // true.
                            if (singleChannelStorage.totalSpace != null && singleChannelStorage.totalSpace == 0L) {
                                diskLayoutParent?.removeAllViews()
                                showStateView(resources.getString(StringRes2.Device_Storage_No_Medium_Tip))
                            } else {
                                applySingleChannelDisk(disk)
                            }
                        }
                    } else {
                        diskLayoutParent?.removeAllViews()
                        showStateView(resources.getString(StringRes2.Device_Storage_No_Medium_Tip))
                    }
                } else {
                    // Failure codes are turned into passStatus strings that applySingleChannelDisk
                    // maps to views; any code not listed is handled like 50040028 and shows the
                    // load-failed view with refresh.
                    when (allCount) {
                        // Code 14700 shows the no-medium view.
                        14700 -> {
                            diskLayoutParent?.removeAllViews()
                            showStateView(resources.getString(StringRes2.Device_Storage_No_Medium_Tip))
                        }
                        3068 -> {
                            // Code 3068 gives an "abnormal" disk: a red status label with the
                            // check button visible.
                            val disk = SingleChannelDisk()
                            disk.setPassStatus("abnormal")
                            applySingleChannelDisk(disk)
                        }
                        50040028 -> {
                            val disk = SingleChannelDisk()
                            disk.setPassStatus("in_recognition")
                            applySingleChannelDisk(disk)
                        }
                        50040029 -> {
                            // Code 50040029 maps to "disk_damage", which shows the damage view.
                            val disk = SingleChannelDisk()
                            disk.setPassStatus("disk_damage")
                            applySingleChannelDisk(disk)
                        }
                        50040030 -> {
                            // Code 50040030 shows the same red label as "abnormal", but
                            // addDiskView keeps the check button hidden because it tests for
                            // "abnormal" exactly.
                            val disk = SingleChannelDisk()
                            disk.setPassStatus("abnormal_no_fixed")
                            applySingleChannelDisk(disk)
                        }
                        else -> {
                            val disk = SingleChannelDisk()
                            disk.setPassStatus("in_recognition")
                            applySingleChannelDisk(disk)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one disk card and appends it without clearing the container, so callers clear it
     * first. The status comes from passStatus when it is non-empty (PaaS), otherwise from the low
     * bits of the SDK status. A null disk gets a red abnormal label and "-" capacities.
     */
    private fun addDiskView(disk: SingleChannelDisk?) {
        // Labels indexed by the low four bits of the SDK disk status; only indexes 1 and 2 are
        // used below.
        val arrays: Array<String> = arrayOf(
            getString(StringRes2.hdd_report_disk_status_offline),
            getString(StringRes2.zone_state_unknown),
            getString(StringRes2.device_function_other)
        )

        val diskView = mInflater.inflate(LayoutIds.adapter_special_device_disk_state, null)
        val diskIv = diskView.findViewById<View>(ViewIds.device_storage_iv) as ImageView
        val nameTv = diskView.findViewById<View>(ViewIds.sdcard_name_tv) as TextView
        val errorView = diskView.findViewById<View>(ViewIds.sdcard_fix_rtv) as TextView
        val stateTv = diskView.findViewById<View>(ViewIds.sdcard_status_tv) as TextView
        val storageTv = diskView.findViewById<View>(ViewIds.sdcard_storage_tv) as TextView
        val formatBtnTv = diskView.findViewById<View>(ViewIds.sdcard_reset_rtv) as TextView
        val progressBar = diskView.findViewById<View>(ViewIds.device_storage_progressBar) as RoundCornerProgressBar
        // The check button shows only for passStatus "abnormal"; clicking it calls checkDisk.
        errorView.visibility = if (disk?.passStatus == "abnormal") View.VISIBLE else View.GONE

        var nameStr: String
        // Special devices show the hard-disk name followed by %02d of 1, giving "01"; Locale.US
        // keeps the digits ASCII whatever the user's locale.
        if (isSpecialDevice) {
            nameStr = String.format(
                Locale.US,
                this.getString(StringRes2.mobile_flutter_hard_disk) + " %02d",1
            )
            nameTv.text = nameStr
        } else {
            nameTv.setText(StringRes2.device_storage_type_name)
        }
        stateTv.visibility = View.VISIBLE
        // Matching is case-insensitive through lowercase; "recover-start" shows the yellow
        // formatting label, and any unknown status gets the same green label as "normal".
        if (disk?.passStatus?.isNotEmpty() == true) {
            when (disk.passStatus.lowercase()) {
                "normal" -> {
                    stateTv.text = resources.getString(StringRes2.zone_state_unknown)
                    stateTv.textColor = resources.getColor(ColorRes.storage_normal_colour)
                    stateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_green_rect_4dp_bg)
                }
                "abnormal" -> {
                    stateTv.text = resources.getString(StringRes2.abnormalStatus)
                    stateTv.textColor = resources.getColor(ColorRes.storage_unnormal_colour)
                    stateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_red_rect_4dp_bg)
                }
                "abnormal_no_fixed" -> {
                    stateTv.text = resources.getString(StringRes2.abnormalStatus)
                    stateTv.textColor = resources.getColor(ColorRes.storage_unnormal_colour)
                    stateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_red_rect_4dp_bg)
                }
                "recover-start" -> {
                    stateTv.text = resources.getString(StringRes2.Device_Storage_Formatting)
                    stateTv.textColor = resources.getColor(ColorRes.storage_formate_colour)
                    stateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_yellow_rect_4dp_bg)
                }
                else -> {
                    stateTv.text = resources.getString(StringRes2.zone_state_unknown)
                    stateTv.textColor = resources.getColor(ColorRes.storage_normal_colour)
                    stateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_green_rect_4dp_bg)
                }
            }
        } else if (disk != null) {
            val ds: Int = disk.status
            // Only the low four bits count; for example a status of 0x21 gives 1. Only 1 and 2 set
            // a label, so any other value leaves the text the layout defines.
            val status: Int = ds and 0x0f
            if (status in 1..2) {
                stateTv.visibility = View.VISIBLE
                stateTv.text = arrays[status]
                stateTv.textColor = resources.getColor(ColorRes.storage_normal_colour)
                stateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_green_rect_4dp_bg)
            }
        } else {
            stateTv.visibility = View.VISIBLE
            stateTv.text = getString(StringRes2.storage_abnormal)
            stateTv.textColor = resources.getColor(ColorRes.storage_unnormal_colour)
            stateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_red_rect_4dp_bg)
        }

        // Capacities stay "-" when the disk is null or the total cannot be formatted.
        val unKnown = "-"
        var totalStr: String = unKnown
        var usedStr: String = unKnown
        var used: Long = 0
        // used is loaded with freeSpace, so total - used below is the occupied space.
        var total: Long = 1
        try {
            if (disk != null) {
                total = disk.totalSpace
                used = disk.freeSpace
                // Strictly more than 1 GB shows gigabytes, so exactly 1073741824 bytes prints as
                // 1024.00M; for example 524288000 bytes prints as 500.00M.
                totalStr = if (total.toDouble() / GB > 1) {
                    String.format(Locale.US, "%.2f", (total / GB)) + "G"
                } else {
                    String.format(Locale.US, "%.2f", (total / MB)) + "M"
                }
            }
        } catch (throwable: Throwable) {
            totalStr = "-"
        }

        if (disk != null) {
            // Clamped so that a free space larger than the total shows 0.00M rather than a
            // negative number.
            var deltaLong = total -used
            if (deltaLong < 0) {
                deltaLong = 0
            }
            usedStr = if (deltaLong / GB > 1) {
                String.format(Locale.US, "%.2f", ((deltaLong) / GB)) + "G"
            } else {
                String.format(Locale.US, "%.2f", ((deltaLong) / MB)) + "M"
            }
        }

        // Text reads "<used label> : <occupied>   <total label> : <total>".
        storageTv.text = resources.getString(StringRes2.dev_sdcard_used) + " : " + usedStr +
                "   " + resources.getString(StringRes2.hdd_report_total_capacity) + " : " + totalStr

        /******* 记录最大容量 *******/
        totalCapacityText = totalStr

        // Progress is the occupied fraction, for example (64e9 - 16e9) / 64e9 = 0.75; a difference
        // of exactly 1 byte is shown as an empty bar instead.
        if (disk != null) {
            val dis = total - used
            if ((dis) == 1L) {
                progressBar.progress = 0F
            } else {
                val progress: Float = dis / (total * 1f)
                diskIv.setImageResource(if (isSpecialDevice) DrawableRes2.devicesetting_storagenormal0 else DrawableRes2.device_setting_storage)

                progressBar.setProgressColor(resources.getColor(ColorRes.color_bluetooth_progress))
                progressBar.progress = progress
            }
        } else {
            diskIv.setImageResource(if (isSpecialDevice) DrawableRes2.devicesetting_storagenormal0 else DrawableRes2.device_setting_storage)

            progressBar.setProgressColor(resources.getColor(ColorRes.color_bluetooth_progress))
        }
        // Every card's format button goes through showFormatDialog, which picks the confirm or
        // password dialog.
        formatBtnTv.setOnClickListener {
            showFormatDialog()
        }
        errorView.setOnClickListener {
            checkDisk()
        }

        diskLayoutParent?.addView(diskView)
    }

    /**
     * Shows a tip and asks the presenter to set the disk password to "0" on the device's serial;
     * it needs a cloud device. onSdcardFix is where a check result for this serial is applied to
     * the first card.
     */
    private fun checkDisk() {
        showToast(resources.getString(StringRes2.Device_Storage_Disk_Check_Tips))
        (mPresenter as StorageManagerPresenter?)?.setDiskPassword(device!!.cloudDevice.sn, "0")
    }

    /**
     * Adds one card per disk in diskState, numbered bDiskNum + 1 with two digits (bDiskNum 0 shows
     * "01"); diskState must be non-null, and the container is not cleared here.
     */
    private fun addMultiDiskViews() {
        val arrays: Array<String> = arrayOf(
            this.getString(StringRes2.hdd_report_disk_status_offline),
            this.getString(StringRes2.zone_state_unknown),
            this.getString(StringRes2.device_function_other)
        )
        for (i in 0 until diskState!!.dwDiskNum) {
            val diskView = mInflater.inflate(LayoutIds.adapter_special_device_disk_state, null)
            val diskIv = diskView.findViewById<View>(ViewIds.device_storage_iv) as ImageView
            val nameTv = diskView.findViewById<View>(ViewIds.sdcard_name_tv) as TextView
            val storageTv = diskView.findViewById<View>(ViewIds.sdcard_storage_tv) as TextView
            val stateTv = diskView.findViewById<View>(ViewIds.sdcard_status_tv) as TextView
            val formatBtnTv = diskView.findViewById<View>(ViewIds.sdcard_reset_rtv) as TextView
            val progressBar = diskView.findViewById<View>(ViewIds.device_storage_progressBar) as RoundCornerProgressBar
            val errorView = diskView.findViewById<View>(ViewIds.sdcard_fix_rtv) as TextView
            errorView.visibility = View.GONE
            val nameStr = String.format(Locale.US, this.getString(StringRes2.mobile_flutter_hard_disk) + " %02d", diskState!!.stDisks[i].bDiskNum+1 )
            nameTv.text = nameStr
            val netDevDiskState = this.diskState!!.stDisks[i]
            storageTv.text = getDiskCapacityText(netDevDiskState)
            /**
             * 错误状态的硬盘显示异常。
             */
            val ds: Int = this.diskState!!.stDisks[i].dwStatus
            // Low four bits index the label array; 0 is shown red and any other value green.
            val status: Int = ds and 0x0f
            stateTv.visibility = View.VISIBLE
            arrays.getOrNull(status)?.let { stateTv.text = it }
            if (status != 0) {
                stateTv.textColor = resources.getColor(ColorRes.storage_normal_colour)
                stateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_green_rect_4dp_bg)
            } else {
                stateTv.textColor = resources.getColor(ColorRes.storage_unnormal_colour)
                stateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_red_rect_4dp_bg)
            }

            // With a cloud device, the label set above is always replaced by the green arrays[1]
            // text, whatever the SDK status.
            if (device != null && device?.cloudDevice != null) {
                stateTv.textColor = resources.getColor(ColorRes.storage_normal_colour)
                stateTv.text = arrays[1]
                stateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_green_rect_4dp_bg)
            }
            diskIv.setImageResource(if (isSpecialDevice) DrawableRes2.devicesetting_storagenormal0 else DrawableRes2.device_setting_storage)
            // The bar is drawn only for a positive volume; for example volume 1000 with 250 free
            // gives (1000 - 250) / 1000f = 0.75.
            val total: Int = this.diskState!!.stDisks[i].dwVolume

            if (total > 0) {
                val progress: Float = (total - this.diskState!!.stDisks[i].dwFreeSpace) / (total * 1f)
                progressBar.progress = progress
                progressBar.setProgressColor(resources.getColor(ColorRes.color_bluetooth_progress))
            }
            formatBtnTv.setOnClickListener {
                showFormatDialog()
            }
            diskLayoutParent?.addView(diskView)
        }
    }

    /**
     * 显示单通道存储卡状态
     *
     * @param singleChannelDisk 单通道存储卡实体
     */
    private fun applySingleChannelDisk(singleChannelDisk: SingleChannelDisk) {
        // Clears the container, recomputes isSpecialDevice, stores the disk and chooses its view:
        // the passStatus states come first, then the card type by device kind. Afterwards it sets
        // the recording rows for the status. device must be non-null.
        diskLayoutParent?.removeAllViews()

        // A device with id 1000000 or more and a cloud device is special when its cloud deviceType
        // is 3; otherwise a type-0 device with more than one channel is special.
        if (device!!.id >= 1000000 && device!!.cloudDevice != null) {
            if (device!!.cloudDevice.deviceType == 3) {
                isSpecialDevice = true
            }
        } else if (device!!.type == 0) {
            if (device!!.channelCount > 1) {
                isSpecialDevice = true
            }
        }
        this@StorageManagerActivity.singleChannelDisk = singleChannelDisk

        // "in_recognition" shows the load-failed text with a refresh button, so the user can query
        // the card again.
        if (singleChannelDisk.passStatus == "in_recognition") {
            showStateView(resources.getString(StringRes2.device_function_common_load_fail))
        } else if (this.singleChannelDisk != null && this.singleChannelDisk?.passStatus == "disk_damage") {
            showDamageView()
        } else if (this.singleChannelDisk != null && this.singleChannelDisk?.passStatus == "empty") {
            showStateView(resources.getString(StringRes2.Device_Storage_No_Medium_Tip))
        } else if (this.singleChannelDisk != null && this.singleChannelDisk?.passStatus == "needinit") {
            showNeedInitView()
        } else {
            // MultiFlag, PaaS and NVR devices always show a single card built from this disk.
            // Other devices get multi-disk cards when diskState exists and they are multi-channel,
            // or single cards when they have exactly one channel. Any remaining case adds nothing.
            if (this.singleChannelDisk != null && device!!.cloudDevice != null && device!!.cloudDevice.hasAbility("MultiFlag")) {
                addDiskView(this.singleChannelDisk)
            } else if (device!!.cloudDevice != null && device!!.cloudDevice.isPaasDevice) {
                addDiskView(this.singleChannelDisk)
            } else if (device!!.cloudDevice != null && device!!.cloudDevice.isNVRDevice) {
                addDiskView(this.singleChannelDisk)
            } else if (diskState != null && (device!!.channelCount > singleChannelCount || device!!.cloudDevice != null && device!!.cloudDevice.channelAllCount > singleChannelCount)) {
                addMultiDiskViews()
            } else if (device!!.channelCount == singleChannelCount) {
                // A stored disk wins over diskState; with neither, addDiskView(null) draws the red
                // abnormal card.
                if (this@StorageManagerActivity.singleChannelDisk != null || diskState == null) {
                    addDiskView(this@StorageManagerActivity.singleChannelDisk)
                } else {
                    for (i in 0 until diskState!!.dwDiskNum) {
                        val disk = SingleChannelDisk()
                        disk.totalSpace = diskState!!.stDisks[i].dwVolume.toLong() * 1024 * 1024
                        disk.freeSpace = diskState!!.stDisks[i].dwFreeSpace.toLong() * 1024 * 1024
                        disk.status = diskState!!.stDisks[i].dwStatus
                        addDiskView(disk)
                    }
                }
            }
        }
        // Rows and switch queries follow the device's abilities whatever the disk status; the
        // status block below then decides whether the rows are enabled.
        if (device != null && device?.cloudDevice != null && device?.cloudDevice?.hasAbility("ERS") == true) {
            binding.alarmRecordingSettingCic.visibility = View.VISIBLE
            viewModel.getDeviceRecordingSwitch(channelId, device, true)
        }
        if (device != null && device?.cloudDevice != null && device?.cloudDevice?.hasAbility("LocalRecord") == true && device?.cloudDevice?.hasAbility("LocalStorageEnable") == true) {
            binding.normalRecordingSettingCic.visibility = View.VISIBLE
            viewModel.getDeviceRecordingSwitch(channelId, device, false)
        }
        if (device?.cloudDevice == null) {
            binding.sdcardRecordTimeSectionCic.visibility = View.GONE
        }
        // "normal" shows and enables the recording rows and the schedule section; "needinit" hides
        // them; any other status leaves them visible but disabled.
        if (singleChannelDisk.passStatus == "normal") {
            if (device != null && device?.cloudDevice != null && device?.cloudDevice?.hasAbility("ERS") == true) {
                binding.alarmRecordingSettingCic.visibility = View.VISIBLE
                binding.alarmRecordingSettingCiv.visibility = View.VISIBLE
                viewModel.getDeviceRecordingSwitch(channelId, device, true)
            }
            if (device != null && device?.cloudDevice != null && device?.cloudDevice?.hasAbility("LocalRecord") == true && device?.cloudDevice?.hasAbility("LocalStorageEnable") == true) {
                binding.normalRecordingSettingCic.visibility = View.VISIBLE
                binding.normalRecordingSettingCiv.visibility = View.VISIBLE
                viewModel.getDeviceRecordingSwitch(channelId, device, false)
            }
            binding.sdcardRecordTimeSection.visibility = View.VISIBLE
            binding.alarmRecordingSettingCiv.showViewEnable(true)
            binding.normalRecordingSettingCiv.showViewEnable(true)
            binding.sdcardRecordTimeSection.showViewEnable(true)
        } else if (singleChannelDisk.passStatus == "needinit") {
            binding.alarmRecordingSettingCiv.visibility = View.GONE
            binding.normalRecordingSettingCiv.visibility = View.GONE
            binding.sdcardRecordTimeSection.visibility = View.GONE
        } else {
            binding.alarmRecordingSettingCiv.showViewEnable(false)
            binding.normalRecordingSettingCiv.showViewEnable(false)
            binding.sdcardRecordTimeSection.showViewEnable(false)
        }
    }

    /**
     * Shows a wait dialog, then chooses the format route. PaaS-capable single-channel cloud
     * devices, and MultiFlag, PaaS and NVR devices, go through getDiskInfo by serial (second
     * argument null for NVR, otherwise 0). All other devices first verify storage rights, and the
     * answer returns through showRights or hideRights.
     */
    private fun startFormatDisk() {
        if (device != null) {
            showProgressDialog(StringRes2.common_msg_wait, false)
            if (!AppManager2.getPaasConfig().isEnabled() || device!!.cloudDevice == null || device!!.cloudDevice.sn == null || device!!.channelList == null || !device!!.cloudDevice.isPaasSupport || device!!.channelCount != 1) {
                if (device?.cloudDevice?.hasAbility("MultiFlag") == true || device?.cloudDevice?.isPaasDevice == true || device?.cloudDevice?.isNVRDevice == true) {
                    (mPresenter as StorageManagerPresenter?)?.getDiskInfo(device!!.cloudDevice.sn, if (device?.cloudDevice?.isNVRDevice == true) null else 0)
                } else {
                    (mPresenter as StorageManagerPresenter?)?.verifyDiskPassword(
                        device, "MHardisk", "AuthStoreCfg"
                    )
                    // Returns before the first card is relabelled; on this route the rights
                    // callbacks refresh each card as its format finishes.
                    return
                }
            } else {
                (mPresenter as StorageManagerPresenter?)?.getDiskInfo(device!!.cloudDevice.sn, if (device?.cloudDevice?.isNVRDevice == true) null else 0)
            }

            // Assumes the container has a first child; the label lookup is nullable because that
            // child may be a state view without a status label.
            val disk0View = diskLayoutParent!!.getChildAt(0)
            val diskStateTv = disk0View.findViewById<View>(ViewIds.sdcard_status_tv) as TextView?
            diskStateTv?.apply {
                text = resources.getString(StringRes2.Device_Storage_Formatting)
                textColor = resources.getColor(ColorRes.storage_formate_colour)
                background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_yellow_rect_4dp_bg)
            }
        }
    }

    /**
     * Posts to the main thread so the view changes run there whatever thread the progress-query
     * callback uses; false stops initLoadingView from reopening the progress page.
     */
    private fun reloadDiskViews() {
        runOnUiThread {
            diskLayoutParent?.removeAllViews()
            initLoadingView(false)
        }
    }

    /**
     * Turns the first card back to the green label and hides its check button; the first child
     * must be a disk card, because both views are cast as non-null.
     */
    private fun resetFirstDiskStatus() {
        val disk0View = diskLayoutParent!!.getChildAt(0)
        val diskStateTv = disk0View.findViewById<View>(ViewIds.sdcard_status_tv) as TextView
        val errorView = disk0View.findViewById<View>(ViewIds.sdcard_fix_rtv) as TextView
        diskStateTv.text = resources.getString(StringRes2.zone_state_unknown)
        diskStateTv.textColor = resources.getColor(ColorRes.storage_normal_colour)
        diskStateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_green_rect_4dp_bg)
        errorView.visibility = View.GONE
    }

    /**
     * Resets card i to an empty bar, the green label and "--" capacities while a format is in
     * progress; i must be a valid child index.
     */
    private fun resetDiskView(i: Int) {
        val diskView = diskLayoutParent!!.getChildAt(i)
        val diskIv = diskView.findViewById<View>(ViewIds.device_storage_iv) as ImageView
        val storageTv = diskView.findViewById<View>(ViewIds.sdcard_storage_tv) as TextView
        val stateTv = diskView.findViewById<View>(ViewIds.sdcard_status_tv) as TextView
        val progressBar = diskView.findViewById<View>(ViewIds.device_storage_progressBar) as RoundCornerProgressBar
        progressBar.progress = 0f
        stateTv.text = resources.getString(StringRes2.zone_state_unknown)
        stateTv.textColor = resources.getColor(ColorRes.storage_normal_colour)
        stateTv.background = this@StorageManagerActivity.getDrawable(DrawableRes2.round_green_rect_4dp_bg)
        storageTv.text = resources.getString(StringRes2.dev_sdcard_used) + "--" +
                "   " + resources.getString(StringRes2.hdd_report_total_capacity) + "：--"
    }

    /**
     * Damage view has no actions; the only way back is a new query.
     */
    private fun showDamageView() {
        diskLayoutParent?.addView(mInflater.inflate(LayoutIds.adapter_sdcard_damage_state, null))
    }

    /**
     * Need-init view whose button starts the same format flow as the disk cards.
     */
    private fun showNeedInitView() {
        val diskView = mInflater.inflate(LayoutIds.adapter_sdcard_need_init_state, null)
        diskLayoutParent?.addView(diskView)
        val formatBtnTv = diskView.findViewById<View>(ViewIds.sdcard_reset_rtv) as TextView
        formatBtnTv.setOnClickListener {
            showFormatDialog()
        }
    }
    /**
     * Adds a message view with an optional refresh button that calls refreshSdCardStatus; the
     * sdCardStorage and sdCardError observers are where this activity draws SD-card status from
     * the ViewModel.
     */
    private fun showStateView(content: String, showRefresh: Boolean = true) {
        val diskView = mInflater.inflate(LayoutIds.adapter_sdcard_recognize_state, null)
        diskLayoutParent?.addView(diskView)
        val emptyContentLayout = diskView.findViewById<View>(ViewIds.empty_content_ll) as LinearLayout?
        val refreshIv = diskView.findViewById<View>(ViewIds.refresh_iv) as ImageView
        refreshIv.visibility = if (showRefresh) View.VISIBLE else View.GONE
        val contentTv = diskView.findViewById<View>(ViewIds.content_tv) as TextView
        // Posted so that both widths are measured after layout; read earlier, they would be 0.
        emptyContentLayout?.post {
            adjustContentWidth(contentTv, emptyContentLayout, refreshIv)
        }
        contentTv.text = content
        refreshIv.setOnClickListener {
            refreshSdCardStatus()
        }
    }

    /**
     * 调整内容显示区域最大宽度
     */
    private fun adjustContentWidth(contentTv: TextView, emptyContentLayout: LinearLayout, refreshIv: ImageView) {
        val params = contentTv.layoutParams as? ConstraintLayout.LayoutParams
        // Max text width is the container width minus the refresh icon and 10dp; for example
        // 1000px - 60px - 30px (10dp at density 3) = 910px.
        params?.matchConstraintMaxWidth = emptyContentLayout.width - refreshIv.width - UIUtils.dp2px(this, 10f)
        contentTv.layoutParams = params
    }

    /**
     * 刷新存储卡状态
     */
    private fun refreshSdCardStatus() {
        // Uses the cloud device's serial, so the device must have a cloud device.
        device?.let {
            viewModel.getSDCardStatus(it.cloudDevice.sn)
        }
    }

    /**
     * 刷新对应磁盘
     *
     * @param index 磁盘序号
     */
    private fun refreshDiskItem(index: Int) {
        // Single-channel devices have only one card, so any disk index refreshes card 0.
        if (device!!.channelCount == singleChannelCount) {
            resetDiskView(0)
        } else {
            resetDiskView(index)
        }
    }

    /**
     * 展示是否要开启常录dialog
     */
    private fun showNormalRecordDialog() {
        // Confirming enables the normal (non-alarm) recording switch; cancelling leaves it off.
        CommonAlertDialog.Builder(this)
                .showTitle(false)
                .setMessage(StringRes2.Device_Storage_Normal_Record_Tip).setCancelable(false)
                .setPositiveButton(StringRes2.mobile_common_confirm) { dialog, which ->
                    viewModel.setDeviceRecordSwitch(channelId, device, true, false)
                }
                .setNegativeButton(StringRes2.common_cancel) { dialog, which ->
                    dialog.cancel()
                }.show()
    }

    /**
     * 跳转格式化进度页面
     *
     * @param isReal 是否真正的在格式化中 true 是  false 异常情况触发进入
     * @param percent 格式化进度
     */
    private fun goToProgress(isReal: Boolean, percent: String?) {
        // Passes the device, whether a format is really running and the optional percent to
        // StorageProgressActivity, with request code 5051.
        val bundle = Intent()
        bundle.putExtra("device", device)
        bundle.putExtra("isReal", isReal)
        if (percent != null) {
            bundle.putExtra("percent", percent)
        }
        bundle.setClass(this, StorageProgressActivity::class.java)
        goToActivityForResult(bundle, 5051)
    }

    /**
     * Opens the schedule list for normal recording, identified by the enum ordinal in
     * schedule_time_type.
     */
    private fun openScheduleSettings(device: Device?) {
        val bundle = Bundle()
        bundle.putSerializable("device", device)
        bundle.putInt(
            "schedule_time_type",
            AppConstant.TimeRangeSettingType.normalRecording.ordinal
        )
        goToActivity(ScheduleTimeListNewActivity::class.java, bundle)
    }
    /**
     * 根据存储卡状态显示存储界面
     */
    private fun applyChannelStorage(singleChannelDisk: SingleChannelDisk) {
        // Same status routing as applySingleChannelDisk, used for ViewModel SD-card updates. It
        // also refreshes channelId, returns early for a missing device or a negative channel
        // count, and has no PaaS or NVR branch, so those devices without MultiFlag go through the
        // channel-count checks.
        diskLayoutParent?.removeAllViews()
        if (device != null && device!!.channelList != null && device!!.channelList.size > 0) {
            channelId = (device!!.channelList[0] as Channel).num
        }
        // Returns after the container was cleared, so it stays empty.
        if (device == null || device!!.channelCount < 0) {
            return
        }
        if (device!!.id >= 1000000 && device!!.cloudDevice != null) {
            if (device!!.cloudDevice.deviceType == 3) {
                isSpecialDevice = true
            }
        } else if (device!!.type == 0) {
            if (device!!.channelCount > 1) {
                isSpecialDevice = true
            }
        }
        this@StorageManagerActivity.singleChannelDisk = singleChannelDisk

        //按各状态显示不同界面
        if(singleChannelDisk.passStatus == "in_recognition"){
            showStateView(resources.getString(StringRes2.device_function_common_load_fail))
        } else if( this.singleChannelDisk != null && this.singleChannelDisk?.passStatus == "disk_damage") {
            showDamageView()
        } else if( this.singleChannelDisk != null && this.singleChannelDisk?.passStatus == "empty") {
            showStateView(resources.getString(StringRes2.Device_Storage_No_Medium_Tip))
        } else if( this.singleChannelDisk != null && this.singleChannelDisk?.passStatus == "needinit") {
            showNeedInitView()
        } else {
            // Only MultiFlag devices get the single card directly; others fall through to the
            // diskState and channel-count checks below.
            if(this.singleChannelDisk != null && device != null && device?.cloudDevice != null && device?.cloudDevice?.hasAbility("MultiFlag") == true){
                addDiskView(this.singleChannelDisk)
            }else{
                if (diskState != null && (device!!.channelCount > singleChannelCount || device!!.cloudDevice != null && device!!.cloudDevice.channelAllCount > singleChannelCount)) {
                    addMultiDiskViews()
                } else if (device!!.channelCount == singleChannelCount) {
                    if (this@StorageManagerActivity.singleChannelDisk != null || diskState == null) {
                        addDiskView(this@StorageManagerActivity.singleChannelDisk)
                    } else {
                        for (i in 0 until diskState!!.dwDiskNum) {
                            val disk = SingleChannelDisk()
                            disk.totalSpace =
                                diskState!!.stDisks[i].dwVolume.toLong() * 1024 * 1024
                            disk.freeSpace =
                                diskState!!.stDisks[i].dwFreeSpace.toLong() * 1024 * 1024
                            disk.status = diskState!!.stDisks[i].dwStatus
                            addDiskView(disk)
                        }
                    }
                }
            }
        }

      // Same row rules as in applySingleChannelDisk: enabled for "normal", hidden for "needinit",
      // disabled otherwise.
      if (singleChannelDisk.passStatus == "normal") {
            if (device != null && device?.cloudDevice != null && device?.cloudDevice?.hasAbility("ERS") == true) {
                binding.alarmRecordingSettingCic.visibility = View.VISIBLE
                binding.alarmRecordingSettingCiv.visibility = View.VISIBLE
                viewModel.getDeviceRecordingSwitch(channelId, device, true)
            }
            if (device != null && device?.cloudDevice != null && device?.cloudDevice?.hasAbility("LocalRecord") == true && device?.cloudDevice?.hasAbility("LocalStorageEnable") == true) {
                binding.normalRecordingSettingCic.visibility = View.VISIBLE
                binding.normalRecordingSettingCiv.visibility = View.VISIBLE
                viewModel.getDeviceRecordingSwitch(channelId, device, false)
            }
            binding.sdcardRecordTimeSection.visibility = View.VISIBLE
            binding.alarmRecordingSettingCiv.showViewEnable(true)
            binding.normalRecordingSettingCiv.showViewEnable(true)
            binding.sdcardRecordTimeSection.showViewEnable(true)
        } else if (singleChannelDisk.passStatus == "needinit") {
            binding.alarmRecordingSettingCiv.visibility = View.GONE
            binding.normalRecordingSettingCiv.visibility = View.GONE
            binding.sdcardRecordTimeSection.visibility = View.GONE
        } else {
            binding.alarmRecordingSettingCiv.showViewEnable(false)
            binding.normalRecordingSettingCiv.showViewEnable(false)
            binding.sdcardRecordTimeSection.showViewEnable(false)
        }
    }

    /**
     * Presenter callback with the device's format state: "formated", "start-recover" and
     * "in-recover" (any case) trigger a progress query, and other values are ignored. If the card
     * is not initializing, the progress page opens with isReal false; an "initting" state opens it
     * with the percent; anything else reloads the cards.
     */
    override fun showRightsName(type: String?) {
        if (!TextUtils.isEmpty(type)) {
            if ("formated".equals(type, ignoreCase = true) || "start-recover".equals(
                    type,
                    ignoreCase = true
                ) || "in-recover".equals(type, ignoreCase = true)
            ) {
                viewModel.getSdCardInitProgress(
                    device!!.cloudDevice.sn
                ) { isInit, state, percent ->
                    if (!isInit) {
                        goToProgress(false, null)
                    } else {
                        if (state == "initting") {
                            goToProgress(true, percent)
                        } else {
                            reloadDiskViews()
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when the format request fails: closes the wait dialog and shows the failure tip.
     */
    override fun hideRights() {
        hideProgressDialog()
        showToast(getString(StringRes2.Device_Storage_Format_Fail_Tip))
    }

    /**
     * When the user has the right, formats every disk index in diskState in turn; outRights and
     * diskState must be non-null. Without the right, it shows a no-permission tip.
     */
    override fun showRights(outRights: OUT_QueryRights?) {
        if (outRights!!.nHasRight) {
            for (i in 0 until diskState!!.dwDiskNum) {
                (mPresenter as StorageManagerPresenter)
                    .formatDisk(i, device, diskState!!.stDisks[i])
            }
        } else {
            hideProgressDialog()
            showToast(getString(StringRes2.common_msg_no_permission))
        }
    }

    /**
     * Per-disk completion callback: the wait dialog closes at the last index (for example i = 2
     * when dwDiskNum is 3), and each call resets that disk's card.
     */
    override fun showRightsCount(i: Int) {
        if (i + 1 == diskState!!.dwDiskNum) {
            hideProgressDialog()
        }
        refreshDiskItem(i)
    }

    /**
     * Same handling as showRightsCount: the dialog closes on the last disk and that disk's card is
     * reset.
     */
    override fun setRightsType(i: Int) {
        if (i + 1 == diskState!!.dwDiskNum) {
            hideProgressDialog()
        }
        refreshDiskItem(i)
    }

    /**
     * Format failure on the presenter side: closes the dialog and shows the generic format-failed
     * tip.
     */
    override fun clearRights() {
        hideProgressDialog()
        showToast(getString(StringRes2.device_manager_format_fail))
    }

    /**
     * Reads the device ID and the query_by_paas flag (default true), loads the device and picks
     * channelId. It returns early when the device is missing or has a negative channel count.
     * Otherwise it draws from the intent's disk state or starts initLoadingView, and finally sets
     * the title.
     */
    override fun initData() {
        val deviceId = intent.getIntExtra(DATA_X_DEVICE_ID, -1)
        queryByPaas = intent.getBooleanExtra("query_by_paas", true)
        device = DeviceManager.instance().getDeviceByID(deviceId)
        if (device != null && device!!.channelList != null) {
            channelId = if (device!!.channelList.size > 0) {
                (device!!.channelList[0] as Channel).num
            } else {
                0
            }
        } else {
            channelId = 0
        }

        if (device == null || device!!.channelCount < 0) {
            return
        }
        if (device!!.id >= 1000000 && device!!.cloudDevice != null) {
            if (device!!.cloudDevice.deviceType == 3) {
                isSpecialDevice = true
            }
        } else if (device!!.type == 0) {
            if (device!!.channelCount > 1) {
                isSpecialDevice = true
            }
        }
        // The extra is cast to a nullable type, so an absent extra leads to the loading path
        // below.
        diskState = intent.getSerializableExtra(DATA_X_DISK_STATE) as SDK_HARDDISK_STATE?
        if (diskState != null) {
            if (device!!.channelCount > singleChannelCount || device!!.cloudDevice != null && device!!.cloudDevice.channelAllCount > singleChannelCount) {
                addMultiDiskViews()
            } else if (device!!.channelCount == singleChannelCount && singleChannelDisk == null && diskState != null) {
                // Here each disk gets its own card, because the container is not cleared inside
                // the loop.
                for (i in 0 until diskState!!.dwDiskNum) {
                    val disk = SingleChannelDisk()
                    disk.totalSpace = diskState!!.stDisks[i].dwVolume.toLong() * 1024 * 1024
                    disk.freeSpace =
                        diskState!!.stDisks[i].dwFreeSpace.toLong() * 1024 * 1024
                    disk.status = diskState!!.stDisks[i].dwStatus
                    addDiskView(disk)
                }
            }
            if (device != null && device?.cloudDevice != null && device?.cloudDevice?.hasAbility("ERS") == true) {
                binding.alarmRecordingSettingCic.visibility = View.VISIBLE
                viewModel.getDeviceRecordingSwitch(channelId, device, true)
            }
            if (device != null && device?.cloudDevice != null && device?.cloudDevice?.hasAbility("LocalRecord") == true && device?.cloudDevice?.hasAbility("LocalStorageEnable") == true) {
                binding.normalRecordingSettingCic.visibility = View.VISIBLE
                viewModel.getDeviceRecordingSwitch(channelId, device, false)
            }
            if (device?.cloudDevice == null) {
                binding.sdcardRecordTimeSectionCic.visibility = View.GONE
            }
        } else {
            initLoadingView()
        }
        binding.title.titleCenter.text = resources.getString(StringRes2.remote_record)
    }

    /**
     * binding and mInflater must be set before any method that inflates cards or touches binding.
     */
    override fun initLayout() {
        binding = StorageManagerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mInflater = LayoutInflater.from(this)
    }

    /**
     * Ties the ViewModel's LiveData to the views; every observer is bound to this activity's
     * lifecycle.
     */
    override fun initObserver() {
        viewModel.showLoading.observe(this, Observer { isShow ->
            if (isShow) {
                showProgressDialog(StringRes2.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        })

        viewModel.errorTip.observe(this, Observer { id ->
            showToast(id)
        })

        viewModel.alarmSwitch.observe(this, Observer { it ->
            binding.alarmRecordingSettingCiv.showSwitch(true, it)
        })

        // The schedule row is shown only while normal recording is on.
        viewModel.recordSwitch.observe(this, Observer { it ->
            binding.normalRecordingSettingCiv.showSwitch(true, it)
            if (it) {
                binding.sdcardRecordTimeSectionCic.visibility = View.VISIBLE
            } else {
                binding.sdcardRecordTimeSectionCic.visibility = View.GONE
            }
        })

        // A failed switch query or set shows the row's error view; clicking it calls onErrorClick,
        // which queries again.
        viewModel.alarmSwitchFailed.observe(this, Observer { it ->
            if (it) {
                binding.alarmRecordingSettingCiv.showErrorView(true)
            }
        })

        viewModel.recordSwitchFailed.observe(this, Observer { it ->
            if (it) {
                binding.normalRecordingSettingCiv.showErrorView(true)
            }
        })

        // Builds the disk from total and total minus used; usedSpace itself is not copied, because
        // addDiskView works only from total and free.
        viewModel.sdCardStorage.observe(this, Observer { singleChannelStorage ->
            val disk = SingleChannelDisk()
            disk.totalSpace = singleChannelStorage.totalSpace
            disk.freeSpace = singleChannelStorage.totalSpace - singleChannelStorage.usedSpace
            disk.setPassStatus(singleChannelStorage.status)
            applyChannelStorage(disk)
        })

        // Only code 3068 is drawn, as an abnormal card; other codes leave the current view as it
        // is.
        viewModel.sdCardError.observe(this, Observer{ code ->
            if (code != null && code == 3068) {
                val disk = SingleChannelDisk()
                disk.setPassStatus("abnormal")
                applyChannelStorage(disk)
            }
        })
    }

    override fun initPresenter() {
        // DiskPresenter is cast to the generic T, which must be a StorageManagerPresenter for the
        // casts elsewhere in this class.
        mPresenter = DiskPresenter<AccessRightsView, DecodeApi>(this) as T?
    }

    override fun initView() {
        // Looks up the container that every renderer clears and fills.
        diskLayoutParent = findViewById(ViewIds.disk_layout_parent)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.title.titleLeftImage.setOnClickListener { finish() }
        // onSwitchClick receives the switch's current state, so the request sends its inverse; the
        // final true selects the alarm switch.
        binding.alarmRecordingSettingCiv.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                viewModel.setDeviceRecordSwitch(channelId, device, !isOpen, true)
            }

            override fun onErrorClick() {
                binding.alarmRecordingSettingCiv.showLoading(true)
                viewModel.getDeviceRecordingSwitch(channelId, device, true)
            }

        })
        binding.normalRecordingSettingCiv.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                // Turning normal recording on goes through a confirm dialog, while turning it off
                // is sent at once.
                if (!isOpen) {
                    showNormalRecordDialog()
                } else {
                    viewModel.setDeviceRecordSwitch(channelId, device, false, false)
                }
            }

            override fun onErrorClick() {
                binding.normalRecordingSettingCiv.showLoading(true)
                viewModel.getDeviceRecordingSwitch(channelId, device, false)
            }

        })
        binding.sdcardRecordTimeSection.setOnClickListener {
            openScheduleSettings(device)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Nulled before super so that any render arriving after destruction finds no container.
        diskLayoutParent = null
        super.onDestroy()
    }

    /**
     * On a format result, success reloads the cards with forceJump false so the progress page does
     * not open again; failure only shows a tip.
     */
    override fun onMessageEvent(baseEvent: BaseEvent) {
        super.onMessageEvent(baseEvent)
        if (baseEvent is StorageFromatResultEvent) {
            if (baseEvent.result) {
                showToast(getString(StringRes2.dev_sdcard_format_success))
                diskLayoutParent?.removeAllViews()
                initLoadingView(false)
            } else {
                showToast(getString(StringRes2.Device_Storage_Format_Fail_Tip))
            }
        }
    }

    /**
     * Acts only on events for this device's cloud serial; a result of "1" resets the first card's
     * status and hides its check button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSdcardFix(sdcardEvent: SdcardCheckEvent) {
        val bundle = sdcardEvent.bundle
        val devSn = bundle.getString("devSN")

        val result = bundle.getString("sdcard_check_result")

        if (device == null || device?.cloudDevice == null || devSn != device!!.cloudDevice.sn) {
            return
        }
        if ("1" == result) {
            resetFirstDiskStatus()
        }
    }

    /**
     * Devices without a cloud device must enter a password, which is compared with the stored
     * device password before formatting; cloud devices get a plain confirm dialog.
     */
    private fun showFormatDialog() {
        if (device == null || device?.cloudDevice == null) {
            val formatDialog = DiskFormatDialog(this)
            formatDialog.setOnPasswordListener { password ->
                if (device?.getPassWord() == password) {
                    startFormatDisk()
                } else {
                    showToast(resources.getString(StringRes2.mobile_common_bec_account_password_error))
                }
            }
            setDialogAttribute(formatDialog)
            formatDialog.show()
        } else {
            CommonAlertDialog.Builder(this)
                .showTitle(false)
                .setMessage(StringRes2.Device_Storage_Format_Tip).setCancelable(false)
                .setPositiveButton(StringRes2.disk_format_storage, { dialog, which ->
                    startFormatDisk()
                })
                .setNegativeButton(StringRes2.common_cancel) { dialog, which ->
                    dialog.cancel()
                }
                .show()
        }
    }

    /**
     * Volumes are in megabytes: integer division by 1024 decides whether to print G. For example,
     * volume 2048 with 512 free gives total 2.00G and used 1536 → 1.50G, while volume 800 prints
     * 800M. A zero volume prints dashes.
     */
    private fun getDiskCapacityText(netDevDiskState: NET_DEV_DISKSTATE): String {
        if(netDevDiskState.dwVolume == 0){
            return resources.getString(StringRes2.dev_sdcard_used) + " : " + "-" +
                    "   " + resources.getString(StringRes2.hdd_report_total_capacity) + " : " + "-"
        }
        val totalCapacity: String = if (netDevDiskState.dwVolume / 1024 > 0) {
            String.format(Locale.US, "%.2f", (netDevDiskState.dwVolume / 1024f)) + "G"
        } else {
            netDevDiskState.dwVolume.toString() + "M"
        }
        val usedCapacity: String = if ((netDevDiskState.dwVolume - netDevDiskState.dwFreeSpace) / 1024 > 0) {
            String.format(Locale.US, "%.2f", (((netDevDiskState.dwVolume - netDevDiskState.dwFreeSpace) / 1024f))) + "G"
        } else {
            (netDevDiskState.dwVolume - netDevDiskState.dwFreeSpace).toString() + "M"
        }

        return resources.getString(StringRes2.dev_sdcard_used) + " : " + usedCapacity +
                "   " + resources.getString(StringRes2.hdd_report_total_capacity) + " : " + totalCapacity
    }

    enum class FormatStatus {
        format, formating, formated
    }
}
