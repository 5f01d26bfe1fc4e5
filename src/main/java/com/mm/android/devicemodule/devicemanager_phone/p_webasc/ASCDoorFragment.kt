/*
 * Lists the door channels of an access controller and opens a door when a VKEvent arrives.
 * initData reads the DeviceEntity that newInstance stored in the arguments, sets the shared device
 * ip in AppManager2, shows a wait dialog and asks the presenter to load the channels.
 * Pull-to-refresh repeats that same load. The presenter answers through the DoorListView
 * callbacks, which end the refresh and switch between the count text with the list and the empty
 * layout. EventBus events are handled on the main thread and pass the event's cid to the presenter
 * along with the same entity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mm.android.devicemodule.databinding.DeviceModuleAscDoorChannelBinding
import com.mm.android.mobilecommon.dmss.event.VKEvent
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.device.AscDoorChannel
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.utils.AppConstant
import com.ralrevel.add_device.StringResourceIds as StringRes2
import session.AppManager2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ASCDoorFragment : BaseMvpFragment<BlueCardDoorPresenter>(), DoorListView {
    private var deviceEntity: DeviceEntity? = null
    private var doorAdapter: DoorChannelAdapter? = null
    private lateinit var binding : DeviceModuleAscDoorChannelBinding
    override fun initData() {
        // Null when the fragment was created without newInstance or with a null entity, and the
        // null is then passed to the presenter as is.
        deviceEntity = arguments?.get(AppConstant.BUNDLE_KEY) as DeviceEntity?
        updateDeviceIp(deviceEntity?.toDevice())
        showProgressDialog(StringRes2.common_msg_wait, false)
        mPresenter.loadDoorChannels(deviceEntity)
    }

    override fun initPresenter() {
        mPresenter = ASCDoorPresenter(this, mContext)
    }

    override fun initView(view: View) {
        binding.refreshLayout.setOnRefreshListener {
            mPresenter.loadDoorChannels(deviceEntity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DeviceModuleAscDoorChannelBinding.inflate(inflater,container,false)
        return binding.root
    }

    fun updateDeviceIp(device: Device?) {
        // ids from 1000000 up are passed along with the ip
        if (device != null) {
            // Either branch writes the single AppManager2 ip value. For example, id 1000005 gives
            // the ip followed by "#1000005", while id 999999 gives the bare ip. A null device
            // leaves the value untouched.
            if (device.id >= 1000000) {
                AppManager2.deviceService().updateDeviceIp(device.ip + "#" + device.id)
            } else {
                AppManager2.deviceService().updateDeviceIp(device.ip)
            }
        }
    }

    /**
     * Starts the refresh animation from outside this class; the result callbacks stop it again
     * with onRefreshComplete.
     */
    fun setRefreshing() {
        binding?.refreshLayout?.setRefreshing()
    }

    override fun showDoorList(doorList: List<AscDoorChannel>) {
        binding.refreshLayout.onRefreshComplete()
        binding.countText.visibility = View.VISIBLE
        // The channel count is inserted into the format string as text, so three channels fill in
        // "3".
        binding.countText.text = String.format(
            getString(StringRes2.device_module_web_asc_door_num), doorList.size.toString()
        )
        binding.emptyLayout.visibility = View.GONE
        // The first result builds the adapter and attaches it. Later results reuse that adapter,
        // swap in the new list and notify it of the change so the list redraws.
        if (doorAdapter == null) {
            doorAdapter = DoorChannelAdapter(mContext, doorList)
            binding.refreshLayout.setAdapter(doorAdapter)
        } else {
            doorAdapter!!.updateData(doorList)
            doorAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Hides the count and shows the empty layout in its place.
     */
    override fun showEmpty() {
        binding?.refreshLayout?.onRefreshComplete()
        binding?.countText?.visibility = View.GONE
        binding?.emptyLayout?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        toast(StringRes2.open_access_success)
    }

    /**
     * Whether the tip is empty or not, the fixed open-failure string is what gets toasted.
     */
    override fun showErrorTip(tip: String?) {
        if (TextUtils.isEmpty(tip)) {
            toast(this.resources.getString(StringRes2.open_access_failed))
        } else {
            toast(this.resources.getString(StringRes2.open_access_failed))
        }
    }

    /**
     * Ends refreshing and hides both the count and the empty layout, then toasts one fixed string
     * whatever tip is passed in.
     */
    override fun showSuccessTip(tip: String?) {
        binding?.refreshLayout?.onRefreshComplete()
        binding?.countText?.visibility = View.GONE
        binding?.emptyLayout?.visibility = View.GONE
        if (TextUtils.isEmpty(tip)) {
            toast(this.resources.getString(StringRes2.web_cos_errorcode_DC10020411))
        } else {
            toast(this.resources.getString(StringRes2.web_cos_errorcode_DC10020411))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VKEvent) {
        // The channel id comes from the event, while the entity is the one initData read. An event
        // that arrives before initData therefore sends a null entity.
        val cid = event.cid
        mPresenter.openDoor(deviceEntity, cid)
    }

    companion object {
        /**
         * Stores the entity under AppConstant.BUNDLE_KEY, the same key initData reads it back
         * from.
         */
        fun newInstance(entity: DeviceEntity?): ASCDoorFragment {
            val contentFragment = ASCDoorFragment()
            val bundle = Bundle()
            bundle.putSerializable(AppConstant.BUNDLE_KEY, entity)
            contentFragment.arguments = bundle
            return contentFragment
        }
    }
}
