/*
 * Hosts the favorite-point screen for one play window. It reads a WindowInfo from the arguments
 * and wires an embedded CollectionFragment with this fragment as its preset and completion
 * callback. It shows the title-bar edit button according to how many presets arrive. Edit opens
 * CollectionPointEditActivity, and any return from it posts an event to reopen the PTZ panel.
 * Close posts a save event and removes this fragment. A tips banner appears on each completion
 * until the user dismisses it or a stored show count reaches 10.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout

import com.mm.android.mobilecommon.entity.isDualEye
import com.mm.android.mobilecommon.entity.preset.CollectionPointSelectBean
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.mvp.IBaseView
import com.mm.android.playmodule.helper.PlayConfig
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.mvp.presenter.BasePresenter2
import com.mm.android.playphone.views.ptzmenu.collection.edit.CollectionPointEditActivity

import app.action.ControlActionEvent
import app.ui.callback.CompletionCallback
import app.ui.callback.PresetCallback
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2

class CollectionPointHomeFragment : BaseMvpFragment<BasePresenter2<*, *>>(), IBaseView, PresetCallback,
    CompletionCallback {
    private var tipsLayout: ConstraintLayout? = null
    private var closeTipImage: ImageView? = null
    private var titleLeftImage: ImageView? = null
    private var titleRightImage: ImageView? = null
    private var titleCenterText: TextView? = null
    private var editPointView: ImageView? = null
    private lateinit var mSelectWindowInfo: WindowInfo
    private var collectionFragment: CollectionFragment? = null
    private lateinit var requestDataLauncher: ActivityResultLauncher<Intent>
    /**
     * Once true, onComplete returns at once, so the banner stays hidden for the rest of this
     * instance's life.
     */
    private var tipDismissed: Boolean = false

    private var presetList: ArrayList<PresetInfo> = ArrayList()

    /**
     * Set in onViewCreated and cleared after the stored tip count is raised, so that count grows
     * at most once per view creation even if onComplete runs repeatedly.
     */
    private var shouldRefreshPresets = false

    /**
     * The ActivityResult content is ignored; any return from the edit screen posts the reopen
     * event with tab position 1.
     */
    private fun onRequestDataResult(result: ActivityResult) {
        val bundle = Bundle()
        bundle.putInt("PtzMoveToTabPosition", 1)
        PlayHelper.postEventWithBundle(ControlActionEvent.PTZ_RE_OPEN_ACTION, bundle)
    }

    private fun onEditClick(view: View) {
        // presetList holds the list object passed into onPresetsLoaded, so this clears check on
        // those same PresetInfo instances.
        presetList.forEach {
            it.check = false
        }

        val window = mSelectWindowInfo
        // Dual-eye devices are edited on ptzChannelNum and others on channelNum; a null device
        // takes the else branch.
        if (window.device?.isDualEye() == true) {
            CollectionPointEditActivity.launch(requestDataLauncher, requireActivity(), mSelectWindowInfo.deviceSn, mSelectWindowInfo.ptzChannelNum, mSelectWindowInfo)
        } else {
            CollectionPointEditActivity.launch(requestDataLauncher, requireActivity(), mSelectWindowInfo.deviceSn, mSelectWindowInfo.channelNum, mSelectWindowInfo)
        }
    }


    private fun onEditIconClick(view: View) {

    }

    private fun onTipCloseClick(view: View) {
        tipsLayout?.visibility = View.GONE
        tipDismissed = true
    }

    private fun onBackClick(view: View) {
        val bundle = Bundle()
        bundle.putBoolean("OPEN_FAVORITE_POINT", false)

        PlayHelper.postEventWithBundle(ControlActionEvent.PTZ_FAVORITE_POINT_SAVE_ACTION, bundle)
        // The event is posted first, then this fragment removes itself from its parent's manager.
        parentFragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    override fun onCollectionPointsLoaded(presets: ArrayList<CollectionPointSelectBean>) {
    }

    override fun onPresetsLoaded(presets: ArrayList<PresetInfo>) {
        //预置点
        this.presetList.clear()
        // After this assignment presetList is the caller's list, so later addAll calls in
        // onPresetsUpdated modify that list too.
        this.presetList = presets
        // The edit button needs at least two presets here; for example, size 1 hides it and size 2
        // shows it.
        titleRightImage?.visibility = if (presets.size <= 1) View.GONE else View.VISIBLE
    }

    override fun onPresetsUpdated(presets: ArrayList<PresetInfo>) {
        // Appends instead of replacing, so the button shows whenever at least one preset has been
        // received in total.
        presetList.addAll(presets)
        titleRightImage?.visibility = if (presetList.size > 0) View.VISIBLE else View.GONE

    }

    override fun onLoadFailed() {
        titleRightImage?.visibility = View.GONE
    }

    override fun initPresenter() {

    }

    override fun initData() {
        // requestDataLauncher is lateinit, so this registration must happen before onEditClick can
        // launch anything.
        requestDataLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onRequestDataResult(result)
        }
    }

    override fun initView(contentView: View?) {
        tipsLayout = contentView?.findViewById(IdRes2.cl_tips)
        closeTipImage = contentView?.findViewById(IdRes2.close_tip_iv)
        titleLeftImage = contentView?.findViewById(IdRes2.title_left_image)
        titleCenterText = contentView?.findViewById(IdRes2.title_center)
        titleRightImage = contentView?.findViewById(IdRes2.title_right_image)
        titleLeftImage?.setBackgroundResource(DrawableRes2.smb_icon_live_close_20)
        titleRightImage?.visibility = View.VISIBLE
        titleCenterText?.text = resources.getString(StringRes2.collection_point_tab_title)

        titleRightImage?.setBackgroundResource(DrawableRes2.smb_icon_common_edit_24)
        titleRightImage?.setOnClickListener {
            onEditClick(it)
        }

        // The cast throws if the child at that id is not a CollectionFragment, and
        // mSelectWindowInfo must already be set by onCreate.
        collectionFragment = childFragmentManager.findFragmentById(IdRes2.collection_point_fragment) as CollectionFragment
        collectionFragment!!.setListener(this)
        collectionFragment!!.setCallBack(this)
        collectionFragment!!.setWindowInfo(mSelectWindowInfo)
        collectionFragment?.setPresenter(mPresenter)

        editPointView = contentView?.findViewById(IdRes2.iv_edit_collection_point)
        editPointView?.setOnClickListener {
            onEditIconClick(it)
        }
        closeTipImage?.setOnClickListener {
            onTipCloseClick(it)
        }
        titleLeftImage?.setOnClickListener {
            onBackClick(it)
        }

    }

    override fun onComplete() {
        if (tipDismissed) {
            return
        }
        // For example, a stored count of 9 shows the banner and stores 10 on the first completion
        // after view creation; from then on every call hides it.
        val times = PlayConfig.getInstance().getCollectionTipShowCount()
        if (times >= 10) {
            tipsLayout?.visibility = View.GONE
            return
        } else {
            tipsLayout?.visibility = View.VISIBLE
            if (shouldRefreshPresets) {
                PlayConfig.getInstance().setCollectionTipShowCount(times + 1)
                shouldRefreshPresets = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were given, and the cast needs key_window_info
        // to hold a WindowInfo.
        val bundle = requireArguments()
        mSelectWindowInfo = bundle.getSerializable(
            "key_window_info"
        ) as WindowInfo
    }

    override fun hideProgressDialog() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ResourceIds.play_preview_collection_point_home_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A clickable root consumes touches, so they do not pass through to views behind this
        // fragment.
        view.isClickable = true
        super.onViewCreated(view, savedInstanceState)
        shouldRefreshPresets = true

    }

    companion object {

    }
}
