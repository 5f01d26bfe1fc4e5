/*
 * A debug screen in which each button starts one device or account request and shows its result as
 * text in a single response view. onCreate must run first, because it binds that view and wires
 * each button to its private method. Every request method launches a coroutine on the activity's
 * lifecycle scope, does its call on the IO dispatcher and switches to the main dispatcher only to
 * write the text. That scope is cancelled when the activity is destroyed, so pending requests stop
 * with the screen.
 */
package com.mm.android.phone.kotlin

import session.AppManager2
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.phone.main.PrivacyDialogFragment
import com.ralrevel.bean.DeviceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.legacy.DeviceConfigApi
import app.res5.LayoutIds
import app.ids.ViewIds
import app.devicecontrol.RouterServices

class RetrofitTestActivity : BaseActivity() {

    /**
     * Shared output for every request. It stays null until onCreate binds it, and the safe calls
     * below skip the write while it is null.
     */
    private var responseText: TextView? = null

    /**
     * 故障设备列表
     */
    private fun queryAbnormalList() {
        // Like the methods below, failures are caught and their stack trace printed.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {

                // Retrofit网络请求
                val userInfo = AppManager2.getAccountProvider().getUserInfo()
                // The account key prefers email over phone. TextUtils.isEmpty treats null and ""
                // alike, so if email is "" and phone is "555", "555" is sent. If both are missing, the
                // Elvis operator sends "".
                val resp = DeviceConfigApi.getAbnormalList(2, 1,
                    (if (!TextUtils.isEmpty(userInfo.email)) userInfo.email else userInfo.phone) ?: "")

                // UI操作
                withContext(Dispatchers.Main) {
                    // UI writes must run on the main thread, so the response is shown only after
                    // switching from the IO dispatcher.
                    responseText?.text = resp.toString()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * 绑定设备
     */
    private fun bindDevice() {
        // The bind, update, query and unbind methods all pass the same literal as their first
        // argument.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {
                // Retrofit网络请求
                val resp = DeviceConfigApi.bindDevice("5F0288DPAJD039A", "common", "admin", "YOUR_PASSWORD",
                    "", "")

                // UI操作
                withContext(Dispatchers.Main) {
                    responseText?.text = resp.toString()
                }
            } catch (t: Throwable) {
                // On failure the stack trace is only printed. The response view keeps its previous
                // text, so an error shows up as an unchanged screen.
                t.printStackTrace()
            }
        }
    }

    private fun updateDeviceName() {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {
                val resp = DeviceConfigApi.updateDeviceName("5F0288DPAJD039A", "", "", "TestDevice",  1, 0)
                // UI操作
                withContext(Dispatchers.Main) {
                    responseText?.text = resp.toString()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun queryDevice() {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {
                // Retrofit网络请求
                val resp = DeviceConfigApi.queryDevice("5F0288DPAJD039A", "", "", "")
                // UI操作
                withContext(Dispatchers.Main) {
                    responseText?.text = resp.toString()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun deleteDevice() {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {
                val resp = DeviceConfigApi.unbindDevice("5F0288DPAJD039A", "", 1)
                // UI操作
                withContext(Dispatchers.Main) {
                    responseText?.text = resp.toString()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun getCountries() {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {
                val resp = DeviceConfigApi.getCountries()
                // UI操作
                withContext(Dispatchers.Main) {
                    responseText?.text = resp.toString()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun getPublicKey() {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {
                val resp = DeviceConfigApi.getPublicKey()
                // UI操作
                withContext(Dispatchers.Main) {
                    // The result is assigned without toString, so the call already returns
                    // something a TextView accepts as text.
                    responseText?.text = resp
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun getDeviceInfo() {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {
                // No request is made here. The entity is built locally and handed to the bridge
                // below.
                val deviceEntity = DeviceEntity().apply { deviceId = "AAAAA"; devType = 2; onlineStatus = 1 }

                // UI操作
                withContext(Dispatchers.Main) {
                    // The bridge is called inside the main-dispatcher block, so it runs on the UI
                    // thread.
                    RouterServices.getAppBridge().bindDevice(deviceEntity)
                    responseText?.text = deviceEntity.toString()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun showPrivacy() {
        // The dialog is shown with an empty tag, so it cannot later be found by tag through the
        // fragment manager.
        PrivacyDialogFragment().show(supportFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.test_retrofit_activity)

        // The response view is bound before any listener is set, so no click can happen while the
        // shared field is still null.
        responseText = findViewById(ViewIds.tv_response)
        findViewById<Button>(ViewIds.btn_abnormal_list).setOnClickListener { queryAbnormalList() }
        findViewById<Button>(ViewIds.btn_bind_device).setOnClickListener { bindDevice() }
        findViewById<Button>(ViewIds.btn_update_device_name).setOnClickListener { updateDeviceName() }
        findViewById<Button>(ViewIds.btn_query_device).setOnClickListener { queryDevice() }
        findViewById<Button>(ViewIds.btn_delete_device).setOnClickListener { deleteDevice() }
        findViewById<Button>(ViewIds.btn_get_countries).setOnClickListener { getCountries() }
        findViewById<Button>(ViewIds.btn_get_public_key).setOnClickListener { getPublicKey() }
        findViewById<Button>(ViewIds.btn_get_device_info).setOnClickListener { getDeviceInfo() }
        findViewById<Button>(ViewIds.btn_show_privacy).setOnClickListener { showPrivacy() }
    }
}
