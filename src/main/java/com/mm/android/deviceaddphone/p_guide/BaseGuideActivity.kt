/*
 * Hosts a swipeable series of installation-guide pages and decides where the app goes when the
 * guide ends. In initDataSMB, the scene, destination, device, settings flag and device name are
 * read from the intent. Then the subclass's initGuideBeans fills guideBeans and fragments, the
 * pager and indicator are bound, and the subclass's initData wires its button. startGuideActivity
 * passes the same five extras to the next guide screen, so every screen in the chain shares that
 * state. Ending the guide posts two DeviceManagerCommonEvent codes: "finish_device_guide_preview",
 * which makes every open guide screen finish through onMessageEvent, and a second code that names
 * the next destination.
 */
package com.mm.android.deviceaddphone.p_guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddmoudle.databinding.GuideHomeActivityLayoutBinding
import com.mm.android.deviceaddphone.p_tcm.ModifyDevicePwdActivity
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.DeviceDestEnum
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.GuideSceneEnum
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import session.AppManager2
import com.ralrevel.add_device.StringResourceIds as StringRes2

abstract class BaseGuideActivity() : BaseActivity() {

    /**
     * True when the guide was opened from device settings. In that case subclasses close the guide
     * directly instead of running the password check.
     */
    var fromDeviceSetting: Boolean = false
        private set
    /**
     * Assigned only in initDataSMB, so every method that reads it, including the dialog callbacks,
     * must run after that or the lateinit access throws.
     */
    lateinit var mDeviceEntity: DeviceEntity
    var guideScene: GuideSceneEnum = GuideSceneEnum.All
        private set
    var dest: DeviceDestEnum = DeviceDestEnum.Preview
        private set
    /**
     * Subclasses add one GuideFragment per entry of guideBeans. This keeps the pager's page count,
     * taken from this list, equal to the indicator count, taken from guideBeans.size.
     */
    val fragments: MutableList<Fragment> = ArrayList()
    val guideBeans: MutableList<GuideBean> = ArrayList()
    /**
     * Inserted into the password tip through String.format, and empty when the "DeviceName" extra
     * is absent.
     */
    private var deviceName = ""

    /**
     * Positive-button callback of the dialog in the DS branch of checkPwdAndFinish. Like the other
     * openPwdModify callbacks, it opens the password screen with the device under "device" for a
     * result, and the guide stays open.
     */
    private fun openPwdModifyFromDialog(title: CommonAlertDialogWithTitle, which: Int) {
        val intent = Intent(this, ModifyDevicePwdActivity::class.java)
        intent.putExtra("device", mDeviceEntity)
        startActivityForResult(intent, 159)
    }

    /**
     * Negative-button callback for a non-DS device: it ends the guide toward the upgrade screen
     * when the device is forced to upgrade, and toward preview otherwise.
     */
    private fun finishGuideFromAlertPreview(title: CommonAlertDialogWithTitle, which: Int) {
        if (isForcedUpgrade()) {
            notifyFinishGuideUpgrade()
        } else {
            notifyFinishGuidePreview()
        }
    }

    private fun openPwdModifyFromAlert(title: CommonAlertDialogWithTitle, which: Int) {
        val intent = Intent(this, ModifyDevicePwdActivity::class.java)
        intent.putExtra("device", mDeviceEntity)
        startActivityForResult(intent, 159)
    }

    /**
     * Negative-button callback of the DS branch, which always ends the guide toward home whatever
     * the upgrade state.
     */
    private fun finishGuideGoHomeFromAlert(title: CommonAlertDialogWithTitle, which: Int) {
        notifyFinishGuideHome()
    }

    private fun openPwdModifyFromUpgradeDialog(title: CommonAlertDialogWithTitle, which: Int) {
        val intent = Intent(this, ModifyDevicePwdActivity::class.java)
        intent.putExtra("device", mDeviceEntity)
        startActivityForResult(intent, 159)
    }

    /**
     * Negative-button callback of the dialog in checkPwdAndFinishAboutDs: it goes to upgrade when
     * forced, and to the about-DS destination otherwise.
     */
    private fun finishGuideFromAlert(title: CommonAlertDialogWithTitle, which: Int) {
        if (isForcedUpgrade()) {
            notifyFinishGuideUpgrade()
        } else {
            notifyFinishGuideAboutDs()
        }
    }

    /**
     * Used when the destination is not Preview. If either the model's device info or the entity
     * reports only TCM ability, a dialog offers a password change and the guide ends only through
     * its "later" button. Otherwise the guide ends toward upgrade when forced, and toward about-DS
     * when not.
     */
    fun checkPwdAndFinishAboutDs() {
        if (DeviceAddModel.getDeviceInfo().hasOnlyTCMAbility() || mDeviceEntity.hasOnlyTCMAbility()) {
            // Starts as the raw template so that, if String.format throws, the dialog still shows
            // the unformatted text.
            var message = getString(StringRes2.device_add_sccode_mod_pwd_tip)
            try {
                val string = getString(StringRes2.device_add_sccode_mod_pwd_tip)
                message = String.format(string, deviceName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            CommonAlertDialogWithTitle.Builder(this@BaseGuideActivity)
                .setTile(StringRes2.common_alert_hint)
                .setMessage(message)
                .setPositiveButton(StringRes2.ddns_modify, this@BaseGuideActivity::openPwdModifyFromUpgradeDialog)
                .setNegativeButton(StringRes2.device_add_talk_later_tip, this@BaseGuideActivity::finishGuideFromAlert)
                .show()
        } else if (isForcedUpgrade()) {
            notifyFinishGuideUpgrade()
        } else {
            notifyFinishGuideAboutDs()
        }
    }

    private fun isForcedUpgrade(): Boolean {
        return mDeviceEntity.isForcedUpgrade
    }

    /**
     * Ending for the Preview destination, with checks in strict order. shouldGoPreviewDirectly
     * overrides everything else. Next come device type 24 or DS devices, which go home, through
     * the dialog when TCM-only. Then come other TCM-only devices, through the dialog. Last is the
     * forced-upgrade check, with preview as the default. For example, a non-DS device without
     * TCM-only ability whose isForcedUpgrade is true posts "finish_device_go_upgrade".
     */
    fun checkPwdAndFinish() {
        if (AppManager2.getInstance().shouldGoPreviewDirectly()) {
            notifyFinishGuidePreview()
            // The early return keeps the later branches from showing a dialog or posting a second
            // destination after the guide has already been closed.
            return
        }
        if (mDeviceEntity.deviceType == 24 || mDeviceEntity.isDSDevice) {
            if (DeviceAddModel.getDeviceInfo().hasOnlyTCMAbility() || mDeviceEntity.hasOnlyTCMAbility()) {
                var message = getString(StringRes2.device_add_sccode_mod_pwd_tip)
                try {
                    val string = getString(StringRes2.device_add_sccode_mod_pwd_tip)
                    message = String.format(string, deviceName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                CommonAlertDialogWithTitle.Builder(this@BaseGuideActivity)
                    .setTile(StringRes2.common_alert_hint)
                    .setMessage(message)
                    .setPositiveButton(StringRes2.ddns_modify, this@BaseGuideActivity::openPwdModifyFromDialog)
                    .setNegativeButton(StringRes2.device_add_talk_later_tip, this@BaseGuideActivity::finishGuideGoHomeFromAlert)
                    .show()
            } else {
                notifyFinishGuideHome()
            }
        } else if (DeviceAddModel.getDeviceInfo().hasOnlyTCMAbility() || mDeviceEntity.hasOnlyTCMAbility()) {
            var message = getString(StringRes2.device_add_sccode_mod_pwd_tip)
            try {
                val string = getString(StringRes2.device_add_sccode_mod_pwd_tip)
                message = String.format(string, deviceName)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            CommonAlertDialogWithTitle.Builder(this@BaseGuideActivity)
                .setTile(StringRes2.common_alert_hint)
                .setMessage(message)
                .setPositiveButton(StringRes2.ddns_modify, this@BaseGuideActivity::openPwdModifyFromAlert)
                .setNegativeButton(StringRes2.device_add_talk_later_tip, this@BaseGuideActivity::finishGuideFromAlertPreview)
                .show()
        } else if (isForcedUpgrade()) {
            notifyFinishGuideUpgrade()
        } else {
            notifyFinishGuidePreview()
        }
    }

    /**
     * Each notify method posts the shared close code before the destination code. The close code
     * finishes every guide screen in the chain, not just this one.
     */
    private fun notifyFinishGuideAboutDs() {
        DeviceManagerCommonEvent("finish_device_guide_preview").notifyEvent()
        DeviceManagerCommonEvent("finish_device_go_about_ds").notifyEvent()
    }

    private fun notifyFinishGuideUpgrade() {
        DeviceManagerCommonEvent("finish_device_guide_preview").notifyEvent()
        DeviceManagerCommonEvent("finish_device_go_upgrade").notifyEvent()
    }

    private fun notifyFinishGuideHome() {
        DeviceManagerCommonEvent("finish_device_guide_preview").notifyEvent()
        DeviceManagerCommonEvent("finish_device_go_home").notifyEvent()
    }

    private fun notifyFinishGuidePreview() {
        DeviceManagerCommonEvent("finish_device_guide_preview").notifyEvent()
        DeviceManagerCommonEvent("finish_device_go_preview").notifyEvent()
    }

    /**
     * The back arrow finishes only this screen and posts no event, so earlier guide screens stay
     * on the back stack.
     */
    private fun closeGuide(view: View) {
        finish()
    }

    /**
     * Copies the five values that initDataSMB reads. initDataSMB casts the serializable extras to
     * non-null types, so a screen started without any one of them throws on that cast.
     */
    fun startGuideActivity(cls: Class<*>) {
        val intent = Intent(this, cls)
        intent.putExtra("GuideScene", guideScene)
        intent.putExtra("Dest", dest)
        intent.putExtra("DeviceEntity", mDeviceEntity)
        intent.putExtra("FromDeviceSetting", fromDeviceSetting)
        intent.putExtra("DeviceName", deviceName)
        startActivity(intent)

        overridePendingTransition(R.anim.activity_right, R.anim.activity_left)
    }

    protected abstract fun initData()

    protected abstract fun initGuideBeans()

    /**
     * Created through ViewBindingDelegate from the inflate reference, and its root becomes the
     * content view in onCreate.
     */
    val binding: GuideHomeActivityLayoutBinding by ViewBindingDelegate(GuideHomeActivityLayoutBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initDataSMB() {
        super.initDataSMB()
        // The casts assume the extras are present. A null extra fails the cast and throws rather
        // than keeping the field defaults.
        guideScene = intent.getSerializableExtra("GuideScene") as GuideSceneEnum
        dest = intent.getSerializableExtra("Dest") as DeviceDestEnum
        mDeviceEntity = intent.getSerializableExtra("DeviceEntity") as DeviceEntity
        fromDeviceSetting = intent.getBooleanExtra("FromDeviceSetting", false)
        deviceName = intent.getStringExtra("DeviceName") ?: ""
        // Must run before the adapter is built, because the adapter keeps this fragments list and
        // the indicator count is read from guideBeans just below.
        initGuideBeans()
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = viewPagerAdapter ;
        binding.rectIndicator.setIndicatorCount(guideBeans.size);
        // The indicator starts on the first page and then follows the pager through
        // setUpViewPager.
        binding.rectIndicator.setIndicatorIndex(0);
        binding.rectIndicator.setUpViewPager(binding.viewPager);
        binding.titleLeftImage.setOnClickListener(this@BaseGuideActivity::closeGuide)
        // Runs last, so subclasses can change views configured above; for example,
        // BatteryGuideActivity hides the indicator.
        initData()
    }

    /**
     * Only the shared close code is handled here, and destination codes pass through untouched.
     * Every guide screen in the chain receives it and finishes.
     */
    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        if (event is DeviceManagerCommonEvent) {
            if ("finish_device_guide_preview" == event.code) {
                finish()
            }
        }
    }
}
