/*
 * View contract that receives several results: the fault bean, the fault catalog string, an on/off
 * fault state, an error tip, system-check info and the arm state.
 */
package app.contract

import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxFaultBean
import com.mm.android.mobilecommon.entity.arc.SystemCheckInfo
import com.mm.android.mobilecommon.mvp.IBaseView

/**
 * @describe  故障配置和故障查询回调
 *
 */
interface FaultStatusView : IBaseView {

    fun showFaultBean(alarmBoxFaultBean: AlarmBoxFaultBean)

    fun showFaultCatalog(faultCfgCatalog: String)

    fun setFaultState(state: Boolean)

    fun showFaultError(errorTip: String)

    fun showSystemCheck(info: SystemCheckInfo)

    fun setArmState(state: Boolean)
}
