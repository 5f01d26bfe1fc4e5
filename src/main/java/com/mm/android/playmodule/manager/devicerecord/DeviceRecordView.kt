/*
 * Defines what a host screen provides so that device-record search and playback code can reach the
 * play manager, the presenter and the query state. Implementors supply record lists keyed by
 * string, plus a per-window collection of those maps. They store search handlers and keys for each
 * window and receive each window's playback result. They also report whether the view is active
 * and whether a query is running.
 */
package com.mm.android.playmodule.manager.devicerecord

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.entity.RecReqParams
import com.mm.android.mobilecommon.entity.RecordFileInfoV1
import com.mm.android.mobilecommon.mvp.IBasePresenter
import com.mm.android.playmodule.manager.DMSSPlayManager

/**
 * getRecordFileMap returns the current query's lists, while getAllRecordFileMap nests such maps
 * under an Int key; both may return null.
 */
interface DeviceRecordView {
    /**
     * 播放器管理器
     */
    fun getPlayManager(): DMSSPlayManager

    /**
     * 获取 Presenter
     */
    fun getPresenter(): IBasePresenter

    /**
     * 查询设备录像
     */
    fun queryRecords(param: RecReqParams)

    /**
     * 码流切换
     */
    fun onStreamChanged(isFirstChangeStream: Boolean)

    /**
     * 设备当前查询到的录像列表集合
     */
    fun getRecordFileMap(): MutableMap<String, MutableList<RecordFileInfoV1>>?

    /**
     * 设备所有查询到的录像列表集合
     */
    fun getAllRecordFileMap(): MutableMap<Int, MutableMap<String, MutableList<RecordFileInfoV1>>>?

    /**
     * 指定窗口回放结果回调；
     * @param winIndex 窗口id
     * @param result　结果
     * @param channelId　通道号
     * @param winCellFlag　窗口标识
     */
    fun recordResult(winIndex: Int, result: Int, channelId: Int, winCellFlag: String)

    /**
     * 设置录像搜索处理器
     */
    fun setSearchHandler(winIndex: Int, mSearchDeviceRecordHandler: LCBusinessHandler?)

    /**
     * 设置窗口对应的键
     * @param winIndex 窗口id
     * @param key　键
     */
    fun setWindowKey(winIndex: Int, key: String?)

    /**
     * 获取录像参数
     *  @return 返回录像参数
     */
    fun getRecReqParams(): RecReqParams?

    /**
     *　界面是否处于活动状态
     */
    fun isViewActive(): Boolean

    /**
     * 是否在搜索录像中
     */
    fun isQuerying(): Boolean
}
