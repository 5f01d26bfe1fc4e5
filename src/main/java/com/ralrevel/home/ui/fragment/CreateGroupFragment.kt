/*
 * Screen for creating a named group. initView builds tappable preset names that copy into the text
 * field, enables submit only for non-empty input, and focuses the field shortly after display.
 * Submitting sends the name through the repository, records the returned id in GroupManager2 and
 * then leaves the screen. The notify_event argument, set by newInstance, decides whether leaving
 * finishes the activity or pops the back stack. The view lifecycle methods set one status bar
 * style on entry and apply another on exit.
 */
package com.ralrevel.home.ui.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.talberel.huadesign.edittext.HDClearEditText
import com.google.android.flexbox.FlexboxLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.util.KeyboardUtils
import com.ralrevel.bean.GroupEntity
import com.mm.android.qrscan.ColorRes as ColorIds
import com.ralrevel.home.databinding.FragmentCreateGroupBinding
import com.ralrevel.home.manager.GroupManager2
import com.ralrevel.smbhomeandroid.bean.AddGroupResp
import com.mm.android.mobilecommon.widget.CommonTitle
import com.galtedex.core.utils.ContextUtils
import com.galtedex.core.utils.launchCatchFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import group.GroupManager2 as GroupRepository
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.StringResourceIds
import ext.ShapeUtils
import ext.resColor
import ext.dimenFloat as resDimen
import ext.dimenPx as resDimenPx
import ext.resString
import ext.setTextSizeRes as setTextSizeByResId

class CreateGroupFragment : BaseGroupFragment<FragmentCreateGroupBinding>(FragmentCreateGroupBinding::inflate),
    CommonTitle.OnTitleClickListener {
    /**
     * Read from arguments in initData; true means closing finishes the host activity instead of
     * popping the fragment back stack.
     */
    private var notifyEvent = false
    override fun initData() {
        arguments?.let {
            notifyEvent = it.getBoolean("notify_event", false)
        }
    }

    override fun initView() {
        super.initView()
        binding?.title?.setOnTitleClickListener(this)
        // Deferred by 200 ms so that focusInput runs after the view is shown rather than during
        // initView.
        binding?.input?.postDelayed({ focusInput(this) }, 200)

        // Adds one rounded, fixed-height chip to the flex layout for each entry of groupNames, in
        // array order; if the binding is gone, no chip is added.
        for (groupName in groupNames) {
            binding?.flexLayout?.let { flexLayout ->
                val textView = TextView(context).also {
                    it.text = groupName
                    it.setTextSizeByResId(DimenRes.font_size_body_m)
                    it.setTextColor(ColorRes.neutral_fg_1_normal.resColor(it.context))
                    it.gravity = Gravity.CENTER
                    it.setPadding(DimenRes.dp_12.resDimenPx(), 0, DimenRes.dp_12.resDimenPx(), 0)
                    ViewCompat.setBackground(
                        it,
                        ShapeUtils.createSolidShape(
                            DimenRes.corner_normal_container.resDimen(),
                            ColorRes.neutral_bg_5_normal.resColor(it.context)
                        )
                    )
                    // Tapping a chip replaces the field text with its name rather than appending
                    // to it.
                    it.setOnClickListener { view ->
                        fillGroupName(this, groupName, view)
                    }
                }

                // Width wraps the text and height is fixed at dp_37; the end and bottom margins
                // separate neighbouring chips horizontally and vertically.
                val layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DimenRes.dp_37.resDimenPx()
                ).apply {
                    setMargins(
                        0,
                        0,
                        DimenRes.spacing_atom_broadwise_button.resDimenPx(),
                        DimenRes.spacing_atom_endwise_criteria.resDimenPx()
                    )
                }
                flexLayout.addView(textView, layoutParams)
            }
        }

        binding?.submitButton?.setOnClickListener {
            submitCreate(this, it)
        }
        // Starts disabled; the length callback below re-enables it once the field holds at least
        // one character and disables it again when the field is emptied.
        binding?.submitButton?.isEnabled = false
        binding?.input?.setContentLengthCallback(object : HDClearEditText.ContentLengthCallback {
            override fun onContentLengthChanged(length: Int) {
                binding?.submitButton?.isEnabled = length > 0
            }
        })
        // Caps names at 20 characters; longer pasted or preset text is cut to its first 20.
        binding?.input?.filters = arrayOf(InputFilter.LengthFilter(20))

    }

    override fun onCommonTitleClick(id: Int) {
        // Only title click id 0 is handled, and it leaves the screen the same way a successful
        // create does.
        if (id == 0) {
            KeyboardUtils.hideSoftInput(binding?.input)
            if (notifyEvent) {
                requireActivity().finish()
            } else {
                ContextUtils.getFragmentManager(requireActivity())?.popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dark status bar icons while this screen is shown.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is destroyed, this replaces the screen's status bar settings with a fixed
        // colour and system-window fitting.
        ImmersionBar.with(this)
            .statusBarColor(ColorIds.neutral_bg_6_normal)
            .fitsSystemWindows(true)
            .init()
    }

    companion object Factory {
        /**
         * The flag is stored under notify_event, the same key initData reads, so it survives
         * fragment recreation.
         */
        fun newInstance(notifyEvent: Boolean): CreateGroupFragment {
            val fragment = CreateGroupFragment()
            val bundle = Bundle()
            bundle.putBoolean("notify_event", notifyEvent)
            fragment.arguments = bundle
            return fragment
        }

        private fun focusInput(fragment: CreateGroupFragment) {
            fragment.binding?.input?.requestFocus()
            KeyboardUtils.showSoftInput(fragment.binding?.input)
        }

        private fun fillGroupName(fragment: CreateGroupFragment, groupName: String, textView: View) {
            fragment.binding?.input?.setText(groupName)
            // Places the cursor at the end of the inserted name.
            fragment.binding?.input?.setSelection(groupName.length)
        }

        private fun submitCreate(fragment: CreateGroupFragment, button: View) {
            // Runs in the fragment's lifecycle scope, so the request is cancelled when the
            // fragment is destroyed.
            fragment.lifecycleScope.launch {
                fragment.showLoading()
                val groupManagerFlow =
                    launchCatchFlow({
                        // If the field is missing, an empty name is sent.
                        GroupRepository.getInstance()?.addGroup(fragment.binding?.input?.text?.toString() ?: "")
                    }, completeCallback = {
                        fragment.hideLoading()
                    })
                groupManagerFlow.collect(object : FlowCollector<AddGroupResp?> {
                    override suspend fun emit(response: AddGroupResp?) {
                        fragment.hideLoading()
                        KeyboardUtils.hideSoftInput(fragment.binding?.input)
                        // The group is stored, reported as created and the screen closed only
                        // when the response is non-null, marked successful and carries a
                        // non-empty id; otherwise the user stays on this screen.
                        if (response != null && response.success) {
                            val id = response.data?.id
                            if (!id.isNullOrEmpty()) {
                                fragment.toast(StringResourceIds.Common_Create_Group_Success)
                                // The stored name is read again from the field at response time
                                // rather than captured when submit was pressed.
                                GroupManager2.addGroup(
                                    GroupEntity(
                                        id,
                                        fragment.binding?.input?.text?.toString() ?: ""
                                    )
                                )
                                if (fragment.notifyEvent) {
                                    fragment.requireActivity().finish()
                                } else {
                                    ContextUtils.getFragmentManager(fragment.requireActivity())?.popBackStack()
                                }
                            }
                        }
                    }
                })
            }
        }

    }

    /**
     * Preset names are resolved once, when the fragment instance is constructed, because this is a
     * property initializer.
     */
    private val groupNames: Array<String> = arrayOf(
        StringResourceIds.mobile_flutter_arc_room_living.resString(),
        StringResourceIds.mobile_flutter_arc_room_bed.resString(),
        StringResourceIds.Common_Group_Master_Bedroom.resString(),
        StringResourceIds.Common_Group_Guest_Bedroom.resString(),
        StringResourceIds.Common_Group_Restaurant.resString(),
        StringResourceIds.Common_Group_Doorway.resString(),
        StringResourceIds.Common_Group_Balcony.resString(),
        StringResourceIds.Common_Group_Courtyard.resString(),
        StringResourceIds.mobile_flutter_edit_customer_company.resString(),
        StringResourceIds.Common_Group_Office.resString(),
        StringResourceIds.Common_Group_Shop.resString(),
        StringResourceIds.Common_Group_Warehouse.resString(),
        StringResourceIds.Common_Group_Fish_Pond.resString(),
        StringResourceIds.Common_Group_Orchar.resString(),
        StringResourceIds.Common_Group_Hometown.resString()
    )
}
