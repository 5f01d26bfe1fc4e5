/*
 * Lets the user pick one video channel to link to an external sensor input of an ARC alarm
 * partition. onCreate inflates the layout, creates two view models, wires their loading and toast
 * observers, sets up the title bar, and then calls initData. initData reads the intent extras and
 * loads the partition detail on an IO thread. It then calls loadGroupsAndChannels on the main
 * thread, which builds the device groups and their channel lists, preselects the current linkage
 * and fills the expandable list. Child clicks toggle one shared selection, made of group position,
 * child position and channel, where -1 and null mean nothing is selected. Save runs saveLinkage,
 * which sends the update, writes the result back into arcPartInfo and then calls exit, which
 * stores arcPartInfo before finishing.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModelProvider
import session.AppManager
import com.google.gson.Gson
import com.mm.android.alarmgatewaymodule.databinding.ActivityChannelLinkDeviceListBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelEditDetailModel
import com.mm.android.devicemodule.devicemanager_phone.adapter.LinkDeviceAdapter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.DeviceLinkage
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mm.db.ChannelManager
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import app.resources2.DrawableRes2 as DrawableRes
import app.res5.LayoutIds as LayoutRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import alarm.AlarmPartManager
import com.idlefish.flutterboost.FlutterBoost
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ChannelLinkDeviceListActivity : BaseActivity(), View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupExpandListener {
    private lateinit var messagePushViewModel: MessagePushViewModel
    private lateinit var channelEditDetailModel: ChannelEditDetailModel
    lateinit var partDevice: AlarmPartEntity
    var arcPartInfo: ArcPartInfo? = null
    private var device: DeviceEntity? = null
    private var type: String? = null
    private var externalSensor: ExternalSensorBean? = null
    private var selectedChannel: Channel? = null
    private var adapter: LinkDeviceAdapter? = null
    private var selectedDevSn: String? = null

    /**
     * 选中的视频通道
     */
    private var selectedChannelNum = 0
    private var selectedSn: String? = null
    private lateinit var binding: ActivityChannelLinkDeviceListBinding

    /**
     * 要对接视频通道的探头通道
     */
    var inputChannel: Int? = 1
        private set
    /**
     * A value of -1 means no child, group or expanded group; onChildClick, loadGroupsAndChannels
     * and onGroupExpand keep these values in step with the adapter.
     */
    private var selectedChildPosition = -1
    private var selectedGroupPosition = -1
    private var expandedGroupPosition = -1

    /**
     * 设备列表
     */
    private val groups: MutableList<Device> = ArrayList()

    /**
     * 设备key对应通道列表
     */
    private val children = ArrayList<List<Channel>>()
    /**
     * Channel number taken from the existing linkage and used only to preselect a row; -1 means
     * nothing to preselect.
     */
    private var selectedChannelId = -1
    /**
     * Handles three cases. A channel with shortAddr 0 sends its group's sn and channel num with
     * seria [-1]. A channel with a nonzero shortAddr (an IPC alarm part), for example 5, sends
     * seria [5], an empty sn and num -1. No selection sends [-1], "" and -1, which clears the
     * link.
     */
    private fun saveLinkage() {
        //保存 已选中通道的channel id
        val selSeria = ArrayList<Int>()
        var selChannelNum = -1
        val selSn: String
        val channel = selectedChannel
        if (channel != null) {
            if (channel.shortAddr == 0) {
                selSn = groups[selectedGroupPosition].cloudDevice.sn
                selChannelNum = channel.num
                selSeria.add(-1)
            } else {
                selSeria.add(channel.shortAddr)
                selSn = ""
            }
        } else {
            selSeria.add(-1)
            selSn = ""
        }

        selectedSn = selSn
        selectedChannelNum = selChannelNum

        // The callback posts the returned values to EventBus, then copies them into the sensor at
        // inputChannel - 1, so input 2 writes index 1. It sends the partition as JSON and calls
        // exit. If inputChannel is null or below 1, nothing is written and the screen stays open.
        channelEditDetailModel.updateLinkVideoChannel(device?.sn, arcPartInfo?.sn, inputChannel,
            selSeria, selSn, selChannelNum){
                recordChannels,dev,chanNum->
            val bundle = Bundle()
            bundle.putIntegerArrayList("seria_param", recordChannels)
            bundle.putString("string_param", dev)
            bundle.putInt("integer_param", chanNum)
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_channel_update_link_video",bundle))
            val sensorIndex = inputChannel?.minus(1)
            if (sensorIndex != null && sensorIndex >= 0) {
                arcPartInfo?.externalSensorList!![sensorIndex].recordChannels = recordChannels
                arcPartInfo?.externalSensorList!![sensorIndex].deviceLinkage.deviceId = dev
                arcPartInfo?.externalSensorList!![sensorIndex].deviceLinkage.channelId = chanNum
                FlutterBoost.getInstance().sendEventToFlutter("ArcPartSetEvent",
                    mapOf("ArcPartInfo" to Gson().toJson(arcPartInfo)))
                exit()
            }
        }
    }

    /**
     * The order is fixed: all groups first, then the existing linkage, then one channel list per
     * group, then the search for the preselected row.
     */
    private fun loadGroupsAndChannels() {
        //拉取本地数据
        val username = AppManager.getUserProvider().getUsername(3)
        val deviceDao = DeviceDao.getInstance(applicationContext, username)
        val devices = deviceDao.getALLDeviceListHasChannel()
        for (i in devices.indices) {
            val mDevice = devices[i].toDevice()
            groups.add(mDevice)
        }

        //查询分区下的IPC设备
        val alarmManager = AlarmPartManager.getInstance()
        val alarmDevices = alarmManager.getAlarmParts(applicationContext, device!!.sn)
        for (i in alarmDevices.indices) {
            if ("IPC".equals(alarmDevices[i].model, ignoreCase = true)) {
                val mDevice = Device()
                mDevice.deviceName = alarmDevices[i].name
                mDevice.model = alarmDevices[i].model
                mDevice.cloudDevice = DeviceEntity()
                mDevice.cloudDevice.sn = device!!.sn
                groups.add(mDevice)
            }
        }
        // A missing linkage is replaced by an empty one so the reads below see a non-null object.
        // An empty deviceId means a local link: preselect the first record channel under the hub's
        // sn.
        externalSensor?.let {
            if (it.deviceLinkage == null) {
                val linkage = DeviceLinkage()
                it.deviceLinkage = linkage
            }
            val linkDevSn = it.deviceLinkage.deviceId ?: ""
            if (linkDevSn.isEmpty()) { //本地
                val channels = it.recordChannels
                if (channels != null && channels.isNotEmpty()) {
                    selectedChannelId = it.recordChannels[0]
                }
                selectedDevSn = device!!.sn
            } else { //云
                //查找sn对应的树中第几组
                for (i in groups.indices) {
                    LogUtil.d("hsv", "mGroups.get(i).getCloudDevice().getSN() == " + groups[i].cloudDevice.sn + "  linkDevSn == " + linkDevSn)
                    if (groups[i].cloudDevice != null
                        && groups[i].cloudDevice.sn != null
                        && groups[i].cloudDevice.sn.equals(linkDevSn, ignoreCase = true)) {
                        selectedChannelId = it.deviceLinkage.channelId
                        selectedDevSn = linkDevSn
                        break
                    }
                }
            }
        }
        LogUtil.d("hsv", "selChannelID == $selectedChannelId ---selectedDevSn == $selectedDevSn")
        for (device in groups) {
            var channels = ChannelManager.instance().getChannelsByDid(device.id)
            // An IPC group's channels are replaced by one entry per IPC alarm part with the same
            // name, using shortAddr as name and num. For example, shortAddr 3 gives channel "3"
            // with num 3.
            if ("IPC".equals(device.model, ignoreCase = true)) {
                channels.clear()
                for (j in alarmDevices.indices) {
                    if ("IPC".equals(alarmDevices[j].model, ignoreCase = true)
                        && device.deviceName.equals(alarmDevices[j].name, ignoreCase = true)) {
                        val channel = Channel()
                        channel.name = "" + alarmDevices[j].shortAddr
                        channel.shortAddr = alarmDevices[j].shortAddr
                        channel.num = alarmDevices[j].shortAddr
                        channels.add(channel)
                    }
                }
            }
            // A device with no channels gets a default "Channel 01" stored, then re-read.
            // Otherwise only channels whose previewNo is -1 are kept.
            if (channels.size <= 0) {
                //设备没有通道，【默认】添加一个通道到通道列表项
                ChannelManager.instance().insertChannelsByDid(device.id, arrayOf("Channel 01"))
                channels = ChannelManager.instance().getChannelsByDid(device.id)
                children.add(channels)
            } else {
                val temp: MutableList<Channel> = ArrayList()
                for (ch in channels) {
                    if (ch.previewNo != -1) temp.add(ch)
                }
                channels.removeAll(temp)
                children.add(channels)
            }
        }
        // Picks the first group whose sn matches selectedDevSn and that has a channel whose num
        // equals selectedChannelId. For a local link with recordChannels [4], this finds the IPC
        // part channel with num 4 under the hub's sn.
        if (selectedChannelId != -1) {
            var i = 0
            val length = children.size
            outer@ while (i < length) {
                val chs = children[i]
                val sn = groups[i].cloudDevice.sn
                if (sn.equals(selectedDevSn, ignoreCase = true)) {
                    for (j in chs.indices) {
                        if (chs[j].num == selectedChannelId) {
                            selectedGroupPosition = i
                            selectedChildPosition = j
                            selectedChannel = chs[j]
                            break@outer
                        }
                    }
                }
                i++
            }
        }
        //适配器实现结构化的数据提供给listview
        adapter = LinkDeviceAdapter(this, LayoutRes.device_module_link_device_list_item,
            LayoutRes.device_module_link_device_list_item,
            groups, children,
            selectedGroupPosition, selectedChildPosition)

        //添加ExpandableListView视图的适配数据源
        binding.deviceList.setAdapter(adapter)

        //设置一级视图默认展开
        if (selectedGroupPosition != -1) {
            expandedGroupPosition = selectedGroupPosition
            binding.deviceList.setSelectedGroup(selectedGroupPosition)
            binding.deviceList.expandGroup(selectedGroupPosition)
        }
    }


    /**
     * Both view models drive the same progress dialog and toasts; the observers are bound to this
     * activity's lifecycle.
     */
    private fun subscribeUi() {

        messagePushViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        messagePushViewModel.toastTip.observe(this) {
            showToast(it)
        }

        messagePushViewModel.toastTipStr.observe(this) {
            showToast(it)
        }

        channelEditDetailModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        channelEditDetailModel.toastTip.observe(this) {
            showToast(it)
        }

        channelEditDetailModel.toastTipStr.observe(this) {
            showToast(it)
        }

    }

    /**
     * The "device_part" extra is required, since the !! throws when it is absent. "device" is
     * later dereferenced with !! in loadGroupsAndChannels.
     */
    private fun initData() {
        partDevice = (bundle!!.getSerializable("device_part") as AlarmPartEntity?)!!
        device = bundle.getSerializable("device") as DeviceEntity?
        type = bundle.getString("type")
        if ("input" == type) {
            val inputDevice = bundle.getSerializable("inputDevice") as ExternalSensorBean?
            inputChannel = inputDevice?.channel
        }

        //读取ARC分区信息
        Observable.just(1)
            .map {
                arcPartInfo = AlarmPartManager.getInstance().getPartInfo(this, partDevice.sn).arcPart
                val sensorIndex = inputChannel?.minus(1)
                externalSensor = if (sensorIndex != null) arcPartInfo!!.externalSensorList[sensorIndex] else null
                true
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadGroupsAndChannels()
            }
    }

    private fun initView() {
        binding.title.titleLeft.setBackgroundResource(DrawableRes.title_manage_back_btn)
        binding.title.titleLeft.setOnClickListener(this)
        binding.title.titleCenter.setText(StringRes.common_link_channel)
        binding.title.titleRightText.setText(StringRes.common_save)
        binding.title.titleRightText.visibility = View.VISIBLE
        binding.title.titleRightText.setOnClickListener(this)
        binding.deviceList.setGroupIndicator(null)
        binding.deviceList.setOnChildClickListener(this)
        binding.deviceList.setOnGroupExpandListener(this)


    }

    /**
     * Stores arcPartInfo as JSON off the main thread and finishes only once that write has
     * returned.
     */
    private fun exit() {
        Observable.just(1)
            .map {
                AlarmPartManager.getInstance().updateArcPartInfo(this,arcPartInfo?.sn,Gsoner.getInstance().toJson(arcPartInfo))
                true
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
            }

    }

    /**
     * Tapping the selected child again clears the selection, so saving afterwards removes the
     * link. Either way the adapter gets the new positions and redraws. Returning false leaves the
     * click unconsumed.
     */
    override fun onChildClick(parent: ExpandableListView?, view: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        if (selectedChildPosition == childPosition && selectedGroupPosition == groupPosition) {
            selectedChildPosition = -1
            selectedGroupPosition = -1
            selectedChannel = null
        } else {
            selectedChildPosition = childPosition
            selectedGroupPosition = groupPosition
            selectedChannel = parent!!.expandableListAdapter.getChild(groupPosition, childPosition) as Channel
        }
        adapter?.setSelectedPosition(selectedGroupPosition, selectedChildPosition)
        adapter?.notifyDataSetChanged()
        return false
    }

    /**
     * The left title button closes without saving; the right one saves and closes on success.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.title.titleLeft.id -> finish()
            binding.title.titleRightText.id -> {
                saveLinkage()
            }
        }
    }

    /**
     * binding must exist before initView and before the list is filled, and the view models must
     * exist before subscribeUi. initData runs last because its async result fills
     * binding.deviceList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelLinkDeviceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        messagePushViewModel = ViewModelProvider(this)[MessagePushViewModel::class.java]
        channelEditDetailModel = ViewModelProvider(this)[ChannelEditDetailModel::class.java]

        subscribeUi()
        initView()
        initData()
    }

    /**
     * Keeps at most one group expanded by collapsing the previously expanded one when a different
     * group opens.
     */
    override fun onGroupExpand(groupPosition: Int) {
        if (expandedGroupPosition != -1 && expandedGroupPosition != groupPosition) {
            binding.deviceList.collapseGroup(expandedGroupPosition)
        }
        expandedGroupPosition = groupPosition
    }
}
