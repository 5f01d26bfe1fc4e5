/*
 * Shows a camera's saved collection points in a two-column grid that supports pull-to-refresh, and
 * lets the user add, rename, delete and select them. The host must pass in a WindowInfo, a
 * presenter and optional callbacks through the setters, because loading and adding stop early when
 * no window is set. Refresh and load-more both go through loadData, which pages the results, fills
 * CollectListAdapter and reports the list to PresetCallback. setPresetList lets the host push a
 * full list directly. Grid position 0 always holds an empty PresetInfo that works as the add tile.
 * The add and rename dialogs share one main-thread handler and one pending runnable to delay name
 * checks while the user types.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.entity.isDualEye
import com.mm.android.mobilecommon.entity.preset.CollectionResultBean
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import com.mm.android.mobilecommon.mvp.BaseFragmentKt
import com.mm.android.mobilecommon.utils.DeviceNameInputFilter
import com.mm.android.mobilecommon.utils.EmojiExcludeFilter
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.PresetPointNameInputFilter
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundLinearLayout
import com.mm.android.playmodule.databinding.FragmentCollectionRefreshListBinding
import com.mm.android.playmodule.helper.PlayConstants
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.mvp.presenter.BasePresenter2
import com.mm.android.playphone.views.ptzmenu.adapter.CollectListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import app.action.ControlActionEvent
import app.ui.callback.CompletionCallback
import app.ui.callback.PresetCallback
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.exception.BusinessException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as its own refresh and load-more listener and as the adapter's edit and delete action
 * listener, so all list gestures come back into this class.
 */
class CollectionFragment : BaseFragmentKt(), OnRefreshListener, OnLoadMoreListener, CollectListAdapter.OnItemActionListener {
    private lateinit var mAdapter: CollectListAdapter
    private var recyclerView: SwipeRecyclerView? = null
    private var emptyView: View? = null
    private var addPointButton: Button? = null
    private var listener: PresetCallback? = null
    private var callBack: CompletionCallback? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var windowInfo: WindowInfo? = null
    private var presenter: BasePresenter2<*, *>? = null
    /**
     * The single pending name check, shared by both dialogs. Each keystroke replaces it, and
     * cancelPendingRunnable removes it from the handler, so an older check never runs after a
     * newer edit.
     */
    private var delayedRunnable: Runnable? = null
    private lateinit var binding: FragmentCollectionRefreshListBinding
    /**
     * One-based page counter. A refresh resets it to 1 and each load-more raises it before the
     * result arrives. For example, a refresh followed by two load-mores leaves it at 3.
     */
    private var pageIndex = 1
    /**
     * Bound to the main looper, so the delayed checks can touch dialog views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs the duplicate-name check for the add dialog off the main thread and applies the outcome
     * in the thenWithError callback on the dialog's views.
     */
    private fun checkPresetName(name: String, errorTextView: TextView, confirmButton: View, editText: EditText) {
        load<ResultBean?> {
            withContext(Dispatchers.IO) {
                checkPointNameNoIndexCall(this@CollectionFragment, name)
            }
        }.thenWithError { bean, _, _ ->
            if (name != editText.text.toString().trim()) {
                return@thenWithError
            }
            // This fragment treats code 15001 as a taken name: it shows the same-name tip and
            // disables confirm. Any other outcome, including a null bean, enables confirm again.
            if (bean != null && bean.code == 15001) {
                errorTextView.visibility = View.VISIBLE
                errorTextView.setText(StringRes2.collection_point_same_tip)
                confirmButton.isEnabled = false
            } else {
                confirmButton.isEnabled = true
            }
        }
    }

    /**
     * Rename-dialog version of checkPresetName. It has the same stale-result guard and the same
     * 15001 handling, but its confirm view is typed as TextView.
     */
    internal fun checkCollectionPointName(
        name: String,
        index: Int,
        errorTextView: TextView,
        confirmButton: TextView,
        editText: EditText
    ) {
        load<ResultBean?> {
            withContext(Dispatchers.IO) {
                checkPointNameCall(this@CollectionFragment, name, index)
            }
        }.thenWithError { bean, _, _ ->
            if (name != editText.text.toString().trim()) {
                return@thenWithError
            }
            if (bean != null && bean.code == 15001) {
                errorTextView.visibility = View.VISIBLE
                errorTextView.setText(StringRes2.collection_point_same_tip)
                confirmButton.isEnabled = false
            } else {
                confirmButton.isEnabled = true
            }
        }
    }

    override fun onEditItem(position: Int, context: Context) {
        // Does nothing when the adapter has no data list or the entry at that position is null.
        val item = mAdapter.getDatas()?.get(position) as PresetInfo? ?: return
        showEditPresetDialog(item, position, context)
    }

    private fun showEditPresetDialog(item: PresetInfo, position: Int, activity: Context) {
        // Not cancelable, so the dialog closes only through cancel or a completed save.
        val dialog = AlertDialog.Builder(activity).setContentView(ResourceIds.add_collection_point_layout).setCancelable(false).create()
        val request = Glide.with(activity).load(item.url).placeholder(DrawableRes2.menu_list_default_bg)
        val imageView = dialog.getView<View>(IdRes2.iv_pic) as ImageView
        request.into(imageView)
        dialog.setOnClickListener(IdRes2.tv_cancel) {
            dialog.dismiss()
        }
        val editText = dialog.findViewById<EditText>(IdRes2.et_content)
        // Filters run in this order, and the length filter caps the name at 32 characters. Unlike
        // the add dialog, this one does not apply PresetPointNameInputFilter.
        editText.filters = arrayOf<InputFilter>(
            DeviceNameInputFilter(),
            EmojiExcludeFilter(),
            InputFilter.LengthFilter(32)
        )
        val errorTextView = dialog.findViewById<TextView>(IdRes2.error_tip)
        val confirmButton = dialog.findViewById<TextView>(IdRes2.tv_sure)
        // The current name is set before the watcher is attached, so filling the field does not
        // start a name check.
        editText.setText(item.name)
        // Re-check the typed name for duplicates once typing pauses
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Cancels the previous check and hides the error, which restarts the 500 ms wait.
                // For example, three keys typed 200 ms apart run a single check 500 ms after the
                // last key.
                cancelPendingRunnable()
                errorTextView.visibility = View.GONE
                val pointName = s?.toString()?.trim().orEmpty()
                // Blank input skips the check. The confirm handler reports an empty name on its
                // own.
                if (pointName.isEmpty()) {
                    return
                }
                val runnable = Runnable {
                    checkCollectionPointName(pointName, item.index, errorTextView, confirmButton, editText)
                }
                delayedRunnable = runnable
                handler.postDelayed(runnable, 500L)
            }
        })
        // Checks again for a blank name on click. updatePreset runs its own duplicate check, so a
        // click made before the delayed check fires is still covered.
        dialog.setOnClickListener(IdRes2.tv_sure) {
            val newPointName = editText.text.toString().trim()
            if (newPointName.isEmpty()) {
                errorTextView.visibility = View.VISIBLE
                errorTextView.setText(StringRes2.device_soft_ap_step8_device_name_null)
                return@setOnClickListener
            }
            updatePreset(newPointName, item, position, dialog, errorTextView, confirmButton)
        }
        dialog.show()
    }

    private fun showAddPresetDialog(snapPicPath: String, activity: Context) {
        val dialog = AlertDialog.Builder(activity).setContentView(ResourceIds.add_collection_point_layout).setCancelable(false).create()
        // IMMEDIATE priority puts the snapshot preview ahead of other pending Glide loads.
        val request = Glide.with(activity).load(snapPicPath).apply(RequestOptions().priority(Priority.IMMEDIATE)).placeholder(
            DrawableRes2.menu_list_default_bg
        )
        val imageView = dialog.getView<View>(IdRes2.iv_pic) as ImageView
        request.into(imageView)
        dialog.setOnClickListener(IdRes2.tv_cancel) {
            dialog.dismiss()
        }
        val editText = dialog.findViewById<EditText>(IdRes2.et_content)
        editText.filters = arrayOf<InputFilter>(
            PresetPointNameInputFilter(),
            DeviceNameInputFilter(),
            EmojiExcludeFilter(),
            InputFilter.LengthFilter(32)
        )
        val errorTextView = dialog.findViewById<TextView>(IdRes2.error_tip)
        val confirmButton = dialog.findViewById<TextView>(IdRes2.tv_sure)
        val layout = dialog.findViewById<RoundLinearLayout>(IdRes2.ptz_dormant_rll)
        // The dormant option row is made visible only when the camera reports the
        // "DormantLocation" ability.
        if (PlayHelper.hasCameraAbility(activity, windowInfo!!.playerWindowInfo!!.camera, "DormantLocation")) {
            layout.visibility = View.VISIBLE
        }
        val dormantCheckImageView = dialog.findViewById<ImageView>(IdRes2.point_ptz_dormant_check)
        // Re-check the typed name for duplicates once typing pauses
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                cancelPendingRunnable()
                errorTextView.visibility = View.GONE
                val pointName = s?.toString()?.trim().orEmpty()
                if (pointName.isEmpty()) {
                    return
                }
                val runnable = Runnable {
                    checkPresetName(pointName, errorTextView, confirmButton, editText)
                }
                delayedRunnable = runnable
                handler.postDelayed(runnable, 500L)
            }
        })
        dialog.setOnClickListener(IdRes2.tv_sure) {
            val newPointName = editText.text.toString().trim()
            if (newPointName.isEmpty()) {
                errorTextView.visibility = View.VISIBLE
                errorTextView.setText(StringRes2.device_soft_ap_step8_device_name_null)
                return@setOnClickListener
            }
            errorTextView.visibility = View.GONE
            // Uses the presenter's newest snapshot path first. It falls back to the path given to
            // the dialog when there is no presenter or the path is empty; for example, "" from the
            // presenter becomes snapPicPath.
            var current = presenter?.getSnapPicPath(PlayConstants.PRESET_SNAP) ?: snapPicPath
            if (TextUtils.isEmpty(current)) {
                current = snapPicPath
            }
            // Stays null when the camera lacks the ability, so addPreset can tell "option not
            // offered" apart from "offered but unchecked" (false).
            var isDormant: Boolean? = null
            windowInfo?.let {
                if (PlayHelper.hasCameraAbility(activity, it.playerWindowInfo!!.camera, "DormantLocation")) {
                    isDormant = dormantCheckImageView.isSelected
                }
            }
            addPreset(newPointName, current, dialog, errorTextView, isDormant)
        }
        // The 50 ms delay requests focus and the soft keyboard after the dialog window is up, so
        // the keyboard opens over the dialog.
        dialog.setOnShowListener {
            editText.postDelayed({
                editText.requestFocus()
                val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }, 50L)
        }
        // Hides the keyboard whenever the dialog closes, whatever closed it.
        dialog.setOnDismissListener { hideSoftKeyBoard() }
        dialog.setOnClickListener(IdRes2.point_ptz_dormant_check) {
            // Toggles the selected state, which the confirm handler reads as the dormant choice.
            dormantCheckImageView.isSelected = !dormantCheckImageView.isSelected
        }
        dialog.setOnShowListener {
            editText.postDelayed({
                editText.requestFocus()
                val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }, 50L)
        }
        dialog.setOnDismissListener { hideSoftKeyBoard() }
        dialog.show()
    }

    /**
     * Must be called before loading, adding or selecting points, because those paths return early
     * while this is null.
     */
    fun setWindowInfo(windowInfo: WindowInfo) {
        this.windowInfo = windowInfo
    }

    private fun turnToPreset(bean: PresetInfo) {
        // Selecting a point does nothing while no window is set.
        if (windowInfo == null) {
            return
        }
        val positionList: ArrayList<String> = ArrayList<String>()
        val positions = bean.position
        if (positions != null) {
            // Turns each coordinate into integer text through toInt.
            for (i in positions) {
                positionList.add(i.toInt().toString())
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                turnCollection(this@CollectionFragment, bean, positionList)
            }
        }
    }

    /**
     * Shows a blocking wait dialog, then checks the name. On 15001 it removes the wait dialog and
     * shows the tip while the rename dialog stays open. Otherwise it runs the save step, whose
     * reply onUpdatePresetResult handles.
     */
    private fun updatePreset(
        name: String,
        item: PresetInfo,
        position: Int,
        alertDialog: AlertDialog,
        errorTextView: TextView,
        confirmButton: TextView
    ) {
        showProgressDialog(StringRes2.common_msg_wait, false)
        load<ResultBean?> {
            withContext(Dispatchers.IO) {
                updatePresetNewRequest(this@CollectionFragment, name, item)
            }
        }.thenWithError { bean, _, _ ->
            if (bean != null && bean.code == 15001) {
                dismissProgressDialog()
                errorTextView.visibility = View.VISIBLE
                errorTextView.setText(StringRes2.collection_point_same_tip)
                confirmButton.isEnabled = false
                return@thenWithError
            }
            confirmButton.isEnabled = true
            load<ResultBean?> {
                updatePresetNewOnIo(this@CollectionFragment, name, item)
            }.thenWithError { bean, _, _ ->
                onUpdatePresetResult(alertDialog, item, name, errorTextView, position, bean)
            }
        }
    }

    /**
     * Handles the reply to a preset rename made from the edit dialog. Based on the result code, it
     * either applies the new name, shows an inline error, drops the row, or reports failure.
     */
    private fun onUpdatePresetResult(
        alertDialog: AlertDialog,
        item: PresetInfo,
        name: String,
        errorTextView: TextView,
        position: Int,
        resultBean: ResultBean?
    ) {
        // The progress indicator is dismissed before the branch, so it closes on every outcome,
        // including a null resultBean.
        dismissProgressDialog()
        // A null resultBean yields a null code, which falls to the else branch.
        when (resultBean?.code) {
            10000 -> {
                showToastInfo(StringRes2.collection_point_edit_success)
                alertDialog.dismiss()
                item.name = name
                mAdapter.notifyDataSetChanged()
            }

            15001 -> {
                errorTextView.visibility = View.VISIBLE
                errorTextView.setText(StringRes2.collection_point_same_tip)
            }

            14009 -> {
                // The row is removed by position, so position must still be the item's index in the
                // adapter.
                mAdapter.removeData(position)
                showToastInfo(StringRes2.collection_not_exist_tip)
                alertDialog.dismiss()
                mAdapter.notifyDataSetChanged()
            }

            else -> showToastInfo(StringRes2.collection_point_edit_failed)
        }
    }

    /**
     * Runs after the user confirms a delete. It shows a wait dialog and switches back to Main to
     * remove it, because dialog calls must run on the UI thread.
     */
    private fun dealPreset(position: Int, item: PresetInfo) {
        showProgressDialog(StringRes2.common_msg_wait, false)
        ArrayList<String>()
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                dealPreset(this@CollectionFragment, item, position)
            }
        }
    }

    /**
     * Dual-eye devices use the PTZ channel and other devices use the normal channel. The value is
     * null when no window is set.
     */
    private val channelNum: Int?
        get() = if (windowInfo?.device != null && windowInfo?.device.isDualEye()) {
            windowInfo?.ptzChannelNum
        } else {
            windowInfo?.channelNum
        }

    private fun addPreset(
        name: String,
        path: String,
        alertDialog: AlertDialog,
        errorTextView: TextView,
        isDormant: Boolean?
    ) {
        // Adding needs a window, so the call is ignored until setWindowInfo has run.
        if (windowInfo == null) {
            return
        }
        load<CollectionResultBean?> {
            LogHelper.d("CollectionFragment", "showProgressDialogFragment")
            // The progress fragment is shown inside the load block before the switch to IO. It is
            // hidden again on Main after the IO step.
            showProgressDialogFragment(activity, getString(StringRes2.common_msg_wait), false)
            try {
                withContext(Dispatchers.IO) {
                    addPresetCall(this@CollectionFragment, name, path, isDormant)
                }
            } finally {
                withContext(Dispatchers.Main) {
                    hideProgressDialogFragment()
                }
            }
        }.thenWithError { bean, _, _ ->
            LogHelper.d("CollectionFragment", "dismissProgressDialog")
            dismissProgressDialog()
            // Maps result codes to feedback: 10000 shows a success toast and refreshes the list;
            // 15001 shows the same-name tip inside the dialog; 15002 and 14008 show their limit
            // toasts; anything else, including a null bean, shows the failure toast.
            when (bean?.code) {
                10000 -> {
                    showToastInfo(StringRes2.collection_point_success_tip)
                    autoRefreshList()
                }
                15001 -> {
                    errorTextView.visibility = View.VISIBLE
                    errorTextView.setText(StringRes2.collection_point_same_tip)
                }
                15002 -> {
                    showToastInfo(StringRes2.collection_limit_outside_string)
                }
                14008 -> {
                    showToastInfo(StringRes2.collection_length_limit_tip)
                }
                else -> {
                    showToastInfo(StringRes2.collection_point_failed_tip)
                }
            }
            // The dialog closes only on 10000, so after any other outcome the user can edit the
            // name and confirm again.
            bean?.let {
                if (it.code == 10000) {
                    alertDialog.dismiss()
                }
            }
        }
    }

    private fun loadData(isLoadMore: Boolean) {
        // Clears the selected highlight before the list is reloaded.
        mAdapter.setSelectPosition(-1)
        if (windowInfo == null) {
            return
        }
        pageIndex = if (isLoadMore) pageIndex + 1 else 1
        load<ArrayList<PresetInfo>?> {
                withContext(Dispatchers.IO) {
                    fetchPresets(this@CollectionFragment)
                }
            }
            .thenWithError { presets, _, _ ->
                refreshLayout?.finishRefresh()
                refreshLayout?.finishLoadMore()
                if (presets != null && presets.size > 0) {
                    binding.emptyLayout?.visibility = View.GONE
                    emptyView?.visibility = View.GONE
                    binding.refreshLayout?.visibility = View.VISIBLE
                    callBack?.onComplete()
                    // Load-more appends the page as it is. A refresh first inserts an empty
                    // PresetInfo at index 0 as the add tile, so a three-item answer becomes four
                    // cells, and the listener receives the list with that extra head item.
                    if (isLoadMore) {
                        listener?.onPresetsUpdated(presets)
                        mAdapter.appendDatas(presets)
                    } else {
                        presets.add(0, PresetInfo())
                        listener?.onPresetsLoaded(presets)
                        mAdapter.refreshDatas(presets)
                    }
                } else if (!isLoadMore) {
                    emptyView?.visibility = View.GONE
                    binding.refreshLayout?.visibility = View.GONE
                    binding.emptyLayout?.visibility = View.VISIBLE
                    listener?.onLoadFailed()
                }
            }
    }

    private fun initRefreshLayout(rootView: View) {
        refreshLayout = rootView.findViewById(IdRes2.smf_layout)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        // With auto load-more off, the next page loads only on an explicit pull-up.
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableLoadMore(true)
    }

    override fun initPresenter() {
    }

    override fun initView(contentView: View) {
        initRefreshLayout(contentView)
        mAdapter = CollectListAdapter(this)
        mAdapter.setOnItemClickListener { _, position ->
            if (position == 0) {
                presenter?.getSnapPicPath(PlayConstants.PRESET_SNAP)?.let { snapPicPath ->
                    context?.let {
                        showAddPresetDialog(snapPicPath, it)
                    }
                }
            } else {
                // Taps on points do nothing while the adapter is in edit mode.
                if (mAdapter.isEditMode()) {
                    return@setOnItemClickListener
                }
                val bean = mAdapter.getData(position) as PresetInfo
                // A full redraw moves the highlight from the old selection to the new one.
                mAdapter.setSelectPosition(position)
                mAdapter.notifyDataSetChanged()
                turnToPreset(bean)
            }
        }

        recyclerView = contentView.findViewById(IdRes2.collection_srv)
        recyclerView?.setLayoutManager(GridLayoutManager(requireContext(), 2))
        recyclerView?.setAdapter(mAdapter)
        emptyView = contentView.findViewById(IdRes2.empty_view)
        addPointButton = contentView.findViewById(IdRes2.add_point)
        // Starts the same add flow as grid position 0.
        binding.addPointButton?.setOnClickListener {
            presenter?.getSnapPicPath(PlayConstants.PRESET_SNAP)?.let { snapPicPath ->
                context?.let {
                    showAddPresetDialog(snapPicPath, it)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so this must run before initView and loadData touch its layouts.
        binding = FragmentCollectionRefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    /**
     * Does the same as loadData's refresh branch but with a list supplied by the caller. It
     * changes that list by inserting the add tile at index 0. A null or empty list shows the empty
     * layout.
     */
    fun setPresetList(result: ArrayList<PresetInfo>?) {
        if (result != null && result.size > 0) {
            binding.emptyLayout?.visibility = View.GONE
            emptyView?.visibility = View.GONE
            binding.refreshLayout?.visibility = View.VISIBLE
            callBack?.onComplete()
            result.add(0, PresetInfo())
            listener?.onPresetsLoaded(result)
            mAdapter.refreshDatas(result)
        } else {
            emptyView?.visibility = View.GONE
            binding.refreshLayout?.visibility = View.GONE
            binding.emptyLayout?.visibility = View.VISIBLE
            listener?.onLoadFailed()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    override fun onMessageEvent(baseEvent: BaseEvent) {
        // A PTZ reopen event, matched without regard to case, starts an animated refresh, which
        // calls onRefresh and reloads page 1.
        if (baseEvent.code.equals(ControlActionEvent.PTZ_RE_OPEN_ACTION, ignoreCase = true)) {
            refreshLayout?.autoRefresh()
        }
    }

    /**
     * Starts the refresh animation, which calls onRefresh, so the list reloads from page 1.
     */
    fun autoRefreshList() {
        refreshLayout?.autoRefresh()
    }

    fun setListener(callBack: PresetCallback) {
        this.listener = callBack
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes any pending name check so it cannot run against dialog views after the
        // fragment's view is gone.
        cancelPendingRunnable()
    }

    private fun cancelPendingRunnable() {
        delayedRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    fun setCallBack(callBack: CompletionCallback) {
        this.callBack = callBack
    }

    fun setPresenter(presenter: BasePresenter2<*, *>) {
        this.presenter = presenter
    }

    internal fun getWindowInfo(): WindowInfo? = windowInfo

    internal fun channelNumOf(): Int? = channelNum

    internal fun getPageIndex(): Int = pageIndex

    internal fun getAdapter(): CollectListAdapter? = mAdapter

    internal fun getHostActivity() = activity

    internal fun hideProgressFragmentFor() = dismissProgressDialog()

    internal fun showDealPresetResult(result: Ref.ObjectRef<ResultBean?>, position: Int) = dealPresetResult(this, result.element, position)

    internal fun showDealPresetError(e: BusinessException) = dealPresetError(this, e)

    companion object {
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed by touching outside it. Only the
     * positive button runs dealPreset; the negative button just closes the dialog.
     */
    override fun onDeleteItem(position: Int) {
        val bean = mAdapter.getDatas()?.get(position) as PresetInfo?
        bean?.let {
            CommonAlertDialog.Builder(requireActivity()).apply {
                setCancelable(false)
                setMessage(StringRes2.sure_delete_content).setCanceledOnTouchOutside(false)
                setPositiveButton(StringRes2.common_title_del) { _, _ ->
                    dealPreset(position, bean)
                }
                setNegativeButton(StringRes2.common_cancel) { _, _ ->
                }
                show()
            }
        }
    }
}
