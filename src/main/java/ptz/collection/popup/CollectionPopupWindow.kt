/*
 * A popup that shows a device's PTZ collection points through a CollectionFragment hosted in the
 * activity, and drives its title bar and tips banner from that fragment's callbacks. Callers must
 * call setSelectWindowInfo, setRequestDataLauncher and usually setPresenter before initContent
 * runs. initContent binds the views, registers the popup as the fragment's listener and callback,
 * then asks the fragment to reload. The preset callbacks show or hide the edit icon, and
 * onComplete decides whether the tips banner appears, counting openings in PlayConfig.
 */
package ptz.collection.popup

import app.action.ControlActionEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.ui.callback.CompletionCallback
import app.ui.callback.PresetCallback
import com.mm.android.mobilecommon.entity.isDualEye
import com.mm.android.mobilecommon.entity.preset.CollectionPointSelectBean
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.playmodule.helper.PlayConfig
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.mvp.presenter.BasePresenter2
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter
import com.mm.android.playmodule.views.popwindow.BasePopWindow
import com.mm.android.playphone.views.ptzmenu.collection.edit.CollectionPointEditActivity
import com.mm.android.playphone.views.ptzmenu.collection.home.CollectionFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import res.R
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class CollectionPopupWindow(anchorView: View, view: View, width: Int, height: Int) : BasePopWindow(view, width, height), View.OnClickListener, OnRefreshListener, PresetCallback, CompletionCallback {
    private var editIcon: ImageView? = null
    private var tipsLayout: ConstraintLayout? = null
    private var presetList: ArrayList<PresetInfo> = ArrayList<PresetInfo>()
    /**
     * Set by initContent and cleared by onComplete once the tip counter is bumped, so one opening
     * is counted only once.
     */
    private var attached = false
    private lateinit var mSelectWindowInfo: WindowInfo
    private var activity: FragmentActivity? = null
    private var tipsIcon: ImageView? = null
    private var titleLeftIcon: ImageView? = null
    private var titleRightIcon: ImageView? = null
    private var titleCenter: TextView? = null
    private lateinit var requestDataLauncher: ActivityResultLauncher<Intent>
    private var collectionFragment: CollectionFragment? = null
    private var presenter: BasePresenter2<*, *>? = null
    /**
     * Becomes true when the user closes the tips; from then on onComplete returns early for this
     * popup instance.
     */
    private var tipShow = false

    /**
     * The activity dimmed by darkenBackground, restored on dismiss.
     */
    private var darkenedActivity: Activity? = null

    init {
        // The window takes no focus and does not treat outside touches as its own.
        setFocusable(false)
        setOutsideTouchable(false)
    }

    private
    fun refreshData() {
        reloadCollection()
    }

    private
    fun initListeners() {
    }

    private
    fun initViews(view: View) {
        tipsLayout = view.findViewById(R.id.cl_tips)
        tipsIcon = view.findViewById(R.id.close_tip_iv)
        titleLeftIcon = view.findViewById(R.id.title_left_image)
        titleCenter = view.findViewById(R.id.title_center)
        titleRightIcon = view.findViewById(R.id.title_right_image)
        titleLeftIcon?.setBackgroundResource(R.drawable.smb_icon_live_close_20)
        titleRightIcon?.visibility = View.VISIBLE
        // Reads resources from activity, which initContent assigns before calling initViews.
        titleCenter?.text = activity?.resources?.getString(R.string.collection_point_tab_title)
        titleRightIcon?.setBackgroundResource(R.drawable.smb_icon_common_edit_24)
        titleRightIcon?.setOnClickListener { v -> startEditActivity(this, v) }
        // The fragment is looked up in the activity's fragment manager, not in the popup view, and
        // the non-null cast requires a CollectionFragment with that id to exist there.
        collectionFragment = activity?.supportFragmentManager?.findFragmentById(R.id.collection_point_fragment) as CollectionFragment
        collectionFragment!!.setListener(this)
        collectionFragment!!.setCallBack(this)
        // mSelectWindowInfo is lateinit, so setSelectWindowInfo must have been called before
        // initContent.
        collectionFragment!!.setWindowInfo(mSelectWindowInfo)
        presenter?.let { collectionFragment?.setPresenter(it) }
        editIcon = view.findViewById(R.id.iv_edit_collection_point)
        editIcon?.setOnClickListener { v -> onEditIconClick(v) }
        tipsIcon?.setOnClickListener { v -> onTipCloseClick(v) }
        // The left icon uses the close drawable; it posts the favorite-point event and dismisses
        // the popup.
        titleLeftIcon?.setOnClickListener { v -> onFavoriteClick(v) }
    }

    override fun initContent(activity: Activity?) {
        // The cast requires a non-null FragmentActivity, which the fragment lookup needs.
        this.activity = activity as FragmentActivity
        attached = true
        val view = contentView
        initViews(view)
        initListeners()
        refreshData()
    }

    override fun onClick(v: View?) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    /**
     * The loaded list replaces presetList. The edit icon appears only with two or more presets, so
     * a list of size 1 hides it.
     */
    override fun onPresetsLoaded(list: ArrayList<PresetInfo>) {
        presetList.clear()
        presetList = list
        titleRightIcon?.visibility = if (list.size <= 1) View.GONE else View.VISIBLE
    }

    override fun onCollectionPointsLoaded(list: ArrayList<CollectionPointSelectBean>) {

    }

    /**
     * Here any preset shows the icon. For example, loading 1 preset hides it, and a later update
     * that leaves the list non-empty shows it again.
     */
    override fun onPresetsUpdated(list: ArrayList<PresetInfo>) {
        presetList.addAll(list)
        val isHasPresetItem = presetList.isNotEmpty()
        titleRightIcon?.visibility = if (isHasPresetItem) View.VISIBLE else View.GONE
    }

    override fun onLoadFailed() {
        titleRightIcon?.visibility = View.GONE
    }

    fun setActivityLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.requestDataLauncher = launcher
    }

    fun setWindowInfo(windowInfo: WindowInfo) {
        mSelectWindowInfo = windowInfo
    }

    /**
     * Dims the page behind the popup until the popup is dismissed.
     */
    fun darkenBackground(activity: Activity?) {
        darkenedActivity = activity
        setActivityAlpha(activity, 0.5f)
    }

    override fun dismiss() {
        super.dismiss()
        setActivityAlpha(darkenedActivity, 1.0f)
        darkenedActivity = null
    }

    private fun setActivityAlpha(activity: Activity?, alpha: Float) {
        val window = activity?.window ?: return
        val attributes = window.attributes
        attributes.alpha = alpha
        window.attributes = attributes
    }

    fun setPresenter(presenter: PreviewPlayPresenter<*, *>) {
        this.presenter = presenter
    }

    private fun onEditIconClick(view: View) {

    }

    override fun onComplete() {
        if (tipShow) return
        var tipCount = PlayConfig.getInstance().tipCount
        // The tips are shown at most 10 times, counted once per opening.
        if (tipCount >= 10) {
            tipsLayout?.visibility = View.GONE
        } else {
            tipsLayout?.visibility = View.VISIBLE
            // Only the first onComplete after initContent counts. A stored count of 9 shows the
            // tips and saves 10, so the next opening hides them.
            if (attached) {
                tipCount++
                PlayConfig.getInstance().tipCount = tipCount
                attached = false
            }
        }
    }

    private fun onTipCloseClick(v: View) {
        tipsLayout?.visibility = View.GONE
        tipShow = true
    }

    private fun onFavoriteClick(view: View) {
        val bundle = Bundle()
        // The event is posted before dismiss, with OPEN_FAVORITE_POINT set to false.
        bundle.putBoolean("OPEN_FAVORITE_POINT", false)
        PlayHelper.postEventWithBundle(ControlActionEvent.PTZ_FAVORITE_POINT_SAVE_ACTION, bundle)
        dismiss()
    }

    companion object {
        /**
         * Clears the check flag on every held preset, then opens the edit screen through
         * requestDataLauncher. It needs activity to be non-null, so it only works after
         * initContent.
         */
        private fun startEditActivity(views: CollectionPopupWindow, v: View) {
            for (info in views.presetList) {
                info.check = false
            }
            val selectWindowInfo = views.mSelectWindowInfo

            // Dual-eye devices are edited on ptzChannelNum, and all other devices on channelNum.
            if (selectWindowInfo.device != null && selectWindowInfo.device.isDualEye) {
                CollectionPointEditActivity.launch(views.requestDataLauncher, views.activity!!, selectWindowInfo.deviceSn, selectWindowInfo.ptzChannelNum, selectWindowInfo)
            } else {
                CollectionPointEditActivity.launch(views.requestDataLauncher, views.activity!!, selectWindowInfo.deviceSn, selectWindowInfo.channelNum, selectWindowInfo)
            }
        }
    }


    /**
     * Does nothing before initContent, because collectionFragment is still null.
     */
    fun reloadCollection() {
        collectionFragment?.autoRefreshList()
    }

    fun updateCollectionList(result: ArrayList<PresetInfo>?) {
        // Hands the result, which may be null, straight to the fragment.
        collectionFragment?.setPresetList(result)
    }
}
