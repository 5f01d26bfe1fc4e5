/*
 * Kotlin base for fragments that keep their own presenter field. After the subclass has
 * inflated its view, onViewCreated runs initPresenter, initView(view), bindEvent and initData in
 * that order. It answers the IBaseView calls with BaseFragment's toasts and progress dialog.
 */
package com.mm.android.mobilecommon.mvp

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mm.android.mobilecommon.base.BaseFragment

abstract class BaseFragmentKt : BaseFragment(), IBaseView {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        initView(view)
        bindEvent()
        initData()
    }

    protected abstract fun initPresenter()

    protected abstract fun initView(view: View)

    protected abstract fun initData()

    protected open fun bindEvent() {
    }

    override fun cancelProgressDialog() {
        hideProgressDialogFragment()
    }

    override fun hideProgressDialog() {
        hideProgressDialogFragment()
    }

    override fun hideProgressDialog(isAdd: Boolean) {
        hideProgressDialogFragment()
    }

    override fun showToastInfo(msgId: Int) {
        toast(msgId)
    }

    override fun showToastInfo(msgId: Int, errorCode: Int) {
        toast(msgId)
    }

    override fun showToastInfo(msg: String?) {
        toast(msg)
    }

    override fun showToastInfo(msg: String?, errorCode: Int) {
        toast(msg)
    }

    override fun getContextInfo(): Context? {
        return mContext ?: context
    }

    override fun isViewActive(): Boolean {
        return isAdded && !isDetached && view != null
    }
}
