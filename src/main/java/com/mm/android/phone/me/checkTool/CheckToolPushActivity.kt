/*
 * Runs a push-notification self-check for the door device passed in the intent. A background
 * thread logs in to the device and reads its mobile pusher capabilities. It then queries the
 * device's stored push-result records: if any come back, their result codes are shown as a problem
 * state with per-category icons, and if none exist, the push schedule is loaded and a new
 * subscription is sent, whose outcome arrives later through onMessageEvent. The state field,
 * written by updateState from any thread, drives the view, the complete button and exit handling.
 * The schedule fields are filled by loadPushSchedule and read by buildPushSchedule, so loading
 * must come first.
 */
package com.mm.android.phone.me.checkTool

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.company.NetSDK.FIND_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO_CONDITION
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_IN_FIND_NEXT_RECORD_PARAM
import com.company.NetSDK.NET_IN_FIND_RECORD_PARAM
import com.company.NetSDK.NET_IN_QUEYT_RECORD_COUNT_PARAM
import com.company.NetSDK.NET_OUT_FIND_NEXT_RECORD_PARAM
import com.company.NetSDK.NET_OUT_FIND_RECORD_PARAM
import com.company.NetSDK.NET_OUT_GET_MOBILE_PUSHER_CAPS
import com.company.NetSDK.NET_OUT_QUEYT_RECORD_COUNT_PARAM
import com.company.NetSDK.NET_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO
import com.company.NetSDK.SDK_TSECT
import com.mm.android.direct.gdmssphone.databinding.ActivityCheckToolPushBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.mm.db.DoorDevice
import com.mm.android.mobilecommon.mm.params.IN_PushAlarm
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.UIUtils
import session.AppManager2
import org.jetbrains.anko.onClick
import org.json.JSONException
import org.json.JSONObject
import push.CloudPushManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2

class CheckToolPushActivity : BaseActivity() {
    // 错误码，写死在代码里
    private val subscribeFailedCode = 777 // 订阅失败
    /**
     * These codes never come from the device; each is appended in parentheses to a localized
     * message passed to updateState, so a login failure shows the login-failed text followed by
     * "(778)".
     */
    private val loginFailedCode = 778    // 登录失败
    /**
     * Used when the capabilities report bVTOPushErrorCode as false, which ends the check in state
     * 3.
     */
    private val capsDisabledCode = 500   // 配置信息不支持

    /**
     * Filled from the intent in initData. Only a DoorDevice gets checked; handleSubscribeResult
     * dereferences it with !!, so a missing extra makes that path throw.
     */
    private var device: Device? = null

    // 当前状态：0-检查中；1-检查成功；2-检查问题；3-检查异常
    private var state = 0

    // 当前推送时间段的配置信息
    private var beginHour = 0
    private var beginMinute = 0
    private var beginSecond = 0
    private var endHour = 0
    private var endMinute = 0
    private var endSecond = 0
    /**
     * Set to true only when the stored period has two entries; nothing in this class sets it back
     * to false, so buildPushSchedule keeps the two-section layout for the rest of the activity's
     * life.
     */
    private var hasTwoSegments = false  // 当前是否有两段推送时间段

    /**
     * Written on the background thread right after login; queryPushResults later hands it to
     * sendPushConfig with !!, which holds because queryPushResults is only reached after this
     * assignment.
     */
    private var pusherCaps: NET_OUT_GET_MOBILE_PUSHER_CAPS? = null

    /**
     * Assigned in onCreate before initView and initData run, since every view access in this class
     * goes through it.
     */
    private lateinit var binding: ActivityCheckToolPushBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before initView and initData, which both touch binding; initData
        // puts state at 0 before the check thread starts, so a check begins on every creation.
        binding = ActivityCheckToolPushBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
        startResubscribe()
    }

    /**
     * The back key goes through confirmExit, so while checking it raises the confirmation dialog;
     * the back event is consumed here, and other keys are passed on to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> { confirmExit(); return true }  // 处理返回键监听
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initView() {
        binding.devTreeTitle.titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back)
        binding.devTreeTitle.titleLeftImage.onClick { confirmExit() }
        binding.devTreeTitle.titleText.setText(StringRes2.push_check_tool)
        // completeLayout is hidden in state 0 by refreshStateView, so clicks only arrive in states
        // 1 to 3: success exits, while problem or exception resets to checking and starts a fresh
        // background thread.
        binding.completeLayout.onClick {
            when (state) {
                1 -> confirmExit()            // 检查成功点击完成按钮退出
                2, 3 -> {
                    updateState(0, "-1") // 检查问题或异常点击重新检查
                    startResubscribe()
                }
            }
        }
    }

    private fun initData() {
        // If the extra is missing or is not a DoorDevice, resubscribeInBackground does nothing and
        // the screen stays in the checking state.
        device = intent.getSerializableExtra("device") as Device?
        adjustLayout()
        updateState(0, "-1")
    }

    /**
     * 异步重新执行检查步骤再订阅
     */
    private fun startResubscribe() {
        // A plain thread keeps the blocking login and SDK queries off the UI thread; every retry
        // from the complete button starts a new one.
        Thread { resubscribeInBackground() }.start()
    }

    private fun resubscribeInBackground() {

        // Copying to a local val lets the is-check smart-cast to DoorDevice, which a mutable
        // property would not allow.
        val dbDevice = device
        if (dbDevice is DoorDevice) {
            // 重新登录
            val loginHandle = loginDevice(dbDevice.id)
            // A zero handle is how loginDevice reports failure, for both the cloud and local
            // branches.
            if (loginHandle == 0L) {
                val code = loginFailedCode
                updateState(3, "${getString(StringRes2.common_login_failed)}($code)") // 登录失败
            } else {
                // 重新查询云推送能力
                pusherCaps = CloudPushManager.getInstance().getMobilePusherCaps(loginHandle)
                LogHelper.d("blue", "handleReSubscribe bVTOPushErrorCode = ${pusherCaps!!.bVTOPushErrorCode}", null)
                // The check only continues when bVTOPushErrorCode is true; false ends in state 3
                // with code 500.
                if (!pusherCaps!!.bVTOPushErrorCode) {
                    // 配置信息不支持
                    val code = capsDisabledCode
                    updateState(3, "${getString(StringRes2.web_cos_accessoryCaps_disabled)}($code)")
                } else {
                    // 查询推送结果
                    queryPushResults(loginHandle)
                }
            }
        }
    }

    // 根据错误码显示订阅状态信息
    private fun showResultIcons(error: ArrayList<Int>) {
        // Each category flag turns 1 when any of its listed codes is present, and the categories
        // are independent: codes [0, 9] mark subscribe and time as failed but leave frequency
        // complete, while a list holding only codes outside all three sets leaves every icon in
        // the complete style.
        val isSubscribe = if (error.contains(0) || error.contains(25)) 1 else 0
        val isTime =
            if (error.contains(9) || error.contains(10) || error.contains(11) || error.contains(19) || error.contains(20)
                || error.contains(22) || error.contains(23) || error.contains(24)
            ) 1 else 0
        val isFrequence =
            if (error.contains(2) || error.contains(3) || error.contains(4) || error.contains(5) || error.contains(6)
                || error.contains(7) || error.contains(8) || error.contains(12) || error.contains(13) || error.contains(
                    14
                )
                || error.contains(15) || error.contains(16) || error.contains(17) || error.contains(18) || error.contains(
                    21
                )
            ) 1 else 0
        // Every category picks one of two drawables and the matching text color, so a row always
        // shows either failure or complete and never keeps an earlier look.
        if (isTime == 1) {
            binding.timeImage.setImageResource(DrawableRes2.detection_push_failure)
            binding.timeText.setTextColor(resources.getColor(ColorRes.color_wifidetection_failure))
        } else {
            binding.timeImage.setImageResource(DrawableRes2.detection_push_complete)
            binding.timeText.setTextColor(resources.getColor(ColorRes.color_wifidetection_complete))
        }
        if (isFrequence == 1) {
            binding.frequencyImage.setImageResource(DrawableRes2.detection_push_failure)
            binding.frequencyText.setTextColor(resources.getColor(ColorRes.color_wifidetection_failure))
        } else {
            binding.frequencyImage.setImageResource(DrawableRes2.detection_push_complete)
            binding.frequencyText.setTextColor(resources.getColor(ColorRes.color_wifidetection_complete))
        }
        if (isSubscribe == 1) {
            binding.subscribeImage.setImageResource(DrawableRes2.detection_push_failure)
            binding.subscribeText.setTextColor(resources.getColor(ColorRes.color_wifidetection_failure))
        } else {
            binding.subscribeImage.setImageResource(DrawableRes2.detection_push_complete)
            binding.subscribeText.setTextColor(resources.getColor(ColorRes.color_wifidetection_complete))
        }
    }

    /**
     * 处理订阅回包结果
     */
    private fun handleSubscribeResult(result: String, bundle: Bundle) {
        // A bundle without the key yields -1, so the event is ignored unless the current device's
        // id is also -1.
        val deviceId = bundle.getInt("deviceId", -1)
        // 确认接收到的结果是针对当前设备的
        val curDevice = device
        if (deviceId == curDevice!!.id) {
            // Success moves to state 1 and failure to state 3 with code 777; the cancel results
            // are accepted but change nothing here.
            if ("message_subscribe_success" == result) {
                // 订阅成功
                updateState(1, "-1")
            } else if ("message_subscribe_failed" == result) {
                val code = subscribeFailedCode
                updateState(3, "${getString(StringRes2.push_push_failed)}($code)")
            } else if ("message_cancel_subscribe_success" == result) {
            } else if ("message_cancel_subscribe_failed" == result) {
            }
        }
    }

    /**
     * 加载推送时间配置
     */
    private fun loadPushSchedule() {
        val deviceManager = DeviceManager.instance()
        // The cast holds because sendPushConfig, the only caller, is reached solely through the
        // DoorDevice branch of resubscribeInBackground.
        val receivePeriod = deviceManager.getPushReceivePeriod((device as DoorDevice).id)
        // A null or empty stored period means a full day, 00:00:00 to 23:59:59.
        if (TextUtils.isEmpty(receivePeriod)) {
            // 默认全天推送
            beginHour = 0
            beginMinute = 0
            beginSecond = 0
            endHour = 23
            endMinute = 59
            endSecond = 59
        } else {
            try {
                val j0 = JSONObject(receivePeriod)
                // Only the "sun" key is read, and buildPushSchedule applies that range to all
                // seven days; without the key, the fields keep their earlier values, which start
                // as all zeros.
                if (j0.has("sun")) {
                    val jArray = j0.getJSONArray("sun")
                    // A single entry has the form "HH:MM:SS-HH:MM:SS", split first on '-' and then
                    // on ':'. "08:30:00-20:15:59" gives begin 8, 30, 0 and end 20, 15, 59. Only
                    // JSONException is caught below, so a NumberFormatException or index error
                    // from an entry without these parts propagates out of this method.
                    if (jArray.length() == 1) {
                        val time = jArray.getString(0) // "00:00:00-23:59:59"
                        val time1 =
                            time.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() // ["00:00:00", "23:59:59"]
                        val time2 =
                            time1[0].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() // ["00", "00", "00"]
                        val time3 =
                            time1[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() // ["23", "59", "59"]
                        // mBeginHour：0    mEndHour：23
                        beginHour = Integer.parseInt(time2[0])
                        beginMinute = Integer.parseInt(time2[1])
                        beginSecond = Integer.parseInt(time2[2])
                        endHour = Integer.parseInt(time3[0])
                        endMinute = Integer.parseInt(time3[1])
                        endSecond = Integer.parseInt(time3[2])
                        // The formatted showTime only reaches the log; no view displays it.
                        val beginHourString = String.format("%02d", beginHour)
                        val beginMinuteString = String.format("%02d", beginMinute)
                        val endHourString = String.format("%02d", endHour)
                        val endMinuteString = String.format("%02d", endMinute)
                        val showTime =
                            "$beginHourString:$beginMinuteString-$endHourString:$endMinuteString" // 00:00-23:59
                        LogHelper.d("blue", "showTime = $showTime", null)
                    } else if (jArray.length() == 2) {
                        hasTwoSegments = true  // 跨天情形
                        val time1 = jArray.getString(0) // "00:00:00-23:59:59"
                        val time2 = jArray.getString(1) // "00:00:00-23:59:59"
                        val time3 =
                            time1.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() // ["00:00:00", "23:59:59"]
                        val time4 =
                            time2.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() // ["00:00:00", "23:59:59"]
                        val time5 =
                            time3[0].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() // ["00", "00", "00"]
                        val time6 =
                            time4[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() // ["23", "59", "59"]
                        beginHour = Integer.parseInt(time5[0])
                        beginMinute = Integer.parseInt(time5[1])
                        beginSecond = Integer.parseInt(time5[2])
                        endHour = Integer.parseInt(time6[0])
                        endMinute = Integer.parseInt(time6[1])
                        endSecond = Integer.parseInt(time6[2])
                        val beginHourString = String.format("%02d", beginHour)
                        val beginMinuteString = String.format("%02d", beginMinute)
                        val nextDayDesc = resources.getString(StringRes2.next_day)
                        val endHourString = String.format("%02d", endHour)
                        val endMinuteString = String.format("%02d", endMinute)
                        val showTime =
                            "$beginHourString:$beginMinuteString-$nextDayDesc$endHourString:$endMinuteString"
                        LogHelper.d("blue", "showTime = $showTime", null)
                    }
                    LogHelper.d(
                        "blue", "mBeginHour = $beginHour,mBeginMinute = $beginMinute,mBeginSecond = "
                                + "$beginSecond,mEndHour = $endHour,mEndMinute = $endMinute,mEndSecond = $endSecond",
                        null
                    )
                }
            } catch (e: JSONException) {
                // Any JSON parse error falls back to the same full-day range as an empty setting.
                e.printStackTrace()
                LogHelper.d("blue", "initPushSchedule exception", null)
                // 如果解析配置时出错，也设置为默认全天推送
                beginHour = 0
                beginMinute = 0
                beginSecond = 0
                endHour = 23
                endMinute = 59
                endSecond = 59
            }
        }
    }

    /**
     * 根据设备Id，登陆设备
     * @param deviceId 设备ID
     * @return 返回长整型登录句柄
     */
    private fun loginDevice(deviceId: Int): Long {
        // 云端设备的ID偏移1000000
        if (deviceId >= 1000000) {
            // Ids of 1000000 or more are treated as cloud devices: 1000042 looks up cloud id 42 in
            // the DeviceDao of the current account.
            val account = AppManager2.getAccountProvider().getUsername(3)
            val cloudDeviceId = deviceId - 1000000
            val cloudDevice =
                DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), account).getDeviceById(cloudDeviceId)
            // cloudDevice!! throws when no device with that id exists for the account, before any
            // login is tried.
            val handle = LoginModule.instance()
                .getLoginCloudHandle(cloudDevice!!, AppManager2.getUserManager().loginToken).handle
            // On failure the SDK's last error is logged next to the id; the zero handle is still
            // returned for the caller to check.
            if (handle == 0L) {
                LogHelper.d("blue", "INetSDK.GetLastError = " + INetSDK.GetLastError(), null)
                LogHelper.i("blue", "login devcie failed:$deviceId", null)
            }
            return handle
        } else {
            // Ids below 1000000 are looked up locally and logged in through the ordinary login
            // handle.
            val localDevice = DeviceManager.instance().getDeviceByID(deviceId)
            val handle = LoginModule.instance().getLoginHandle(localDevice).handle
            if (handle == 0L) {
                LogHelper.i("blue", "login devcie failed:$deviceId", null)
            }
            return handle
        }
    }

    /**
     * 组装推送时间配置
     * @return 返回组装好的推送时间配置
     */
    private fun buildPushSchedule(): Array<Array<SDK_TSECT>> {
        // Seven day entries of six sections each; only section 0, plus section 1 in the
        // two-segment case, gets enabled, and the rest keep their default construction.
        val timeSection = Array(7) { Array(6) { SDK_TSECT() } }
        if (!hasTwoSegments) {
            for (i in 0..6) {
                // Seconds are always sent as 0 at the start and 59 at the end whatever was parsed,
                // so 08:30:15 to 20:15:10 goes out as 08:30:00 to 20:15:59.
                timeSection[i][0].bEnable = 1
                timeSection[i][0].iBeginHour = beginHour
                timeSection[i][0].iBeginMin = beginMinute
                timeSection[i][0].iBeginSec = 0
                timeSection[i][0].iEndHour = endHour
                timeSection[i][0].iEndMin = endMinute
                timeSection[i][0].iEndSec = 59
            }
        } else {    // 跨天
            // A span past midnight is split per day: begin 22:00 and end 06:00 become section 0
            // from 22:00:00 to 23:59:59 and section 1 from 00:00:00 to 06:00:59.
            for (i in 0..6) {
                timeSection[i][0].bEnable = 1
                timeSection[i][0].iBeginHour = beginHour
                timeSection[i][0].iBeginMin = beginMinute
                timeSection[i][0].iBeginSec = 0
                timeSection[i][0].iEndHour = 23
                timeSection[i][0].iEndMin = 59
                timeSection[i][0].iEndSec = 59
            }
            for (i in 0..6) {
                timeSection[i][1].bEnable = 1
                timeSection[i][1].iBeginHour = 0
                timeSection[i][1].iBeginMin = 0
                timeSection[i][1].iBeginSec = 0
                timeSection[i][1].iEndHour = endHour
                timeSection[i][1].iEndMin = endMinute
                timeSection[i][1].iEndSec = 59
            }
        }
        return timeSection
    }

    /**
     * 配置云推送参数并订阅推送
     */
    private fun sendPushConfig(caps: NET_OUT_GET_MOBILE_PUSHER_CAPS) {
        // The schedule is loaded only when the capabilities ask for one; otherwise
        // stuAllEventPushTime stays null and the schedule fields go unused.
        if (caps.bPushEventSchedule) {// 推送时间段需要设置
            LogHelper.d("blue", "handleReSubscribe bPushEventSchedule = ${caps.bPushEventSchedule}", null)
            loadPushSchedule()
        }

        val inPushAlarm = IN_PushAlarm()
        inPushAlarm.RPCCaps = caps
        inPushAlarm.stuAllEventPushTime = if (caps.bPushEventSchedule) buildPushSchedule() else null

        // The outcome is not returned here; it comes back later as a MessageCenterEvent handled by
        // handleSubscribeResult, and state stays 0 until it arrives.
        CloudPushManager.getInstance().subscribePush((device as DoorDevice).id, inPushAlarm, "")
    }

    /**
     * 更新状态变量和显示内容
     * @param newState 0-检查中；1-检查成功；2-检查问题；3-检查异常
     * @param extraInfo 异常信息包含： 异常名称 （异常码）的组织形式
     */
    private fun updateState(newState: Int, extraInfo: String) {
        // state is written at once on the calling thread, so clicks and confirmExit see it before
        // the view refresh, which is posted to the UI thread because callers include the
        // background check thread.
        state = newState
        runOnUiThread { refreshStateView(newState, extraInfo) }
    }

    /**
     * 刷新显示内容
     */
    private fun refreshStateView(curState: Int, extraInfo: String) {
        // Only states 2 and 3 show extraInfo in a toast; callers pass "-1" for states 0 and 1, and
        // it is ignored there.
        when (curState) {
            0 -> {   // 检查中
                binding.resultImage.setImageResource(DrawableRes2.detection_push_result_n)
                binding.resultText.setText(StringRes2.check_ing_text)
                binding.problemsLayout.visibility = View.GONE
                binding.completeLayout.visibility = View.GONE
                binding.completeText.setText(StringRes2.common_button_done) // "完成"
            }
            1 -> {   // 检查成功
                binding.resultImage.setImageResource(DrawableRes2.detection_push_result_good)
                binding.resultText.setText(StringRes2.check_success_text)
                binding.problemsLayout.visibility = View.GONE
                binding.completeLayout.visibility = View.VISIBLE
                binding.completeText.setText(StringRes2.common_button_done) // "完成"
            }
            2 -> {   // 检查问题
                binding.resultImage.setImageResource(DrawableRes2.detection_push_result_poor)
                binding.resultText.setText(StringRes2.check_problems)
                // The problems panel is shown only in state 2, where showResultIcons has just set
                // its three rows.
                binding.problemsLayout.visibility = View.VISIBLE
                binding.completeLayout.visibility = View.VISIBLE
                binding.completeText.setText(StringRes2.smartconfig_retry) // "重新检查"
                showToast("Error:$extraInfo", Toast.LENGTH_SHORT) // 设备端返回码
            }
            3 -> {   // 检查异常
                binding.resultImage.setImageResource(DrawableRes2.detection_push_result_poor)
                binding.resultText.setText(StringRes2.check_failed_text)
                binding.problemsLayout.visibility = View.GONE
                binding.completeLayout.visibility = View.VISIBLE
                binding.completeText.setText(StringRes2.smartconfig_retry) // "重新检查"
                showToast("Error:$extraInfo", Toast.LENGTH_SHORT) // 检查异常的具体错误码
            }
        }
    }

    /**
     * 确认退出
     */
    private fun confirmExit() {
        // While a check runs, leaving needs confirmation in a non-cancelable dialog; in any other
        // state the activity finishes at once.
        if (state == 0) {
            CommonAlertDialog.Builder(this)
                .setMessage(StringRes2.check_exit_tips)
                .setCancelable(false)
                .setNegativeButton(StringRes2.common_cancel, null)
                .setPositiveButton(StringRes2.mobile_common_confirm) { dialog, which ->
                    onExitConfirmed(
                        dialog,
                        which
                    )
                }
                .show()
        } else {
            finish()
        }
    }

    /**
     * 调整页面布局
     */
    private fun adjustLayout() {
        val metrics = resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val layoutParams = binding.resultText.layoutParams
        // The result text takes 80% of the screen width, so a 1080 px wide screen gives 864 px.
        layoutParams.width = (screenWidth * 0.8).toInt()
        binding.resultText.layoutParams = layoutParams
        val sif = android.os.Build.MANUFACTURER
        // On a phone build whose MANUFACTURER matches either of the two literal spellings, the
        // header gets a 150dp height and the problems panel a 5dp top margin.
        if (AppManager2.getConfigProvider().isProjectPhone() && ("huawei" == sif || "HUAWEI" == sif)) {
            // 华为手机
            val layoutParams1 = binding.headerLayout.layoutParams
            layoutParams1.height = UIUtils.dip2px(this, 150f)
            binding.headerLayout.layoutParams = layoutParams1
            val layoutParams2 = binding.problemsLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams2.setMargins(0, UIUtils.dip2px(this, 5f), 0, 0)
            binding.problemsLayout.layoutParams = layoutParams2
        }


        // On non-phone builds the header shrinks to 180dp when 698dp is taller than the screen; at
        // a density of 2.0 that is 1396 px, so a 1200 px high screen triggers it.
        if (!AppManager2.getConfigProvider().isProjectPhone()) {
            // Pad
            val screenHeight = metrics.heightPixels
            LogHelper.d("blue", "screenHeight = $screenHeight", null)
            val dppixel = UIUtils.dip2px(this, 698f)
            LogHelper.d("blue", "dppixel = $dppixel", null)
            if (dppixel > screenHeight) {
                LogHelper.d("blue", "change height", null)
                val layoutParams3 = binding.headerLayout.layoutParams
                layoutParams3.height = UIUtils.dip2px(this, 180f)
                binding.headerLayout.layoutParams = layoutParams3
            }
        }
    }

    // 点击"确定"后退出页面
    private fun onExitConfirmed(dialog: CommonAlertDialog, btnId: Int) {
        // Both dialog arguments are unused; confirming only finishes the activity.
        finish()
    }

    override fun onMessageEvent(event: BaseEvent) {
        super.onMessageEvent(event)
        if (event is MessageCenterEvent) {
            // Only the four subscription codes are forwarded; other events get only the superclass
            // handling.
            if ("message_subscribe_success" == event.code ||
                "message_subscribe_failed" == event.code ||
                "message_cancel_subscribe_failed" == event.code ||
                "message_cancel_subscribe_success" == event.code
            ) {
                handleSubscribeResult(event.code, event.bundle)
            }
        }
    }

    /**
     * Runs a chain of SDK calls, FindRecord, QueryRecordCount and FindNextRecord, each with a 5000
     * ms timeout. Any failed call ends in state 3 with the SDK's last error as extraInfo, zero
     * records lead to a new subscription, and returned records lead to state 2. emType and
     * emFindPushResultType are passed as the literal values shown.
     */
    fun queryPushResults(loginHandle: Long) {
        val inFindRecordParam = NET_IN_FIND_RECORD_PARAM()
        val inFindPushCondition = FIND_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO_CONDITION()
        inFindPushCondition.bValidTime = false
        inFindPushCondition.bValidChannel = false
        inFindPushCondition.emFindPushResultType = 3
        inFindRecordParam.emType = 26
        inFindRecordParam.pQueryCondition = inFindPushCondition

        val outFindRecordParam = NET_OUT_FIND_RECORD_PARAM()
        val bFindPushRet = INetSDK.FindRecord(loginHandle, inFindRecordParam, outFindRecordParam, 5000)
        if (bFindPushRet) {
            val inQueryRecordCount = NET_IN_QUEYT_RECORD_COUNT_PARAM()
            inQueryRecordCount.lFindeHandle = outFindRecordParam.lFindeHandle
            val outQueryRecordCount = NET_OUT_QUEYT_RECORD_COUNT_PARAM()
            val bQueryCount = INetSDK.QueryRecordCount(inQueryRecordCount, outQueryRecordCount, 5000)
            if (bQueryCount) {
                LogHelper.d("blue", "QueryRecordCount 查到的个数：" + outQueryRecordCount.nRecordCount, null)
                // A count of zero means there is nothing to report, so the check goes straight to
                // subscribing.
                if (outQueryRecordCount.nRecordCount > 0) {
                    val inFindNextRecordParam = NET_IN_FIND_NEXT_RECORD_PARAM()
                    inFindNextRecordParam.lFindeHandle = outFindRecordParam.lFindeHandle
                    // nFileCount, nMaxRecordNum and the size of pushInfoArray are all 3 and need
                    // to change together, because the loop below indexes pushInfoArray up to
                    // nRetRecordNum.
                    inFindNextRecordParam.nFileCount = 3
                    inFindNextRecordParam.emType = 26

                    val pushInfoArray = Array(3) { NET_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO() }
                    val outFindNextRecord = NET_OUT_FIND_NEXT_RECORD_PARAM()
                    outFindNextRecord.nMaxRecordNum = 3
                    outFindNextRecord.pRecordList = pushInfoArray

                    val bFindNextRecord = INetSDK.FindNextRecord(inFindNextRecordParam, outFindNextRecord, 5000)
                    // FindNextRecord returns an Int here, and any nonzero value is taken as
                    // success.
                    if (bFindNextRecord != 0) {
                        LogHelper.d("blue", "FindNextRecord 查到的个数：" + outFindNextRecord.nRetRecordNum, null)
                        // A non-positive returned count is treated like an empty result and leads
                        // to subscribing.
                        if (outFindNextRecord.nRetRecordNum <= 0) {
                            sendPushConfig(pusherCaps!!)
                        } else {
                            // The codes build a space-prefixed string, so codes 9 and 2 give " 9
                            // 2" and the toast reads "Error: 9 2"; the same codes go into setList
                            // to drive the icons.
                            val setList = ArrayList<Int>()
                            var result = ""
                            for (i in 0 until outFindNextRecord.nRetRecordNum) {
                                LogHelper.d("blue", "nRecNo is " + pushInfoArray[i].nRecNo, null);
                                LogHelper.d("blue", "nRecNo is " +
                                        String(pushInfoArray[i].szEventName, Charsets.UTF_8).trim { it <= ' ' }, null);
                                LogHelper.d("blue", "szAppRegisterID is " +
                                        String(pushInfoArray[i].szAppRegisterID, Charsets.UTF_8).trim { it <= ' ' }, null);
                                LogHelper.d("blue", "szAppID is " +
                                        String(pushInfoArray[i].szAppID, Charsets.UTF_8).trim { it <= ' ' }, null);
                                LogHelper.d("blue", "szDevName is " +
                                        String(pushInfoArray[i].szDevName, Charsets.UTF_8).trim { it <= ' ' }, null);
                                LogHelper.d("blue", "emPushResult is " +
                                        pushInfoArray[i].emPushResult, null);
                                result = "$result ${pushInfoArray[i].emPushResult}"
                                setList.add(pushInfoArray[i].emPushResult)
                            }
                            updateState(2, result)
                            runOnUiThread { showResultIcons(setList) }
                        }
                    } else {
                        LogHelper.d("blue", "FindNextRecord Failed! ErrorCode = ${INetSDK.GetLastError()}", null)
                        updateState(3, INetSDK.GetLastError().toString())
                    }
                } else {
                    sendPushConfig(pusherCaps!!)
                }
            } else {
                LogHelper.d("blue", "QueryRecordCount Failed! ErrorCode = ${INetSDK.GetLastError()}", null)
                updateState(3, INetSDK.GetLastError().toString())
            }
        } else {
            LogHelper.d("blue", "FindRecord Failed! ErrorCode = ${INetSDK.GetLastError()}", null)
            updateState(3, INetSDK.GetLastError().toString())
        }
        // 关闭查询句柄
        if (INetSDK.FindRecordClose(outFindRecordParam.lFindeHandle)) {
            LogHelper.d("blue", "FindRecordClose success!", null);
        }
    }
}
