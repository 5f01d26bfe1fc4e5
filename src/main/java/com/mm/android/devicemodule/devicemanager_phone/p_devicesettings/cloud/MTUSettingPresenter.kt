/*
 * Reads and writes a device's network MTU setting by logging into the device for a handle, calling
 * the model on IO threads and returning results to the view on the main thread. Every flow treats
 * a handle of 0 as a failed login, turns its error code into a message and stops. Only
 * saveDeviceMtu and queryNetworkConfig are reachable from outside. The latter fetches
 * the phone-side value and the device-side value at the same time. The device value comes from a
 * JSON document that parseMtuJson turns into a DeviceMtuEntity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import android.text.TextUtils
import android.widget.Toast
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import session.AppManager2

class MTUSettingPresenter<T: CloudMtuView,M: CloudMtuModel>(view: T) : BasePresenter<T>(view),CloudMtuPresenter {

    /**
     * Always a DeviceNetworkApiImpl, whatever type M is.
     */
    val model: M = DeviceNetworkApiImpl() as M
    /**
     * Main dispatcher so view calls run on the UI thread by default; SupervisorJob so one failing
     * launch does not cancel the others in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The progress dialog is hidden on both the failed-login path and the success path, so every
     * exit must keep a hideProgressDialog call.
     */
    override fun saveDeviceMtu(device: Device, deviceMtuEntity: DeviceMtuEntity?) {
        scope.launch {
            mView.get()!!.showProgressDialog()
            val loginHandle = withContext(Dispatchers.IO){
                model.getLoginHandle2(device)
            }
            // The config is never sent when login fails.
            if (loginHandle.handle == 0L){
                mView.get()!!.showToastInfo(AppManager2.getAppProvider().getStringRes(loginHandle.errorCode,mView.get()!!.getContextInfo()),Toast.LENGTH_SHORT)
                mView.get()!!.hideProgressDialog()
                return@launch
            }
            val result = withContext(Dispatchers.IO){
                model.sendMtuConfig(loginHandle.handle,deviceMtuEntity)
            }
            mView.get()!!.showSetResult(result)
            mView.get()!!.hideProgressDialog()
        }
    }

    /**
     * The phone and device lookups run at once on IO and are both awaited before the view is
     * updated, so the slower one sets the delay.
     */
    override fun queryNetworkConfig(domainName: String?, device: Device) {
        scope.launch {
            var deviceMTUEntity: DeviceMtuEntity? = null;
            val phoneAsync = async (Dispatchers.IO){
                model.getLoginId(domainName)
            }
            val deviceAsync = async (Dispatchers.IO){
                val loginHandle = model.getLoginHandle2(device)
                // A failed login shows its tip here and returns the -1 sentinel so the caller can
                // skip the device fields.
                if (loginHandle.handle == 0L){
                    withContext(Dispatchers.Main) {
                        mView.get()?.showUpgradeTip(AppManager2.getAppProvider().getStringRes(loginHandle.errorCode,mView.get()?.getContextInfo()))
                    }
                    // -1 marks a failed device login
                    return@async -1
                }
                val domain = model.getDomainName(loginHandle.handle)
                if (!TextUtils.isEmpty(domain)){
                    // Writes the outer variable from inside the async, and it is read after await.
                    deviceMTUEntity = parseMtuJson(domain)
                }
                // Null when the reply is empty or unparsable or has no MTU.
                deviceMTUEntity?.networkConfig?.table?.mtuInfo?.maxMtu
            }
            val phoneNetMtu = phoneAsync.await()
            val deviceNetMtu = deviceAsync.await()
            mView.get()?.showMtu(phoneNetMtu)
            // Only -1 is skipped: a null result still shows, for example showMtuValue(null) with
            // showNetworkConfig(null) when the device returned an empty domain string.
            if (deviceNetMtu == null || deviceNetMtu != -1) {
                mView.get()?.showMtuValue(deviceNetMtu)
                mView.get()?.showNetworkConfig(deviceMTUEntity)
            }

        }
    }


    /**
     * A device-only variant of the combined fetch that runs login and query one after the other.
     */
    private fun getDeviceNetMtu(device: Device){
        scope.launch {
            val loginHandle = withContext(Dispatchers.IO){
                model.getLoginHandle2(device)
            }
            if (loginHandle.handle == 0L){
                mView.get()!!.showUpgradeTip(AppManager2.getAppProvider().getStringRes(loginHandle.errorCode,mView.get()!!.getContextInfo()))
                return@launch
            }
            var deviceMTUEntity: DeviceMtuEntity? = null;
            val result = withContext(Dispatchers.IO){
                val domain = model.getDomainName(loginHandle.handle)
                if (!TextUtils.isEmpty(domain)){
                    deviceMTUEntity = parseMtuJson(domain)
                }
                deviceMTUEntity?.networkConfig?.table?.mtuInfo?.maxMtu
            }
            mView.get()!!.showMtuValue(result)
            mView.get()!!.showNetworkConfig(deviceMTUEntity)
        }
    }


    private fun getPhoneNetMtu(domainName: String) {
        scope.launch {
            val result = withContext(Dispatchers.IO){
                model.getLoginId(domainName)
            }
            mView.get()!!.showMtu(result)
        }
    }


    /**
     * Expects params.table.DefaultInterface to name a sibling key inside table whose object holds
     * an integer MTU. A missing key or wrong type throws inside org.json, so the whole result
     * becomes null rather than a partly filled entity.
     */
    private fun parseMtuJson(jsonStr: String?): DeviceMtuEntity? {
        try {
            val jsonObject = JSONObject(jsonStr)
            val mEntity = DeviceMtuEntity()
            // The raw reply is kept even though only MTU is pulled out.
            mEntity.configJson = jsonStr
            val paramsJsonObject = jsonObject.getJSONObject("params")
            paramsJsonObject?.apply {
                val networkConfig = DeviceMtuEntity.NetworkConfig()
                val tableJsonObject = paramsJsonObject.getJSONObject("table")
                tableJsonObject?.apply {
                    val table: DeviceMtuEntity.NetworkConfig.MtuTable =
                            DeviceMtuEntity.NetworkConfig.MtuTable()
                    // For example, "DefaultInterface":"eth0" makes the next line read table.eth0
                    // and take its MTU.
                    table.tableKey = this.getString("DefaultInterface")
                    val defaultInterface = this.getJSONObject(table.tableKey)
                    defaultInterface?.apply {
                        val mtuInfo: DeviceMtuEntity.NetworkConfig.MtuTable.MtuInfo =
                                DeviceMtuEntity.NetworkConfig.MtuTable.MtuInfo()
                        mtuInfo.maxMtu = this.getInt("MTU")
                        table.mtuInfo = mtuInfo
                    }
                    networkConfig.table = table
                }
                mEntity.networkConfig = networkConfig
            }
            return mEntity
        } catch (e: Exception) {
            return null
        }
    }

}
