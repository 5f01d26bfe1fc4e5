/*
 * Keeps process-wide state for the add-device screens in one shared instance. After init registers
 * it, Application activity callbacks record every live AddBaseActivity in a list and hold the
 * latest resumed one weakly. SmbLinkActivity events are forwarded to an optional listener. When
 * the last tracked activity is destroyed, the close callback runs and NearbySdkProvider is
 * released. Call init before reading app, because the lateinit field throws until it is set.
 */
package com.ralrevel.add_device

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.devicecontrol.DeviceController
import com.fendarel.RouterProviders
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.sdk.nearby.NearbySdkProvider
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.ralrevel.add_device.ui.link.SmbLinkActivity
import devicemaster.AddDeviceMaster
import feature.FeatureSwitch
import java.lang.ref.WeakReference

class AddDeviceContext private constructor() {
    private lateinit var mApp: Context

    val app: Context
        get() = mApp

    /**
     * Holds strong references in creation order, and several instances of one class can sit here
     * together; an activity leaves the list only in onActivityDestroyed.
     */
    val activities = ArrayList<AddBaseActivity<*>>()

    /**
     * Never cleared on pause or destroy, so until another screen resumes it may still return one
     * that is no longer in front.
     */
    private var currentActivityRef: WeakReference<AddBaseActivity<*>> = WeakReference(null)
    val currentActivity: AddBaseActivity<*>?
        get() = currentActivityRef.get()


    private var linkListener: LinkActivityCallback? = null

    private var onAllActivitiesClosed: (() -> Unit)? = null

    /**
     * Compares exact class names, so a subclass of the given class does not count as a match.
     */
    fun hasActivity(className: Class<out AddBaseActivity<*>>): Boolean {
        return activities.any { it.javaClass.name == className.name }
    }

    /**
     * Registers on the application context so every activity in the process is seen; each call
     * adds another set of callbacks.
     */
    fun init(app: Context) {
        mApp = app

        (mApp.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is AddBaseActivity<*>) {
                    activities.add(activity)
                    if (activity is SmbLinkActivity) {
                        linkListener?.onLinkCreated(activity)
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                if (activity is AddBaseActivity<*>) {
                    currentActivityRef = WeakReference(activity)
                    if (activity is SmbLinkActivity) {
                        linkListener?.onLinkResumed(activity)
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (activity is AddBaseActivity<*>) {
                    if (activity is SmbLinkActivity) {
                        linkListener?.onLinkPaused(activity)
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is AddBaseActivity<*>) {
                    if (activity is SmbLinkActivity) {
                        linkListener?.onLinkDestroyed(activity)
                    }
                    activities.remove(activity)

                    // 添加设备的页面全部关闭后释放资源
                    if (activities.isEmpty()) {
                        onAllActivitiesClosed?.invoke()
                        NearbySdkProvider.release()
                    }
                }
            }
        })
    }

    fun parseDeviceModel(qrString: String): DeviceModel? = addDeviceMaster.parseQrCode(qrString)

    fun setLinkListener(callback: LinkActivityCallback?) {
        linkListener = callback
    }

    fun setOnAllActivitiesClosed(callback: () -> Unit) {
        onAllActivitiesClosed = callback
    }

    interface LinkActivityCallback {
        fun onLinkResumed(activity: SmbLinkActivity)
        fun onLinkDestroyed(activity: SmbLinkActivity)
        fun onLinkPaused(activity: SmbLinkActivity)
        fun onLinkCreated(activity: SmbLinkActivity)
    }

    companion object {
        val debugFlag = FeatureSwitch.isDebug()
        val testFlag = FeatureSwitch.isTest()

        /**
         * The add-device screens run inside the DMSS app.
         */
        val isAtDMSS = true

        /**
         * When true, pushing Wi-Fi to a LAN device also sets its DNS servers by hand.
         */
        var manualDnsServers: Boolean = false

        /**
         * Local mode: no cloud account is signed in, so devices are kept on the phone only.
         */
        fun isLocalMode(): Boolean = !RouterProviders.loginProvider.isLoggedIn()

        /**
         * Debug builds show the server's own error text instead of the mapped message.
         */
        fun isShowRawServerText(): Boolean = debugFlag

        /**
         * The constructor is private, so this lazily created, thread-safe instance is the only
         * one.
         */
        val instance: AddDeviceContext by lazy {
            AddDeviceContext()
        }

        val addDeviceMaster: AddDeviceMaster by lazy {
            AddDeviceMaster.Holder.instance
        }

        val deviceAddBridge: DeviceController by lazy {
            AddDeviceContext.addDeviceMaster.getDeviceController()
        }
    }
}
