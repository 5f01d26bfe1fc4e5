/*
 * View contract whose one method tells the screen to start showing loading.
 */
package app.contract

import com.mm.android.mobilecommon.mvp.IBaseView

interface LoadingView : IBaseView {


    fun showLoading()
}
