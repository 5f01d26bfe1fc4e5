/*
 * Shows a device's available languages and switches the device to the one the user taps.
 * requestLanguageList fills the adapter through the view model and records the row already flagged
 * as the device's language. A tap marks that row as loading, asks the view model to apply it, and
 * on success moves the flag to that row. On leaving, RESULT_OK is set only when the applied
 * language differs from the one first loaded.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.quickresponse

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mm.android.devicemodule.databinding.ActivityDeviceLanguageBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.device.DeviceLanguageInfo
import com.mm.android.mobilecommon.utils.UIUtils
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds

class DeviceLanguageActivity : BaseActivity(), View.OnClickListener {
    private val viewModel: DeviceLanguageViewModel by viewModels()
    private var channelNum: Int = -1
    private var device: Device? = null

    /**
     * originalLanguage comes from the first flagged row of the last successful load, and
     * selectedLanguage is the last row a request succeeded for. onBackPressed compares the two.
     */
    private var originalLanguage: DeviceLanguageInfo? = null
    private var selectedLanguage: DeviceLanguageInfo? = null

    private lateinit var binding: ActivityDeviceLanguageBinding

    private val adapter: DeviceLanguageAdapter by lazy {
        DeviceLanguageAdapter()
    }

    private fun onLanguageItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (UIUtils.isFastDoubleClick()) {
            return
        }

        // Only one request may run at a time, so a tap is ignored while any row still shows its
        // loading state.
        this.adapter.data.forEach {
            if (it.showLoading) return
        }

        val item = this.adapter.getItem(position)
        // Redrawing the row makes the adapter show its progress bar in place of the tick and
        // download icons.
        item.showLoading = true
        this.adapter.notifyItemChanged(position)

        viewModel.deviceAddSound(device, channelNum, item) {
            item.showLoading = false
            this.adapter.notifyItemChanged(position)
            // The loading flag was cleared above either way, so a failed row returns to its old
            // icons and only a success moves the device-config flag.
            if (it) {
                this.adapter.selectDeviceConfig(position)
                selectedLanguage = item
            } else {
                showToast(StringRes.mobile_common_bec_operate_fail)
            }
        }
    }

    private fun requestLanguageList() {
        binding.statusPageView.showLoadingView()

        viewModel.getLanguageLatestVersion(device) { isSuccess, languageList ->
            if (isSuccess) {
                // A null list counts as empty, so a successful call with no languages shows the
                // empty view rather than the error view.
                if (languageList.isNullOrEmpty()) {
                    binding.statusPageView.showEmptyView()
                } else {
                    binding.statusPageView.showContentView()
                    adapter.setList(languageList)
                    //当前设备设置的语言
                    val deviceConfigList = languageList.filter { it.isDeviceConfig }
                    // If no row is flagged, originalLanguage keeps its old value, which is null on
                    // the first load, and leaving then sets no result.
                    if (deviceConfigList.isNotEmpty()) {
                        originalLanguage = deviceConfigList[0]
                    }
                }
            } else {
                binding.statusPageView.showErrorView()
            }
        }
    }

    private fun subscribeUI() {
        viewModel.showLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.toastTip.observe(this) {
            showToast(it)
        }
    }

    private fun initData() {
        // Missing extras leave device null and channelNum at -1, and both are passed unchanged to
        // the view model.
        device = intent.getSerializableExtra("device") as Device?
        channelNum = intent.getIntExtra("channelNum", -1)

        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onLanguageItemClick(quickAdapter, view, position)
        }

        requestLanguageList()
    }

    private fun initView() {
        binding.titleBar.apply {
            titleLeftImage.setBackgroundResource(DrawableRes.title_manage_back_btn)
            titleLeftImage.setOnClickListener(this@DeviceLanguageActivity)

            // The title bar has no save action: the right icon only keeps its space and the save
            // text is removed from layout.
            titleRightImage.visibility = View.INVISIBLE

            titleRightText.apply {
                text = resources.getString(StringRes.common_save)
                visibility = View.GONE
            }

            titleCenter.text = resources.getString(StringRes.device_language)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DeviceLanguageActivity)
            this.adapter = this@DeviceLanguageActivity.adapter
        }

        // Retry from the error view repeats the whole request, including the loading view.
        binding.statusPageView.bindContentView(binding.recyclerView).setOnRetryClick {
            requestLanguageList()
        }
    }

    override fun onBackPressed() {
        // For example, a device on English switched to French returns RESULT_OK. Switching back to
        // English, or never succeeding at a switch, leaves the activity's default RESULT_CANCELED.
        if (originalLanguage != null && selectedLanguage != null) {
            if (originalLanguage!!.languageType != selectedLanguage?.languageType) {
                setResult(Activity.RESULT_OK)
            }
        }

        // finish is called directly, so the superclass back handling is skipped.
        finish()
    }

    override fun onClick(v: View?) {
        if (UIUtils.isFastDoubleClick()) {
            return
        }

        when (v?.id) {
            ViewIds.title_left_image -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeviceLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observers are registered before initData starts the first request.
        subscribeUI()

        initView()
        // initData runs last because its request shows states on the status view that initView has
        // just bound to the list.
        initData()
    }
}
