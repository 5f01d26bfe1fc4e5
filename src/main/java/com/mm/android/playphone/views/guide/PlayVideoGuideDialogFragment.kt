/*
 * Shows a modal video-tutorial prompt with two buttons. One closes it; the other closes it and
 * opens a help page in a bridge web activity. onCreateView inflates a shell layout, puts a
 * portrait or landscape page into its FrameLayout and wires the buttons. onConfigurationChanged
 * repeats that swap so the page matches the new orientation. Outside touches, cancel and the back
 * key are all blocked, so the buttons are the only way out.
 */
package com.mm.android.playphone.views.guide

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ui.res.StyleRes
import app.web.H5ParamUrlBuilder
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playphone.preview.camera.PreviewFragment
import com.mm.android.webview.bean.HReqParam
import com.mm.android.webview.ui.CommonDHBridgeWebActivity

/**
 * 播放页视频引导
 */
class PlayVideoGuideDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Button rows found in the current orientation page; initView reassigns them whenever that
     * page is rebuilt.
     */
    private var laterLayout: RelativeLayout? = null
    private var checkLayout: RelativeLayout? = null
    private var previewFragment: PreviewFragment? = null
    /**
     * Host FrameLayout from the shell layout. It is set once in onCreateView and kept across
     * rotations; only its child changes.
     */
    private var mainLayout: FrameLayout? = null

    /**
     * Returns true for the back key, which consumes it so the dialog stays open. Every other key
     * falls through to default handling.
     */
    private fun isBackKey(dialog: DialogInterface?, keyEvent: Int, event: KeyEvent?): Boolean {
        if (keyEvent == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }

    private fun initData() {
        dialog?.setOnKeyListener { dialog, keyCode, event -> isBackKey(dialog, keyCode, event) }
    }

    private fun initView(view: View?) {
        // Looked up inside the host, so this must run after the orientation page is added. Before
        // that, both fields end up null and no click listener is set.
        checkLayout = view?.findViewById(IdRes2.rl_play_video_guide_check)
        laterLayout = view?.findViewById(IdRes2.rl_play_video_guide_later)
        laterLayout?.setOnClickListener(this)
        checkLayout?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            IdRes2.rl_play_video_guide_later -> {
                dismiss()
            }

            IdRes2.rl_play_video_guide_check -> {
                dismiss()
                // The dialog is dismissed first. If the fragment has no context by then, the web
                // page is not opened.
                val context = context ?: return
                val param = HReqParam("dmss-h5-help/videoPage")
                        .addParam("videoCode", "7")
                        .addParam("isBackApp", "1")
                val url = H5ParamUrlBuilder.buildUrl(param, false, false)
                CommonDHBridgeWebActivity.start(
                        context,
                        url,
                        context.getString(StringRes2.User_Video_Play_Tutorial),
                        true,
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Drops the old page before inflating the one for the new orientation, so the host only
        // ever holds one page.
        mainLayout?.removeAllViews()
        context?.let { ct ->
            mainLayout?.let {
                val infater = LayoutInflater.from(ct)
                val layoutId = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ResourceIds.dialog_play_video_guide_landscape_page
                } else ResourceIds.dialog_play_video_guide_portrait_page
                // Inflated with no parent, so the page root's layout_ attributes are not applied
                // when it is added to the host.
                val view = infater.inflate(layoutId, null)
                it.addView(view)
            }
        }
        // Rebinds the buttons, because the new page holds fresh views without listeners.
        initView(mainLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.mobile_common_checks_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setDimAmount(0.4f)
        val view = inflater.inflate(ResourceIds.dialog_play_video_guide_page, container, false)
        mainLayout = view.findViewById(IdRes2.fl_play_video_guide_main)
        context?.let { ct ->
            mainLayout?.let {
                val infater = LayoutInflater.from(ct)
                val configuration = resources.configuration
                val layoutId = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ResourceIds.dialog_play_video_guide_landscape_page
                } else ResourceIds.dialog_play_video_guide_portrait_page
                val view = infater.inflate(layoutId, null)
                it.addView(view)
            }
        }

        initView(mainLayout)
        previewFragment = parentFragment as? PreviewFragment
                ?: parentFragmentManager.fragments.filterIsInstance<PreviewFragment>().firstOrNull()
        previewFragment?.orientationEnabled = false
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        previewFragment?.orientationEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes and commits any earlier add of this same instance, so a repeated call does
            // not add it twice.
            manager.beginTransaction().run {
                remove(this@PlayVideoGuideDialogFragment)
                commit()
            }
            super.show(manager, tag)
        } catch (e: java.lang.Exception) {
            LogUtil.d("dialog fragment exception")
        }
    }
}
