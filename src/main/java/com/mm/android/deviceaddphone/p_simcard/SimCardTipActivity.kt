/*
 * Shows SIM card troubleshooting tips for the device being added, choosing texts and an image from
 * DeviceAddModel's configNetworkType. initView wires the title back button, the next button and
 * the fifth tip to onClick. Back and next only close the screen, while the fifth tip opens
 * SimCardErrorDialog.
 */
package com.mm.android.deviceaddphone.p_simcard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.devicedialog.showSimCardErrorDialog
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddmoudle.databinding.ActivitySimCardTipBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.UIUtils

class SimCardTipActivity : BaseActivity(), View.OnClickListener {
    private lateinit var viewBinding: ActivitySimCardTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySimCardTipBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initData()
    }

    private fun initView() {
        findViewById<TextView>(IdRes2.title_center)
            .setText(StringRes2.device_add_title)
        findViewById<ImageView>(IdRes2.title_left_image)
            .apply {
                setBackgroundResource(DrawableRes2.title_btn_back)
                setOnClickListener(this@SimCardTipActivity)
            }
        findViewById<View>(IdRes2.enter_code_next)
            .setOnClickListener(this)
        // The fifth tip can only be tapped while it is visible, and it is hidden when
        // configNetworkType is 2.
        findViewById<View>(IdRes2.tv_error_tip5)
            .setOnClickListener(this)
        val configNetworkType = DeviceAddModel.getDeviceInfo().configNetworkType
        // Value 2 shows three tips with the wired texts and hides tips four and five.
        if (configNetworkType == 2) {
            UIUtils.setVisibility(View.VISIBLE, viewBinding.tvErrorTip1, viewBinding.tvErrorTip2, viewBinding.tvErrorTip3)
            UIUtils.setVisibility(View.GONE, viewBinding.tvErrorTip4, viewBinding.tvErrorTip5)
            viewBinding.tvErrorTip1.setText(StringRes2.device_add_sim_card_wired_error_tip1)
            viewBinding.tvErrorTip2.setText(StringRes2.device_add_sim_card_wired_error_tip2)
            viewBinding.tvErrorTip3.setText(StringRes2.device_add_sim_card_wired_error_tip3)
            viewBinding.ivSimCardTip.setImageResource(DrawableRes2.adddevice_sim_card_wired_reminder)
        } else {
            // Value 5 shows all five tips but sets texts for only four, so tip five keeps its
            // layout text. Any other value changes nothing, and the layout defaults remain.
            if (DeviceAddModel.getDeviceInfo().configNetworkType == 5) {
                UIUtils.setVisibility(
                    View.VISIBLE,
                    viewBinding.tvErrorTip1,
                    viewBinding.tvErrorTip2,
                    viewBinding.tvErrorTip3,
                    viewBinding.tvErrorTip4,
                    viewBinding.tvErrorTip5
                )
                viewBinding.tvErrorTip1.setText(StringRes2.device_add_sim_card_4g_error_tip1)
                viewBinding.tvErrorTip2.setText(StringRes2.device_add_sim_card_4g_error_tip2)
                viewBinding.tvErrorTip3.setText(StringRes2.device_add_sim_card_4g_error_tip3)
                viewBinding.tvErrorTip4.setText(StringRes2.device_add_sim_card_4g_error_tip4)
                viewBinding.ivSimCardTip.setImageResource(DrawableRes2.adddevice_sim_card_4g_reminder)
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        val id = v?.id
        // Back and next both close the screen without setting a result.
        if (id == IdRes2.title_left_image || id == IdRes2.enter_code_next) {
            finish()
        } else if (id == IdRes2.tv_error_tip5) {
            showSimCardErrorDialog()
        }
    }

    private fun initData() {

    }

}
