/*
 * Result states for the share screens. Each subclass carries one server response (null when none
 * came back), a success flag, or an error code. Because the class is sealed, a when over
 * ShareState must handle every subclass or add an else branch.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import com.talberel.autonet.dhcorecommon.bean.BatchChnShareResp
import com.talberel.autonet.dhcorecommon.bean.BatchDelChnShareResp
import com.talberel.autonet.dhcorecommon.bean.CheckAccountStateResp
import com.talberel.autonet.dhcorecommon.bean.GetChnShareResp
import com.talberel.autonet.dhcorecommon.bean.GetDeviceShareInfoResp
import com.talberel.autonet.dhcorecommon.bean.GetDeviceTheSharerInfoResp
import com.talberel.autonet.dhcorecommon.bean.SaveChnShareResp
import com.talberel.autonet.dhcorecommon.bean.SetShareDeviceResp
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo

sealed class ShareState{

    /**
     * The response is private, so code that receives this state can only match its type and cannot
     * read the response.
     */
    class CheckAccountState(private val result: CheckAccountStateResp?) : ShareState()

    /**
     * Only result can be read from outside; userId stays private to the instance.
     */
    class ShareUserState(val result: Boolean, private val userId:String): ShareState()

    class DeviceShareInfoState(private val result:GetDeviceShareInfoResp?):ShareState()

    class SetShareDeviceState(val result: SetShareDeviceResp?):ShareState()

    /**
     * data and errorDescription are public but errorCode is private. Callers can show the
     * description, but they cannot branch on the code.
     */
    class DeviceTheSharerInfoState(val data: GetDeviceTheSharerInfoResp?, private val errorCode:Int, val errorDescription: String):ShareState()

    class DeviceShareState(val data:DeviceShareInfo?):ShareState()

    /**
     * A single shared instance with no payload, which callers can match with is or ==.
     */
    object EmptyState : ShareState()

    /**
     * Carries only the numeric error code, with no response or description.
     */
    class ErrorState(val errorCode: Int):ShareState()
    /**
     * 获取用户通道信息状态
     */
    class ChnShareState(val resp: GetChnShareResp?):ShareState()
    /**
     * 保存通道权限信息
     */
    class SaveChnShareState(val resp: SaveChnShareResp?):ShareState()
    /**
     * 批量删除通道信息
     */
    class BatchDelChnShareState(val resp: BatchDelChnShareResp?):ShareState()
    /**
     * 批量保存修改通道信息
     */
    class BatchChnShareState(val resp: BatchChnShareResp?):ShareState()
}
