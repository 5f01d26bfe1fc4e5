/*
 * Lets the user choose whether a part channel is an input or an output and returns that choice.
 * initData reads the bundle and shows the check mark that matches the incoming type. Tapping
 * either row moves the single check mark in onClick. The save button reads which mark is visible
 * and returns "input" or "output". The check marks' visibility is the only selection state; the
 * type field only records what came in.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.alarmgatewaymodule.databinding.ActivityPartChannelTypeBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.utils.AppConstant

class PartChannelTypeActivity : BaseActivity(), View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    lateinit var devicePart: AlarmPartEntity
    lateinit var arcPartInfo: ArcPartInfo

    private lateinit var binding: ActivityPartChannelTypeBinding
    /**
     * Records the incoming type; later choices are tracked by check-mark visibility, not by this
     * field.
     */
    private var type: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartChannelTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)
        devicePart = bundle!!.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        // For a missing type or any value other than "input"/"output", both check marks keep their
        // layout visibility.
        if(null != bundle.getString("type")) {
            type = bundle.getString("type")
            if ("input" == type) {
                binding.inputChecked.visibility = View.VISIBLE
            } else if ("output" == type) {
                binding.outputChecked.visibility = View.VISIBLE
            }
        }
    }

    private fun initView() {
        binding?.title?.initView(
            DrawableRes.title_btn_back, StringRes.common_save, StringRes.push_device_type
        )
        binding?.title?.setTextColorRight(ColorRes.color_common_default_main_bg)
        // 0: left (back) button, 2: right (save) button
        binding?.title?.setOnTitleClickListener { id ->
            when (id) {
                0 -> finish()
                2 -> returnSelectedType()
            }
        }
        // The activity itself listens to both rows, and onClick tells them apart by view id.
        binding?.inputItem?.setOnClickListener(this)
        binding?.outputItem?.setOnClickListener(this)
    }

    private fun returnSelectedType() {
        val intent = Intent()
        // Anything other than a visible input mark is returned as "output", including the case
        // where neither row was checked.
        if(binding.inputChecked.visibility == View.VISIBLE) {
            intent.putExtra("type", "input")
        } else {
            intent.putExtra("type", "output")
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * After a tap on either row, exactly one check mark is visible; taps on other views change
     * nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == binding?.inputItem?.id) {
            binding.inputChecked.visibility = View.VISIBLE
            binding.outputChecked.visibility = View.GONE
        } else if (id == binding?.outputItem?.id) {
            binding.inputChecked.visibility = View.GONE
            binding.outputChecked.visibility = View.VISIBLE
        }
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
    }
}
