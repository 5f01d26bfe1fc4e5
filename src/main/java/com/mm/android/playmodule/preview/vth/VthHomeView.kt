/*
 * Presenter callbacks for defence status, where null means the query failed, preview visibility,
 * and the alarm change outcome.
 */
package com.mm.android.playmodule.preview.vth

import app.play.view.LivePlayerView
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo

interface VthHomeView: LivePlayerView {

    fun showDefenceStatus(result:List<VTHDefenceStatusInfo>?)

    fun showPreview(isShow:Boolean)

    fun onAlarmStatusChanged(isSuccess:Boolean, defenceStatus:String, tip:String?)

}
