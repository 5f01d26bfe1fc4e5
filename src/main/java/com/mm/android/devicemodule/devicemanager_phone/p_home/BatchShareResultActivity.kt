/*
 * Shows the outcome of sharing several devices with one user at once. initData reads a serialized
 * BatchShareResult and an optional JSON list of HomeDeviceShareBean from the intent, fills the
 * header with the user's name, account and rounded avatar, and lists the success and failed
 * entries in one RecyclerView. The All, Success and Failed tabs each swap in a new adapter over
 * their subset and keep only the tapped tab selected. The edit button opens a reused rename
 * dialog, and its result replaces the name shown. Leaving by back or close posts
 * FinishCurrentPageEvent before finishing.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.bumptech.glide.Glide
import com.mm.android.devicemodule.databinding.ActivityBatchShareResultBinding
import com.mm.android.devicemodule.devicemanager_phone.adapter.BatchShareResultAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ItemShareChannelPermissionData
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.dialog.EditSharedUserNameDialog
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.BatchShareResult
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.DeviceShareResult
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.eventbus.event.FinishCurrentPageEvent
import com.mm.android.mobilecommon.utils.DisplayUtil
import com.mm.android.mobilecommon.utils.RoundCornersTransformation
import com.galtedex.core.utils.GsonUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.greenrobot.eventbus.EventBus

class BatchShareResultActivity : BaseActivity() {

    /**
     * Inflated by the delegate; its root becomes the content view in onCreate before initData
     * touches any view.
     */
    private val binding by ViewBindingDelegate(ActivityBatchShareResultBinding::inflate)
    private var batchResult: BatchShareResult? = null
    /**
     * Parsed from the "list" extra. It stays null when the extra is absent or empty, or when
     * parsing throws, and is handed to every adapter as is.
     */
    private var shareDeviceList: List<HomeDeviceShareBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
    }

    /**
     * Posts FinishCurrentPageEvent before finishing so bus subscribers see the same signal as the
     * close button sends.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(FinishCurrentPageEvent(""))
        finish()
    }

    private fun initData() {
        batchResult = intent.getSerializableExtra("result") as BatchShareResult
        // JSON errors are caught and printed, so a bad "list" extra leaves shareDeviceList null
        // instead of ending the screen.
        try {
            val listStr = intent.getStringExtra("list")
            listStr?.apply {
                if (isNotEmpty()) {
                    shareDeviceList =
                        GsonUtils.fromJsonList(listStr, HomeDeviceShareBean::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.run {

            batchResult?.run {
                tvUserName.text = username
                tvUserEmail.text = userAccount
                Glide.with(this@BatchShareResultActivity)
                    .load(userAvatarUrl)
                    .placeholder(DrawableRes2.me_body_account)
                    .error(DrawableRes2.me_body_account)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(
                        RoundCornersTransformation(
                            this@BatchShareResultActivity,
                            DisplayUtil.dip2px(this@BatchShareResultActivity, 40f),
                            RoundCornersTransformation.CornerType.ALL
                        )
                    )
                    .into(ivUserImg)

                // Success entries come first, then failed ones. For example, 3 successes and 2
                // failures give 5 rows, with the successes at positions 0 to 2. The ArrayList copy
                // matches the parameter type of onAllTabClicked.
                val list = ArrayList(listOf(successShareList, faildShareList).flatten())

                // Hides the tab row when either group is empty, for example 4 successes and 0
                // failures, because the All list would then equal the single non-empty group.
                if (successShareList.isNullOrEmpty() || faildShareList.isNullOrEmpty()) {
                    llBatchShareResultNum.visibility = View.GONE
                }

                // All starts selected to match the initial adapter below, which is built from the
                // combined list.
                llShareResultAll.isSelected = true
                tvBatchShareNumTotal.text = list.size.toString()
                tvBatchShareNumSuccess.text = successShareList.size.toString()
                tvBatchShareNumFailed.text = faildShareList.size.toString()

                // A single dialog instance serves every click, and onEditUserNameClicked rewrites
                // its arguments each time before showing it.
                val editSharedUserNameDialog = EditSharedUserNameDialog.newInstance()
                ivEditName.setOnClickListener {
                    onEditUserNameClicked(editSharedUserNameDialog, this@BatchShareResultActivity, this@run, it)
                }

                // Whatever string the dialog returns is written straight into the header name
                // view.
                editSharedUserNameDialog.setOnNameChangedListener { tvUserName.text = it }

                rvBatchShareResult.run {
                    val divider =
                        DividerItemDecoration(this@BatchShareResultActivity, DividerItemDecoration.VERTICAL)
                    divider.setDrawable(ColorDrawable(resources.getColor(ColorRes.neutral_bg_6_normal)))
                    addItemDecoration(divider)
                    // The row callback routes by type. Channel permission rows open
                    // ShareChannelDetailActivity, with a null channel name or permission turned
                    // into "". Device rows open SharedARCPermissionInfoActivity with the bean
                    // under "permission".
                    adapter = BatchShareResultAdapter(this@BatchShareResultActivity, list, shareDeviceList) { data, deviceId ->
                        when(data) {
                            is ItemShareChannelPermissionData -> ShareChannelDetailActivity.start(
                                this@BatchShareResultActivity,
                                deviceId,
                                data.channelName ?: "",
                                data.sharePermission ?: ""
                            )
                            is HomeDeviceShareBean -> Intent(this@BatchShareResultActivity, SharedARCPermissionInfoActivity::class.java).run {
                                putExtra("permission", data as Parcelable)
                                startActivity(this)
                            }
                        }
                    }
                    layoutManager = LinearLayoutManager(this@BatchShareResultActivity)
                }

                // Each tab replaces the adapter and layout manager instead of filtering the
                // current adapter in place.
                llShareResultAll.setOnClickListener {
                    onAllTabClicked(binding, this@BatchShareResultActivity, list, it)
                }

                llShareResultSuccess.setOnClickListener {
                    onSuccessTabClicked(binding, this@BatchShareResultActivity, this@run, it)
                }

                llShareResultFailed.setOnClickListener {
                    onFailedTabClicked(binding, this@BatchShareResultActivity, this@run, it)
                }
            }

            btnDeviceShareFinish.setOnClickListener { onCloseClicked(this@BatchShareResultActivity, it) }

        }
    }

    private fun onCloseClicked(activity: BatchShareResultActivity, it: View?) {
        EventBus.getDefault().post(FinishCurrentPageEvent(""))
        activity.finish()
    }

    /**
     * Rebuilds the combined list with the same click routing as the initial adapter. It clears the
     * other two tabs so only the tapped one is selected.
     */
    private fun onAllTabClicked(_this: ActivityBatchShareResultBinding, activity: BatchShareResultActivity, list: ArrayList<DeviceShareResult>, it: View?) {
        it?.isSelected = true;
        _this.llShareResultSuccess.isSelected = false
        _this.llShareResultFailed.isSelected = false
        _this.rvBatchShareResult.adapter =
            BatchShareResultAdapter(activity, list, activity.shareDeviceList) { data, deviceId ->
            when (data) {
                is ItemShareChannelPermissionData -> ShareChannelDetailActivity.start(
                    activity, deviceId,
                    data.channelName ?: "",
                    data.sharePermission ?: ""
                )
                is HomeDeviceShareBean -> Intent(
                    activity,
                    SharedARCPermissionInfoActivity::class.java
                )
                    .run {
                        putExtra("permission", data as Parcelable)
                        activity.startActivity(this)
                    }
            }
        }
        _this.rvBatchShareResult.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Shows only faildShareList. This adapter is built without a row click lambda.
     */
    private fun onFailedTabClicked(_this: ActivityBatchShareResultBinding, activity: BatchShareResultActivity, result: BatchShareResult, it: View?) {
        it?.isSelected = true;
        _this.llShareResultAll.isSelected = false
        _this.llShareResultSuccess.isSelected = false
        _this.rvBatchShareResult.adapter = BatchShareResultAdapter(activity, result.faildShareList, shareDeviceList)
        _this.rvBatchShareResult.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Shows only successShareList, with the same click routing as the All tab.
     */
    private fun onSuccessTabClicked(_this: ActivityBatchShareResultBinding, activity: BatchShareResultActivity, result: BatchShareResult, it: View?) {
        it?.isSelected = true;
        _this.llShareResultAll.isSelected = false
        _this.llShareResultFailed.isSelected = false
        _this.rvBatchShareResult.adapter = BatchShareResultAdapter(activity, result.successShareList, shareDeviceList) { data, deviceId ->
            when(data) {
                is ItemShareChannelPermissionData -> ShareChannelDetailActivity.start(
                    activity, deviceId,
                    data.channelName ?: "",
                    data.sharePermission ?: ""
                )
                is HomeDeviceShareBean -> Intent(activity, SharedARCPermissionInfoActivity::class.java)
                    .run {
                        putExtra("permission", data as Parcelable)
                        activity.startActivity(this)
                    }
            }
        }
        _this.rvBatchShareResult.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Rename arguments are "device_id", the deviceSN of successful entries only, plus the target
     * open user id and the username from the result. For example, success [A, B] and failed [C]
     * send ["A", "B"].
     */
    private fun onEditUserNameClicked(
        editSharedUserNameDialog: EditSharedUserNameDialog, activity: BatchShareResultActivity,
        result: BatchShareResult, it: View?
    ) {
        editSharedUserNameDialog.arguments = Bundle().apply {
            putStringArrayList("device_id", ArrayList(result.successShareList.map { it.deviceSN }))
            putString("Open_User_Id", result.targetOpenUserId)
            putString("Target_User_Name", result.username)
        }
        // The class name is the fragment tag.
        editSharedUserNameDialog.show(activity.supportFragmentManager, EditSharedUserNameDialog::class.java.name)
    }
}
