/*
 * Shows the ways a device can join the network and records the one the user taps. The companion
 * builds a catalogue of five entries keyed by type code, keeps only the codes passed in the launch
 * intent (or all when none are passed), orders them by AddTypeOrder and flags the first as
 * recommended. initData reads the codes, initView builds and submits the list, and a tap writes
 * the chosen type into the add-device flow state.
 */
package com.ralrevel.add_device.ui.add_type

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.OtherResIds
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.AddTypeOrder
import com.ralrevel.add_device.databinding.SmbAddDeviceNetworkSetupMethodChooseActivityBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.adapter.NetworkSetupMethod
import com.ralrevel.add_device.ui.adapter.NetworkSetupMethodAdapter
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.viewmodel.SmbDeviceAddViewModel
import com.galtedex.core.utils.ActivityUtils
import com.galtedex.core.utils.launchOnMainSafe

class SmbChooseAddTypeActivity : BaseVMActivity<SmbAddDeviceNetworkSetupMethodChooseActivityBinding,SmbDeviceAddViewModel>(
    SmbAddDeviceNetworkSetupMethodChooseActivityBinding::inflate
) {
    override fun getTitleResId(): Int? {
        return StringResourceIds.device_add_change_config_network_way
    }

    private lateinit var adapter: NetworkSetupMethodAdapter
    /**
     * Starts as every catalogue key in map order 1, 4, 0, 2, 5; initData replaces it when the
     * intent carries codes.
     */
    private var addTypeList= getAllItems().keys.toList()

    companion object {

        // Read once when the companion is first loaded, so every light or dark animation choice
        // below follows the night mode of that moment.
        private val isDarkMode = (ActivityUtils.getApplication().resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        private fun isDarkMode(): Boolean = isDarkMode

        // Builds a new map on each call from application strings and the current device model,
        // with each key equal to its entry's addType. Types 4, 0 and 5 share one title and differ
        // by description and animation, while 1 and 2 use a static drawable.
        fun getAllItems(): Map<Int, NetworkSetupMethod> {
            val model = AddDeviceFlowProvider.deviceModel
            return mapOf(
                // 按类型定义，确保数据的独立性
                1 to NetworkSetupMethod(
                    title = ActivityUtils.getApplication().getString(StringResourceIds.Device_Add_Connect_BySimCard_Overseas),
                    diagram = DrawableIds.smb_img_adddevice_4g_n,
                    desc = ActivityUtils.getApplication().getString(StringResourceIds.Device_Add_Connect_BySimCard_Default),
                    addType = 1
                ),
                4 to NetworkSetupMethod(
                    title = ActivityUtils.getApplication().getString(StringResourceIds.Device_Add_Connect_ByWIFI),
                    diagram = null,
                    desc = ActivityUtils.getApplication().getString(StringResourceIds.Device_Add_Connect_ByWIFI_BLE),
                    addType = 4,
                    diagramLottie = if (isDarkMode()) OtherResIds.ipc_blue_dark else OtherResIds.ipc_blue_light
                ),
                0 to NetworkSetupMethod(
                    title = ActivityUtils.getApplication().getString(StringResourceIds.Device_Add_Connect_ByWIFI),
                    diagram = null,
                    desc = ActivityUtils.getApplication().getString(StringResourceIds.Device_Add_Connect_ByWIFI_AP),
                    addType = 0,
                    diagramLottie = if (model.isSeriesA()) {
                        // Type 0 takes the hub_ap pair when the model reports isSeriesA, otherwise
                        // the ipc_ap pair.
                        if (isDarkMode()) OtherResIds.hub_ap_dark else OtherResIds.hub_ap_light
                    } else {
                        if (isDarkMode()) OtherResIds.ipc_ap_dark else OtherResIds.ipc_ap_light
                    }
                ),
                2 to NetworkSetupMethod(
                    title = ActivityUtils.getApplication().getString(StringResourceIds.Device_Add_Connect_ByLan),
                    diagram = DrawableIds.smb_img_adddevice_wired_n,
                    desc = ActivityUtils.getApplication().getString(StringResourceIds.Device_Add_Connect_ByLan_Default),
                    addType = 2
                ),
                5 to NetworkSetupMethod(
                    title = ActivityUtils.getApplication().getString(StringResourceIds.Device_Add_Connect_ByWIFI),
                    diagram = null,
                    desc = ActivityUtils.getApplication().getString(StringResourceIds.Device_Add_Connect_ByWIFI_Smart),
                    addType = 5,
                    diagramLottie = if (isDarkMode()) OtherResIds.ipc_sound_wave_dark else OtherResIds.ipc_sound_wave_light
                )
            )
        }

        // Codes not in the catalogue are dropped. An empty or all-unknown list gives an empty
        // result with nothing flagged.
        fun buildSortedItems(addTypeList: List<Int>): List<NetworkSetupMethod> {
            val allItems = getAllItems()
            // copy() gives each element its own instance, so input [2, 2] yields two items from
            // one map entry and only the first is flagged.
            return addTypeList.mapNotNull { addType ->
                // 根据 addType 查找对应的 item
                allItems[addType]?.copy()
            }.sortedWith(AddTypeOrderComparator())
                .also { sortedItems ->
                    sortedItems.firstOrNull()?.isRecommend = true
                }
        }



        /**
         * 启动页面。
         * 不传 addTypeList 时展示全部配网方式。
         */
        fun start(
            context: Context,
            addTypeList: List<Int>?= null,
            requestDataLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            // CLEAR_TOP with SINGLE_TOP finishes activities above an existing instance of this
            // screen and hands it the intent instead of creating another.
            val intent = Intent(context, SmbChooseAddTypeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // A null list adds no extra, so all five methods show; an empty list does add one
                // and the screen lists nothing.
                if (addTypeList != null) {
                    putExtra("addTypeArray", addTypeList.toIntArray())
                }
            }

            // With a launcher, the caller gets this screen's result through it.
            if (requestDataLauncher != null) {
                requestDataLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }



        // Codes absent from AddTypeOrder.sortOrder() get Int.MAX_VALUE and tie, and sortedWith is
        // stable, so they stay in input order at the end. With an order listing 4 then 0, input
        // [2, 0, 4] becomes [4, 0, 2].
        private class AddTypeOrderComparator : Comparator<NetworkSetupMethod> {
            override fun compare(left: NetworkSetupMethod, right: NetworkSetupMethod): Int {
                val order = AddTypeOrder.sortOrder()

                // 不在排序列表中的类型排在最后
                val index1 = order.indexOf(left.addType).takeIf { it != -1 } ?: Int.MAX_VALUE
                val index2 = order.indexOf(right.addType).takeIf { it != -1 } ?: Int.MAX_VALUE

                return index1.compareTo(index2)
            }
        }

    }

    /**
     * Returned by createViewModel so the base class uses this same instance.
     */
    private val viewModel: SmbDeviceAddViewModel by viewModels<SmbDeviceAddViewModel>()

    /**
     * initView builds the list from addTypeList, so the codes must be read here first.
     */
    override fun initData() {
        intent.getIntArrayExtra("addTypeArray")?.let { intArray ->
            addTypeList = intArray.toList()
        }
    }

    override fun createViewModel(): SmbDeviceAddViewModel { // 明确返回类型重写
        return viewModel
    }

    override fun initObserver() {
        super.initObserver()
    }

    override fun initView() {
        adapter = NetworkSetupMethodAdapter()
        actViewBinding.rvNetworkSetupMethods.layoutManager=LinearLayoutManager(this)
        actViewBinding.rvNetworkSetupMethods.adapter = adapter

        adapter.submitList( buildSortedItems(addTypeList))
        // Records the tapped item's addType in the flow state through launchOnMainSafe.
        adapter.setItemClickListener {
              launchOnMainSafe {
                  AddDeviceFlowProvider.asDeviceStateFlow().switchAddType(it.addType)
              }
        }
    }



}
