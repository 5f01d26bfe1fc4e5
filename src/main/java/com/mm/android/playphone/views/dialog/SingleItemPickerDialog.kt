/*
 * Base for bottom-anchored pickers with two rows. It inflates a shared layout and looks up the
 * title, the two icon and text rows, their check marks and a cancel button. It fills these from
 * the fragment arguments and then calls the subclass hooks. Subclasses reach the views and the
 * presenter through the getters and handle the taps, and the owner must call setPresenter before a
 * subclass needs getPresenter. When the view is created, the window becomes transparent, full
 * width and pinned to the bottom, is laid out behind the system bars, and tints the navigation bar
 * icons to match the day or night theme.
 */
package com.mm.android.playphone.views.dialog

import com.galtedex.core.utils.DimenUtil
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.mm.android.mobilecommon.base.BaseDialogFragment
import com.mm.android.playmodule.mvp.presenter.BasePresenter2

import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import app.ui.res.StyleRes

/**
 * The key listener part closes the dialog on a back press, and subclasses supply what the rows do.
 */
abstract class SingleItemPickerDialog : BaseDialogFragment(), DialogInterface.OnKeyListener {

    companion object {

    }

    /**
     * Stays null until setPresenter is called; subclasses dereference it with !!, so it must be
     * set before a row is tapped.
     */
    @JvmField protected var presenter : BasePresenter2<*,*>? = null

    // 所有UI View
    private var titleText: TextView? = null
    @JvmField protected var titleIcon1 : ImageView? = null
    @JvmField protected var titleIcon2: ImageView? = null
    private var content1Text: TextView? = null
    private var  content2Text: TextView? = null
    @JvmField protected var cancelButton: View? = null
    @JvmField protected var item1Layout: View? = null
    @JvmField protected var item2Layout: View? = null
    private var  select1: ImageView? = null
    private var select2: ImageView? = null


    /**
     * Called after initView, so the views are already looked up when these hooks run.
     */
    abstract fun bindClickListeners()
    abstract fun setupContent()

     fun getTitleIcon2(): ImageView? {
         return titleIcon2
     }

     fun getItem1Layout(): View? {
         return item1Layout
     }

     fun getItem2Layout(): View? {
         return item2Layout
     }

     fun getSelect2(): ImageView? {
         return select2
     }

     fun getPresenter(): BasePresenter2<*, *>? {
         return presenter
     }

     /**
      * Uses INVISIBLE so the marks keep their space and the rows do not shift.
      */
     fun resetSelectIcons() {
         select1?.visibility = View.INVISIBLE
         select2?.visibility = View.INVISIBLE
     }

     fun setPresenter(presenter: BasePresenter2<*, *>) {
         this.presenter = presenter
     }

     fun getCancelButton(): View? {
         return cancelButton
     }

     fun getTitleIcon1(): ImageView? {
         return titleIcon1
     }



     override fun getTheme(): Int {
        return StyleRes.dialog_fragment_anim_show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, StyleRes.dialog_fragment_anim_show
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout params of the XML root are not applied, and the
        // window size set in onViewCreated decides the width.
        val   root: View = inflater.inflate(ResourceIds.mobile_common_single_item_dialog,null)

        // Order matters here: the views are looked up and filled first, and only then do
        // subclasses bind clicks and content to them.
        initView(root)
        bindClickListeners()
        setupContent()
        return root
    }

 
    private fun initView(root: View) {
        titleText = root.findViewById(IdRes2.center_title)
        titleIcon1 = root.findViewById(IdRes2.item_title1)
        titleIcon2 = root.findViewById(IdRes2.item_title2)

        content1Text = root.findViewById(IdRes2.item_content1)
        content2Text = root.findViewById(IdRes2.item_content2)

        cancelButton = root.findViewById(IdRes2.cancel_btn)
        item1Layout = root.findViewById(IdRes2.item1_ll)
        item2Layout = root.findViewById(IdRes2.item2_ll)

        select1 = root.findViewById(IdRes2.item_select1)
        select2 = root.findViewById(IdRes2.item_select2)
        arguments?.let {
               var icons = it.getIntegerArrayList("SINGLE_ITEM_PICKER_TITLE_ICONS")
            var contents = it.getStringArrayList("SINGLE_ITEM_PICKER_TITLE_TEXTS")
            // Icons and texts apply only when exactly two are given, one per row; otherwise the
            // layout's own values stay.
            if (null != icons && 2 == icons.size){
                  titleIcon1?.setImageResource(icons.get(0))
                titleIcon2?.setImageResource(icons.get(1))
            }

            if (null != contents && 2 == contents.size){
                content1Text?.text = contents.get(0)
                content2Text?.text = contents.get(1)
            }

            val title = it.getString("SINGLE_ITEM_PICKER_DIALOG_TITLE","")
            titleText?.text = title
            // Bottom padding equal to the navigation bar height keeps the rows above the bar,
            // since the window draws behind it; this padding is set only when arguments exist.
            root.setPadding(0,0,0, DimenUtil.getNavigationBarHeight(requireContext()))
        }
    }



    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Acts on the first back event only and ignores auto-repeats; returning false also leaves
        // the key to normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            dismissAllowingStateLoss()
        }
        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the fragment is shown as a dialog, and makes a tap outside leave it open.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Full width, wrap-content height and bottom gravity make the dialog sit at the bottom
            // like a sheet.
            lp.gravity = Gravity.BOTTOM
            dialog!!.window!!.attributes = lp
        }
        dialog?.let { dialogNonNull ->
            dialogNonNull.window?.let { window ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }

                // 使内容延伸到系统UI区域
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

                // 根据系统主题设置导航栏图标颜色
                var systemUiVisibility = window.decorView.systemUiVisibility
                // Night mode is read from the current configuration; for example,
                // UI_MODE_NIGHT_YES gives light navigation icons because the light-bar flag is
                // cleared.
                val isDarkMode = resources.configuration.uiMode and
                        android.content.res.Configuration.UI_MODE_NIGHT_MASK ==
                        android.content.res.Configuration.UI_MODE_NIGHT_YES

                systemUiVisibility = if (isDarkMode) {
                    // 在深色模式下，使用浅色图标
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                } else {
                    // 在浅色模式下，使用深色图标
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }

                // Built from the value assigned just above, so the layout flags are kept next to
                // the icon flag, and the window is then set to draw the system bar backgrounds
                // itself.
                window.decorView.systemUiVisibility = systemUiVisibility
                // 由窗口绘制系统栏背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)



            }
        }
    }
}
