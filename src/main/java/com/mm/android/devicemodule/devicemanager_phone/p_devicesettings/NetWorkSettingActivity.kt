/*
 * Lists a device's network settings and opens the matching screen for each row. onCreate builds
 * the title and click listeners before initData reads the Device extra and decides which rows are
 * visible. The HTTP, Wi-Fi and DNS rows forward the "deviceSN" string this activity received,
 * while the MTU row passes the whole Device. The HTTP and DNS target classes come from
 * AppManager2.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.databinding.ActivityNetworkSettingBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.MTUSettingActivity
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import session.AppManager2

class NetWorkSettingActivity: BaseActivity() {
    /************************************Var************************************/
    private lateinit var binding: ActivityNetworkSettingBinding
    /**
     * Set in initData from the "device" extra; the non-null cast throws if that extra is missing.
     * Reading it before initData throws because it is lateinit.
     */
    lateinit var device: Device
    /************************************overwrite************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNetworkSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // bindEvent can run before initData because the MTU listener reads device only when the
        // row is clicked.
        bindEvent()
        initData()
    }

    /************************************Method************************************/

    /**
     * init view
     */
    private fun initView() {
        initTitle()
    }

    /**
     * init title bar
     */
    private fun initTitle() {
        binding.commonTitle.initView(
            DrawableRes2.mobile_common_title_back,
            0, StringRes2.text_network_setting)
        binding.commonTitle.setOnTitleClickListener { id ->
            if (id == 0){
                this@NetWorkSettingActivity.finish()
            }
        }
    }

    /**
     * bind event listener
     */
    private fun bindEvent() {
        binding.httpLayout.setOnClickListener {
            val intent = Intent()
            // Copies the serial from this activity's own intent rather than from device, so the
            // target gets null if that extra is absent.
            intent.putExtra("deviceSN", getIntent().getStringExtra("deviceSN"))
            // The target class is resolved through AppManager2 at click time.
            intent.setClass(this@NetWorkSettingActivity, AppManager2.getInstance().getHttpSettingActivity())
            goToActivity(intent)
        }

        binding.layoutWifiConfig.setOnClickListener{
            val intent = Intent()
            intent.putExtra("deviceSN", getIntent().getStringExtra("deviceSN"))
            intent.setClass(this@NetWorkSettingActivity, DeviceWifiConfigListActivity::class.java)
            goToActivity(intent)
        }

        binding.layoutDnsConfig.setOnClickListener{
            val intent = Intent()
            intent.putExtra("deviceSN", getIntent().getStringExtra("deviceSN"))
            intent.setClass(this@NetWorkSettingActivity, AppManager2.getInstance().getDnsConfigActivity())
            goToActivity(intent)
        }

        // 配置MTU
        binding.layoutMtuConfig.setOnClickListener{
            val intent = Intent()
            // This is the only row that sends the Device object instead of the serial string.
            intent.putExtra("device", device)
            intent.setClass(this@NetWorkSettingActivity, MTUSettingActivity::class.java)
            goToActivity(intent)
        }
    }

    /**
     * init data
     */
    private fun initData() {
        device = intent.getSerializableExtra("device") as Device
        // The HTTP and DNS rows are always hidden here, whatever the device supports.
        binding.httpLayout.visibility = View.GONE
        binding.layoutDnsConfig.visibility = View.GONE

        // This value is null when the cloud device is missing. The == true test below then treats
        // it as no Wi-Fi ability.
        var hasWifiAbility = device?.cloudDevice?.hasAbility("WLAN")
        // The Wi-Fi row shows only for a cloud device whose hasAbility("WLAN") returns true.
        if(device.cloudDevice != null){
            binding.layoutWifiConfig.visibility = if(hasWifiAbility == true) View.VISIBLE else View.GONE
        }else{
            binding.layoutWifiConfig.visibility = View.GONE
        }



    }
}
