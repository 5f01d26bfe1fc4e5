/*
 * Lists a device's enabled channels and lets the user edit or delete remote channels from a swipe
 * menu, or open a separate manager screen for linking. initDataSMB reads the Device from the
 * intent, picks a CloudChannelHelper from the device's isShared flag and "DHPenetrate" ability,
 * and starts the first load. initViewSMB reads the same device and strategy, so both must be set
 * before it runs, or the lateinit access throws. Every load goes through loadLinkedChannels, and
 * updateChannelLists splits the result into linkedChannels and unlinkedChannels. Those lists feed
 * the adapter, the manager screen and the count posted on back press, and they reload after a
 * child screen returns RESULT_OK or a DEVICE_CHANNEL_MODITY event arrives.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityDeviceChannelListBinding
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceChannelListAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudChannelHelper
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudChannelHelperImpl
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudChannelStrategy
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudChannelWithAddStrategy
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.LocalChannelStrategy
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.ralrevel.bean.LinkedChanelEntity as LinkedChanelBeans
import com.mm.android.mobilecommon.entity.SerializableList
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import session.AppManager2
import router.RouteNavigator

class DeviceChannelListActivity: BaseActivity() {
    /**
     * Set from the "device" intent extra in initDataSMB; reading it before then throws.
     */
    private lateinit var device: Device
    /**
     * Holds every channel, enabled or not, from the last successful load, or the intent extra
     * until then. Its size is the denominator of the count sent on back press, and while it is
     * null no event is sent.
     */
    private var originalLinkedChannels: List<LinkedChanelBeans>? = null

    /**
     * onActivityResult reloads the channels when the manager list screen returns RESULT_OK under
     * this code.
     */
    private val deviceListRequestCode = 10000
    /**
     * Chosen once in initDataSMB and passed to every loadLinkedChannels call; the adapter is also
     * told whether it is a CloudChannelWithAddStrategy.
     */
    private lateinit var showChannelStrategy: CloudChannelHelper
    private val nvrEditRequestCode = 20000

    private val bindingDelegate: ViewBindingDelegate<ActivityDeviceChannelListBinding> =
        ViewBindingDelegate(ActivityDeviceChannelListBinding::inflate)

    private val binding: ActivityDeviceChannelListBinding by bindingDelegate

    /**
     * Built from this activity's own viewModelStore and default factory, so the ViewModel is
     * scoped to this activity.
     */
    private val viewModelLazy = ViewModelLazy(
        DeviceFunctionCombineViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    private val viewModel by viewModelLazy

    /**
     * Holds only enabled channels in the same order the adapter shows them, so the swipe handler
     * can index it by row position.
     */
    private var linkedChannels = ArrayList<LinkedChanelBeans>()

    /**
     * Holds disabled channels, or channels with no DeviceInfo; they are only passed on to the
     * manager screen.
     */
    private var unlinkedChannels = ArrayList<LinkedChanelBeans>()
    private val adapter = DeviceChannelListAdapter()

    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            loadLinkedChannels()
        }
    }

    private fun loadLinkedChannels() {
        // Loading is hidden in the callback whether or not the load succeeded; on failure both
        // lists and the adapter keep their previous contents.
        showLoading()
        viewModel.loadLinkChannel(device,showChannelStrategy) { it, success ->
            if (success) {
                updateChannelLists(it)
            }
            hideLoading()
        }

    }

    /**
     * A channel counts as linked only when DeviceInfo?.Enable is true; a null DeviceInfo or false
     * goes to the unlinked list. For example, 5 channels with 3 enabled show "(3/5)" after the
     * common_link_channel label.
     */
    private fun updateChannelLists(channels: List<LinkedChanelBeans>) {
        val linkedList = ArrayList<LinkedChanelBeans>()
        val unlinkedList = ArrayList<LinkedChanelBeans>()
        channels.forEach {
            if (it.DeviceInfo?.Enable == true) {
                linkedList.add(it)
            } else {
                unlinkedList.add(it)
            }
        }

        val title = "${linkedList.size}/${channels.size}"
        binding.linkChannelCount.text = getString(StringRes2.common_link_channel) + "(" + title + ")"
        adapter.submitList(linkedList)
        adapter.notifyDataSetChanged()
        // Storing the full list here makes the back-press count use every channel as its total.
        originalLinkedChannels = channels
        linkedChannels = linkedList
        unlinkedChannels=unlinkedList
    }

    fun openDeviceManagerList(device: Device?) {
        // Nothing opens when the device or its cloudDevice is null.
        if (device?.cloudDevice == null){
            return
        }
        // Both lists and the cloud device go to the manager screen; its result comes back through
        // onActivityResult under deviceListRequestCode.
        RouteNavigator.getInstance().build("/DeviceModule/activity/DeviceManagerListActivity")
            .withSerializable("data", linkedChannels)
            .withSerializable("unLinked", unlinkedChannels)
            .withSerializable("device", device.cloudDevice).navigation(
                this,deviceListRequestCode
            )
    }

    override fun initViewSMB() {
        super.initViewSMB()
        binding.title.run {
            setTitleCenter(StringRes2.son_ChannelManagement)
            setIconLeft(DrawableRes2.title_manage_back_btn)
            // Only title click 0 goes back; any other click id is ignored.
            setOnTitleClickListener {
                if (it == 0) {
                    onBackPressed()
                }
            }
        }

        binding.channelManage.setOnClickListener {
            openDeviceManagerList(device)
        }

        binding.channelList.run {
            layoutManager = LinearLayoutManager(this@DeviceChannelListActivity, LinearLayoutManager.VERTICAL, false)
            setSwipeMenuCreator(swipeMenuCreator)
            setOnItemMenuClickListener { menuBridge, position ->
                menuBridge.closeMenu()
                val direction = menuBridge.direction
                val menuPosition = menuBridge.position
                // Any menu reported with a direction other than -1 is ignored after the menu
                // closes.
                if (direction != -1) return@setOnItemMenuClickListener

                val item = linkedChannels[position]

                // Menu position 0 is edit and 1 is delete, because swipeMenuCreator adds editItem
                // to the right menu before deleteItem.
                when (menuPosition) {
                    0 -> {
                        // Every linked item passed DeviceInfo?.Enable == true, so here DeviceInfo
                        // is non-null and Enable is true, and PoE decides this check. Channels
                        // whose Type is not "Remote" (case-insensitive) are also refused.
                        if (item.DeviceInfo.Enable && item.DeviceInfo.PoE) {
                            showToast(resources.getString(StringRes2.lock_nvr_edit_tips))
                            return@setOnItemMenuClickListener
                        }
                        if (!item.Type.equals("Remote", true)) {
                            showToast(resources.getString(StringRes2.lock_nvr_edit_tips))
                            return@setOnItemMenuClickListener
                        }
                        val intent = Intent(this@DeviceChannelListActivity, DeviceNvrIpEditActivity::class.java)
                        intent.putExtra("data", item)
                        intent.putExtra("deviceEntity", device.cloudDevice)
                        // The edit screen's result comes back under nvrEditRequestCode, which
                        // reloads the list on RESULT_OK.
                        goToActivityForResult(intent, nvrEditRequestCode)
                    }

                    1 -> {
                        // The delete path uses the same two refusals as edit, but shows the delete
                        // tip instead.
                        if (item.DeviceInfo.Enable && item.DeviceInfo.PoE) {
                            showToast(resources.getString(StringRes2.lock_nvr_delete))
                            return@setOnItemMenuClickListener
                        }
                        if (!item.Type.equals("Remote", true)) {
                            showToast(resources.getString(StringRes2.lock_nvr_delete))
                            return@setOnItemMenuClickListener
                        }
                        // The dialog cannot be cancelled, so only the cancel and confirm buttons
                        // close it.
                        val dialog = AlertDialog.Builder(this@DeviceChannelListActivity)
                            .setWidthAndHeight(-2, -2)
                            .setContentView(LayoutIds.common_alertdialog_add_delete_layout)
                            .setCancelable(false)
                            .create()
                        dialog.setText(
                            ViewIds.common_alertdialog_msg,
                            resources.getString(StringRes2.dev_msg_delete)
                        )
                        dialog.setText(
                            ViewIds.common_alertdialog_title,
                            resources.getString(StringRes2.common_title_del)
                        )
                        dialog.getView(ViewIds.common_alertdialog_title).visibility = View.VISIBLE
                        dialog.setOnClickListener(ViewIds.common_alertdialog_cancel) { dialog.dismiss() }
                        dialog.setOnClickListener(ViewIds.common_alertdialog_confirm) {
                            dialog.dismiss()
                            showLoading()
                            // The reset runs on the io scheduler with the channel's UniqueChannel.
                            // Any exception is turned into false, so the subscriber always gets
                            // one boolean: true reloads the list, false shows a toast.
                            Observable.just(item.UniqueChannel)
                                .map { uid ->
                                    try {
                                        // Passes the device's stored credentials, the cloud device
                                        // serial, the channel uid and 30000.
                                        val success = AppManager2.getDeviceManager().resetDeviceAlarm(
                                            device.userName, device.passWord,
                                            device.cloudDevice.sn,
                                            uid, 30000)
                                        success
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        false
                                    } finally {
                                        // Being in finally, this ends the loading state whether
                                        // the call returned or threw.
                                        hideLoading()
                                    }
                                }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { success ->
                                    if (success) loadLinkedChannels()
                                    else Toast.makeText(this@DeviceChannelListActivity, StringRes2.play_module_delete_failed, Toast.LENGTH_SHORT).show()
                                }
                        }
                        dialog.show()
                    }
                }
            }

            val dataAdapter = this@DeviceChannelListActivity.adapter
            // The adapter flags come from the chosen strategy and from isPaasDevice; a null
            // cloudDevice counts as not PaaS.
            dataAdapter.setHasDhPenetrate(showChannelStrategy is CloudChannelWithAddStrategy)
            val model: DeviceEntity? = device.cloudDevice
            val isPaas = model?.isPaasDevice() ?: false
            dataAdapter.setPaasDevice(isPaas)
            setAdapter(dataAdapter)
        }
    }

    override fun initDataSMB() {
        super.initDataSMB()

        // The cast throws if the extra is missing or of another type.
        device = intent.getSerializableExtra("device") as Device
        intent.getSerializableExtra("link_Channel_Ids")?.let {
            val list = it as SerializableList
            // Only used until the first successful load replaces it in updateChannelLists.
            originalLinkedChannels = list.list as List<LinkedChanelBeans>
        }

        // Touch the binding so the layout is inflated before loading
        binding

        // isShared 0 with the ability uses CloudChannelWithAddStrategy, and isShared 0 without it
        // uses LocalChannelStrategy. isShared 1 with the ability uses CloudChannelStrategy.
        // Everything else, including shared without the ability or any other isShared value, falls
        // to CloudChannelHelperImpl. Every branch loads once.
        if (device.cloudDevice.isShared == 0 && device.cloudDevice.hasAbility("DHPenetrate")) {
            showChannelStrategy = CloudChannelWithAddStrategy()
            loadLinkedChannels()
        }else if(device.cloudDevice.isShared == 0 && !device.cloudDevice.hasAbility("DHPenetrate")){
            showChannelStrategy = LocalChannelStrategy()
            loadLinkedChannels()
        }else if(device.cloudDevice.isShared==1&&device.cloudDevice.hasAbility("DHPenetrate")){
            showChannelStrategy = CloudChannelStrategy()
            loadLinkedChannels()
        }
        else{
            showChannelStrategy = CloudChannelHelperImpl()
            loadLinkedChannels()
        }
    }

    /**
     * Both request codes reload only on RESULT_OK; a cancelled child screen leaves the list as it
     * is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK){
            if (requestCode == deviceListRequestCode || requestCode == nvrEditRequestCode) {
                loadLinkedChannels()
            }
        }
    }

    /**
     * Posts "linked/total" (for example "3/5") under "link_Channel_Ids" with
     * DEVICE_CHANNEL_MODITY, then finishes directly rather than calling super.onBackPressed.
     */
    override fun onBackPressed() {
        originalLinkedChannels?.let {
            val size = linkedChannels.size
            val title = "${size}/${originalLinkedChannels!!.size}"
            val bundle = Bundle().apply {
                putString("link_Channel_Ids", title)
            }
            CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_CHANNEL_MODITY, bundle)
        }
        finish()
    }


    /**
     * Every row gets the same right menu, 70dp wide per item after conversion to pixels; position
     * is not used and leftMenu stays empty.
     */
    private val swipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, position ->
        val width = UIUtils.dip2px(this, 70f)
            val deleteItem = SwipeMenuItem(this).setBackground(ColorRes.color_common_btn_delete_bg_h)
                .setImage(DrawableRes2.common_body_leftslide_delete_n)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(MATCH_PARENT)
            // Added first, so it becomes menu position 0, which the click handler treats as edit.
            val editItem = SwipeMenuItem(this).setBackground(ColorRes.permissionBgColorBlue)
                .setImage(DrawableRes2.devicemanager_body_leftslide_dedit_n)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(MATCH_PARENT)
        rightMenu.addMenuItem(editItem)
        rightMenu.addMenuItem(deleteItem) // 在Item右侧添加一个菜单。
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding inflates the layout through bindingDelegate if it has not been inflated
        // already.
        setContentView(binding.root)
    }

    /**
     * Any DEVICE_CHANNEL_MODITY event reloads the list, whatever screen posted it.
     */
    override fun onMessageEvent(baseEvent: BaseEvent) {
        super.onMessageEvent(baseEvent)
        if (baseEvent is DMSSCommonEvent) {
            val event = baseEvent as DMSSCommonEvent
            if (DMSSCommonEvent.DEVICE_CHANNEL_MODITY == event.code) {
                loadLinkedChannels()
            }
        }
    }
}
