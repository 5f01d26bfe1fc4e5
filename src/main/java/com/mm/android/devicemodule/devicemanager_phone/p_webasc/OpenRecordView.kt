/*
 * View contract for open-door records: it receives either a record list, an error tip, or the
 * no-records state.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord
import com.mm.android.mobilecommon.mvp.IBaseView

interface OpenRecordView : IBaseView {
    fun showOpenRecords(list: java.util.ArrayList<AccessControlOpenRecord>)
    fun showErrorTip(tip: String)
    fun showNoRecords()
}
