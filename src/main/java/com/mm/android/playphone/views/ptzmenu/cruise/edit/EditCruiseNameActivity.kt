/*
 * Renames a cruise tour. The new name is sent to the device together with the tour's current
 * points and stay, as the detail screen does for any change; on success the screen closes with
 * RESULT_OK and the name in "cruise_name", and an empty or unchanged name needs no request.
 */
package com.mm.android.playphone.views.ptzmenu.cruise.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import app.ids.ViewIds as IdRes2
import app.res5.LayoutIds
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.preset.CruiseInfo
import com.mm.android.mobilecommon.entity.preset.CruisePresetListElement
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import com.ralrevel.add_device.StringResourceIds as StringRes2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.AppManager2

/**
 * Reads the channel, device and tour from the launching intent, fills the field with the tour's
 * name and, on confirm, checks the trimmed text before any request. A changed name goes out on the
 * IO dispatcher with the tour's points rebuilt from its presets, while a progress dialog blocks
 * the screen; the reply decides between returning the name and showing a failure toast.
 */
class EditCruiseNameActivity : BaseActivity() {
    /**
     * Defaults used when the intent lacks the extras.
     */
    private var channelId: Int = 0
    private var deviceId: String = ""
    private lateinit var cruiseInfo: CruiseInfo
    private lateinit var nameEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.edit_cruise_name_layout)
        channelId = intent.getIntExtra("channel_id", 0)
        deviceId = intent.getStringExtra("deviceId") ?: ""
        // Falls back to an empty CruiseInfo so the lateinit field is always set and the name
        // comparison works.
        cruiseInfo = intent.getSerializableExtra("cruise_bean") as? CruiseInfo ?: CruiseInfo()
        nameEdit = findViewById(IdRes2.et_content)
        nameEdit.setText(cruiseInfo.name)
        findViewById<android.view.View>(IdRes2.tv_cancel).setOnClickListener { finish() }
        findViewById<android.view.View>(IdRes2.confirm_tv).setOnClickListener { saveName() }
    }

    private fun saveName() {
        // Trimmed first, so "  Tour 1 " is saved as "Tour 1" and a name of only spaces counts as
        // empty.
        val name = nameEdit.text.toString().trim()
        if (name.isEmpty()) {
            showToast(StringRes2.cruise_name_empty_tip)
            return
        }
        if (name == cruiseInfo.name) {
            // Closes without setResult, so the caller gets Android's default RESULT_CANCELED and
            // nothing is sent.
            finish()
            return
        }
        load {
            showProgressDialog(StringRes2.common_msg_wait, false)
            withContext(Dispatchers.IO) {
                val points = ArrayList<CruisePresetListElement>()
                // Each point carries its preset index and its 0-based place in the tour; a tour
                // with no presets sends an empty list.
                cruiseInfo.presets?.forEachIndexed { position, preset ->
                    val element = CruisePresetListElement()
                    element.setPresetIndex(preset.index)
                    element.setSortPosition(position)
                    points.add(element)
                }
                AppManager2.getDeviceApi().setCruisePresets(
                    deviceId, channelId, cruiseInfo.index, "set", name, points,
                    cruiseInfo.duration, "0.5", "update", 60000
                )
            }
        }.thenWithError { data, _, _ ->
            hideProgressDialogFragment()
            // The dialog is hidden first for both outcomes; only code 200 counts as success, and a
            // null reply shows the failure toast with the screen left open.
            if (data?.code == 200) {
                setResult(RESULT_OK, Intent().putExtra("cruise_name", name))
                finish()
            } else {
                showToast(StringRes2.mobile_common_bec_operate_fail)
            }
        }
    }

    companion object {
        fun startForResult(
            requestDataLauncher: ActivityResultLauncher<Intent>,
            activity: Activity,
            deviceId: String?,
            channelId: Int?,
            bean: CruiseInfo?
        ) {
            val intent = Intent(activity, EditCruiseNameActivity::class.java)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("deviceId", deviceId)
            // With no bean the screen starts from an empty tour.
            bean?.apply {
                intent.putExtra("cruise_bean", this)
            }
            requestDataLauncher.launch(intent)
        }
    }
}
