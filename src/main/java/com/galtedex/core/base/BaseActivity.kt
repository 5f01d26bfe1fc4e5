/*
 * Gives every activity a common startup path that inflates a view binding, handles the system
 * bars, and then calls subclass setup hooks in a fixed order. In onCreate, LifecycleHelper may
 * stop creation early. Otherwise the activity registers with ActivityTracker and, on API 26
 * translucent or floating windows, clears its screen orientation. It then either installs an
 * insets listener (above API 34, or when forced) or applies ImmersionBar settings from
 * getAppBarConfig. Only after that come setContentView, initDataSMB, initViewSMB and initObserver.
 * One lazily created progress dialog serves every showLoading and hideLoading call.
 */
package com.galtedex.core.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import logging.AppLogger as Logger
import bridge.AppBridge
import com.gyf.immersionbar.ImmersionBar
import app.devicecontrol.RouterServices
import com.ralrevel.common.R
import com.galtedex.core.base.app.AppBarConfig
import com.galtedex.core.utils.ToastUtils
import lifecycle.LifecycleHelper
import java.lang.reflect.Method

/**
 * The inflater is called once in onCreate, and its root replaces the activity_base layout passed
 * to the superclass constructor.
 */
abstract class BaseActivity<VB : ViewBinding>(
    val inflater: (LayoutInflater) -> VB
) : AppCompatActivity(R.layout.activity_base), IUiView {

    /**
     * Created by the first showLoading and then kept, so repeated loading calls reuse one dialog
     * instance.
     */
    private var mProgressDialog: ProgressDialog? = null

    private var mStatusBarStrip: View? = null

    /**
     * The listener runs on every insets dispatch, not just once. When neither bar is fitted, no
     * listener is installed and padding stays as it is.
     */
    private fun fitEdgeToEdge(fitStatusBar: Boolean, fitNavigationBar: Boolean) {
        if (!fitStatusBar && !fitNavigationBar) return
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            // 根据深色模式设置状态栏和导航栏文字颜色
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            // Light-appearance bars (dark icons) are chosen whenever the app is not in dark mode;
            // this is re-evaluated on each dispatch.
            controller.isAppearanceLightStatusBars = !RouterServices.getAppBridge().isDarkMode(this)
            controller.isAppearanceLightNavigationBars = !RouterServices.getAppBridge().isDarkMode(this)


            val inset: Insets
            var top = 0
            var bottom = 0
            var left = 0
            var right = 0
            // With both flags, all four sides are padded by the system-bar insets, so a 24px
            // status bar and a 48px navigation bar give padding (0,24,0,48). With status only,
            // there is no padding; a margin plus a coloured strip is used instead. With navigation
            // only, the left, right and bottom sides are padded and top stays 0.
            if (fitStatusBar && fitNavigationBar) {
                inset = insets.getInsets(
                    // 获取状态栏和底部导航栏的insets
                    WindowInsetsCompat.Type.systemBars()
                )
                left = inset.left
                top = inset.top
                right = inset.right
                bottom = inset.bottom
            } else if (fitStatusBar) {
                inset = insets.getInsets(
                    // 获取状态栏的insets
                    WindowInsetsCompat.Type.statusBars()
                )

                // 状态栏区域不加 padding：给内容布局设置 marginTop，并在其上方放一个状态栏颜色的 View
                val decorView = view.findViewById<ViewGroup>(android.R.id.content)
                // This assumes the first child of the content frame is a ViewGroup with margin
                // layout params; any other layout makes these casts throw inside the listener.
                val contentView = decorView.getChildAt(0) as ViewGroup
                val contentLayoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
                contentLayoutParams.topMargin = inset.top

                // addView gives the strip default layout params, which is why its height can only
                // be set after it is added. Its colour comes from
                // getAppBarConfig().statusBarColor.
                val container = mStatusBarStrip ?: View(view.context).also {
                    decorView.addView(it)
                    mStatusBarStrip = it
                }
                container.layoutParams.height = inset.top
                container.setBackgroundColor(ContextCompat.getColor(this, getAppBarConfig().statusBarColor))
            } else if (fitNavigationBar) {
                inset = insets.getInsets(
                    // 获取底部导航栏的insets
                    WindowInsetsCompat.Type.navigationBars()
                )
                // coerceAtLeast(0) turns any negative inset into zero padding.
                left = inset.left.coerceAtLeast(0)
                bottom = inset.bottom.coerceAtLeast(0)
                right = inset.right.coerceAtLeast(0)
            }

            // Padding goes on the decor view itself. In the status-only branch all four values are
            // still 0, so any earlier padding is reset.
            view.setPadding(left, top, right, bottom)

            // The insets are returned unconsumed, so child views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }
    }

    /**
     * 通过反射将当前 Activity 的 ActivityInfo 屏幕方向置为未指定
     */
    private fun fixOrientation(): Boolean {
        // Reaches the private mActivityInfo field of Activity through reflection and sets its
        // orientation to unspecified. Any reflection failure is printed and returns false;
        // onCreate only logs that result.
        try {
            val activityField = Activity::class.java.getDeclaredField("mActivityInfo")
            activityField.isAccessible = true

            // 获取当前 Activity 的 ActivityInfo 对象
            val activityInfo = activityField[this] as ActivityInfo

            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            activityField.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 当前 Activity 是否是悬浮或透明的 Activity
     */
    private fun isTranslucentOrFloating(): Boolean {
        // Reads the internal Window styleable array, resolves it against the current theme, and
        // passes the result to the hidden ActivityInfo.isTranslucentOrFloating. If any reflective
        // step throws, result stays false and the orientation workaround is switched off.
        var result = false
        try {
            @SuppressLint("PrivateApi")
            val styleableClass: Class<*> = Class.forName("com.android.internal.R\$styleable")
            val windowStyleableField = styleableClass.getField("Window")
            val windowStyleable = windowStyleableField[null] as IntArray
            val typedArray = obtainStyledAttributes(windowStyleable)
            try {
                @SuppressLint("DiscouragedPrivateApi")
                val isTranslucentOrFloatingMethod: Method =
                    ActivityInfo::class.java.getMethod(
                        "isTranslucentOrFloating", TypedArray::class.java
                    )
                isTranslucentOrFloatingMethod.isAccessible = true
                result = isTranslucentOrFloatingMethod.invoke(null, typedArray) as Boolean
                isTranslucentOrFloatingMethod.isAccessible = false
            } finally {
                typedArray.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 是否需要检查屏幕方向的问题
     */
    private fun needCheckOrientation(): Boolean {
        // True only on API 26 and only for translucent or floating windows. Both the onCreate
        // workaround and the setRequestedOrientation override depend on this check.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()
    }

    /**
     * 自定义页面状态栏和导航栏配置
     */
    open fun getAppBarConfig(): AppBarConfig {
        // Defaults are the getBarColor resource, dark status-bar font outside dark mode, the
        // getfitsSystemWindows flag, and the class name as tag. fitEdgeToEdge also uses this
        // config for its strip colour.
        return AppBarConfig(
            statusBarColor = getBarColor(),
            statusBarDarkFont = !RouterServices.getAppBridge().isDarkMode(this),
            fitsSystemWindows = getfitsSystemWindows(),
            tag = localClassName
        )
    }

    /**
     * 默认状态栏颜色
     */
    protected open fun getBarColor():Int{
        return R.color.neutral_bg_6_normal
    }

    /**
     * 是否用 edge to edge 的方式 fit
     */
    protected fun getEdgeToEdge() = Build.VERSION.SDK_INT > 34

    /**
     * 设置窗口属性
     */
    open fun setupImmersionBar() {
        // Reached only from the non-edge-to-edge branch of fitForceEdgeToEdge, or when a subclass
        // calls it directly.
        resetAppBarConfig(getAppBarConfig())
    }

    open fun resetAppBarConfig(appBarConfig: AppBarConfig){
        // tag 为空或只含空白字符时使用当前类名
        val tag = appBarConfig.tag
        // The trim lambda removes every character up to and including a space, so a tag of "  "
        // falls back to localClassName.
        val finishTag = if (tag == null || tag.trim { it <= ' ' }.isEmpty() || tag.isEmpty()) {
            localClassName
        } else {
            tag
        }

        Logger.debug(msg = "setupImmersionBar tag:$finishTag")

        // Every AppBarConfig value, including navigationBarColor, is passed to the builder. The
        // resolved tag is registered with addTag before init applies the settings.
        ImmersionBar.with(this)
            .statusBarColor(appBarConfig.statusBarColor)
            .navigationBarColor(appBarConfig.navigationBarColor)
            .statusBarDarkFont(appBarConfig.statusBarDarkFont)
            .fitsSystemWindows(appBarConfig.fitsSystemWindows)
            .addTag(finishTag)
            .init()
    }

    protected open fun getfitsSystemWindows() = true

    /**
     * Read only in onCreate, and only when customFitEdgeToEdge returns false.
     */
    open fun fitStatusBar() = true

    open fun fitNavigationBar() = true

    /**
     * Returning true skips both the insets listener and ImmersionBar, so the subclass must handle
     * the bars itself.
     */
    open fun customFitEdgeToEdge(): Boolean {
        return false
    }

    /**
     * 加载等待对话框layout
     */
    @LayoutRes
    open fun getProgressLayout(): Int {
        // Layout resource placed into the loading dialog each time showLoading makes it visible.
        return AppBridge.get().progressLayout()
    }

    /**
     * The dialog uses wait_dialog_style and cannot be dismissed by touching outside it.
     */
    override fun showLoading() {
        if (mProgressDialog == null) {
            // 默认不能通过点击外部使 loading 框消失
            mProgressDialog = ProgressDialog(this, R.style.wait_dialog_style).apply {
                setCanceledOnTouchOutside(false)
            }
        }
        // Calling this while the dialog is already visible does nothing. setContentView comes
        // after show() so it replaces the layout the dialog installs when first shown.
        if (mProgressDialog != null && (!mProgressDialog!!.isShowing)) {
            mProgressDialog?.show()
            mProgressDialog?.setContentView(getProgressLayout())
        }
    }

    /**
     * Returns early when no dialog exists or it is already hidden.
     */
    override fun hideLoading() {
        if (mProgressDialog == null || mProgressDialog == null || !mProgressDialog!!.isShowing) {
            return
        }

        // Cancelable stays true on later shows, so back can close the dialog from then on.
        mProgressDialog?.setCancelable(true)

        // Dismiss is skipped once the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            mProgressDialog?.dismiss()
        }
    }

    open fun initObserver() {

    }

    /**
     * Assigned in onCreate before setContentView. Reading it earlier, or after an intercepted
     * onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var actViewBinding: VB

    protected open fun initViewBinding(){

    }

    abstract fun initDataSMB()

    abstract fun initViewSMB()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intercepted creation returns right after super: nothing is tracked, no binding is
        // made, and no hook runs.
        if (LifecycleHelper.instance.intercept(this, savedInstanceState)) {
            return
        }
        ActivityTracker.getInstance().register(this)
        if (needCheckOrientation()) {
            val result = fixOrientation()
            Logger.info("orin", "onCreate fixOrientation when Oreo, result = $result")
        }
        // The edge-to-edge or ImmersionBar choice is made before any content view exists.
        if (!customFitEdgeToEdge()) {
            fitForceEdgeToEdge(
                fitStatusBar = fitStatusBar(),
                fitNavigationBar = fitNavigationBar()
            )
        }

        actViewBinding = inflater(layoutInflater)
        // 其他初始化必须在 setContentView 之后
        setContentView(actViewBinding.root)

        // The hooks run in this order, and all of them after the binding's root has been set.
        initDataSMB()
        initViewSMB()
        initObserver()
    }

    @JvmOverloads
    protected fun fitForceEdgeToEdge(
        fitStatusBar: Boolean = true,
        fitNavigationBar: Boolean = true,
        forceFit: Boolean = false
    ) {
        // For example, on API 35 the insets listener is used; on API 34 without forceFit,
        // ImmersionBar is used instead.
        if (getEdgeToEdge() || forceFit) {
            fitEdgeToEdge(
                fitStatusBar = fitStatusBar,
                fitNavigationBar = fitNavigationBar
            )
        } else {
            setupImmersionBar()
        }
    }

    open fun toast(resId: Int) {
        ToastUtils.showToast(this@BaseActivity, getString(resId))
    }

    open fun toast(tip: String) {
        ToastUtils.showToast(this@BaseActivity, tip)
    }

    override fun onDestroy() {
        Logger.warn("orin", "onDestroy this:${this}")
        // The activity is removed from the tracker before the framework teardown in
        // super.onDestroy.
        ActivityTracker.getInstance().unregister(this)
        mProgressDialog?.dismiss()
        super.onDestroy()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26 translucent or floating windows every request is dropped silently, matching
        // the orientation cleared in onCreate.
        if (needCheckOrientation()) {
            // 不调用 super 方法使屏幕方向指定无效
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }
}
