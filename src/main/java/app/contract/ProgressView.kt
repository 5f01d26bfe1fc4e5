/*
 * View contract whose one method tells the screen to hide its progress indicator.
 */
package app.contract

import com.mm.android.mobilecommon.mvp.IBaseView

interface ProgressView: IBaseView {

    fun hideProgress()
}
