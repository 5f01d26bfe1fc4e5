/*
 * Shows a device's label screen with its name, serial number or IP, optional safe code and a QR
 * code, and saves that label as an image to the gallery. onCreate runs initView and then initData,
 * which resolves the device, fills the shared fields and starts QR generation on the IO
 * dispatcher. Each QR builder then posts its bitmap back to the main thread. For a cloud device
 * the save button stores the current label; for a local device it first asks for a password,
 * rebuilds the QR with it, and saves only after the new code is shown.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityDeviceLabelBinding
import com.mm.android.devicemodule.devicemanager_phone.dialog.DeviceExportDialog
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.entity.getDeviceImageUrlByType
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.ext.isIP
import com.mm.android.mobilecommon.ext.requestStoragePermission
import com.mm.android.mobilecommon.ext.generateQRCode
import com.mm.android.mobilecommon.ext.getViewBitmap
import com.mm.android.mobilecommon.utils.EncryptSafeCodeUtil
import com.mm.android.mobilecommon.utils.FileUtils
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.UIUtils
import com.ralrevel.extensions.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import export.RecordConverter
import session.AppManager2

class DeviceLabelActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityDeviceLabelBinding
    /**
     * -1 means no id was passed; initData only looks the device up by id when this is not -1.
     */
    private var deviceId = -1
    private var deviceName = ""
    private var serialNumber = ""
    /**
     * Stays empty unless a TCM-capable cloud device carries a non-empty safe code; while empty,
     * the safe-code views are hidden and no "SC" key goes into the QR.
     */
    private var safeCode = ""
    private var deviceModel = ""
    private var device: Device? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceLabelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView sets the default title first, so initData's title choice for cloud or local
        // devices is the one that stays.
        initView()
        initData()
    }

    private fun initData() {
        deviceId = intent.getIntExtra("deviceId", -1)
        // A device passed in the intent wins; the lookup by id only runs when it is absent.
        device = intent.getSerializableExtra("device") as Device?
        if (device == null && deviceId != -1) {
            device = DeviceManager.instance().getDeviceByID(deviceId)
        }
        device?.let {
            // Devices with cloudDevice get a JSON-based QR; the rest are treated as local devices
            // and get a RecordConverter QR.
            if (it.cloudDevice != null) {
                binding.title.titleCenter.text =
                    resources.getString(StringRes2.Son_Device_Tag)
                // 1. 设置设备名
                deviceName = it.cloudDevice.deviceModel
                // 2. 设置设备 SN
                serialNumber = it.cloudDevice.sn
                // 3. 设置设备机型
                deviceModel = it.cloudDevice.deviceModel
                //4.设置设备激活码，获取安防设备激活码进行解密展示，目前只对 TCM 设备开放
                if (it.cloudDevice.hasTCMAbility() && !TextUtils.isEmpty(it.cloudDevice.deviceSafeCode)) {
                    val token: String = AppManager2.getInstance().getAuthorization()
                    val userId: Long = AppManager2.getAccountProvider().getUserId()
                    LogUtil.i("blue","userId = $userId")
                    // The key argument is the user id string followed directly by the token, and
                    // the user id string is passed separately as the second argument.
                    safeCode = EncryptSafeCodeUtil.decrypt(userId.toString() + token, userId.toString(), it.cloudDevice.deviceSafeCode)
                }
                // 5. 构造二维码内容
                buildCloudDeviceQrCode()
            } else {
                binding.title.titleCenter.text =
                    resources.getString(StringRes2.my_module_device_export)
                // 1. 设置设备名
                deviceName = it.deviceName
                // 2. 设置设备 IP
                serialNumber = it.ip
                // 3. 构造二维码内容
                buildLocalDeviceQrCode()
            }
        }

        // Computed even when device is null, so the icon view always gets some image when no URL
        // is available.
        val defaultImgResId = DeviceIconUtils.getDefaultIconRes(device?.cloudDevice?.deviceModel, device?.cloudDevice?.deviceType ?: device?.deviceType ?: 0)
        val url = device?.getDeviceImageUrlByType(DeviceModelImageType.v2CommonList)
        if (!TextUtils.isEmpty(url)) {
            // The loading animation fills the view until the image arrives; if loading fails, the
            // lambda swaps in the abnormal-picture drawable.
            binding.ivDeviceIcon.setAnimation("device_add_cover_loading.json")
            loadImage(this, binding.ivDeviceIcon, url, UIUtils.dip2px(this, 70F), UIUtils.dip2px(this, 70F)) {
                binding.ivDeviceIcon.setImageResource(DrawableRes2.smb_img_common_abnormalpicture_n)
            }
        } else {
            binding.ivDeviceIcon.setImageResource(defaultImgResId)
        }

        binding.tvDeviceName.text = deviceName
        binding.tvSn.text = serialNumber
        // Local devices store their IP in serialNumber, so this switches the caption to the IP
        // title in that case.
        if (serialNumber.isIP()){
            binding.tvSnTitle.setText(StringRes2.Son_Activate_IP)
        } else{
            binding.tvSnTitle.setText(StringRes2.device_sn)
        }

        // 添加设置设备安全码的逻辑
        if (TextUtils.isEmpty(safeCode)){
            // INVISIBLE keeps the title's space in the layout while the empty value view is
            // removed with GONE.
            binding.tvSafeCodeTitle.visibility = View.INVISIBLE
            binding.tvSafeCode.visibility = View.GONE
        } else {
            binding.tvSafeCodeTitle.visibility = View.VISIBLE
            binding.tvSafeCode.visibility = View.VISIBLE
            binding.tvSafeCode.text = safeCode
        }
    }

    private fun initView() {
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.title.titleLeftImage.setOnClickListener(this)
        binding.title.titleRightImage.visibility = View.INVISIBLE
        binding.title.titleRightText.let {
            it.text = it.resources.getString(StringRes2.common_save)
            it.visibility = View.GONE
        }
        binding.title.titleCenter.text =
            resources.getString(StringRes2.Son_Device_Tag)
        binding.tvSaveQrcode.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Drops rapid repeat taps so a save or dialog is not started twice.
        if (UIUtils.isFastDoubleClick()){
            return
        }
        // A null view maps to -1, which matches no branch, so the click is ignored.
        val vId = v?.id ?: -1
        when (vId) {
            ViewIds.title_left_image -> {
                // title 关闭
                finish()
            }
            ViewIds.tv_save_qrcode -> {
                val permissionTip = getString(StringRes2.permission_storage_tips)
                val format = String.format(permissionTip, UIUtils.getAppName(this))
                requestStoragePermission(format) { isGranted -> // 保存到本地
                    if (isGranted) {
                        // The same device check as in initData decides whether the already shown
                        // QR is saved or a password-protected one must be built first.
                        if (device?.cloudDevice != null) {
                            // 保存二维码
                            saveImageToGallery()
                        } else {
                            // 输入创建本地二维码的加密密码
                            DeviceExportDialog().setExportPwdCallback { pwd ->
                                buildLocalDeviceQrCode(pwd) {
                                    // Saving runs only from the callback, after the password QR is
                                    // in ivQrcode, so the captured image holds the new code and
                                    // not the earlier one.
                                    saveImageToGallery()
                                }
                            }.show(supportFragmentManager, "export_dialog")
                        }
                    } else {
                        showToast(StringRes2.permission_refused_tips, Toast.LENGTH_SHORT)
                    }
                }
            }
        }
    }

    private fun buildCloudDeviceQrCode() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Example: SN "A1" and model "M" produce {"SN":"A1","DT":"M"}, which becomes
            // {SN:A1,DT:M} once quotes are removed.
            val jsonObject = JSONObject()
            jsonObject.put("SN", serialNumber)
            if (!TextUtils.isEmpty(deviceModel)) {
                jsonObject.put("DT", deviceModel)
            }
            if (!TextUtils.isEmpty(safeCode)) {
                jsonObject.put("SC", safeCode)
            }

            var qrCodeStr = jsonObject.toString()
            qrCodeStr = qrCodeStr.replace("\"", "")
            LogUtil.i("blue", "buildCloudDeviceQrCode qrCodeStr length = ${qrCodeStr.length}")
            // The QR is a square bitmap 200dp on each side, converted to pixels for this screen.
            val qrCodeBitmapSize = UIUtils.dip2px(this@DeviceLabelActivity, 200f)
            val qrCodeBitmap : Bitmap =
                qrCodeStr.generateQRCode(qrCodeBitmapSize, qrCodeBitmapSize)
                    ?: return@launch
            // The bitmap is built on IO, but the view may only be updated on the main dispatcher.
            launch(Dispatchers.Main) {
                binding.ivQrcode.setImageBitmap(qrCodeBitmap)
            }
        }
    }

    /**
     * 构造本地二维码, pwd为加密密码, callback 在二维码显示后回调
     * @param pwd String
     * @param callback 二维码显示后的回调
     */
    private fun buildLocalDeviceQrCode(pwd: String = "", callback: (() -> Unit)? = null) {
        // With no device, nothing is built and the callback never runs, so no save happens.
        val currentDevice = device ?: return
        val deviceList: ArrayList<Device> = ArrayList()
        deviceList.add(currentDevice)
        lifecycleScope.launch(Dispatchers.IO) {
            val qrCodeStr = RecordConverter.getInstance().toQrCodeString(deviceList, pwd)
            // 写入二维码
            LogUtil.i("blue", "buildLocalDeviceQrCode qrCodeStr = $qrCodeStr")
            val qrCodeBitmapSize = UIUtils.dip2px(this@DeviceLabelActivity, 200f)
            val qrCodeBitmap =
                qrCodeStr.generateQRCode(qrCodeBitmapSize, qrCodeBitmapSize)
                    ?: return@launch
            launch(Dispatchers.Main) {
                binding.ivQrcode.setImageBitmap(qrCodeBitmap)
                // The callback fires only after the bitmap is set, which lets the caller capture
                // the finished QR.
                callback?.invoke()
            }
        }
    }

    private fun saveImageToGallery() {
        // Runs on the lifecycle scope's default main dispatcher, so the progress dialog and toasts
        // touch the UI directly while only the capture and write go to IO.
        lifecycleScope.launch {
            showProgressDialog(StringRes2.common_msg_wait, false)
            val result = withContext(Dispatchers.IO)  {
                var result: Boolean = false
                // Captures the whole layoutQrcode container as one bitmap, not only the QR image.
                val viewBitmap = binding.layoutQrcode.getViewBitmap()
                if (viewBitmap != null) {
                    result = FileUtils.saveImageToGallery(
                        this@DeviceLabelActivity,
                        viewBitmap,
                        "new_qr_173_" + System.currentTimeMillis()
                    )
                }
                // Stays false when the view bitmap is null or FileUtils reports failure, which
                // leads to the failure toast.
                result
            }

            if (result) {
                showToast(StringRes2.File_Save_To_Album, 20000)
            } else {
                showToast(StringRes2.emap_save_failed, 0)
            }
            // The progress dialog is hidden only after the result toast, on both the success and
            // failure paths.
            hindProgressDialog()
        }
    }
}
