/*
 * Shows a door device's quick responses in two lists, default and custom, and lets the user select
 * one, delete custom ones after a confirmation, or record a new one up to maxCustomCount. initData
 * reads the launch extras and calls loadConfig, which asks the presenter through removeItem. The
 * RingtoneView overrides render the results: showRingConfig splits the config list by ringMode
 * into the two adapters, and setRingVolume drops a deleted row. Both adapters and the counter text
 * read the shared ringstoneConfig and customAdapter data, so list changes must go through these
 * methods to keep the counter in step. An OK result from the recording or language screen reloads
 * the config.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.quickresponse

import android.app.ActionBar
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mm.android.devicemodule.databinding.ActivityDoorQuickResponseBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ReplyPresenter
import com.mm.android.devicemodule.devicemanager_phone.adapter.QuickResponseAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound.CustomRingRecordActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import app.resources2.DimenRes as Dimen
import app.resources2.DrawableRes2
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import app.contract.ChannelPresenter
import app.contract.RingtoneView

/**
 * The presenter is created by initPresenter as a ReplyPresenter cast to T, so T must accept that
 * instance or the cast fails at runtime.
 */
class DoorQuickResponseActivity<T : ChannelPresenter> : BaseMvpActivity<T>(), RingtoneView {
    private var title: CommonTitle? = null
    private var defaultRecycler: RecyclerView? = null
    private var customRecycler: SwipeRecyclerView? = null
    private var ringstoneConfig: RingstoneConfig? = null
    private var device: Device? = null
    /**
     * Set only in initLayout, so initLayout must run before bindEvent or any view callback touches
     * the binding, otherwise the lateinit access throws.
     */
    private lateinit var binding: ActivityDoorQuickResponseBinding

    private val defaultAdapter by lazy {
        QuickResponseAdapter(LayoutIds.adapter_door_quick_response)
    }
    /**
     * Built with the extra true flag, unlike defaultAdapter. Its data is what canAddCustom and
     * updateCustomCount count.
     */
    private val customAdapter by lazy {
        QuickResponseAdapter(LayoutIds.adapter_door_quick_response, true)
    }

    private var deviceSn = ""

    /**
     * The cap on custom responses, used both for the "n/3" counter text and by canAddCustom.
     */
    private var maxCustomCount = 3

    /**
     * Stays -1 unless the launch extras supply a value, and is forwarded unchanged to the
     * recording and language screens.
     */
    private var channelNum = -1

    override fun bindEvent() {
        defaultRecycler?.run {
            layoutManager = LinearLayoutManager(this@DoorQuickResponseActivity)
            adapter = defaultAdapter
        }
        // Both lists route a tap to presenter.updateStatus with the bean's own index, not the row
        // position.
        defaultAdapter.setOnItemClickListener { adapter, view, position -> this.onDefaultItemClick(adapter, view, position) }
        customRecycler?.run {
            layoutManager = LinearLayoutManager(this@DoorQuickResponseActivity)
            adapter = customAdapter
        }
        customAdapter.setOnItemClickListener { adapter, view, position -> this.onCustomItemClick(adapter, view, position) }
        customAdapter.setOnItemChildClickListener { adapter, view, position -> this.onCustomItemChildClick(adapter, view, position) }

        // A retry from the error state, reached through playRing and showError, repeats the same
        // load as initData.
        binding.c.bindContentView(binding.b).setOnRetryClick {
            loadConfig()
        }
        binding.h?.setOnClickListener { view -> this.onAddCustomClick(view) }
    }

    private fun onDefaultItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // getItem may return null for a stale position, in which case the tap is ignored.
        val bean = defaultAdapter.getItem(position) ?: return
        mPresenter.updateStatus(deviceSn, bean.index)
    }

    private fun onCustomItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val bean = customAdapter.getItem(position) ?: return
        mPresenter.updateStatus(deviceSn, bean.index)
    }

    private fun onCustomItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == ViewIds.iv_delete) {
            val builder = CommonAlertDialog.Builder(this@DoorQuickResponseActivity)
            builder.setMessage(StringRes2.common_msg_del_confirm)
                    .setCancelable(false)
                    .setNegativeButton(StringRes2.common_cancel, null)
                    .setPositiveButton(StringRes2.common_title_del) { dialog, which -> deleteCustomRing(position, dialog, which) }
                    .show()
        }
    }

    private fun deleteCustomRing(position: Int, dialog: CommonAlertDialog, which: Int) {
        // The device-side index is taken from the bean, and the list position travels separately
        // so that setRingVolume can later remove that same row.
        val index = customAdapter.getItem(position).index
        mPresenter.setChannelRange(deviceSn, index, position)
    }

    /**
     * For example, with 3 custom items and a cap of 3, canAddCustom is false and only the limit
     * toast appears. With 2 items the recording screen opens.
     */
    private fun onAddCustomClick(view: View) {
        if (canAddCustom()) {
            startCustomRecord(REQUEST_CODE_ADD_RINGTONE)
        } else {
            showToastInfo(StringRes2.device_manager_quick_response_is_limit)
        }
    }

    private fun startCustomRecord(requestCodeAddRingTone: Int) {
        val intent = Intent(this, CustomRingRecordActivity::class.java)
        // Adds RelateType to the inherited bundle itself, so the key stays in it afterwards.
        // putExtras then copies every entry, including the ones initData read, into the intent.
        bundle.putString("RelateType", "reply")
        intent.putExtras(bundle)
        intent.putExtra("config", ringstoneConfig)
        intent.putExtra("channelNum", channelNum)
        startActivityForResult(intent, requestCodeAddRingTone)
    }

    // 0: back button, 2: right button (device language)
    private fun onTitleClick(position: Int) {
        if (position == 0) {
            finish()
        } else if (position == 2) {
            val intent = Intent(this, DeviceLanguageActivity::class.java)
            intent.putExtra("device", device)
            intent.putExtra("channelNum", channelNum)
            // Request code 11111 is matched again in onActivityResult to reload the config on OK.
            goToActivityForResult(intent, 11111)
        }
    }

    /**
     * Counts beans whose ringMode matches the custom name ignoring case, the same way
     * updateCustomList filters.
     */
    private fun canAddCustom(): Boolean {
        var customCount = 0
        for (bean in customAdapter.data) {
            if (RingstoneConfig.RingType.custom.name.equals(bean.ringMode, ignoreCase = true)) {
                customCount++
            }
        }

        return customCount < maxCustomCount
    }

    /**
     * Builds one right-side delete item, 75dp wide and full row height. Its click goes through
     * menuItemClickListener.
     */
    private val swipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, viewType ->
        val width = resources.getDimensionPixelSize(Dimen.dp_75)
        val deleteItem = SwipeMenuItem(this@DoorQuickResponseActivity)
                .setBackground(DrawableRes2.selector_red)
                .setText(getString(StringRes2.common_title_del))
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setWidth(width)
                .setHeight(ActionBar.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(deleteItem)
    }

    private val menuItemClickListener = OnItemMenuClickListener { bridge, adapterPosition ->
        onMenuItemClick(bridge, adapterPosition)
    }

    private fun onMenuItemClick(bridge: SwipeMenuBridge, adapterPosition: Int) {
        bridge.closeMenu()
        // Only direction -1 opens the delete confirmation. Any other direction just closes the
        // menu.
        if (bridge.direction == -1) {
            val builder = CommonAlertDialog.Builder(this@DoorQuickResponseActivity)
            builder.setMessage(StringRes2.common_msg_del_confirm)
                    .setCancelable(false)
                    .setNegativeButton(StringRes2.common_cancel, null)
                    .setPositiveButton(StringRes2.common_title_del) { quest, which -> this.deleteMenuItem(adapterPosition, quest, which) }
                    .show()
        }
    }

    private fun deleteMenuItem(adapterPosition: Int, quest: CommonAlertDialog, which: Int) {
        val index = customAdapter.getItem(adapterPosition).index
        mPresenter.setChannelRange(deviceSn, index, adapterPosition)
    }

    private fun initTitle() {
        title = findViewById(ViewIds.title)
        title?.setVisibleBottom(0)
        val entity = device?.cloudDevice
        // The right title icon is shown only when the cloud device reports the MLD ability.
        // Without it, position 2 has no icon to tap.
        if (entity != null && entity.hasAbility("MLD")) {
            title?.initView(DrawableRes2.mobile_common_title_back, DrawableRes2.smb_icon_detail_switchlanguage_24_n, 0)
        } else {
            title?.initView(DrawableRes2.mobile_common_title_back, 0, 0)
        }
        title?.setTitleTextCenter(getString(StringRes2.door_quick_response))
        title?.setOnTitleClickListener{ position -> this.onTitleClick(position) }
    }

    private fun loadConfig() {
        // Without a device serial, no request is made and the view stays in whatever state it had.
        if (StringUtils.notNullNorEmpty(deviceSn)) {
            mPresenter.removeItem(deviceSn)
        }
    }

    override fun getDevice(): Device? {
        return device
    }

    override fun hideRingConfig() {
        showToast(StringRes2.talking_tip)
    }

    override fun setRingVolume(position: Int) {
        // The position is the one handed to setChannelRange when the deletion was confirmed.
        // Removing it and then recounting keeps the counter and the add button in step.
        customAdapter.removeAt(position)
        updateCustomCount()
    }

    override fun playRing() {
        // Besides the toast, this switches to the error view, whose retry calls loadConfig.
        showToast(getString(StringRes2.web_cos_errorcode_DC10020411))
        showError()
    }

    private fun showEmpty() {
        binding.c.showEmptyView()
    }

    private fun showContent() {
        binding.c.showContentView()
    }

    private fun showError() {
        binding.c.showErrorView()
    }

    private fun updateCustomCount() {
        // For example, with 2 custom rows k reads "<label> 2/3" and h stays enabled. With 3 rows h
        // is greyed by setEnabledWithAlpha. With 0 rows k is hidden and h keeps its last state.
        if (customAdapter.data.size <= 0) {
            binding.k.visibility = View.GONE
        } else {
            binding.k.visibility = View.VISIBLE
            binding.k.text = getString(StringRes2.device_detail_custom_response) + " " + customAdapter.data.size + "/" + maxCustomCount
            val enable = canAddCustom()
            UIUtils.setEnabledWithAlpha(enable, binding.h)
        }
    }

    override fun stopRing() {
        showToast(getString(StringRes2.play_module_delete_failed))
    }

    override fun showRingEmpty() {
        showToast(getString(StringRes2.mobile_common_bec_operate_fail))
    }

    override fun showRingConfig(config: RingstoneConfig?) {
        // Kept even when null, because startCustomRecord forwards it as the "config" extra.
        ringstoneConfig = config
        // A null config, a null list or an empty list all lead to the empty view, and neither
        // adapter is touched.
        if (config == null || config.list == null || config.list.size <= 0) {
            showEmpty()
        } else {
            showContent()
            updateDefaultList(config)
            updateCustomList(config)
        }
    }

    private fun updateDefaultList(config: RingstoneConfig?) {
        if (config == null || config.list == null || config.list.isEmpty()) {
            return
        }
        val defaultList: MutableList<RingstoneConfig.RingBean> = ArrayList()
        for (ringBean in config.list) {
            // For example, modes default, Custom and DEFAULT put two beans here and one in the
            // custom list.
            if ("default".equals(ringBean.ringMode, ignoreCase = true)) {
                defaultList.add(ringBean)
            }
        }
        // When no default beans exist, only o is hidden and defaultAdapter keeps its earlier data.
        if (defaultList.size > 0) {
            binding.o.visibility = View.VISIBLE
            defaultAdapter.setList(defaultList)
        } else {
            binding.o.visibility = View.GONE
        }
    }

    private fun updateCustomList(config: RingstoneConfig?) {
        if (config == null || config.list == null || config.list.isEmpty()) {
            return
        }
        val customList: MutableList<RingstoneConfig.RingBean> = ArrayList()
        for (ringBean in config.list) {
            if (RingstoneConfig.RingType.custom.name.equals(ringBean.ringMode, ignoreCase = true)) {
                customList.add(ringBean)
            }
        }
        if (customList.size > 0) {
            binding.k.visibility = View.VISIBLE
            // The numerator is the filtered size, which updateCustomCount later recomputes from
            // customAdapter.data after a deletion.
            binding.k.text = getString(StringRes2.device_detail_custom_response) + " " + customList.size + "/" + maxCustomCount
        } else {
            binding.k.visibility = View.GONE
        }
        customAdapter.setList(customList)
        UIUtils.setEnabledWithAlpha(canAddCustom(), binding.h)
    }

    override fun initData() {
        // Missing extras fall back to "" and -1. An empty serial makes loadConfig do nothing.
        deviceSn = bundle.getString("deviceSN", "")
        device = bundle.getSerializable("device") as Device?
        channelNum = bundle.getInt("channelNum", -1)
        // initTitle runs after device is read because the MLD ability check needs it.
        initTitle()
        loadConfig()
    }

    override fun initLayout() {
        binding = ActivityDoorQuickResponseBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        mPresenter = ReplyPresenter(this) as T
    }

    override fun initView() {
        defaultRecycler = findViewById(ViewIds.rv_default)
        customRecycler = findViewById(ViewIds.srv)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes lead to the same reload through removeItem, and a cancelled result leaves the
        // lists unchanged.
        if (requestCode == REQUEST_CODE_ADD_RINGTONE && resultCode == RESULT_OK) {
            mPresenter.removeItem(deviceSn)
        } else if (requestCode == 11111 && resultCode == RESULT_OK) {
            mPresenter.removeItem(deviceSn)
        }
    }

    companion object {
        /**
         * Separate from the literal 11111 used for the language screen, so onActivityResult can
         * tell the two results apart.
         */
        const val REQUEST_CODE_ADD_RINGTONE = 10000
    }
}
