/*
 * Presenter contract that loads a device's password schedule, or saves it with a start and end
 * time.
 */
package app.contract

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface PasswordPresenter:IBasePresenter {

    fun savePasswordSchedule(device: Device?, password: String, startTime: String, endTime: String)

    fun loadPasswordSchedule(device: Device?)
}
