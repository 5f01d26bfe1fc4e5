/*
 * A bottom-sheet dialog base that meets the IBaseView contract with empty progress, toast and
 * keyboard hooks, so subclasses override only what they need. It gets its context from the hosting
 * fragment, and it reports whether the view is active from a flag set on view teardown.
 */
package com.mm.android.playphone.playback.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mm.android.mobilecommon.mvp.IBaseView

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), IBaseView {

    /**
     * Starts false, is set true in onDestroyView and cleared again in onViewCreated, so
     * isViewActive follows the current view.
     */
    private var viewDestroyed = false

    override fun showProgressDialog() {
    }

    override fun showProgressDialog(strId: Int, cancelable: Boolean) {
    }

    override fun showProgressDialog(msg: String?, cancelable: Boolean) {
    }

    override fun cancelProgressDialog() {
    }

    override fun hideProgressDialog() {
    }

    override fun showToastInfo(msgId: Int) {
    }

    override fun showToastInfo(msgId: Int, errorCode: Int) {
    }

    override fun showToastInfo(msg: String?) {
    }

    override fun showToastInfo(msg: String?, errorCode: Int) {
    }

    override fun getContextInfo(): Context {
        // requireContext throws IllegalStateException when the fragment is detached, so call this
        // only while attached.
        return requireContext()
    }

    override fun isViewActive(): Boolean {
        return !viewDestroyed
    }

    override fun showSoftKeyBoard() {
    }

    override fun hideSoftKeyBoard() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDestroyed = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    override fun hideProgressDialog(isAdd: Boolean) {
    }
}
