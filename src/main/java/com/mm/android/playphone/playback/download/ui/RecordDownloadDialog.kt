/*
 * Bottom sheet that hosts the record download pages in a child fragment container and holds the
 * window, offset, mode and layout flag those pages read. create writes the arguments and onCreate
 * reads them back, so they survive recreation. onViewCreated builds the page list from mode and
 * shows the first page. While the sheet is attached, the activity is held in portrait. Between
 * onCreate and onDestroy the sheet listens on EventBus for add-task events that switch to the
 * second page.
 */
package com.mm.android.playphone.playback.download.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playphone.FragmentSwitcher
import com.mm.android.playphone.setPortraitOrientation
import com.mm.android.playphone.setSensorOrientation
import app.action.ControlActionEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecordDownloadDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreate; child pages read it through containerDialog, so reading it earlier throws.
     */
    lateinit var windowInfo: WindowInfo
    /**
     * Used as the height of the page container.
     */
    private var offset: Int = 0
    /**
     * Chooses the page list in onViewCreated: 2 shows only the all-tasks page, and any other value
     * shows the record page and then the all-tasks page.
     */
    var mode: Int = 1
        private set
    var isTopBottom: Boolean = false
        private set
    private lateinit var fragmentSwitcher: FragmentSwitcher

    companion object {
        @JvmStatic
        fun create(
            windowInfo: WindowInfo,
            windowY: Int,
            mode: Int,
            isTopBottom: Boolean
        ): RecordDownloadDialog {
            val args = Bundle()
            args.putSerializable("key_params", windowInfo)
            args.putInt("key_offset", windowY)
            args.putInt("key_mode", mode)
            args.putBoolean("is_top_bottom", isTopBottom)
            val dialog = RecordDownloadDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Only valid after onViewCreated has initialised fragmentSwitcher; earlier calls throw.
     */
    fun selectFragment(position: Int) {
        fragmentSwitcher.select(position, true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().setPortraitOrientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowInfo = requireArguments().getSerializable("key_params") as WindowInfo
        offset = requireArguments().getInt("key_offset")
        mode = requireArguments().getInt("key_mode", 1)
        isTopBottom = requireArguments().getBoolean("is_top_bottom", false)
        // The check stops a repeated onCreate on the same instance from registering twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog: BottomSheetDialog = dialog
            val bottomSheetBehavior: BottomSheetBehavior<*> = bottomSheetDialog.behavior
            // The sheet is non-draggable and expanded from the start, so it cannot be swiped down
            // or rest half open, and the next step removes the dim behind it.
            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.window?.setDimAmount(0F)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val containerView = FragmentContainerView(requireContext())
        containerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, offset)
        // A generated id is needed because FragmentSwitcher uses this view's id as the container
        // for the pages.
        containerView.id = ViewCompat.generateViewId()
        return containerView
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDetach() {
        // Orientation goes back to sensor before the base detach, undoing the portrait lock set in
        // onAttach.
        requireActivity().setSensorOrientation()
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent) {
        if (baseEvent is ControlActionEvent) {
            // The code match ignores case and also requires source 2 in the event bundle; a null
            // bundle or a missing key fails the check.
            if (ControlActionEvent.PLAYBACK_DOWNLOAD_ADD_TASK.equals(baseEvent.getCode(), true)
                && baseEvent.bundle?.getInt("source") == 2
            ) {
                selectFragment(1)
            }
        }
    }

    private var dismissListener: DismissListener? = null

    interface DismissListener {
        fun onDismiss()
    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of this list sets the indexes used by select and selectFragment.
        val fragments: List<() -> Fragment> = if (mode == 2) {
            listOf(
                { AllDownloadTasksFragment() }
            )
        } else {
            listOf(
                { RecordDownloadFragment() },
                { AllDownloadTasksFragment() }
            )
        }

        fragmentSwitcher = FragmentSwitcher(
            view.id,
            childFragmentManager,
            fragments
        )
        fragmentSwitcher.select(0)

        // The listener is read at dismiss time, so setDismissListener may be called before or
        // after the view exists.
        dialog?.setOnDismissListener {
            onDismiss(it)
            dismissListener?.onDismiss()
        }
    }
}
