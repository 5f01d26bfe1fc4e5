/*
 * Turns a requested page into one action: starting the add-device flow, resetting it, opening
 * device details or starting pairing. A null device entity overrides the page and always resets.
 * Actions that need an activity check the context type first. Opening details chooses between two
 * providers by a feature switch.
 */
package com.ralrevel.add_device.link

import android.content.Context
import androidx.activity.ComponentActivity
import com.fendarel.RouterProviders
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.ui.scan.ScanActivity
import com.ralrevel.bean.DeviceEntity
import feature.FeatureSwitch

object AddDeviceNavigator {
    sealed class Page {
        object DeviceListPage : Page()
        object WifiPage : Page()
        object RouterPage : Page()
        object ScanPage : Page()
    }

    /**
     * 导航到目标页面
     * @param page 目标页面
     * @param context 上下文
     * @param deviceEntity 设备实体
     */
    fun navigate(
        page: Page,
        context: Context,
        deviceEntity: DeviceEntity?
    ) {
        // This check runs before the page is looked at, so a null entity resets the flow for every
        // page, even the scan page, which needs no entity.
        if (deviceEntity == null) {
            // 如果设备实体为null，重置添加设备流程
            resetAddDevice(context, null)
            return
        }
        when (page) {
            is Page.DeviceListPage -> {
                startAddDevice(context, deviceEntity)
            }
            is Page.WifiPage -> {
               // The Wi-Fi page leads to a reset of the add-device flow, the same action taken for
               // a null entity.
               resetAddDevice(context, deviceEntity)
            }
            is Page.RouterPage -> {
                openDeviceDetail(context, deviceEntity)
            }
            is Page.ScanPage -> {
                openPairing(context)

            }
        }
    }

    private fun startAddDevice(context: Context, deviceEntity: DeviceEntity?) {
        // Without a ComponentActivity the call is skipped silently, so a plain context does
        // nothing here.
        if (context is ComponentActivity) {
            AddDeviceContext.addDeviceMaster.startAddDevice(context, deviceEntity)
        }
    }
    private fun resetAddDevice(context: Context, deviceEntity: DeviceEntity?) {
        AddDeviceContext.addDeviceMaster.reset()
    }

    private fun openDeviceDetail(context: Context, deviceEntity: DeviceEntity) {
        if (FeatureSwitch.isRouterEnabled()) {
            //跳转路由器
            RouterProviders.homeImplProvider
                .openDeviceDetail(context, deviceEntity, false)
        } else {
            RouterProviders.appBridge.openDeviceDetail(context, deviceEntity)
        }
    }

    private fun openPairing(context: Context) {
        // A ComponentActivity starts pairing through the add-device master; any other context
        // launches ScanActivity with true instead.
        if (context is ComponentActivity) {
            //跳转配网页面
            AddDeviceContext.addDeviceMaster.startPairing(context as ComponentActivity)
        } else {
            ScanActivity.launch(context, true)
        }
    }
}
