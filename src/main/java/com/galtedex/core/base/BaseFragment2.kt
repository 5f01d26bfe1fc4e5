/*
 * Fragment base like BaseFragment, except that a subclass supplies its binding through
 * createBinding and can opt into inset padding. setupEdgeToEdge installs a listener on a chosen
 * view. On each dispatch, that listener records the latest insets and pads the view according to
 * the two fit flags. Data setup runs once per instance, view setup on every view creation, and the
 * binding is released when the view is destroyed. Toasts use the application context and are
 * skipped while the fragment is detached.
 */
package com.galtedex.core.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import logging.AppLogger as Logger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.ralrevel.common.R
import com.galtedex.core.utils.ActivityUtils
import com.galtedex.core.utils.ToastUtils
import lifecycle.LifecycleHelper

abstract class BaseFragment2<VB : ViewBinding> : Fragment(),
    IUiView {

    private var binding: VB? = null

    private var loadingDialog: ProgressDialog? = null

    /**
     * 是否已经完成了初始化数据和 View 显示和交互.
     * 每个 fragment 只会走一次。防止视图重复初始化
     */
    private var initialized = false

    // 延迟创建加载弹窗
    private val loadingPopupView by lazy {
        // Built on first access; requireActivity throws if the fragment is detached at that
        // moment.
        XPopup.Builder(requireActivity())
            .asLoading()
            .setStyle(LoadingPopupView.Style.ProgressBar)
            .setProgressDrawable(resources.getDrawable(R.drawable.animated_rotate_play_loading_popview))
    }

    override fun showLoading() {
        if (loadingDialog == null) {
            // Created with the fragment's context and not cancelable by an outside touch.
            loadingDialog = CustomLoadingDialog(context).apply {
                setCanceledOnTouchOutside(false)
            }
        }

        // Calling this while the dialog is showing does nothing. The content is replaced after
        // show so the dialog's own layout is overridden.
        if (loadingDialog != null && (!loadingDialog!!.isShowing)) {
            loadingDialog?.show()
            loadingDialog?.setContentView(R.layout.common_request_layout)
        }
    }



    abstract fun initData()

    abstract fun initView()


    /**
     * Refreshed on each insets dispatch by onInsetsChanged, before padding is applied.
     */
    private var lastInsets: WindowInsetsCompat? = null

    /**
     * Returns the insets unchanged, so children of v still receive them.
     */
    private fun onInsetsChanged(fitStatusBar: Boolean, fitNavigationBar: Boolean, v:View, insets: WindowInsetsCompat): WindowInsetsCompat {
        lastInsets = insets
        applyInsetsPadding(fitStatusBar, fitNavigationBar, insets, v)
        return insets
    }

    /**
     * Unlike BaseActivity, the status and navigation flags combine independently, and neither case
     * uses margins. For example, status only with a 24px bar gives padding (0,24,0,0). Fitting
     * neither flag resets all padding to zero.
     */
    protected fun applyInsetsPadding(fitStatusBar: Boolean, fitNavigationBar: Boolean, insets: WindowInsetsCompat, v:View) {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0

        if (fitStatusBar && fitNavigationBar) {
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            left = systemInsets.left
            top = systemInsets.top
            right = systemInsets.right
            bottom = systemInsets.bottom
        } else {
            if (fitStatusBar) {
                val topInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                top = topInsets.top
            }

            if (fitNavigationBar) {
                val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                left = navInsets.left.coerceAtLeast(0)
                bottom = navInsets.bottom.coerceAtLeast(0)
                right = navInsets.right.coerceAtLeast(0)
            }
        }

        v.setPadding(left, top, right, bottom)
    }

    protected fun setupEdgeToEdge(fitStatusBar: Boolean, fitNavigationBar: Boolean, view: View, forceFit: Boolean) {
        // Skips on API 34 and below unless forceFit is set, and when no bar is fitted. In both
        // cases the view's padding is left untouched.
        if (Build.VERSION.SDK_INT <= 34 && !forceFit) return

        if (!fitStatusBar && !fitNavigationBar) return

        // The lambda's view parameter shadows the method argument; it is the view the listener is
        // attached to.
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, insets ->
            onInsetsChanged(fitStatusBar, fitNavigationBar, view, insets)
        }
    }


    fun getBinding(): VB? {
        return binding
    }


    override fun hideLoading() {
        // Returns early when no dialog exists or it is hidden; otherwise the dialog becomes
        // cancelable for later shows.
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
        // The fragment framework attaches the returned root, so createBinding must not attach it
        // to container itself.
        binding = createBinding(inflater, container)
        return getBinding()?.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB


    override fun onDestroyView() {
        super.onDestroyView()
        // Released so getBinding returns null between onDestroyView and the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a recreated view only initView runs; initData and onFirstCreated run once per
        // instance.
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
     * Runs after initView on every created view, as BaseActivity's does after its views.
     */
    open fun initObserver() {
    }

    protected open fun onFirstCreated() {
        // 每个 Fragment 只会走一次
    }

    open fun toast(resId: Int) {
        // getString needs the fragment attached. The application context keeps the toast
        // independent of the host activity.
        if (isAdded){
            ToastUtils.showToast(ActivityUtils.getAppContext(), getString(resId))
        }else{
            Logger.debug(msg = "fragment is destroy")
        }
    }

    open fun toast(tip: String) {
        if (isAdded){
            ToastUtils.showToast(ActivityUtils.getAppContext(), tip)
        }else{
            Logger.debug(msg = "fragment is destroy")
        }
    }

    /**
     * ProgressDialog themed with wait_dialog_style. The show override only delegates to super.
     * BaseFragment also creates its loading dialog from this class.
     */
    class CustomLoadingDialog(context: Context?) : ProgressDialog(context, R.style.wait_dialog_style) {
        override fun show() {
            super.show()
        }
    }
}
