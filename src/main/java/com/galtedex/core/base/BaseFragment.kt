/*
 * Fragment base that builds a view binding on every view creation and drops it in onDestroyView,
 * so getBinding returns null outside the view's lifetime. On the first view of an instance,
 * onViewCreated runs initData, initView and then onFirstCreated. Later recreations, such as
 * returning from the back stack, run only initView. A lazily created loading dialog is reused for
 * the fragment's lifetime.
 */
package com.galtedex.core.base

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import logging.AppLogger as Logger
import com.ralrevel.common.R
import com.galtedex.core.utils.ToastUtils
import lifecycle.LifecycleHelper

/**
 * inflate receives attachToParent false; the container supplies only layout params.
 */
abstract class BaseFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : Fragment(),
    IUiView {

    @JvmField
    protected var binding: VB? = null

    private var loadingDialog: ProgressDialog? = null

    /**
     * 是否已经完成了初始化数据和 View 显示和交互.
     * 每个 fragment 只会走一次。防止视图重复初始化
     */
    private var initialized = false


    abstract fun initData()

    abstract fun initView()

    protected open fun onFirstCreated() {
        // 每个 Fragment 只会走一次
    }

    override fun showLoading() {
        if (loadingDialog == null) {
            // Built with the fragment's current context and reused afterwards. setContentView
            // after show replaces the dialog's layout with common_request_layout.
            loadingDialog = CustomLoadingDialog(context).apply {
                setCanceledOnTouchOutside(false)
            }
        }

        if (loadingDialog != null && (!loadingDialog!!.isShowing)) {
            loadingDialog?.show()
            loadingDialog?.setContentView(R.layout.common_request_layout)
        }
    }

    fun getBinding(): VB?{
        return binding
    }


    override fun hideLoading() {
        // Returns early when there is no dialog or it is not showing.
        if (loadingDialog == null || loadingDialog == null || !loadingDialog!!.isShowing) {
            return
        }

        loadingDialog?.setCancelable(true)

        // Dismiss is skipped while the host activity is finishing or destroyed.
        if (context is Activity) {
            if (!(context as Activity).isFinishing
                && !(context as Activity).isDestroyed
            ) {
                loadingDialog?.dismiss()
            }
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (LifecycleHelper.instance.intercept(context, savedInstanceState)) {
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflate(inflater, container, false)
        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no dead view tree is held; getBinding stays null until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view gets only initView, so initView must work on a fresh binding.
        if (initialized) {
            Logger.debug(msg = "fragment 已初始化。。。。。")
            initView()
        } else {
            initialized = true
            initData()
            initView()
            onFirstCreated()
        }
        initObserver()
    }

    /**
     * Runs after initView on every created view, as BaseFragment2's does.
     */
    open fun initObserver() {
    }

    open fun toast(resId: Int){
        // requireContext throws if the fragment is not attached.
        ToastUtils.showToast(requireContext(),getString(resId))
    }
}
