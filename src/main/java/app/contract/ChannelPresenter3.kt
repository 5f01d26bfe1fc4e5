/*
 * Presenter contract that queries a device's channel, given a type and a channel number.
 */
package app.contract

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface ChannelPresenter3 : IBasePresenter {
    fun queryChannel(device: Device?, type: Int, channelNum: Int)

}
