/*
 * Abstract bottom-sheet dialog fragment with a title, a cancel icon and a RecyclerView list, which
 * subclasses fill by implementing setupList and setupData. onCreateView inflates the layout and
 * binds the views before calling the two hooks, so subclasses can already use recyclerView and
 * cancelButton there. Tapping the outside area view or pressing back dismisses it.
 */
package com.mm.android.playphone.views.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.base.BaseDialogFragment

abstract class MultItemPickerDialog : BaseDialogFragment(), DialogInterface.OnKeyListener {

    private var titleView: TextView? = null
    private var titleHintLayout: LinearLayout? = null
    /**
     * Subclasses read these views, but only initView assigns them.
     */
    var cancelButton: ImageView? = null
        private set
    var recyclerView: RecyclerView? = null
        private set
    /**
     * Both are lateinit: reading them before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleRelativeLayout: RelativeLayout
    lateinit var mOutsideView: View

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun initView(rootView: View) {
        titleRelativeLayout = rootView.findViewById(R.id.title_rl)
        titleView = rootView.findViewById(R.id.center_title)
        titleHintLayout = rootView.findViewById(R.id.title_hint_ll)
        cancelButton = rootView.findViewById(R.id.cancel_btn)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        mOutsideView = rootView.findViewById(R.id.outside_view)

        // Without arguments the title keeps the layout's own text; a missing key yields an empty
        // title.
        val arguments = arguments ?: return
        val title = arguments.getString("PICKER_DIALOG_TITLE", "")
        titleView?.text = title
    }

    abstract fun setupList()
    abstract fun setupData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.mobile_common_checks_dialog)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.mobile_common_mult_item_dialog, container, false)
        initView(view)
        setupList()
        setupData()
        // Registered after initView has assigned mOutsideView, so the lateinit access succeeds.
        mOutsideView.setOnClickListener { view -> onCancelClick(view) }
        return view
    }

    override fun onKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Acts only on the first back event and ignores auto-repeats. It returns false, so the key
        // event is not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            dismissAllowingStateLoss()
        }
        return false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Outside taps are handled by mOutsideView rather than by the dialog's own
        // cancel-on-touch-outside.
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
            val params = window.attributes
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height,
            // pinned to the bottom on a transparent background.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            dialog!!.window!!.attributes = params
        }
    }

    companion object {
    }
}
