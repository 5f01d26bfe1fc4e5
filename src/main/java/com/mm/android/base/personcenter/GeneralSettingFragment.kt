/*
 * Shows general settings: two playback toggles stored in SettingsStore, a label for the default
 * home item, and a push receive-time period kept in sync with the push config provider.
 * onCreateView inflates the binding, onViewCreated wires listeners, and every onResume refreshes
 * the home label and, for accounts that qualify, reloads the push config. The push calls each show
 * a progress dialog, reply asynchronously through an LCBusinessHandler, and ignore the reply if
 * the activity is gone or finishing. receiveTime is the shared state: loading fills it, the time
 * picker parses it, the switch resends it, and successful updates save it to preferences under the
 * user id.
 */
package com.mm.android.base.personcenter

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.layoutids.AnimResources as AnimRes2
import com.mm.android.qrscan.ColorRes as ColorRes2
import app.resources2.DrawableRes2
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.direct.gdmssphone.databinding.ActivityUniGeneralSettingBinding
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.widget.PeriodSelectPadDialog
import session.AppManager2
import settings.SettingsStore

class GeneralSettingFragment : BaseFragment(), View.OnClickListener {
    /**
     * Mirrors the server status. It is set from loadPushConfig and after a successful switch
     * request, which also hands it to the provider.
     */
    private var timeSectionEnabled = false
    private lateinit var binding: ActivityUniGeneralSettingBinding
    /**
     * Holds "HH:mm-HH:mm" once a load or time update succeeds and stays empty before that. The
     * switch request sends it as it stands, even when empty.
     */
    private var receiveTime: String = ""
    /**
     * Zero-pads a time field, so 7 becomes "07".
     */
    private val timeFormat = "%02d"

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            ViewIds.title_left_image -> goBack()
            ViewIds.auto_playback -> toggleAutoPlayback(v)
            ViewIds.memory_playback -> toggleMemoryPlayback(v)
            // Only reachable outside enterprise builds, because bindViews sets this listener only
            // there.
            ViewIds.default_preview_layout -> openPreview()
            ViewIds.remind_switch -> onSwitchClicked()
            ViewIds.time_section_layout -> showTimePicker()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is lateinit, so every other method relies on this inflation having already
        // run.
        binding = ActivityUniGeneralSettingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // Running on every resume lets a choice made in UniDefaultPreviewActivity show up on
        // return. It also reloads the push config each time the row is visible.
        initData()
        updateCloudVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initTitle()
        bindViews()
    }

    private fun bindViews() {
        // Initial selected states come from stored settings. The toggle methods flip them and
        // write them back.
        binding.autoPlaybackImg.isSelected = SettingsStore.getInstance(AppManager2.getAppProvider().getAppContext()).isAutoPlayback()
        binding.memoryPlayback.isSelected = SettingsStore.getInstance(AppManager2.getAppProvider().getAppContext()).isMemoryPlayback()
        binding.autoPlaybackImg.setOnClickListener(this)
        binding.memoryPlayback.setOnClickListener(this)
        binding.remindSwitch.setOnClickListener(this)
        binding.timeSectionLayout.setOnClickListener(this)
        if (AppManager2.getAppTypeProvider().isEnterprise()) {
            binding.defaultPreviewLayout.visibility = View.GONE
        } else {
            binding.defaultPreviewLayout.setOnClickListener(this)
        }
    }

    private fun initTitle() {
        val enterPrise = AppManager2.getAppTypeProvider().isEnterprise()
        if (enterPrise) {
            binding.titleInclude.backButton.visibility = View.GONE
        } else {
            binding.titleInclude.backButton.setBackgroundResource(DrawableRes2.title_btn_back)
            binding.titleInclude.backButton.setOnClickListener(this)
        }

        binding.titleInclude.titleText.setText(StringRes2.web_cos_becurrent)

        // Only the tail string is coloured: the span runs from keyStr.length to the combined
        // length. For example, a 10-char key and a 5-char value give a span of 10 to 15.
        val keyStr = resources.getString(StringRes2.time_section_tip)
        val valueStr = resources.getString(StringRes2.time_section_tip_end)
        val resultStr = SpannableString(keyStr + valueStr)
        resultStr.setSpan(
            ForegroundColorSpan(resources.getColor(ColorRes2.color_common_btn_delete_bg_h)),
            keyStr.length,
            (keyStr + valueStr).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.timeSectionTip.text = resultStr
    }

    private fun toggleAutoPlayback(v: View) {
        // The view's new selected state is the value persisted, so view and store stay equal.
        v.isSelected = !v.isSelected
        SettingsStore.getInstance(AppManager2.getAppProvider().getAppContext()).setAutoPlayback(v.isSelected)
    }

    private fun toggleMemoryPlayback(v: View) {
        v.isSelected = !v.isSelected
        SettingsStore.getInstance(AppManager2.getAppProvider().getAppContext()).setMemoryPlayback(v.isSelected)
    }

    private fun initData() {
        val isEnterprise = AppManager2.getAppTypeProvider().isEnterprise()
        if (!isEnterprise) {
            // Codes -1, 0, 3 and 4 map to labels. Any other value leaves the text as it was.
            val type = session.AddDeviceMenuItem.getInstance().getDefaultPreviewMode()
            when (type) {
                -1 -> binding.defaultPreviewText.setText(StringRes2.bottom_bar_index)
                0 -> binding.defaultPreviewText.setText(StringRes2.videoPreview)
                3 -> binding.defaultPreviewText.setText(StringRes2.home_menu_door)
                4 -> binding.defaultPreviewText.setText(StringRes2.home_menu_alarm)
            }
        }
    }

    private fun openPreview() {
        activity?.startActivity(Intent(activity, UniDefaultPreviewActivity::class.java))
    }

    private fun showTimePicker() {

        var beginHour = 0
        var beginMinute = 0
        var endHour = 23
        var endMinute = 59
        // receiveTime has the form HH:mm-HH:mm
        if (!TextUtils.isEmpty(receiveTime) && receiveTime.length >= 10) {
            try {
                beginHour = receiveTime.substring(0, 2).toInt()
                beginMinute = receiveTime.substring(3, 5).toInt()
                endHour = receiveTime.substring(6, 8).toInt()
                endMinute = receiveTime.substring(9).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A pick of 9, 5, 18, 0 becomes "09:05-18:00" and is sent. receiveTime changes only when
        // requestPushTime reports success.
        showPeriodDialog(beginHour, beginMinute, endHour, endMinute,
            PeriodSelectPadDialog.PeriodSelectListener { selBeginHour, selBeginMinute, selEndHour, selEndMinute, dialog ->
                val startHour: String = String.format(timeFormat, selBeginHour)
                val startMin: String = String.format(timeFormat, selBeginMinute)
                val endHour: String = String.format(timeFormat, selEndHour)
                val endMin: String = String.format(timeFormat, selEndMinute)
                val selectPeriod: String =
                    startHour + ":" + startMin + "-" + endHour + ":" + endMin
                requestPushTime(selectPeriod)
                dialog.dismiss()
            })
    }

    private fun showPeriodDialog(
        beginHour: Int, beginMin: Int, endHour: Int, endMin: Int,
        listener: PeriodSelectPadDialog.PeriodSelectListener
    ) {
        // With no context, the fragment is detached, so no dialog is shown.
        val dialog = if (context != null) PeriodSelectPadDialog(context) else null
        dialog?.setPeriodSelectListener(listener)
        dialog?.setBeginHour(beginHour)
        dialog?.setBeginMinute(beginMin)
        dialog?.setEndHour(endHour)
        dialog?.setEndMinute(endMin)
        dialog?.show()
    }

    private fun onSwitchClicked() {
        // The switch stays disabled until the reply arrives; the handler turns it back on unless
        // it returns early.
        binding.remindSwitch.isEnabled = false
        // Requests the opposite of the shown state. The shown state changes only after the server
        // confirms.
        requestTimeSection(!binding.remindSwitch.isSelected)
    }

    private fun requestTimeSection(isTime: Boolean) {
        showProgressDialog(LayoutIds.common_progressdialog_layout)

        // Status 1 turns the period on and 0 turns it off, each with the current receiveTime.
        AppManager2.getPushProvider().setSubscribeState(if (isTime) 1 else 0, this.receiveTime,
            object : LCBusinessHandler(context?.applicationContext) {
                public override fun handleBusiness(msg: Message) {
                    // Late replies do nothing at all, including leaving the progress dialog and
                    // the disabled switch as they are.
                    if (activity == null || activity!!.isFinishing) {
                        return
                    }
                    dismissProgressDialog()
                    binding.remindSwitch.isEnabled = true
                    // Success needs what == 1 and arg1 == 0. The Boolean in obj then decides
                    // whether the switch flips.
                    if (msg.what == 1 && msg.arg1 == 0) {
                        val rlt = msg.obj as Boolean
                        if (rlt) {
                            setSwitchState(!binding.remindSwitch.isSelected)
                            timeSectionEnabled = isTime
                            AppManager2.getPushProvider().saveSubscribeState(timeSectionEnabled)
                            // On disable, this sets GONE, overriding the INVISIBLE that
                            // setSwitchState just applied.
                            binding.disturbMessageRemindContianer.visibility =
                                if (timeSectionEnabled) View.VISIBLE else View.GONE
                        }
                    } else {
                        // Error code 60005 gets a fixed save-failed message; other codes are
                        // mapped through UniBusinessErrorTip.
                        if (msg.arg1 == 60005) {
                            toast(StringRes2.common_msg_save_cfg_failed,0)
                        } else {
                            toast(
                                UniBusinessErrorTip.getErrorTip(
                                    msg.arg1,
                                    context
                                ),0
                            )
                        }
                    }
                }
            })
    }

    /**
     * Off uses INVISIBLE, so the container keeps its layout space.
     */
    private fun setSwitchState(openState: Boolean) {
        binding.remindSwitch.isSelected = openState
        if (openState) {
            binding.disturbMessageRemindContianer.visibility = View.VISIBLE
        } else {
            binding.disturbMessageRemindContianer.visibility = View.INVISIBLE
        }
    }

    private fun loadPushConfig() {
        showProgressDialog(LayoutIds.common_progressdialog_layout)

        AppManager2.getPushProvider().getSubscribeState(
            object : LCBusinessHandler(context?.applicationContext) {
                public override fun handleBusiness(msg: Message) {
                    if (activity == null || activity!!.isFinishing) {
                        return
                    }
                    dismissProgressDialog()

                    if (msg.what == 1 && msg.arg1 == 0) {
                        // A null payload returns after the dialog is dismissed, leaving the UI
                        // unchanged.
                        val pushConfigInfo = msg.obj as UniPushConfigInfo? ?: return
                        val receiveTimes = pushConfigInfo.getReceiveTime()
                        if (!receiveTimes.isNullOrEmpty()) {
                            // Only the first receive time in the list is used.
                            setReceiveTime(pushConfigInfo.getReceiveTime()[0])
                            showReceiveTime(receiveTimeValue)
                            savePushTime()
                        }
                        timeSectionEnabled = pushConfigInfo.getStatus() == 1
                        setSwitchState(pushConfigInfo.getStatus() == 1)
                    } else {
                        // Error 23029 is silently ignored, with no toast.
                        if (23029 == msg.arg1) {
                            return
                        }
                        toast(
                            UniBusinessErrorTip.getErrorTip(
                                msg.arg1,
                                context
                            ),0
                        )
                    }
                }
            })
    }

    private fun requestPushTime(receiveTime: String) {
        showProgressDialog(LayoutIds.common_progressdialog_layout)
        // Always sends status 1 with the chosen period. The switch and timeSectionEnabled are not
        // touched here.
        AppManager2.getPushProvider().setSubscribeState(1, receiveTime,
            object : LCBusinessHandler(context?.applicationContext) {
                public override fun handleBusiness(msg: Message) {
                    if (activity == null || activity!!.isFinishing) {
                        return
                    }
                    dismissProgressDialog()
                    if (msg.what == 1 && msg.arg1 == 0) {
                        // The new period is stored, displayed and saved only after the server
                        // accepts it.
                        setReceiveTime(receiveTime)
                        showReceiveTime(receiveTimeValue)
                        savePushTime()
                    } else {
                        toast(
                            UniBusinessErrorTip.getErrorTip(
                                msg.arg1,
                                context
                            ),0
                        )
                    }
                }
            })
    }

    private fun savePushTime() {
        // Appending the user id keeps one saved period per account.
        val currentAccount = AppManager2.getUserProvider().getUserId()
        PreferencesHelper.getInstance(context).set(
            "msg_push_time" + currentAccount,
            receiveTime
        )
    }

    fun setReceiveTime(time: String) {
        receiveTime = time
    }

    private fun updateCloudVisibility() {
        // Visible only when the OEM setting needs a cloud account and a user name is present. Only
        // then is the config fetched.
        if (OEMMoudle.instance().isNeedCloudAccount() && !TextUtils.isEmpty(AppManager2.getUserProvider().getUserName())) {
            binding.disturbMessageRemindLayout.visibility = View.VISIBLE
            loadPushConfig()
        } else {
            binding.disturbMessageRemindLayout.visibility = View.GONE
        }
    }

    val receiveTimeValue: String
        get() = receiveTime


    // True when the end time is not after the start time, so the period ends on the next day
    fun isCrossDay(startTime: String, endTime: String): Boolean {
        // Splits on ':' and expects "HH:mm"; a missing minute part makes the index below throw.
        val split1 = startTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val split2 = endTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val startHour = split1[0].toInt()
        val startMinute = split1[1].toInt()
        val endHour = split2[0].toInt()
        val endMinute = split2[1].toInt()
        // For example, 22:00→06:00 and 08:00→08:00 return true, while 08:00→17:30 returns false.
        if (startHour > endHour) {
            return true
        } else if (startHour == endHour) {
            if (startMinute >= endMinute) {
                return true
            }
        }
        return false
    }

    fun showReceiveTime(mReceiveTime: String) {
        var startTime = "00:00"
        var endTime: String? = "23:59"
        var nextDay: String? = ""
        // Input without '-' shows the default "00:00-23:59".
        if (mReceiveTime.contains("-")) {
            val split = mReceiveTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            startTime = split[0]
            endTime = split[1]

            if (isCrossDay(startTime, endTime!!)) {
                nextDay = resources.getString(StringRes2.next_day)
            }
        }
        // The next-day label goes before the end time, as in "22:00-" + label + "06:00".
        val targetTime = "$startTime-$nextDay$endTime"
        binding.timeSectionValue.text = targetTime
    }

    private fun goBack() {
        // Finishes first and then sets the exit animation. Each step is skipped if the fragment
        // has no activity.
        if (activity != null) {
            activity!!.finish()
        }
        if (activity != null) {
            activity!!.overridePendingTransition(
                AnimRes2.activity_right_back,
                AnimRes2.activity_left_back
            )
        }
    }

}
