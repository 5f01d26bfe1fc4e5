/*
 * Lets the user pick a device for the check tool. It loads all devices from DeviceManager and
 * shows them either in a list or in an empty layout. Tapping a subscribed device opens
 * CheckToolPushActivity with that device. onCreate sets the binding before initView and initData,
 * which both use it. The devices field is kept so that onItemClick can map a list position back to
 * the same list given to the adapter.
 */
package com.mm.android.phone.me.checkTool

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import adapter.CheckToolDeviceAdapter

import com.mm.android.direct.gdmssphone.R
import com.mm.android.direct.gdmssphone.databinding.ActivityCheckDeviceSelectBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mm.db.DoorDevice

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textResource

class CheckToolDeviceSelectActivity : BaseActivity(), AdapterView.OnItemClickListener {
    private var devices: List<Device>? = null
    private lateinit var binding: ActivityCheckDeviceSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityCheckDeviceSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        binding.devTreeTitle.titleCenter.textResource = R.string.son_SelectDevice
        binding.devTreeTitle.titleLeftImage.apply {
            onClick { finish() }
            backgroundResource = R.drawable.title_btn_back
        }
    }

    private fun initData() {
        devices = DeviceManager.instance().getAllDevice(1)
        // The empty layout appears only for a list whose size is zero; any other result takes the
        // list branch.
        if (devices != null && devices!!.size == 0) {
            binding.deviceList.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.deviceList.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE

            val adapter: DHBaseAdapter<Device> = CheckToolDeviceAdapter(this, R.layout.activity_check_device_select_item)
            adapter.setData(devices)
            binding.deviceList.setAdapter(adapter)
            binding.deviceList.setOnItemClickListener(this)
        }
    }

    /**
     * position indexes straight into devices, the list handed to the adapter. Each tapped item
     * must be a DoorDevice, since the cast throws for any other Device type. A subscribe value of
     * 1 passes the device as the "device" extra.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val device = if (devices != null) devices!![position] else null
        // 1: the device is subscribed
        if ((device as DoorDevice).getSubscribe() == 1) {
            val intent = Intent()
            intent.setClass(this, CheckToolPushActivity::class.java)
            intent.putExtra("device", if (devices != null) devices!![position] else null)
            goToActivity(intent)
        } else {
            // An unsubscribed device keeps the user on this screen and shows a short toast.
            showToast(R.string.check_no_subscribe, Toast.LENGTH_SHORT)
        }
    }
}
