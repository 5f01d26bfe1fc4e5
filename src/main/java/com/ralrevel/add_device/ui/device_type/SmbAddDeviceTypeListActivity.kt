/*
 * Shows a two-pane picker of device types: catalogs on the left, each catalog's small categories
 * on the right. The view model's catalog flow fills both adapters and selects the first catalog.
 * Left-pane clicks refill the right pane, and scrolling the right pane moves the left selection. A
 * device model chosen in the right pane, or returned by the query screen, is forwarded to the
 * shared add-device flow.
 */
package com.ralrevel.add_device.ui.device_type

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceDevTypeListActivityBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.adapter.DeviceCatalogAdapter
import com.ralrevel.add_device.ui.adapter.DeviceCatalogExpandAdapter
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.viewmodel.SmbDeviceAddViewModel
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper
import com.galtedex.core.utils.launchOnMainSafe
import kotlinx.coroutines.launch

/**
 * 设备类型列表
 * */
class SmbAddDeviceTypeListActivity : BaseVMActivity<SmbAddDeviceDevTypeListActivityBinding, SmbDeviceAddViewModel>(
    SmbAddDeviceDevTypeListActivityBinding::inflate
) {

    override fun getTitleResId(): Int? {
        return StringResourceIds.Device_Add_Choose_Device_Model_
    }

    override fun initData() { }

    /**
     * Runs in lifecycleScope, so the forwarding is cancelled if the activity is destroyed first; a
     * null model is dropped, but an empty string is still forwarded.
     */
    private fun returnResult(deviceModel: String?) {
        lifecycleScope.launch {
            deviceModel?.let {
                AddDeviceFlowProvider.asDeviceStateFlow().onDeviceModelSelected(it)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        // Each catalog emission resets both panes: the left list is replaced, index 0 is selected,
        // and that catalog's small categories fill the right list.
        obtainViewModel().catalogFlow.collectOnLifecycleScope {
            catalogAdapter.submitList(it.catalogList)
            // 添加数据刷新完成后，默认选中第一条
            catalogAdapter.setSelectedPosition(0)
            val selectedBean = catalogAdapter.getItem(0)
            // If getItem(0) yields null, the safe call passes null to submitList, which clears the
            // right pane.
            catalogExpandAdapter.submitList(selectedBean?.deviceSmallCategoryList)
        }

        // The query is started only after the collector is registered, so the catalog it produces
        // reaches the adapters.
        obtainViewModel().queryDeviceTypeList()
    }

    /**
     * Both adapters are lateinit and assigned in initView; the click and scroll callbacks read
     * them, so initView must run before any callback fires.
     */
    private lateinit var catalogAdapter: DeviceCatalogAdapter
    private lateinit var catalogExpandAdapter: DeviceCatalogExpandAdapter
    /**
     * The view model is created lazily on first access through obtainViewModel, which also backs
     * getViewModel for the base class.
     */
    private val viewModelLazy: Lazy<SmbDeviceAddViewModel> = viewModels()

    private fun obtainViewModel(): SmbDeviceAddViewModel = viewModelLazy.value

    override fun createViewModel(): SmbDeviceAddViewModel = obtainViewModel()

    override fun initView() {
        catalogAdapter = DeviceCatalogAdapter()
        catalogAdapter.setOnItemClickListener { index ->
            catalogAdapter.setSelectedPosition(index)
            val selectedBean = catalogAdapter.getItem(index)
            catalogExpandAdapter.submitList(selectedBean?.deviceSmallCategoryList)
            // offset 表示item顶部到RecyclerView顶部的距离。当offset为0时，表示item的顶部刚好与RecyclerView的顶部对齐。
            val offset = 0
            val llm: LinearLayoutManager = actViewBinding.rvCatalogExpand.layoutManager as LinearLayoutManager
            // The right list holds only the clicked catalog's items, so it is scrolled to its first item.
            llm.scrollToPositionWithOffset(0, offset)

        }
        actViewBinding.rvCatalog.layoutManager = LinearLayoutManager(this)
        actViewBinding.rvCatalog.adapter = catalogAdapter

        catalogExpandAdapter = DeviceCatalogExpandAdapter()
        catalogExpandAdapter.setOnDeviceTypeClickListener {
            returnResult(it.deviceModel)
        }
        actViewBinding.rvCatalogExpand.layoutManager = LinearLayoutManager(this)
        actViewBinding.rvCatalogExpand.adapter = catalogExpandAdapter
        actViewBinding.rvCatalogExpand.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager: LinearLayoutManager = actViewBinding.rvCatalogExpand.layoutManager as LinearLayoutManager
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
                // is visible, and that value is passed to setSelectedPosition unchanged.
                val position = linearLayoutManager.findFirstVisibleItemPosition()
                catalogAdapter.setSelectedPosition(position)
            }
        })

        val coroutineActivityResultHelper = CoroutineActivityResultHelper(this)
        actViewBinding.viewQuery.setOnClickListener {
            launchOnMainSafe {
                // The current catalog list is passed to the query screen, which suspends this
                // coroutine until it returns.
                val index = obtainViewModel().catalogList
                val result = SmbAddDeviceTypeQueryActivity.startForResult(this@SmbAddDeviceTypeListActivity, coroutineActivityResultHelper, index)
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing "deviceModel" extra becomes an empty string, which returnResult
                    // still forwards.
                    val deviceModel = result.data?.getStringExtra("deviceModel") ?: ""
                    returnResult(deviceModel)
                }
            }
        }
    }

    companion object {
        /**
         * With a launcher, the caller receives this activity's result; without one, the activity
         * is started plainly and no result is returned.
         */
        fun start(context: Context, requestDataLauncher: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context, SmbAddDeviceTypeListActivity::class.java)
            if (requestDataLauncher != null) {
                requestDataLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }

        }
    }

}
