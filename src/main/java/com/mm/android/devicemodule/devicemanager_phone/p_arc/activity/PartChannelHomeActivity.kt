/*
 * Shows the input and output channels of one alarm expansion part and keeps them in sync with the
 * gateway. The intent supplies the device and the part, and the part's channel info is then
 * replaced by pull-to-refresh, by results from the add and edit pages and by EventBus events.
 * Every replacement goes through refreshViews, which keeps only the enabled channels, hands them
 * to the two adapters and toggles the section and empty views. Live alarm events change single
 * rows in place instead of rebuilding the lists. Leaving the page saves the channel count off the
 * main thread, posts an update event carrying the part serial and then closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.alarmgatewaymodule.R
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelEditDetailModel
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.PartChannelInputAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.PartChannelOutputAdapter
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import alarm.AlarmPartManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PartChannelHomeActivity: com.mm.android.mobilecommon.base.BaseActivity(), android.view.View.OnClickListener,
        androidx.core.widget.NestedScrollView.OnScrollChangeListener, OnRefreshListener,
        com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.PartChannelOutputAdapter.OnOutputChannelListener {


    /**
     * Lists only the enabled input channels; rebuilt by refreshViews and changed row by row by
     * onMessageEvent.
     */
    lateinit var mInputAdapter: PartChannelInputAdapter
    lateinit var mOutputAdapter: PartChannelOutputAdapter
    /**
     * Set from the intent in initData; its sn, userName and realPwd are used for every view model
     * request.
     */
    lateinit var mDeviceEntity: com.mm.android.mobilecommon.entity.cloud.DeviceEntity
    lateinit var mPartDevice: com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
    /**
     * Current channel state of the part, replaced wholesale on refresh, activity results and
     * channel events; refreshViews reads only this.
     */
    lateinit var mArcPartInfo: com.mm.android.mobilecommon.entity.arc.ArcPartInfo
    private lateinit var binding: com.mm.android.alarmgatewaymodule.databinding.ActivityPartChannelHomeBinding
    /**
     * Starts empty, not null, so the first getAreaList call always fetches; a null or empty value
     * at any later time also causes a refetch.
     */
    private var areaList: List<com.mm.android.mobilecommon.entity.arc.AreaRoomBean>? = ArrayList()
    /**
     * Unfiltered copies of the part's lists, taken by refreshViews; onMessageEvent unwraps them
     * with !!, so refreshViews must have run first.
     */
    private var externalSensorList: MutableList<com.mm.android.mobilecommon.entity.arc.ExternalSensorBean>? = null
    private var externalOutputList: MutableList<com.mm.android.mobilecommon.entity.arc.ExternalOutputElement>? = null

    private lateinit var mMessagePushViewModel: com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
    private lateinit var mViewModel: ChannelEditDetailModel

    /**
     * The UI is built before initData because initData sets the adapters on the RecyclerViews and
     * fires the first area request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = com.mm.android.alarmgatewaymodule.databinding.ActivityPartChannelHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mMessagePushViewModel = ViewModelProvider(this).get(com.mm.android.mobilecommon.viewmodel.MessagePushViewModel::class.java)
        mViewModel = ViewModelProvider(this).get(ChannelEditDetailModel::class.java)
        // Observers are attached before initData so the loading dialog and toasts from its first
        // request are not missed.
        subscribeUI()
        initView()
        initData()
    }

    /**
     * Both view models drive the same progress dialog and toast calls, so whichever model reports
     * last decides whether the dialog is showing.
     */
    private fun subscribeUI() {
        mMessagePushViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(R.string.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        mMessagePushViewModel.toastTip.observe(this) {
            showToast(it)
        }
        mMessagePushViewModel.toastTipStr.observe(this) {
            showToast(it)
        }

        mViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(R.string.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        mViewModel.toastTip.observe(this) {
            showToast(it)
        }
        mViewModel.toastTipStr.observe(this) {
            showToast(it)
        }
    }

    /**
     * Only pull-to-refresh is enabled; load-more is turned off because the whole channel list
     * arrives in one request.
     */
    private fun initView() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.title.titleLeft.setBackgroundResource(R.drawable.title_manage_back_btn)
        binding.title.titleLeft.setOnClickListener(this)
        binding.title.titleCenter.maxLines = 1
        binding.title.titleCenter.setText(R.string.multi_expansion_module)
        binding.title.titleRightText.visibility = View.VISIBLE
        binding.title.titleRightText.setOnClickListener(this)
        binding.title.titleRightText.text = "+"
        binding.title.titleRightText.setTextColor(resources.getColor(R.color.arc_sensor_add_btn))
        binding.title.titleRightText.textSize = 24F

        binding.inputRecyclerView.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is off so the lists pass scrolling to their parent instead of consuming
        // it themselves.
        binding.inputRecyclerView.isNestedScrollingEnabled = false
        binding.outputRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.outputRecyclerView.isNestedScrollingEnabled = false
    }

    private fun initData() {
        val bundle = intent.getBundleExtra(com.mm.android.mobilecommon.utils.AppConstant.BUNDLE_KEY) ?: intent.extras
        // Both extras are required: a missing bundle, device or part fails here with a
        // NullPointerException.
        mDeviceEntity = (bundle!!.getSerializable("device") as com.mm.android.mobilecommon.entity.cloud.DeviceEntity?)!!
        mPartDevice = (bundle.getSerializable("device_part") as com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity?)!!
        mArcPartInfo = mPartDevice.arcPart

        mInputAdapter = PartChannelInputAdapter(R.layout.adapter_part_channel)
        mOutputAdapter = PartChannelOutputAdapter(R.layout.adapter_part_channel)
        // Makes this activity the target of the output adapter's listener calls, such as
        // updateOutputState.
        mOutputAdapter.setListener(this as PartChannelOutputAdapter.OnOutputChannelListener)
        binding.inputRecyclerView.adapter = mInputAdapter
        binding.outputRecyclerView.adapter = mOutputAdapter
        // Channel details are only reachable while the part is online
        mInputAdapter.setOnItemClickListener { _, position ->
            if (mArcPartInfo.online == 2) {
                goToChannelStatus("input", mInputAdapter.getData(position), null)
            }
        }
        mOutputAdapter.setOnItemClickListener { _, position ->
            if (mArcPartInfo.online == 2) {
                goToChannelStatus("output", null, mOutputAdapter.getData(position))
            }
        }
        binding.title.titleCenter.text = mArcPartInfo.name

        // getAreaList may finish asynchronously, so rooms can reach the adapters after
        // refreshViews has already filled them.
        getAreaList()
        refreshViews()

    }

    /**
     * Reuses cached rooms when there are any; otherwise it asks the view model and caches the
     * answer and passes it to both adapters in the callback.
     */
    private fun getAreaList() {
        if (areaList.isNullOrEmpty()) {
            mViewModel.getAreaRoomInfo(mDeviceEntity) { it ->
                areaList = it
                mInputAdapter.setRoomList(it)
                mOutputAdapter.setRoomList(it)
            }
        }else{
            mInputAdapter.setRoomList(areaList!!)
            mOutputAdapter.setRoomList(areaList!!)
        }
    }

    override fun onOutputOperationClick(
            v: View?,
            channel: com.mm.android.mobilecommon.entity.arc.ExternalOutputElement?,
            status: Int
    ) {

    }


    /**
     * The callback's channel and isOpen are the values the view model returns and shadow the
     * parameters. The matching output gets status 2 if it is open and 1 if not. For example,
     * channel 3 coming back open sets the element with channel 3 to 2. A null channel changes
     * nothing, but refreshViews still runs.
     */
    override fun onOutputSwitchChanged(channel: Int, isOpen: Boolean, sn: String) {
        mViewModel.updateOutputStatus(mDeviceEntity.sn, sn, channel, isOpen){ channel, isOpen ->
            var outputList = mArcPartInfo.externalOutput!!
            for (i in 0 until outputList.size) {
                var output = outputList.get(i)
                if (channel != null && output.channel == channel) {
                    if (isOpen == true) {
                        output.status = 2
                    } else {
                        output.status = 1
                    }
                    outputList.set(i, output)
                }
            }
            // Writes the list back to the part info so that refreshViews filters the updated
            // statuses.
            mArcPartInfo.externalOutput = outputList
            refreshViews()
        }

    }

    /**
     * Clicks without a view or id are ignored; the left title button leaves through exit and the
     * "+" button opens the add page.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == null) return
        when (id) {
            binding.title.titleLeft.id -> exit()
            binding.title.titleRightText.id -> goToAddChannel()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh spinner is stopped inside refreshData's callback, not here.
        refreshData()
    }

    override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
    ) {
    }


    /**
     * Only RESULT_OK results are handled; a cancelled add or edit leaves the current state as it
     * is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Channel added: show it, then open the channel editor
                1 -> {
                    val bundle = data?.getBundleExtra(com.mm.android.mobilecommon.utils.AppConstant.BUNDLE_KEY)
                    this.mArcPartInfo = (bundle?.getSerializable("ArcPartInfo") as com.mm.android.mobilecommon.entity.arc.ArcPartInfo?)!!
                    refreshViews()
                    goToActivityForResult(PartChannelEditActivity::class.java, bundle, 3)
                }
                // The edit page returns rooms and part info; a null area list here makes the next
                // getAreaList call fetch again.
                3 -> {
                    val bundle = data?.getBundleExtra(com.mm.android.mobilecommon.utils.AppConstant.BUNDLE_KEY)
                    this.areaList =
                            bundle!!.getSerializable("areaList") as List<com.mm.android.mobilecommon.entity.arc.AreaRoomBean>?
                    mArcPartInfo = (bundle.getSerializable("ArcPartInfo") as ArcPartInfo?)!!
                    getAreaList()
                    refreshViews()
                }
            }
        }
    }


    /**
     * Sensors are kept when externalSensorEnable is true and outputs when enable equals 1. For
     * example, four sensors with one enabled and no enabled outputs show only the input section
     * and hide the empty view. Either list being null throws at the size loop.
     */
    private fun refreshViews() {
        externalSensorList = mArcPartInfo.externalSensorList
        externalOutputList = mArcPartInfo.externalOutput

        var inputList: MutableList<com.mm.android.mobilecommon.entity.arc.ExternalSensorBean?> = ArrayList()
        var outputList: MutableList<com.mm.android.mobilecommon.entity.arc.ExternalOutputElement?> = ArrayList()
        for (i in 0 until externalSensorList!!.size) {
            var sensor = externalSensorList?.get(i)
            if (sensor?.externalSensorEnable == true) {
                inputList.add(sensor)
            }
        }
        mInputAdapter.refreshDatas(inputList)
        // The part info is passed after the rows so each adapter holds the same snapshot that was
        // filtered.
        mInputAdapter.setArcPart(mArcPartInfo)
        for (i in 0 until externalOutputList!!.size) {
            var output = externalOutputList?.get(i)
            if (output?.enable == 1) {
                outputList.add(output)
            }
        }
        mOutputAdapter.refreshDatas(outputList)
        mOutputAdapter.setArcPart(mArcPartInfo)

        if (inputList.size + outputList.size > 0) {
            binding.emptyView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.VISIBLE
        }
        if (inputList.size > 0) {
            binding.inputLayout.visibility = View.VISIBLE
        } else {
            binding.inputLayout.visibility = View.GONE
        }
        if (outputList.size > 0) {
            binding.outputLayout.visibility = View.VISIBLE
        } else {
            binding.outputLayout.visibility = View.GONE
        }
    }

    /**
     * Request code 1 sends the result to the first branch of onActivityResult; the area list is
     * added only when it is not null.
     */
    private fun goToAddChannel() {
        val bundle = Bundle()
        bundle.putSerializable("device", mDeviceEntity)
        bundle.putSerializable("device_part", mPartDevice)
        bundle.putSerializable("ArcPartInfo", mArcPartInfo)
        areaList?.let { bundle.putSerializable("areaList", it as java.io.Serializable) }
        goToActivityForResult(PartChannelAddActivity::class.java, bundle, 1)
    }

    /**
     * Opened without a result, and exactly one of inputDevice and outputDevice is non-null, as
     * chosen by the list the click came from.
     */
    private fun goToChannelStatus(
            type: String,
            inputDevice: com.mm.android.mobilecommon.entity.arc.ExternalSensorBean?,
            outputDevice: com.mm.android.mobilecommon.entity.arc.ExternalOutputElement?
    ) {
        val bundle = Bundle()
        bundle.putSerializable("device", mDeviceEntity)
        bundle.putSerializable("device_part", mPartDevice)
        bundle.putSerializable("ArcPartInfo", mArcPartInfo)
        bundle.putSerializable("type", type)
        bundle.putSerializable("inputDevice", inputDevice)
        bundle.putSerializable("outputDevice", outputDevice)
        areaList?.let { bundle.putSerializable("areaList", it as java.io.Serializable) }
        goToActivity(PartChannelStatusActivity::class.java, bundle)
    }

    /**
     * The spinner is stopped whatever the outcome; a null result keeps the current part info and
     * views.
     */
    private fun refreshData() {
        mViewModel.getChannelList(
                mDeviceEntity.sn,
                mDeviceEntity.userName,
                mDeviceEntity.realPwd,
                mPartDevice.sn
        ) { it ->
            binding.refreshLayout.finishRefresh()
            if (it != null) {
                mArcPartInfo = it
                refreshViews()
            }
        }
    }

    // Stores the updated channel count, notifies listeners and closes the page
    private fun exit() {
        // The save runs on the io scheduler, and the event and finish run on the main thread only
        // after the save returns. Listeners therefore read stored data that already holds the new
        // count.
        Observable.just(1)
                .map {
                    // Counts only the channels held by the adapters. For example, 2 enabled inputs
                    // and 1 enabled output store 3.
                    mArcPartInfo.sumOfChannels = mInputAdapter.dataSize + mOutputAdapter.dataSize
                    AlarmPartManager.getInstance().updateArcPartInfo(this, mPartDevice.sn,
                            Gsoner.getInstance().toJson(mArcPartInfo)
                    )
                    return@map true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val bundle = Bundle()
                    bundle.putString("arc_part_sn", mPartDevice.sn)
                    EventBus.getDefault().post(
                            com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent(
                                    "device_arc_update_arc_part_entity", bundle
                            )
                    )
                    finish()
                }

    }

    /**
     * Back leaves through exit, just like the title button, so the count is saved and the event is
     * posted.
     */
    override fun onBackPressed() {
        exit()
    }

    /**
     * Alarm events for other parts are ignored. A missing channel extra reads as 0, the Bundle
     * default.
     */
    public override fun onMessageEvent(event: com.mm.android.mobilecommon.eventbus.event.BaseEvent?) {
        super.onMessageEvent(event)
        if (event is com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent) {
            if (DMSSCommonEvent.ARC_ALARM_STATE == event.code) {
                val alarmPartSN = event.bundle.getString("alarmPartSN");
                val msg_type = event.bundle.getString("msg_type");
                val channel = event.bundle.getInt(
                    "external_sensor_ex_channel"
                );
                if (mPartDevice.sn == alarmPartSN) {
                    // Message types are compared without regard to case. A silent-signal start or
                    // stop sets the sensor status to 1 or 0. An alarm-output start or stop sets
                    // the output status to 2 or 1, the same values updateOutputState uses.
                    if ("gwMsg_InputSilentSignal_Start".equals(msg_type, ignoreCase = true)) {
                        for(sensor in externalSensorList!!) {
                            if (sensor.channel == channel) {
                                sensor.externalSensorStatus = 1
                                // Puts the changed element back at its own index; only the first
                                // sensor with that channel is changed because of the break.
                                externalSensorList!!.set(
                                    externalSensorList!!.indexOf(
                                    sensor), sensor)
                                break;
                            }
                        }

                        // Updates just the matching visible row through setSelection instead of
                        // rebuilding through refreshViews; disabled channels are not in the
                        // adapter, so they have no row to change.
                        for (i in 0 until mInputAdapter.datas.size) {
                            if (mInputAdapter.datas.get(i).channel == channel) {
                                mInputAdapter.setSelection(i,true)
                                break;
                            }
                        }
                    } else if ("gwMsg_InputSilentSignal_Stop".equals(msg_type, ignoreCase = true)) {
                        for(sensor in externalSensorList!!) {
                            if (sensor.channel == channel) {
                                sensor.externalSensorStatus = 0
                                externalSensorList!!.set(
                                    externalSensorList!!.indexOf(
                                    sensor), sensor)
                                break;
                            }
                        }
                        for (i in 0 until mInputAdapter.datas.size) {
                            if (mInputAdapter.datas.get(i).channel == channel) {
                                mInputAdapter.setSelection(i,false)
                                break;
                            }
                        }
                    } else if ("gwMsg_AlarmOutput_Start".equals(msg_type, ignoreCase = true)) {
                        for (output in externalOutputList!!) {
                            if (output.channel == channel) {
                                output.status = 2
                                externalOutputList!!.set(
                                    externalOutputList!!.indexOf(
                                    output), output);
                                break;
                            }
                        }
                        for (i in 0 until mOutputAdapter.datas.size) {
                            if (mOutputAdapter.datas.get(i).channel == channel) {
                                mOutputAdapter.setSelection(i,true)
                                break;
                            }
                        }
                    } else if ("gwMsg_AlarmOutput_Stop".equals(msg_type, ignoreCase = true)) {
                        for (output in externalOutputList!!) {
                            if (output.channel == channel) {
                                output.status = 1
                                externalOutputList!!.set(
                                    externalOutputList!!.indexOf(
                                    output), output)
                                break;
                            }
                        }
                        for (i in 0 until mOutputAdapter.datas.size) {
                            if (mOutputAdapter.datas.get(i).channel == channel) {
                                mOutputAdapter.setSelection(i,false)
                                break;
                            }
                        }
                    }
                }
            }
        } else if (event is com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent) {
            // Both events carry fresh rooms and part info. getAreaList then either pushes the new
            // rooms to the adapters or, if they are null or empty, fetches them again. A missing
            // bundle or part info throws.
            when (event.code) {
                "device_part_channel_status_over", "device_part_channel_delete_over" -> {
                    var bundle = event.bundle!!
                    areaList =
                            bundle.getSerializable("areaList") as List<com.mm.android.mobilecommon.entity.arc.AreaRoomBean>?
                    mArcPartInfo = (bundle.getSerializable("ArcPartInfo") as ArcPartInfo?)!!
                    getAreaList()
                    refreshViews()
                }
            }

        }
    }

    companion object
}
