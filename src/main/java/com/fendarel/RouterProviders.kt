/*
 * Looks up service implementations through the router by path and casts each one to the interface
 * other modules call. Every property is a custom getter, so each read runs a fresh
 * build-and-navigation lookup on RouteNavigator's router. Nothing is cached here, and whether the
 * same object comes back depends on the router. The non-null casts throw if the path yields null
 * or an object of another type. Only hongDunSpace uses a nullable cast, so it gives null when
 * nothing is found at its path instead of throwing.
 */
package com.fendarel

import app.devicecontrol.ContextProvider
import app.devicecontrol.DeviceAddView
import app.devicecontrol.DeviceNavigator
import app.devicecontrol.DialogProvider
import app.devicecontrol.ErrorHandler
import app.devicecontrol.FragmentProvider
import app.devicecontrol.MessageCenterNavigator
import app.devicecontrol.PageConfigProvider
import app.devicecontrol.SmbPlayerApi
import app.devicecontrol.SnapshotController
import app.devicecontrol2.DeviceActions
import home.HomeContract
import hongdun.HongDunSpaceProvider
import account.AccountManager
import rn.RnProvider
import router.RouteNavigator
import scene.SceneManager

/**
 * 统一获取路由服务
 */
class RouterProviders {

    companion object {

        /**
         * AppBridge相关的服务
         */
        @JvmStatic
        val appBridge: DeviceAddView
            get() = RouteNavigator.getInstance()
                .build("/app_bridge/module/provider")
                .navigation() as DeviceAddView

        /**
         * The declared type is the cast target, so whatever this path resolves to must implement
         * DeviceNavigator or the read throws ClassCastException.
         */
        @JvmStatic
        val deviceAddProvider: DeviceNavigator
            get() = RouteNavigator.getInstance()
                .build("/device_add/module/provider")
                .navigation() as DeviceNavigator

        @JvmStatic
        val h5Provider: DeviceActions
            get() = RouteNavigator.getInstance()
                .build("/h5/module/provider")
                .navigation() as DeviceActions

        // 首页
        val homeImplProvider: FragmentProvider
            get() = RouteNavigator.getInstance()
                .build("/home/module/provider")
                .navigation() as FragmentProvider

        @JvmStatic
        val homeProvider: HomeContract
            get() = RouteNavigator.getInstance()
                .build("/device_home/module/provider")
                .navigation() as HomeContract

        // 可能未注册，因此允许为空
        val hongDunSpace: HongDunSpaceProvider?
            get() = RouteNavigator.getInstance()
                .build("/moduleHongDun/hongDunSpace")
                .navigation() as HongDunSpaceProvider?

        @JvmStatic
        val messageProvider: MessageCenterNavigator // 消息中心功能暴露
            get() = RouteNavigator.getInstance()
                .build("/message/module/provider")
                .navigation() as MessageCenterNavigator

        val multiWindowPlay: SnapshotController
            get() = RouteNavigator.getInstance()
                .build("/device_multi_window_play/module/provider")
                .navigation() as SnapshotController

        @JvmStatic
        val netProvider: ErrorHandler // 网络相关信息
            get() = RouteNavigator.getInstance()
                .build("/request/params/provider")
                .navigation() as ErrorHandler

        /**
         * 播放相关的服务
         */
        @JvmStatic
        val playProvider: SmbPlayerApi
            get() = RouteNavigator.getInstance()
                .build("/device_play/module/provider")
                .navigation() as SmbPlayerApi

        val rnProvider: RnProvider
            get() = RouteNavigator.getInstance()
                .build("/rn/module/provider")
                .navigation() as RnProvider

        /**
         * The account of the signed-in user, as the app's service locator hands it out.
         */
        @JvmStatic
        val accountProvider: app.provider.AccountProvider
            get() = session.AppManager2.getAccountProvider()

        // 登录信息
        @JvmStatic
        val loginProvider: AccountManager
            get() = RouteNavigator.getInstance()
                .build("/user/service")
                .navigation() as AccountManager

        /**
         * Unlike most entries here, this path does not end in /module/provider; the lookup uses
         * the string as written, so it must match exactly.
         */
        val sceneProvider: SceneManager
            get() = RouteNavigator.getInstance()
                .build("/moduleSpace/event")
                .navigation() as SceneManager

        // 弹窗
        @JvmStatic
        fun dialogProvider(): DialogProvider = RouteNavigator.getInstance()
            .build("/dialog/module/provider")
            .navigation() as DialogProvider

        // 页面地址配置
        @JvmStatic
        fun configProvider(): PageConfigProvider = RouteNavigator.getInstance()
            .build("/config/module/provider")
            .navigation() as PageConfigProvider

        /**
         * The same lookups for callers that reach them as RouterProviders.providers.getX().
         */
        @JvmField
        val providers: Providers = Providers

        /** The door-access service (open-door records of door stations). */
        val doorAccess: DoorAccess = DoorAccess

        /** The home list's device-status filter switch. */
        @JvmStatic
        fun getFilterProvider(): DeviceStatusFilter = DeviceStatusFilter

        @JvmStatic
        fun getThirdLoginProvider(): ThirdLoginProvider = ThirdLoginProvider
    }

    object Providers {
        fun getPlayProvider(): SmbPlayerApi = playProvider

        fun getContextProvider(): ContextProvider = appBridge

        fun getAppBridge(): DeviceAddView = appBridge

        fun getDeviceActions(): DeviceActions = h5Provider

        fun getSmbPlayer(): SmbPlayerApi = playProvider

        fun getHomeImplProvider(): FragmentProvider = homeImplProvider

        fun getDeviceService(): DeviceChannelService = DeviceChannelService

        /** Which pages are open, as pages report it. */
        fun routeService(): RouteState = RouteState

        /** Whether a device is being configured in the add flow, as pages report it. */
        fun getDeviceProvider(): DeviceConfigState = DeviceConfigState
    }

    object DeviceConfigState {
        private var configuring = false

        fun setConfiguring(configuring: Boolean) {
            this.configuring = configuring
        }
    }

    object RouteState {
        /** True while the privacy-mask (video occlusion) page is open. */
        private var occlusionPageActive = false

        fun setOcclusionPageActive(active: Boolean) {
            occlusionPageActive = active
        }
    }
}
