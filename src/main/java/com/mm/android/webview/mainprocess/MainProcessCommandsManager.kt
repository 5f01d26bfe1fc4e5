/*
 * Acts as the binder that other processes call to run work in the main process. report forwards
 * commands to CommandProvider, while registerCallback stores the caller's IStringSender and opens
 * the region picker or the scan screen. Results arrive as DMSSCommonEvent posts on EventBus, and
 * onMessageEvent relays them to the stored sender under a result key. registerCallback subscribes
 * the manager before each request, and the next region or scan result event unsubscribes it, so
 * each request waits for one result.
 */
package com.mm.android.webview.mainprocess

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.RemoteException
import android.widget.Toast
import app.layoutids.IDispatchCallback
import app.layoutids.IStringSender
import com.ralrevel.add_device.StringResourceIds as StringIds
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.webview.mainprocess.command.CommandProvider
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import session.AppManager2

/**
 * 主进程命令管理类，主要处理一些需要在主进程调用的函数接口
 */
class MainProcessCommandsManager private constructor(): IDispatchCallback.Stub() {
    /**
     * Application context from AppManager2, read once when the singleton is created and used for
     * navigation, dialogs and starting activities.
     */
    val context: Context = AppManager2.getInstance().getContext()
    /**
     * Holds the latest sender for each request name; registering the same name again replaces the
     * earlier sender.
     */
    private val callbacks = hashMapOf<String, IStringSender>()

    companion object {
        //保证单例的线程安全
        val instance by lazy {
            // lazy uses synchronized initialization by default, so binder threads calling at the
            // same time share a single manager.
            MainProcessCommandsManager()
        }
    }

    /**
     *  打开地区搜索页面
     */
    private fun openRegionSelect(){
        val routeNavigator = RouteNavigator.getInstance()
        // Opens the region picker in area-code mode, flagged as started from H5; onMessageEvent
        // relays the h5_select_region event to the selectRegion sender.
        routeNavigator.build("/commonModule/activity/RegionSelectActivity")
            .withTransition(R.anim.activity_right, R.anim.activity_left)
            .withString("area_code", "")
            .withString("select_area_type", "select_area_code")
            .withBoolean("open_area_select_from_register", false)
            .withBoolean("is_h5_start_activity", true)
            .navigation(context)
    }

    /**
     * 申请相机权限
     */
    private fun requestCameraPermission() {
        val isGranted = HiPermission.checkPermission(
            context,
            Manifest.permission.CAMERA
        )
        // If isGranted is false, an explanation dialog is shown first and the CAMERA request flow
        // starts only from its positive button; otherwise the scan screen opens directly.
        if (!isGranted) {
            var appName = ""
            try {
                val applicationInfo = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                // app_name comes from the application's manifest meta-data and fills the
                // placeholder in the camera tips text; on NameNotFoundException it stays empty.
                appName = applicationInfo.metaData.getString("app_name")!!
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val cameraTips = context.getString(StringIds.permission_camera_tips)
            val formatCameraTips = String.format(cameraTips, appName)
            CommonAlertDialog.Builder(context)
                .setMessage(formatCameraTips)
                .setPositiveButton(StringIds.nextToCouse) { dialog: CommonAlertDialog, which: Int ->
                    HiPermission.create(context)
                        .checkSinglePermission(
                            Manifest.permission.CAMERA,
                            object : PermissionCallback {
                                override fun onClose() {}
                                override fun onFinish() {}
                                override fun onDeny(
                                    permission: String,
                                    position: Int
                                ) {
                                    // A denial only shows a toast, and nothing is sent to the
                                    // scanCode sender.
                                    Toast.makeText(context,
                                        StringIds.permission_refused_tips,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                override fun onGuarantee(
                                    permission: String,
                                    position: Int
                                ) {
                                    // Granted, so continue to the scan screen.
                                    gotoScan()
                                }
                            })
                }
                .show()
        } else {
            gotoScan()
        }
    }

    /**
     * 打开扫码界面
     */
    fun gotoScan(){
        // The scan result comes back through onMessageEvent from the h5_share_device_scan event.
        val intent = Intent(context, AppManager2.getAppProvider().getScanActivityClass())
        intent.putExtra("type", "homeDeviceShare")
        // NEW_TASK is needed because the activity is started from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppManager2.getInstance().getContext()?.startActivity(intent)
    }

    override fun registerCallback(name: String?, params: String?, sender: IStringSender?) {
        // The guard is needed because EventBus throws when the same subscriber registers twice
        // while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Only scanCode and selectRegion start an action; any other name just leaves the manager
        // subscribed to EventBus.
        when(name) {

            "scanCode" -> {
                // The sender is stored before the screen opens, so the later event can find it.
                callbacks["scanCode"] = sender!!
                requestCameraPermission()
            }

            "selectRegion" -> {
                callbacks["selectRegion"] = sender!!
                openRegionSelect()
            }

        }
    }

    override fun report(commandName: String?, commandParams: String?) {
        // A null command name is ignored, and null params are passed through to dispatch
        // unchanged.
        commandName?.let {
            CommandProvider.getInstance().dispatch(commandName, commandParams);
        }
    }

    /**
     * MAIN thread mode delivers events on the UI thread, which is where the senders are called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(RemoteException::class)
    fun onMessageEvent(event: BaseEvent) {
        if (event is DMSSCommonEvent) {
            when(event.code){
                //选择地区回调
                "h5_select_region" -> {
                    val result = event.bundle.getString("result")
                    // ?. skips the reply when no selectRegion sender was stored; result may be
                    // null if the bundle has no "result" entry.
                    callbacks["selectRegion"]?.sendPair("selectRegionResult", result)
                }
                //扫码回调
                "h5_share_device_scan" -> {
                    val result = event.bundle.getString("result")
                    callbacks["scanCode"]?.sendPair("scanCodeResult", result)
                }
                else -> return
            }
            // Runs after a region or scan result event, so the next scanCode or selectRegion
            // request has to register the manager again.
            EventBus.getDefault().unregister(this)
        }
    }

}
