/*
 * Shows a device's battery settings screen: charge level and remaining time, the battery OSD
 * switch, the low-power threshold slider, the work mode and the work duration. Each part is shown,
 * and its data requested through DeviceFunctionCombineViewModel, only when the device's id is at
 * least 1000000 and its cloudDevice reports the matching ability; the battery OSD switch state is
 * always fetched. Results come back in callbacks that fill the binding's views, and loading and
 * toast state is observed from the view model. The work mode and duration are edited in other
 * activities, whose results update the cached device and dormantTime and redraw the rows.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.talberel.autonet.dhcorecommon.bean.GetDormantTimeInfoResp
import com.mm.android.devicemodule.databinding.DeviceModuleBatteryManagerInfoBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.widget.BubbleSeekBar
import com.mm.android.mobilecommon.widget.CommonItemView
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.webview.bean.UrlParamAppender
import com.mm.android.webview.bean.WebUrlBean
import com.mm.android.webview.ui.CommonDHBridgeWebActivity
import com.fendarel.RouterProviders
import session.AppManager2

class DeviceBatteryManagerActivity : BaseActivity(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {
   /**
    * Set in onCreate and used with !! everywhere else, so no method may run before onCreate.
    */
   private var binding: DeviceModuleBatteryManagerInfoBinding? = null
   private var viewModel: DeviceFunctionCombineViewModel? = null
   private var device: Device? = null
   /**
    * Stays -1 when the starting intent carries no "channelNum" extra, and is passed as is to the
    * OSD switch calls.
    */
   private var channelNum: Int = -1
   /**
    * Request codes that let onActivityResult tell the work-mode result from the work-duration
    * result.
    */
   private val workModeRequestCode = 10001
   private val workDurationRequestCode = 10002
   /**
    * Filled only by a successful requestWorkDuration. It is sent to the duration screen, and its
    * time is overwritten by that screen's result.
    */
   private var dormantTime: GetDormantTimeInfoResp.DataBean? = null

   /**
    * Reads the device and channel from the intent before anything uses them. The view model comes
    * next, and then subscribeUI runs before initView, so the loading and toast observers are in
    * place before initView starts any request.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      this.binding = DeviceModuleBatteryManagerInfoBinding.inflate(this.layoutInflater)
      this.setContentView(this.binding!!.root)
      device = this.intent.getSerializableExtra("device") as Device?
      this.channelNum = this.intent.getIntExtra("channelNum", -1)
      this.viewModel = ViewModelProvider(this).get(DeviceFunctionCombineViewModel::class.java)
      this.subscribeUI()
      this.initView()
   }

   /**
    * Decides which rows are visible from the device's abilities, starts the matching requests, and
    * wires the click, error-retry and seek bar listeners.
    */
   private fun initView() {
      val title = findViewById<CommonTitle>(ViewIds.title)
      if (title != null) {
        title.setOnTitleClickListener { position ->
           if (position == 0) {
              finish()
           }
        }
      }

      // The id check and the ability check guard every optional row here, so a device with an id
      // below 1000000 keeps each row in its layout default or GONE state.
      if (this.device!!.id >= 1000000L) {
         if (this.device!!.cloudDevice.hasAbility("BatteryOsd")) {
            binding?.deviceBatteryOsd!!.setVisibility(View.VISIBLE)
         }
      }

      if (this.device!!.id >= 1000000L) {
         if (this.device!!.cloudDevice.hasAbility("LowPowerThreshold")) {
            this.binding?.batterySeekbar!!.setVisibility(View.VISIBLE)
            this.binding?.deviceAudioDetectionSensitivityLayout!!.setVisibility(View.VISIBLE)
            this.binding?.batterySeekbarValue!!.setVisibility(View.VISIBLE)
            // The slider and its tip are made visible before the threshold is fetched, so the user
            // sees the rows while the value loads.
            this.requestLowPowerInfo()
         }
      }


      if (this.device!!.id >= 1000000L) {
         if (this.device!!.cloudDevice.hasAbility("BatteryInfo")) {
            requestBatteryInfo()
         }
      }

      this.binding?.deviceBatteryOsd!!.setOnCommonItemClickListener(object :
              CommonItemView.OnCommonItemClickListener() {
         // isOpen is the switch's current state, so the request asks for the opposite. The switch
         // is redrawn only inside the callback, once the view model answers.
         override fun onSwitchClick(isOpen: Boolean) {
            viewModel!!.setAbilitySwitchState(device, channelNum, DeviceEntity.AbilitysSwitch.batteryOsd.name, !isOpen) {
               binding!!.deviceBatteryOsd!!.showSwitch(true, !isOpen)
            }
         }

         // Tapping the error view retries by reading the switch state again.
         override fun onErrorClick() {
            viewModel!!.getAbilitySwitchState(device, channelNum, DeviceEntity.AbilitysSwitch.batteryOsd.name, binding!!.deviceBatteryOsd!!) {
               binding!!.deviceBatteryOsd!!.showSwitch(true, it)
            }
         }
      })
         viewModel!!.getAbilitySwitchState(device, channelNum, DeviceEntity.AbilitysSwitch.batteryOsd.name, binding!!.deviceBatteryOsd!!) {
            binding!!.deviceBatteryOsd!!.showSwitch(true, it)
         }
      // The threshold slider is limited to 1 to 80.
      this.binding?.batterySeekbar!!.setMinMax(1, 80)
      // The activity itself handles the seek bar events: onProgressChanged updates the tip and
      // onStopTrackingTouch saves the value.
      this.binding?.batterySeekbar!!.setOnSeekBarChangeListener(this)

      this.binding?.deviceFunctionWorkingMode!!.setOnClickListener(this)
      this.binding?.deviceFunctionWorkDuration!!.setOnClickListener(this)
      if (this.device!!.id >= 1000000L && this.device!!.cloudDevice.hasAbility("WORKMV2")) {
         this.binding?.deviceFunctionWorkingMode!!.setVisibility(View.VISIBLE)
         requestWorkMode()
      } else {
         this.binding?.deviceFunctionWorkingMode!!.setVisibility(View.GONE)
      }


      if (this.device!!.id >= 1000000L && this.device!!.cloudDevice.hasAbility("DormantMediaTimeOut")) {
         this.binding?.deviceFunctionWorkDuration!!.setVisibility(View.VISIBLE)
         requestWorkDuration()
      } else {
         this.binding?.deviceFunctionWorkDuration!!.setVisibility(View.GONE)
      }

      // 耗电分析
      if (this.device!!.id >= 1000000L && this.device!!.cloudDevice.hasAbility("EAI")) {
         this.binding?.deviceBatteryEal!!.setVisibility(View.VISIBLE)
      } else {
         this.binding?.deviceBatteryEal!!.setVisibility(View.GONE)
      }

      // On a load error the row shows its error view, and tapping it turns loading back on and
      // repeats the request.
      binding?.deviceFunctionWorkingMode!!.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener() {
         override fun onErrorClick() {
            binding!!.deviceFunctionWorkingMode.showLoading(true)
            requestWorkMode()
         }
      })

      binding?.deviceFunctionWorkDuration!!.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener() {
         override fun onErrorClick() {
            binding!!.deviceFunctionWorkDuration.showLoading(true)
            requestWorkDuration()
         }
      })

      binding!!.refreshIv.setOnClickListener(this)
      binding!!.deviceBatteryEal.setOnClickListener(this)
   }

   private fun subscribeUI() {
      viewModel!!.showLoading.observe(this) {
         if (it) {
            showLoading()
         } else {
            hideLoading()
         }
      }
      viewModel!!.toastTip.observe(this) {
         showToast(it)
      }
      viewModel!!.toastTipStr.observe(this) {
         showToast(it)
      }
   }

   /**
    * On success the mode is stored on device.cloudDevice so that onClick can hand it to the
    * work-mode screen. On failure the right arrow is hidden, which also stops onClick from opening
    * that screen.
    */
   private fun requestWorkMode() {
      viewModel!!.getWorkMode(device) { solarWorkMode, result ->
         binding!!.deviceFunctionWorkingMode.showLoading(false)
         if (result) {
            device?.cloudDevice?.workMode = solarWorkMode
            showWorkMode()
         } else {
            binding!!.deviceFunctionWorkingMode.showRightArrow(false)
            binding!!.deviceFunctionWorkingMode.showErrorView(true)
         }
      }
   }

   /**
    * Works like requestWorkMode, but caches the response in dormantTime. On failure the arrow is
    * hidden, so tapping the row only retries.
    */
   private fun requestWorkDuration() {
      viewModel!!.getDormantTimeInfo(device) { dormantTime, result ->
         binding!!.deviceFunctionWorkDuration.showLoading(false)
         if (result) {
            this.dormantTime = dormantTime
            showWorkDuration()
         } else {
            binding!!.deviceFunctionWorkDuration.showRightArrow(false)
            binding!!.deviceFunctionWorkDuration.showErrorView(true)
         }
      }
   }

   /**
    * Shows time in whole minutes using integer division, so a time of "300" shows "5min" and "90"
    * shows "1min". Nothing changes while dormantTime is null.
    */
   private fun showWorkDuration() {
      if (dormantTime != null) {
         val time = dormantTime!!.time.toInt() / 60
         binding!!.deviceFunctionWorkDuration.showRightContent(time.toString()+"min")
         binding!!.deviceFunctionWorkDuration.showRightArrow(true)
         binding!!.deviceFunctionWorkDuration.showErrorView(false)
      }
   }

   private fun showWorkMode() {
      val mode = device?.cloudDevice?.workMode?.mode
      binding!!.deviceFunctionWorkingMode.showRightContent(getWorkModeText(mode))
      binding!!.deviceFunctionWorkingMode.showRightArrow(true)
      binding!!.deviceFunctionWorkingMode.showErrorView(false)
   }

   /**
    * Maps the four known SolarWorkMode constants to their titles. A null or unknown mode gives an
    * empty string, which leaves the row's right text blank.
    */
   private fun getWorkModeText(mode: String?): String {
      var result = ""
      if (mode == SolarWorkMode.MODE_POWER_ON) {
         result = getString(StringRes2.Device_Work_Mode_Always_Awake_Title)
      } else if (mode == SolarWorkMode.MODE_AOV) {
         result = getString(StringRes2.Device_Work_Mode_Aov_Event_Awake_Title)
      } else if (mode == SolarWorkMode.MODE_SCHEDULE) {
         result = getString(StringRes2.device_working_mode_energy_conservation)
      } else if (mode == SolarWorkMode.MODE_SSTINT) {
         result = getString(StringRes2.Device_Work_Mode_User_Manual_Awake_Title)
      }

      return result
   }

   /**
    * Places the fetched threshold on the slider, then builds the same highlighted tip as
    * onProgressChanged. On failure the slider keeps its earlier position.
    */
   private fun requestLowPowerInfo() {
      viewModel!!.getLowPowerThresholdInfo(device, "lowPowerSleep") { dataBean, res ->
         if (res) {
            binding?.batterySeekbar!!.setProgressWithOffset(dataBean!!.threshold.toInt())
            var progress = binding?.batterySeekbar!!.getProgressWithOffset().toString() + "%"
            var content = String.format(getString(StringRes2.Device_Function_Battery_Sensitivity_Tip), progress)
            // The tip is highlighted from the first place the percent text occurs in the formatted
            // string up to its length.
            val startIndex: Int = content.indexOf(progress)
            val endIndex: Int = startIndex + progress.length

            var ss =  SpannableString(content)
            ss.setSpan(ForegroundColorSpan(this.getResources().getColor(ColorRes.color_common_btn_main_bg_h)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding!!.deviceAudioDetectionSensitivityLayout.showSubTitle(ss)
         }
      }
   }

   /**
    * Resets the section to loading only, hiding both the error layout and the battery view. The
    * callback then shows either the battery view or the error layout, never both.
    */
   private fun requestBatteryInfo() {
      binding?.batteryLoadingView!!.setVisibility(View.VISIBLE)
      binding?.batteryErrorLayout!!.setVisibility(View.GONE)
      binding?.deviceBattery!!.setVisibility(View.GONE)
      viewModel!!.getBatteryInfo(device) { dataBean, res ->
         binding?.batteryLoadingView!!.setVisibility(View.GONE)
         if (dataBean != null && res) {
            binding?.deviceBattery!!.setVisibility(View.VISIBLE)
            binding?.deviceBattery!!.setContent(dataBean.electric)
            // Remaining time is split by 1440 and 60. For example, 1565 gives "1D 2h" (1565 / 1440
            // = 1, and 125 / 60 = 2), while 125 gives "2h 5min". A value of 0 leaves the earlier
            // duration text untouched.
            var time = dataBean.eleRemainTime
            if (time != 0) {
               var duration = ""
               if (time / 1440 > 0) {
                  duration = (time / 1440).toString() + "D " + (time % 1440 / 60) + "h" // 大于一天用天的格式
               } else {
                  duration = (time / 60).toString() + "h " + time % 60 + "min"
               }
               binding?.deviceBattery!!.setDuration(duration)
            }

            // Only the exact string "on" counts as charging. A null or empty status leaves the
            // charging display as it was.
            if (dataBean.chargingStatus != null && dataBean.chargingStatus.isNotEmpty()) {
               binding?.deviceBattery!!.setChargingStatus(dataBean.chargingStatus.equals("on"))
            }
         } else {
            binding?.batteryErrorLayout!!.setVisibility(View.VISIBLE)
         }


      }
   }

   /**
    * A mode from the work-mode screen replaces the cached mode and is redrawn. A duration string
    * is applied only if dormantTime was already loaded; otherwise it is dropped.
    */
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      if (requestCode == workModeRequestCode && resultCode == Activity.RESULT_OK) {
         val solarWorkMode = data?.getSerializableExtra("solarWorkMode") as SolarWorkMode?
         if (solarWorkMode != null) {
            device?.cloudDevice?.workMode = solarWorkMode
            showWorkMode()
         }
      }
      if (requestCode == workDurationRequestCode && resultCode == Activity.RESULT_OK) {
         var dormantInfo = data?.getStringExtra("dormantInfo")
         if (dormantTime != null && dormantInfo != null) {
            dormantTime!!.time = dormantInfo
            showWorkDuration()
         }
      }
   }

   /**
    * Runs on every move, including moves made through setProgressWithOffset in
    * requestLowPowerInfo. It only refreshes the highlighted percent tip and does not save
    * anything.
    */
   override fun onProgressChanged(seekBar: SeekBar?, seekProgress: Int, fromUser: Boolean) {
      var progress = (seekBar as BubbleSeekBar).getProgressWithOffset().toString() + "%"
      var content = String.format(getString(StringRes2.Device_Function_Battery_Sensitivity_Tip), progress)
      val startIndex: Int = content.indexOf(progress)
      val endIndex: Int = startIndex + progress.length

      var ss =  SpannableString(content);
      ss.setSpan(ForegroundColorSpan(this.getResources().getColor(ColorRes.color_common_btn_main_bg_h)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      binding!!.deviceAudioDetectionSensitivityLayout.showSubTitle(ss)
   }

   override fun onStartTrackingTouch(seekBar: SeekBar?) {

   }

   /**
    * The threshold is sent once, when the finger is lifted, rather than on every progress change.
    * The empty callback leaves the slider as it is whatever the result.
    */
   override fun onStopTrackingTouch(seekBar: SeekBar?) {
      viewModel!!.setLowPowerThreshold(device, (seekBar as BubbleSeekBar).getProgressWithOffset()) {

      }
   }

   /**
    * Opening the work-mode or work-duration screen depends on the row's right arrow, which is
    * shown only after its data loaded successfully.
    */
   override fun onClick(v: View?) {
      if (v == null) {
         return
      }
      if (v.id == ViewIds.device_function_working_mode) {
         if (binding!!.deviceFunctionWorkingMode.isShowRightArrow()) {
            val intent = Intent()
            intent.putExtra("device", device)
            intent.putExtra("solar_work_mode_bean", device?.cloudDevice?.workMode)
            intent.setClass(this, DeviceWorkModeV2Activity::class.java)
            goToActivityForResult(intent, workModeRequestCode)
         }

      } else if (v.id == ViewIds.device_function_work_duration) {
         if (binding!!.deviceFunctionWorkDuration.isShowRightArrow()) {
            val intent = Intent()
            intent.putExtra("device", device)
            intent.putExtra("DEVICE_DORMANT_TIME_INFO", dormantTime)
            intent.setClass(this, DeviceWorkDurationActivity::class.java)
            goToActivityForResult(intent, workDurationRequestCode)
         }
      } else if (v.id == ViewIds.refresh_iv) {
         requestBatteryInfo()
         requestLowPowerInfo()
      } else if (v.id == ViewIds.device_battery_eal) {
         var device_sn: String? = this.device?.cloudDevice?.sn
         val devSdkToken = PreferencesHelper.getInstance(AppManager2.getInstance().getAppContext())
                 .getString("user_dcloud_token")
         val sid = RouterProviders.getProviders().isEnabled(this@DeviceBatteryManagerActivity)
         val lang = AppManager2.getInstance().getLanguage()
         val b_ = WebUrlBean(device_sn, devSdkToken, devSdkToken, null, sid, lang, null)
         var url = "https://" + AppManager2.getInstance().getHost() + "/dmss-h5-device/batteryAnalysis"
         CommonDHBridgeWebActivity.start(this, UrlParamAppender.appendParams(url, b_), getString(StringRes2.Device_Function_Battery_Statistics), true, null)

      }
   }


}
