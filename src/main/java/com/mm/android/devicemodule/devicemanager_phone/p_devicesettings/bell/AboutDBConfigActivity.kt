/*
 * Shows a checklist of doorbell-related items for one device and saves the user's choices.
 * onCreate first registers the LiveData observers, then sets up the title bar and list, and
 * finally reads the intent extras and loads the list. The from_add_module flag picks between two
 * things. It chooses the local query or the remote reference query. It also decides whether
 * leaving the screen finishes the device-adding flow. Each item keeps its own isChecked state,
 * which the check-icon taps change in place and which Save sends to the view model.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.bell

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import session.AppManager2
import com.mm.android.devicemodule.databinding.ActivityAboutDbConfigBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.UIUtils
import com.fendarel.RouterProviders

class AboutDBConfigActivity: BaseActivity() ,View.OnClickListener{
    private val viewModel:AboutDBConfigViewModel by viewModels()
    private lateinit var binding: ActivityAboutDbConfigBinding
    private val adapter:AboutDBConfigAdapter by lazy {
        AboutDBConfigAdapter()
    }
    private var channelNum:Int = -1
    private var device: Device? = null
    /**
     * Read from the "from_add_module" extra and false when absent. It chooses the query path, the
     * back behaviour and whether an empty selection skips saving.
     */
    private var fromAddModule:Boolean = false

    /**
     * Both branches handle the callback the same way. Failure shows the error view. Success with a
     * null or empty list shows the empty view. Otherwise the content view is shown and the
     * adapter's list is replaced. The retry button calls this again.
     */
    private fun requestAboutDSList() {
        if (fromAddModule){
            viewModel.queryDBListFromLocal(device) { isSuccess, aboutList ->
                if (isSuccess) {
                    if (aboutList != null && aboutList.isNotEmpty()) {
                        binding.customStatusPageView.showContentView()
                        adapter.setList(aboutList)
                    } else {
                        binding.customStatusPageView.showEmptyView()
                    }
                } else {
                    binding.customStatusPageView.showErrorView()
                }
            }
        }else{
            viewModel.queryDoorBellRefList(device) { isSuccess, aboutList ->
                if (isSuccess) {
                    if (aboutList != null && aboutList.isNotEmpty()) {
                        binding.customStatusPageView.showContentView()
                        adapter.setList(aboutList)
                    } else {
                        binding.customStatusPageView.showEmptyView()
                    }
                } else {
                    binding.customStatusPageView.showErrorView()
                }
            }
        }
    }

    private fun subscribeUI(){
        // The observers use the activity as lifecycle owner, so the dialog and toasts only appear
        // while the screen is active.
        viewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes2.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        viewModel.toastTip.observe(this) {
            showToast(it)
        }
    }

    private fun initData(){
        // Device may be null when the extra is missing. It is passed to the view model unchanged.
        device = intent.getSerializableExtra("device") as Device?
        channelNum = intent.getIntExtra("channelNum", -1)
        fromAddModule = intent.getBooleanExtra("from_add_module",false)
        // Only taps on the check icon arrive here. Flipping the item object itself keeps the
        // choice in adapter.data, which Save reads later.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            item.isChecked = !item.isChecked
            adapter.notifyItemChanged(position)
        }
        // The list loads last because the query needs device and fromAddModule. The results also
        // need the adapter and status view that initView set up.
        requestAboutDSList()
    }

    private fun initView(){
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.title.titleLeftImage.setOnClickListener(this)
        binding.title.titleRightImage.visibility = View.INVISIBLE
        binding.title.titleRightText.setText(binding.title.titleRightText.resources.getString(StringRes2.common_save))
        binding.title.titleRightText.visibility = View.VISIBLE
        binding.title.titleRightText.setOnClickListener(this)
        binding.title.titleCenter.text = resources.getString(StringRes2.devcei_function_about_ring)
        val dbListView = binding.rvAboutDb
        dbListView.layoutManager = LinearLayoutManager(this)
        dbListView.adapter = adapter
        binding.customStatusPageView.bindContentView(binding.llContentView).setOnRetryClick {
            requestAboutDSList()
        }
    }

    /**
     * In the add flow, the cloud device is handed to the add-device provider so adding can
     * complete before closing. It may be null when device is null. The title back button and a
     * successful save also lead here.
     */
    override fun onBackPressed() {
        if (fromAddModule){
            val bundle = Bundle().apply {
                putSerializable("deviceEntity",device?.cloudDevice)
            }
            AppManager2.getActivityProvider().saveState(bundle)
            finish()
        }else{
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutDbConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The observers are registered before initData so the loading state raised by the first
        // query is shown.
        subscribeUI()
        initView()
        initData()
    }

    override fun onClick(v: View?) {
        if (UIUtils.isFastDoubleClick()) return
        when(v?.id){
            ViewIds.title_left_image -> onBackPressed()
            ViewIds.title_right_text -> {
                // The checked subset is used only to detect the case where nothing is selected.
                adapter.data.filter { aboutDSInfo ->
                    aboutDSInfo.isChecked
                }.also { aboutDSList ->
                    if (fromAddModule && aboutDSList.isEmpty()){
                        onBackPressed()
                        RouterProviders.providers.getDeviceProvider().setConfiguring(false)
                    }else{
                        // The full list is saved, unchecked items included, and each item carries
                        // its own isChecked. Outside the add flow this happens even when nothing
                        // is checked.
                        viewModel.saveAboutInfo(device, adapter.data) { result ->
                            if (result) {
                                showToast(StringRes2.common_msg_save_cfg_success)
                                onBackPressed()
                                RouterProviders.providers.getDeviceProvider().setConfiguring(false)
                            } else {
                                showToast(StringRes2.common_msg_save_cfg_failed)
                            }
                        }
                    }

                }

            }
        }
    }

}
