/*
 * Shows the details of one device share: the device, the granted permissions and the rooms the
 * grant covers. onCreate reads the share bean from the intent and parses its permission JSON into
 * permissionItem, which every later step reads. initView fills the static rows from those flags.
 * For a partial-area grant, loadData asks the view model for rooms on an IO coroutine. observeData
 * collects the view model's room flow on the main thread, keeps only the rooms listed in viewRoom,
 * and sizes the list to fit them. loadingState is set true when loading starts and false once a
 * room list has been handled.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.lechange.opensdk.api.client.ClientEnvironment
import com.mm.android.devicemodule.databinding.ActivitySharedArcPermissionListInfoBinding
import com.mm.android.devicemodule.devicemanager_phone.adapter.AreaRoomAdapter as RoomSelectAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.share.ShareDCloudItem
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.UIUtils
import com.galtedex.core.utils.GsonUtils
import app.resources2.DrawableRes2
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.imageResource
import java.util.Locale

class SharedARCPermissionInfoActivity : BaseActivity() {

    /** 授权信息*/
    private var deviceShare: HomeDeviceShareBean? = null

    /** 解析后的设备权限*/
    private var permissionItem: ShareDCloudItem? = null

    private val viewModel: SharedDevicePermissionEditViewModel by viewModels()

    private val loadingState = MutableLiveData<Boolean>()

    private var adapter: RoomSelectAdapter? = null

    private val binding by ViewBindingDelegate(ActivitySharedArcPermissionListInfoBinding::inflate)

    /**
     * Parses the JSON again on its own, so a null bean or an unparsable string gives the base
     * count of 2. admin raises the base to 3, and each other flag that is set adds one. For
     * example, admin with armD and sos gives 3+1+1 = 5, which is shown as "(5/10)".
     */
    private fun countPermissions(data: HomeDeviceShareBean?): Int {
        val item = GsonUtils.fromJson(data?.permission, ShareDCloudItem::class.java)
        var count = 2
        item?.let {
            if (it.admin) count = 3
            if (it.armD) count++
            if (it.sos) count++
            if (it.switchControl) count++
            if (it.byPass) count++
            if (!TextUtils.isEmpty(it.eventTypes)) count++
            if (it.pircam) count++
            if (it.alarmVideo) count++
        }

        return count
    }

    private fun loadData() {
        loadingState.postValue(true)
        // The viewRoom value "-1" is the whole-area case, so no room lookup is started and only
        // the room info block is shown.
        if (permissionItem?.viewRoom == "-1") {
            binding.llRoomInfo.visibility = View.VISIBLE
            binding.lvRoomList.visibility = View.GONE
            binding.roomListDivider.visibility = View.GONE
        } else {
            deviceShare?.let {
                // The fetch runs on Dispatchers.IO. Its result arrives through areaRoomFlow, which
                // observeData collects.
                lifecycleScope.launch(context = Dispatchers.IO) {
                    viewModel.getAreaRoomInfos(it)
                }
            }
        }

    }

    private fun readIntentData() {
        deviceShare = intent.getParcelableExtra("permission")
        deviceShare?.let {
            // Any later read of the permission goes through this parsed copy, so it must run
            // before initView and observeData.
            permissionItem = Gson().fromJson(it.permission, ShareDCloudItem::class.java)
        }
    }

    private fun observeData() = binding.run {
        lifecycleScope.launch(context = Dispatchers.Main) {
            // Runs on the main thread for every room list that is emitted. Each emission builds a
            // new adapter and a new filtered list.
            viewModel.areaRoomFlow.collect { areaRoomList ->
                var areaRoomSize = 0

                val isRoot = permissionItem?.viewRoom == "-1"

                if (isRoot) {
                    lvRoomList.visibility = View.GONE
                    roomListDivider.visibility = View.GONE
                } else {
                    // For a partial grant, the area row changes from its layout defaults to the
                    // partial-area icon, text and tip.
                    llPermissionArea.setImageResource(
                        DrawableRes2.smb_icon_sharing_partiallyareas_24_n
                    )
                    llPermissionArea.setText(StringRes2.User_Partial_Area)
                    llPermissionArea.setTipText(StringRes2.User_Partial_Areas_Authority)
                }

                // The click callback is empty, so the room rows are display-only.
                adapter = RoomSelectAdapter(this@SharedARCPermissionInfoActivity, LayoutIds.device_module_device_arc_permission_detail_item) {
                }


                adapter?.let {
                    var list = ArrayList<AreaRoomBean>()
                    for (item in areaRoomList) {
                        // viewRoom is a comma-separated list of room ids. For example, "3,7" keeps
                        // the rooms whose id string is "3" or "7". Kept rooms stay in the order of
                        // areaRoomList, and a null viewRoom keeps none.
                        val roomIds = permissionItem?.viewRoom?.split(",");
                        if (roomIds != null) {
                            for (roomId in roomIds) {
                                if (item.id.toString() == roomId) {
                                    list.add(item)
                                    break
                                }
                            }
                        }
                    }
                    areaRoomSize = list.size
                    it.setData(list)
                }

                // The room block is hidden when no fetched room matched.
                llRoomInfo.visibility = if (areaRoomSize > 0) View.VISIBLE else View.GONE

                lvRoomList.adapter = adapter
                adapter?.notifyDataSetChanged()

                // each room row is 48dp high
                lvRoomList.post {
                    lvRoomList.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        areaRoomSize * UIUtils.dp2px(ClientEnvironment.getContext(), 48f)
                    )
                }


                loadingState.postValue(false)
            }
        }

    }

    private fun initTitle() {
        binding.commonTitle.run {
            setTitleCenter(StringRes2.Device_Share_Detail_Info)
            // The close action is wired to the view that findParentViewById returns for the
            // argument 0.
            findParentViewById(0).setOnClickListener { finish() }
        }
    }

    /**
     * Reads deviceShare and permissionItem, so it depends on readIntentData having run. Each
     * permission row is visible only when its flag is true, and a null permissionItem hides them
     * all.
     */
    private fun initView() = binding.run {
        tvDeviceName.text = deviceShare?.deviceName

        ivDevImg.imageResource = DeviceIconUtils.getDefaultIconRes(deviceShare?.hwid, CommonHelper.getDevTypeCodeBySerial(
                deviceShare?.deviceCatalog?.uppercase(Locale.getDefault()),
                deviceShare?.deviceSN,
                deviceShare?.hwid,
                "ability"
            ))

        tvPermissionCount.text = getString(StringRes2.share_permission) + "（" + countPermissions(deviceShare) + "/10）"
        llPermissionAdmin.visibility = if (permissionItem?.admin == true) View.VISIBLE else View.GONE
        llPermissionArm.visibility = if (permissionItem?.armP == true) View.VISIBLE else View.GONE
        llPermissionDisarm.visibility = if (permissionItem?.armD == true) View.VISIBLE else View.GONE
        llPermissionSos.visibility = if (permissionItem?.sos == true) View.VISIBLE else View.GONE
        llPermissionSwitch.visibility =
            if (permissionItem?.switchControl == true) View.VISIBLE else View.GONE
        llPermissionBypass.visibility = if (permissionItem?.byPass == true) View.VISIBLE else View.GONE

        // eventTypes is checked by substring. For example, "1,3" yields the alarm and disarm
        // labels, and these are joined below as "label1、label3".
        if (TextUtils.isEmpty(permissionItem?.eventTypes)) {
            llPermissionNotifications.visibility = View.GONE
        } else {
            val eventTypeList = ArrayList<String>()
            if (permissionItem?.eventTypes?.contains("1") == true) {
                eventTypeList.add(getString(StringRes2.messgae_alarm_type))
            }
            if (permissionItem?.eventTypes?.contains("2") == true) {
                eventTypeList.add(getString(StringRes2.phone_manage_error))
            }
            if (permissionItem?.eventTypes?.contains("3") == true) {
                eventTypeList.add(getString(StringRes2.web_cos_gateway_disarm))
            }
            if (permissionItem?.eventTypes?.contains("4") == true) {
                eventTypeList.add(getString(StringRes2.phone_manage_operate))
            }

            // The labels joined with "、"; no label gives an empty text.
            llPermissionNotifications.setTipText(eventTypeList.joinToString("、"))
        }

        llPermissionSnapshot.visibility =
            if (permissionItem?.pircam == true) View.VISIBLE else View.GONE
        llPermissionAlarmVideo.visibility =
            if (permissionItem?.alarmVideo == true) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The call order matters. Intent data must be parsed before initView, and the room
        // collector is launched before loadData starts the fetch.
        initTitle()
        readIntentData()
        initView()
        observeData()
        loadData()

    }
}
