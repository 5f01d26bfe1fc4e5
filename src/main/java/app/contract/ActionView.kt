/*
 * View contract with one hook that shows an action's result.
 */
package app.contract

import com.mm.android.mobilecommon.mvp.IBaseView

interface ActionView :IBaseView{

    fun showActionResult()
}
