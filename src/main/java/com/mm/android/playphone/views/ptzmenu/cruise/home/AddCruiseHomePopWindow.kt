/*
 * Shows a popup listing the PTZ cruise plans of the selected device channel, where the user can
 * open a plan's details, start or stop a plan's tour, pull to refresh, and open a second popup to
 * add a plan. setSelectedWindowInfo must be called before initContent, because initContent builds
 * the views and immediately calls refreshData, which reads the lateinit window info. Loading runs
 * in two steps: refreshData calls autoRefresh on the refresh layout, which calls onRefresh, and
 * that fetches the list on an IO coroutine. The adapter, cruise list and empty or list views are
 * then updated on the main thread. Tour switches call back into loadImage, which sends a start or
 * stop request and reconciles the switch with the result code.
 */
package com.mm.android.playphone.views.ptzmenu.cruise.home

import android.app.Activity
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.mm.android.mobilecommon.entity.preset.CruiseInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.DialogUtils
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter as PlayPresenter
import com.mm.android.playmodule.views.popwindow.BasePopWindow
import com.mm.android.playphone.views.ptzmenu.adapter.CruiseListAdapter
import com.mm.android.playphone.views.ptzmenu.cruise.add.AddCruisePopWindow
import com.mm.android.playphone.views.ptzmenu.cruise.detail.CruiseDetailActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralrevel.play.customview.PreviewPtzOperationCustomView
import session.AppManager2
import toast.ToastHelper
import res.R
import app.ui.callback.CompletionCallback
import app.ui.callback.ImageListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddCruiseHomePopWindow(
    anchorView: View,
    itemView: View?,
    width: Int,
    height: Int
) : BasePopWindow(itemView, width, height), OnClickListener, ImageListener,
    OnRefreshListener {
    private var recyclerView: SwipeRecyclerView? = null
    /**
     * Created in initViews, so isReady and onClick throw if used before initContent.
     */
    private lateinit var mAdapter: CruiseListAdapter
    private var navBackView: ImageView? = null
    private var emptyView: View? = null
    private var closeTipView: View? = null
    private var tipsView: View? = null
    private var activity: FragmentActivity? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var callback: CompletionCallback? = null
    private var addNewCruiseView: LinearLayout? = null
    private var group: Group? = null
    private var navAddNewCruiseView: View? = null
    /**
     * Anchor for the add-plan popup, which drops down from it.
     */
    private var anchorView: View
    private var presenter: PlayPresenter<*, *>? = null
    /**
     * Supplies the device serial and PTZ channel for every request and navigation; it has no value
     * until setSelectedWindowInfo is called.
     */
    private lateinit var mSelectedWindowInfo: WindowInfo
    /**
     * Holds the last non-empty list fetched; an empty or failed fetch leaves it unchanged.
     */
    private var cruiseInfos: ArrayList<CruiseInfo> = ArrayList()
    /**
     * The argument must be a non-null FragmentActivity, because the unchecked cast throws
     * otherwise.
     */
    override fun initContent(activity: Activity?) {
        this.activity = activity as FragmentActivity
        val contentView = contentView
        initViews(contentView)
        setClickListeners()
    }

    private fun initViews(contentView: View) {
        initRefreshLayout(contentView)
        mAdapter = CruiseListAdapter()
        mAdapter.setListener(this)
        // Tapping a plan opens its detail screen, but only while that plan is not on tour; while
        // it is touring, the user gets a toast instead.
        mAdapter.setOnItemClickListener { view: View?, pos: Int ->
            if ((mAdapter.getData(pos) as CruiseInfo).isOnTour) {
                val msg = activity?.resources?.getString(
                    R.string.tour_running_add_cruise_plan_tip
                )
                ToastHelper.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            } else {
                val cruiseInfo =
                    mAdapter.getData(pos) as CruiseInfo
                activity?.let {
                    CruiseDetailActivity.start(
                        it,
                        mSelectedWindowInfo.deviceSn,
                        mSelectedWindowInfo.ptzChannelNum,
                        cruiseInfo
                    )
                }
            }
        }
        recyclerView = contentView.findViewById(R.id.cruise_srv)
        if (null != recyclerView) {
            recyclerView!!.layoutManager = GridLayoutManager(activity, 1)
        }
        if (null != recyclerView) {
            recyclerView!!.setAdapter(mAdapter)
        }
        if (activity != null) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            val h = (activity!!.resources.displayMetrics.density * 16).toInt()
            params.topMargin = h
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
        // Views not present in the layout stay null, and every later use goes through a null check
        // or safe call.
        emptyView = contentView?.findViewById(R.id.empty_view)
        closeTipView = contentView?.findViewById(R.id.close_tip_iv)
        tipsView = contentView?.findViewById(R.id.cl_tips)
        addNewCruiseView = contentView?.findViewById(R.id.add_new_cruise)
        group = contentView?.findViewById(R.id.group)
        navBackView = contentView?.findViewById(R.id.nav_back_iv)
        navAddNewCruiseView = contentView?.findViewById(R.id.nav_add_new_cruise)
        // The first load happens as soon as the views exist, which is why the window info has to
        // be set first.
        refreshData()
    }

    private fun setClickListeners() {
        // The bottom add button and the navigation add button share one handler in onClick.
        if (null != addNewCruiseView) {
            addNewCruiseView!!.setOnClickListener(this)
        }
        if (null != navAddNewCruiseView) {
            navAddNewCruiseView!!.setOnClickListener(this)
        }
        if (null != navBackView) {
            navBackView!!.setOnClickListener(this)
        }
        if (null != closeTipView) {
            closeTipView!!.setOnClickListener(this)
        }
    }

    private fun initRefreshLayout(contentView: View?) {
        refreshLayout = contentView?.findViewById(R.id.cruise_srl)
        refreshLayout?.setOnRefreshListener(this)
        // Only refresh is used; automatic load-more is turned off because the whole list comes
        // back in one request.
        refreshLayout?.setEnableAutoLoadMore(false)
    }

    private fun showAddCruisePopWindow() {
        val context = contentView.context
        val view = View.inflate(context, R.layout.add_cruise_layout, null)
        // Passing -1 for both sizes is Android's MATCH_PARENT value, so the add popup fills the
        // space below the anchor.
        val addNewCruisePopWindow = AddCruisePopWindow(anchorView, view, -1, -1)
        addNewCruisePopWindow.showAsDropDown(anchorView)
        addNewCruisePopWindow.setPresenter(presenter)
        addNewCruisePopWindow.setWindowInfo(mSelectedWindowInfo)
        addNewCruisePopWindow.initContent(activity)
        // 关闭新建巡航弹窗后，隐藏按钮区
        addNewCruisePopWindow.setOnDismissListener { hidePtzOperation() }
    }

    /**
     * Part of the listener handed to the adapter; shows the given text as a short toast.
     */
    override fun showMessage(message: String) {
        ToastHelper.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Called by the adapter when a plan's tour switch is tapped; the switch's selected state tells
     * which request to send. Selected sends "start" through setPtzFocus, and unselected sends
     * "stop" through setPtzPosition. The progress dialog opens on the calling thread and is always
     * hidden on the main thread, whatever the outcome.
     */
    override fun loadImage(imageView: ImageView, pos: Int) {
        val msg = activity?.resources?.getString(R.string.common_msg_wait)
        DialogUtils.showProgressDialog(activity, msg, false)
        GlobalScope.launch(Dispatchers.IO) {
            // Stays null when a BusinessException is thrown, so the when below falls through to
            // the generic-error branch.
            var resultBean: ResultBean? = null
            try {
                val cruiseInfo = mAdapter.getData(pos) as CruiseInfo
                resultBean = if (imageView.isSelected) {
                    AppManager2.getPtzService().setPtzFocus(
                        mSelectedWindowInfo.deviceSn,
                        mSelectedWindowInfo.ptzChannelNum,
                        cruiseInfo.index,
                        "start",
                        cruiseInfo.name,
                        60000
                    )
                } else {
                    AppManager2.getPtzService().setPtzPosition(
                        mSelectedWindowInfo.deviceSn,
                        mSelectedWindowInfo.ptzChannelNum,
                        cruiseInfo.index,
                        "stop",
                        cruiseInfo.name,
                        60000
                    )
                }
            } catch (e: BusinessException) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) {
                DialogUtils.hideProgressDialogFragment()
                // Any code other than 200, or a null result, flips the switch back. For example, a
                // switch turned on whose start fails with 14010 ends up unselected again, with the
                // collection-point error toast.
                when (resultBean?.code) {
                    200 -> {
                        ToastHelper.makeText(activity,
                            activity?.resources?.getString(R.string.mobile_common_bec_operate_success),
                            Toast.LENGTH_SHORT
                        ).show()
                        // 刷新列表转态
                        mAdapter.getData(pos).setOnTour(imageView.isSelected)
                    }
                    16001 ->{
                        ToastHelper.makeText(activity,
                            activity?.resources?.getString(R.string.tour_running_add_cruise_plan_tip),
                            Toast.LENGTH_SHORT
                        ).show()
                        // 失败开关状态会错乱，设置为打开，则转态相反；设置为关闭，则状态相反
                        imageView.isSelected = !imageView.isSelected
                    }
                    14010 ->{
                        ToastHelper.makeText(activity,
                            activity?.resources?.getString(R.string.Video_Tour_Collection_Point_Error),
                            Toast.LENGTH_SHORT
                        ).show()
                        // 失败开关状态会错乱，设置为打开，则转态相反；设置为关闭，则状态相反
                        imageView.isSelected = !imageView.isSelected
                    }
                    else -> {
                        ToastHelper.makeText(activity,
                            activity?.resources?.getString(R.string.mobile_common_bec_ua_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        // 失败开关状态会错乱，设置为打开，则转态相反；设置为关闭，则状态相反
                        imageView.isSelected = !imageView.isSelected
                    }
                }
            }
        }
    }

    /**
     * True when at least one plan is on tour; a null or empty list gives false.
     */
    override fun isReady(): Boolean {
        var isReady = false
        val cruiseInfos = mAdapter.getDatas()
        if (cruiseInfos != null) {
            for (cruiseInfo in cruiseInfos) {
                if (cruiseInfo.isOnTour) {
                    isReady = true
                }
            }
        }
        return isReady
    }

    /**
     * Runs on pull-down and on autoRefresh; it calls getData(false) so that it fetches directly
     * instead of starting another autoRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(false)
    }

    override fun onClick(view: View?) {
        when (view) {
            addNewCruiseView, navAddNewCruiseView -> {
                // 巡航计划已达8个时提示，且不跳转
                if (mAdapter.getDatas() != null) {
                    if (mAdapter.getDatas().size >= 8) {
                        val msg = activity?.resources?.getString(R.string.add_cruise_plan_limit_tip)
                        ToastHelper.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                showAddCruisePopWindow()
                // 显示按钮区
                showPtzOperation()
            }
            navBackView -> dismiss()
            closeTipView ->{
                tipsView?.visibility = View.GONE
            }
        }
    }

    /**
     * With true, it only starts the refresh animation, and the fetch arrives through onRefresh;
     * with false, it fetches the list itself.
     */
    private fun getData(showDialog: Boolean) {
        // 确保已设置所选窗口信息
        mSelectedWindowInfo
        if (showDialog) {
            refreshLayout?.autoRefresh()
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                var listCruises: List<CruiseInfo>? = null
                try {
                    val channelNum = mSelectedWindowInfo.ptzChannelNum
                    listCruises = AppManager2.getPtzService()
                        .listCruises(
                            mSelectedWindowInfo.deviceSn,
                            channelNum,
                            60000
                        )
                } catch (e: BusinessException) {
                    e.printStackTrace()
                }
                withContext(Dispatchers.Main) {
                    // Stops the refresh animation on both the success and the failure paths.
                    refreshLayout?.finishRefresh()
                    // A null result (failed request) and an empty list both show the empty view and
                    // hide the list group and navigation add button; an empty list also clears the
                    // adapter, while a failed request leaves it as it was.
                    if (listCruises != null && listCruises.size > 0) {
                        if (null != callback) {
                            // Notified only when plans were loaded, never on an empty or failed
                            // fetch.
                            callback!!.onComplete()
                        }
                        cruiseInfos = listCruises as ArrayList<CruiseInfo>
                        mAdapter.refreshDatas(listCruises)
                        emptyView?.visibility = View.GONE
                        group?.visibility = View.VISIBLE
                        navAddNewCruiseView?.visibility = View.VISIBLE
                    } else {
                        if (listCruises != null) {
                            mAdapter.refreshDatas(listCruises)
                        }
                        emptyView?.visibility = View.VISIBLE
                        group?.visibility = View.GONE
                        navAddNewCruiseView?.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun setPresenter(presenter: PlayPresenter<*, *>?) {
        this.presenter = presenter
    }

    // 展示巡航按钮区
    private fun showPtzOperation() {
        // Looks up the in-cell PTZ operation view of the current play window by its key; nothing
        // happens when there is no presenter or the view is not a PreviewPtzOperationCustomView.
        // presenter!! is reached only after the safe calls found a presenter.
        val custom = presenter?.getPlayManager()?.getCustomView(presenter!!.getCurrentWindow(),
            CustomViewType.IN_CELL_WINDOW,"preview_ptz_operation")
        if(custom!=null && custom is PreviewPtzOperationCustomView) {
            custom.show()
        }
    }

    // 隐藏巡航按钮区
    private fun hidePtzOperation() {
        val custom = presenter?.getPlayManager()?.getCustomView(presenter!!.getCurrentWindow(),
            CustomViewType.IN_CELL_WINDOW,"preview_ptz_operation")
        if(custom!=null && custom is PreviewPtzOperationCustomView) {
            custom.hide()
        }
    }

    /**
     * Public entry for reloading; it goes through the refresh layout so the user sees the refresh
     * indicator.
     */
    fun refreshData() {
        getData(true)
    }

    fun setSelectedWindowInfo(windowInfo: WindowInfo) {
        mSelectedWindowInfo = windowInfo
    }

    init {
        this.anchorView = anchorView
        // Touches outside do not close the popup and it does not take focus, so it closes only
        // through the back view or by code.
        isOutsideTouchable = false
        isFocusable =false
    }
}
