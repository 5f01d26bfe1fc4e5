/*
 * Hosts a PTZ joystick panel shown over one window of a multi-window player. A device entity and a
 * style flag come in through the arguments bundle from newInstance. Joystick events flow to
 * PlayerPTZViewModel.sendPtzControl first, then to the host through PtzListener. The host pushes
 * edge feedback back in through showEdgeState, which turns arrows red and shows a toast.
 * resetRocker and applyDarkStyle restore the plain arrow images.
 */
package com.ralrevel.play.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.databinding.FragmentPlayMultiWindowPtzBinding
import com.ralrevel.play.ui.viewmodel.PlayerPTZViewModel
import com.ralrevel.play.view.PTZRockerView
import com.ralrevel.play.view.PtzRockerListener
import com.galtedex.core.base.BaseFragment2
import kotlinx.coroutines.launch
import logging.AppLogger
import app.resources2.DrawableRes2 as DrawableIds
import app.resources4.StringIds

/**
 * 多窗口ptz 组件类
 */
class MultiWindowPTZFragment :
    BaseFragment2<FragmentPlayMultiWindowPtzBinding>() {
    /**
     * Scoped to this fragment instance. It receives the raw arguments bundle, any later device set
     * through bindDevice, and every joystick event.
     */
    private val viewModel: PlayerPTZViewModel by viewModels()
    /**
     * Starts true, is overwritten from the arguments in initData, and is updated again whenever
     * applyDarkStyle runs.
     */
    private var darkStyle: Boolean = true

    /**
     * 方向事件回调，在 onAttach 中从宿主获取
     */
    private var listener: PtzListener? = null

    /**
     * Bundles the entity and the style flag under fixed keys. "ptz_dark_style" must match the key
     * read in initData, and the whole bundle, including "ptz_play_info", is handed to the view
     * model.
     */
    companion object Factory {
        fun newInstance(
            devicePlayEntity: DevicePlayEntity,
            isDarkStyle: Boolean = true
        ): MultiWindowPTZFragment {
            val fragment = MultiWindowPTZFragment()
            val bundle = Bundle().apply {
                putParcelable("ptz_play_info", devicePlayEntity)
                putBoolean("ptz_dark_style", isDarkStyle)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlayMultiWindowPtzBinding {
        return FragmentPlayMultiWindowPtzBinding.inflate(inflater, container, false)
    }

    /**
     * When arguments are null or lack the key, darkStyle stays true, so a fragment built without
     * newInstance uses the dark path.
     */
    override fun initData() {
        viewModel.parseArguments(arguments)
        darkStyle = arguments?.getBoolean("ptz_dark_style", true) ?: true
    }

    override fun initView() {
        getBinding()?.ivClose?.setOnClickListener {
            listener?.onCloseRequested()
        }

        // Each rocker event launches its own coroutine in lifecycleScope, so the events are
        // dropped once the fragment's lifecycle is destroyed. The raw direction string always
        // reaches sendPtzControl before the host is told anything.
        getBinding()?.ptzRocker?.setDirectionListener(
            PTZRockerView.DirectionMode.DIRECTION_8,
            PtzRockerListener { currentClickType, currentDirection ->
                lifecycleScope.launch {
                    viewModel.sendPtzControl(currentClickType, currentDirection)
                    // "10" 表示停止
                    if (currentDirection == "10") {
                        // The host sees stop as -1, not as the raw "10". The arrows are reset so
                        // no red edge marking survives the release.
                        listener?.onDirectionChanged(-1)
                        resetRocker()
                    } else {
                        AppLogger.d(msg = "directionWithClickType=${currentClickType}=operation==$currentDirection")
                        // Non-numeric or empty direction strings are still sent to the view model
                        // but produce no host callback. For example, "3" calls
                        // onDirectionChanged(3), while "" only logs and sends.
                        if (currentDirection.isNotEmpty()) {
                            if (currentDirection.toIntOrNull() != null) {
                                listener?.onDirectionChanged(currentDirection.toInt())
                            }
                        }
                    }
                }
            }
        )
        // Only the non-dark case is applied explicitly here. When darkStyle is true, the rocker
        // keeps whatever images it already has.
        if (!darkStyle) {
            applyDarkStyle(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is taken only from the attaching context, normally the host activity. If it
        // does not implement PtzListener, every listener call in this class silently does nothing
        // through the null-safe calls.
        if (context is PtzListener) {
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before calling super, so the root view consumes taps on empty areas of the panel.
        view.isClickable = true // 不让事件传递
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Puts all four arrows back to the non-red images. Each call passes needInvalid = false and no
     * invalidate follows, so the redraw depends on a later invalidate of ptzRocker.
     */
    fun resetRocker() {
        getBinding()?.ptzRocker?.setLeftArrowRes(
            DrawableIds.smb_icon_multiscreen_ptzleft_160_p_dark,
            needInvalid = false
        )
        getBinding()?.ptzRocker?.setRightArrowRes(
            DrawableIds.smb_icon_multiscreen_ptzright_160_p_dark,
            needInvalid = false
        )
        getBinding()?.ptzRocker?.setUpArrowRes(
            DrawableIds.smb_icon_multiscreen_ptzup_160_p_dark,
            needInvalid = false
        )
        getBinding()?.ptzRocker?.setDownArrowRes(
            DrawableIds.smb_icon_multiscreen_ptzdown_160_p_dark,
            needInvalid = false
        )
    }

    /**
     * Lets the host retarget an already created panel to another device without recreating the
     * fragment or its view model.
     */
    fun bindDevice(devicePlayEntity: DevicePlayEntity) {
        viewModel.setDevicePlayEntity(devicePlayEntity)
    }


    /**
     * info[0]: 1 marks the left arrow, -1 the right arrow;
     * info[1]: 1 marks the down arrow, -1 the up arrow;
     * other values mark none
     */
    fun showEdgeState(info: MutableList<Int>) {
        // Anything other than exactly two entries is ignored. Each axis always sets both of its
        // arrows, so a red arrow from an earlier call is cleared when that axis returns to a value
        // other than 1 or -1. For example, [1, 0] makes left red, sets right, up and down to
        // normal, and shows the toast; [0, 0] makes all four arrows normal with no toast.
        if (info.size != 2) return
        var move = false
        when (info[0]) {
            1 -> {
                getBinding()?.ptzRocker?.setLeftArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzleft_160red_p_dark,
                    needInvalid = false
                )
                getBinding()?.ptzRocker?.setRightArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzright_160_p_dark,
                    needInvalid = false
                )
                move = true
            }

            -1 -> {
                getBinding()?.ptzRocker?.setLeftArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzleft_160_p_dark,
                    needInvalid = false
                )
                getBinding()?.ptzRocker?.setRightArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzright_160red_p_dark,
                    needInvalid = false
                )
                move = true
            }

            else -> {
                getBinding()?.ptzRocker?.setLeftArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzleft_160_p_dark,
                    needInvalid = false
                )
                getBinding()?.ptzRocker?.setRightArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzright_160_p_dark,
                    needInvalid = false
                )
            }
        }

        // Same scheme as the horizontal axis, with 1 making down red and -1 making up red.
        when (info[1]) {
            1 -> {
                getBinding()?.ptzRocker?.setDownArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzdown_160red_p_dark,
                    needInvalid = false
                )
                getBinding()?.ptzRocker?.setUpArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzup_160_p_dark,
                    needInvalid = false
                )
                move = true
            }

            -1 -> {
                getBinding()?.ptzRocker?.setDownArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzdown_160_p_dark,
                    needInvalid = false
                )
                getBinding()?.ptzRocker?.setUpArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzup_160red_p_dark,
                    needInvalid = false
                )
                move = true
            }

            else -> {
                getBinding()?.ptzRocker?.setUpArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzup_160_p_dark,
                    needInvalid = false
                )
                getBinding()?.ptzRocker?.setDownArrowRes(
                    DrawableIds.smb_icon_multiscreen_ptzdown_160_p_dark,
                    needInvalid = false
                )
            }
        }

        // The arrow setters above pass needInvalid = false, so this single call redraws the rocker
        // after both axes are updated.
        getBinding()?.ptzRocker?.invalidate()
        // The toast appears only when at least one axis hit an edge. The isAdded check keeps
        // getString from running when the fragment has no attached context.
        if (move && isAdded) {
            this.toast(getString(StringIds.Video_PTZ_Move_Edge_Tip))
        }
    }

    /**
     * Must be implemented by the attaching context to receive events. onDirectionChanged gets -1
     * for stop or the parsed integer direction; the shown callers never pass null.
     */
    interface PtzListener {
        fun onCloseRequested()
        fun onDirectionChanged(direction: Int?)
    }

    /**
     * Stores the flag, then sets the background, operate part, indicator and all four arrows with
     * needInvalid false, and finishes with one invalidate. Any red edge arrows are cleared as a
     * side effect. If binding is null, only the flag changes.
     */
    fun applyDarkStyle(isDark: Boolean) {
        darkStyle = isDark
        if (isDark) {
            getBinding()?.ptzRocker?.setRockerBackgroundRes(
                DrawableIds.smb_icon_multiscreen_ptzbg_160_n_dark, false
            ) // 控制杆背景
            getBinding()?.ptzRocker?.setRockerOperateRes(
                DrawableIds.smb_icon_multiscreen_ptzoperate_160_n_dark,
                false
            ) // 可移动部件
            getBinding()?.ptzRocker?.setDirectionIndicatorRes(
                DrawableIds.smb_icon_multiscreen_ptzdirection_160red_n_dark,
                false
            ) // 指示方向
            getBinding()?.ptzRocker?.setUpArrowRes(
                DrawableIds.smb_icon_multiscreen_ptzup_160_p_dark,
                false
            ) // 方向
            getBinding()?.ptzRocker?.setDownArrowRes(
                DrawableIds.smb_icon_multiscreen_ptzdown_160_p_dark,
                false
            )// 方向
            getBinding()?.ptzRocker?.setLeftArrowRes(
                DrawableIds.smb_icon_multiscreen_ptzleft_160_p_dark,
                false
            ) // 方向
            getBinding()?.ptzRocker?.setRightArrowRes(
                DrawableIds.smb_icon_multiscreen_ptzright_160_p_dark,
                false
            ) // 方向
            getBinding()?.ptzRocker?.invalidate()
            getBinding()?.ivClose?.setImageResource(DrawableIds.smb_icon_multiscreen_ptzclose_136_n)
        } else {
            getBinding()?.ptzRocker?.setRockerBackgroundRes(
                DrawableIds.smb_icon_multiscreen_ptzbg_160_n_dark, false
            ) // 控制杆背景
            getBinding()?.ptzRocker?.setRockerOperateRes(
                DrawableIds.smb_icon_multiscreen_ptzoperate_160_n_dark,
                false
            ) // 可移动部件
            getBinding()?.ptzRocker?.setDirectionIndicatorRes(
                DrawableIds.smb_icon_multiscreen_ptzdirection_160red_n_dark,
                false
            ) // 指示方向
            getBinding()?.ptzRocker?.setUpArrowRes(
                DrawableIds.smb_icon_multiscreen_ptzup_160_p_dark,
                false
            ) // 方向
            getBinding()?.ptzRocker?.setDownArrowRes(
                DrawableIds.smb_icon_multiscreen_ptzdown_160_p_dark,
                false
            )// 方向
            getBinding()?.ptzRocker?.setLeftArrowRes(
                DrawableIds.smb_icon_multiscreen_ptzleft_160_p_dark,
                false
            ) // 方向
            getBinding()?.ptzRocker?.setRightArrowRes(
                DrawableIds.smb_icon_multiscreen_ptzright_160_p_dark,
                false
            ) // 方向
            getBinding()?.ptzRocker?.invalidate()
            // The close button gets the same image on both paths, set after the rocker redraw.
            getBinding()?.ivClose?.setImageResource(DrawableIds.smb_icon_multiscreen_ptzclose_136_n)
        }
    }
}
