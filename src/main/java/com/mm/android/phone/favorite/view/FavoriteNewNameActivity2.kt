/*
 * Lists the favorite groups for one device type so the user can pick one and save the passed-in
 * items into it, or open a dialog to create a new group. The presenter loads groups into
 * onGroupsLoaded, which builds or refreshes the adapter. Adapter selections update the groups list
 * and the Save button. A DMSSCommonEvent posted by the dialog triggers a reload that auto-selects
 * the last group, and onChannelResult reports the save outcome and closes the screen on success.
 */
package com.mm.android.phone.favorite.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.mm.android.base.mvp.presenter.FavoriteNewNamePresenter
import com.mm.android.direct.gdmssphone.databinding.FavoriteNewNameLayoutBinding
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView
import com.mm.android.phone.favorite.adapter.FavoriteNameAdapter

import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

import com.mm.android.base.mvp.constract.FavoriteNewNameContract.Presenter as FavoriteNewNameContractPresenter
import com.mm.android.base.mvp.constract.FavoriteNewNameContract.View as FavoriteNewNameContractView
import com.mm.android.base.mvp.constract.FavoriteNewNameContract.DialogPresenter as FavoriteNewNameDialogContractPresenter

class FavoriteNewNameActivity2<T : FavoriteNewNameContractPresenter> : BaseMvpActivity<T>(),
    FavoriteNewNameContractView {

    /**
     * Replaced wholesale on each load and on each adapter selection callback, so it always mirrors
     * the adapter's current data.
     */
    var groups: MutableList<Group> = mutableListOf()
    private var dataList: ArrayList<ListElement>? = null
    private var deviceType: Int = 0
    /**
     * Set only by the event handler and cleared after the next load, so exactly one reload
     * auto-selects the last group.
     */
    private var needRefresh: Boolean = false
    private var adapter: FavoriteNameAdapter? = null

    private lateinit var binding: FavoriteNewNameLayoutBinding
    lateinit var mTitleRight: RoundTextView

    override fun initLayout() {
        binding = FavoriteNewNameLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        // May be null when the intent has no "datas" extra; it is passed on unchanged to the
        // presenter and to the dialog.
        dataList = intent.getSerializableExtra("datas") as ArrayList<ListElement>?
        deviceType = intent.getIntExtra("deviceType", 0)
        mPresenter?.getFavoriteList(deviceType)
    }

    override fun initPresenter() {
        mPresenter = FavoriteNewNamePresenter<FavoriteNewNameActivity2<T>, contract.NewNameModel>(this) as T?
    }

    override fun initView() {
        (findViewById<View>(ViewIds.title_left_image) as ImageView).setOnClickListener {
            onBackClicked(it)
        }
        (findViewById<View>(ViewIds.title_center) as TextView).text = resources.getString(StringRes2.fav_name)

        mTitleRight = findViewById(ViewIds.title_right_text_round)
        mTitleRight.visibility = View.VISIBLE
        mTitleRight.text = resources.getString(StringRes2.favorite_file_create)
        findViewById<ImageView>(ViewIds.title_right_image).visibility = View.GONE
        mTitleRight.setOnClickListener { onCreateFileClicked(it) }

        binding.saveBtn.setOnClickListener { onSaveClicked(it) }
        updateSaveButton(false)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onCreateFileClicked(view: View) {
        showCreateFileDialog()
    }

    private fun onSaveClicked(view: View) {
        // Does nothing when no group is selected.
        val id = getSelectedGroupId()
        if (id == -1) return
        mPresenter?.addChannel2FavoriteFile(id, dataList ?: arrayListOf())
    }

    /**
     * Returns the id of the first selected group in list order, or -1 when none is selected.
     */
    private fun getSelectedGroupId(): Int {
        for (i in groups.indices) {
            if (groups[i].isSelected) {
                return groups[i].groupId
            }
        }
        return -1
    }

    fun updateSaveButton(enabled: Boolean) {
        binding.saveBtn.isEnabled = enabled
        binding.saveBtn.alpha = if (enabled) 1f else 0.2f
    }

    /**
     * Passes deviceType under the "type" key that the dialog reads as its device type.
     */
    fun showCreateFileDialog() {
        val fragment = FavoriteNewFileDialogFragment<FavoriteNewNameDialogContractPresenter>()
        val bundle = Bundle()
        bundle.putInt("type", deviceType)
        bundle.putSerializable("favorite_data_list", dataList)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "FavoriteNewFileDialogFragment")
    }

    override fun onGroupsLoaded(favoriteFile: MutableList<Group>) {
        groups = favoriteFile
        // Selects the last group in the reloaded list, relying on the list order the presenter
        // returns.
        if (needRefresh && groups.size > 0) {
            groups[groups.size - 1].isSelected = true
        }
        needRefresh = false
        // On the first load adapter is still null, so the run block creates it and attaches it
        // with a layout manager. Later loads reuse it through updateData.
        adapter?.updateFiles(groups)?:run{
            adapter = FavoriteNameAdapter(this, groups)
            binding.favoriteFileRv.adapter = adapter
            binding.favoriteFileRv.layoutManager = LinearLayoutManager(this)
            // Save is enabled from the tapped row's selected state, so deselecting a row disables
            // Save.
            adapter?.setOnItemClickListener { position, data ->
                groups = data
                updateSaveButton(data[position].isSelected)
            }
        }
    }

    override fun onMessageEvent(event: BaseEvent?) {
        if (event is DMSSCommonEvent) {
            val code = event.code
            if (code == DMSSCommonEvent.DELETE_LOCAL_VIDEO_IMAGE_FILE) {
                needRefresh = true
                mPresenter?.getFavoriteList(deviceType)
                // Enables Save before the reload completes, on the expectation that the reload
                // will select a group.
                updateSaveButton(true)
            }
        }
    }

    /**
     * On success the screen closes; on failure it stays open so the user can choose again.
     */
    override fun onChannelResult(result: Boolean) {
        if (result) {
            showToast(StringRes2.fav_channel_success)
            finish()
        } else {
            showToast(StringRes2.fav_channel_fail)
        }
    }
}
