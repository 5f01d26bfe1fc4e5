/*
 * Shows a pending card and links it to an ARC user before saving. The presenter, an
 * ArcCardPresenter2 built in initPresenter, is filled from the launch bundle in initData and then
 * holds the device, card and user that every handler reads. Picking a user opens a screen for a
 * result under request code 10001, and the returned user is stored in the presenter and displayed.
 * Confirming appends the card id to that user and hands the user to the presenter. The presenter's
 * callbacks then end the screen: refreshArcCard and clearArcCard both post a modify event on
 * EventBus and finish, and clearArcCard first shows a success toast.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcAddCardConfirmBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcCardPresenter2
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcCardBean
import com.mm.android.mobilecommon.entity.arc.ArcUserBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle
import app.contract.ArcCardView2
import app.contract.ArcUserPresenter2
import com.mm.android.qrscan.ColorRes as ColorRes2
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import org.greenrobot.eventbus.EventBus

class ArcAddCardConfirmActivity<T : ArcUserPresenter2> : BaseMvpActivity<T>(),
    ArcCardView2 {

    /**
     * lateinit, so reading it before initLayout has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityArcAddCardConfirmBinding

    /** 标题栏 */
    private lateinit var title: CommonTitle

    override fun initLayout() {
        binding = ActivityArcAddCardConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        //设置标题栏
        title = findViewById(IdRes2.title)
        initTitle()
    }

    override fun initData() {
        val mPresenterTmp = mPresenter
        mPresenterTmp.dispatchBundleData(bundle)
        // When the presenter reports ARC as enabled, the card id is shown and the user slot starts
        // with a select prompt and a visible right icon. Otherwise the user from the bundle is
        // shown with the right icon hidden.
        val isFromArcHome = mPresenterTmp.isArcEnabled()
        if (isFromArcHome) {

            binding.g.setLeftText(getString(StringRes2.add_device_please_select))
            binding.g.setLeftTextColor(resources.getColor(ColorRes2.color_common_level2_text))
            binding.g.showRightIvView(true)

            val arcCard = mPresenterTmp.getArcCard()
            // Only this branch displays the card id, although onConfirmClick reads the card in
            // both cases.
            binding.h.text = arcCard.cardId

        } else {
            val user = mPresenterTmp.getArcUser()
            binding.g.setLeftText(user.name)
            binding.g.setLeftTextColor(resources.getColor(ColorRes2.color_common_all_tabbar_text_n))
            binding.g.showRightIvView(false)
        }
    }

    override fun bindEvent() {
        binding.b.setOnClickListener { v -> onConfirmClick(v) }
        binding.g.setOnClickListener { v -> onSelectUserClick(v) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter() {
        // The activity is passed for both constructor arguments and implements ArcCardView2, so
        // the presenter reports back through the callbacks below.
        mPresenter = ArcCardPresenter2(this, this) as T
    }

    override fun showArcCardError() {
    }

    override fun showArcCardEmpty() {
    }

    override fun showArcCardLoading() {
        showToast(StringRes2.emap_save_failed)
    }

    override fun showArcCard(cardBean: ArcCardBean?) {
    }

    override fun hideArcCard() {
    }

    /**
     * Refresh and clear both end the screen through finishAndNotify, so a later callback after
     * finishing posts no second event.
     */
    override fun refreshArcCard() {
        finishAndNotify()
    }

    override fun clearArcCard() {
        showToast(StringRes2.emap_save_success)
        finishAndNotify()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001 matches the request code used in onSelectUserClick. Results from other requests,
        // and results that are not RESULT_OK, are ignored.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // 获取Intent里的bundle参数
            val bundle = data!!.getBundleExtra(AppConstant.BUNDLE_KEY)
            if (bundle != null) {
                // The user is stored in the presenter before it is displayed, so onConfirmClick
                // reads the new choice. A missing bundle changes nothing.
                val arcUserBean = bundle.getSerializable("Arc_User_Bean") as ArcUserBean?
                mPresenter.selectArcUser(arcUserBean)
                showSelectedUser(arcUserBean)
            }
        }
    }

    /** 点击确认按钮 */
    private fun onConfirmClick(view: View) {
        val mPresenterTmp = mPresenter
        val device = mPresenterTmp.getDeviceEntity()
        val user = mPresenterTmp.getArcUser()
        val arcCard = mPresenterTmp.getArcCard()
        // Nothing happens unless the device, the user and the card are all present.
        if (device != null && user != null && arcCard != null) {
            // A user with no card list gets an empty one so that the id can be appended.
            if (user.card == null) {
                user.card = ArrayList()
            }

            // If the user already holds this card id, nothing is sent and an error toast appears.
            // Otherwise the id is added in place to the presenter's user object, and that user is
            // passed on together with the device.
            if (!user.card.contains(arcCard.cardId)) {
                user.card.add(arcCard.cardId)
                mPresenterTmp.deleteArcUser(device, user)
            } else {
                showToast(StringRes2.request_card_error)
            }
        }
    }

    /** 选择关联用户 */
    private fun onSelectUserClick(view: View) {
        val arcCardUserBean = Bundle()
        val device = mPresenter.getDeviceEntity()
        // Only the device is forwarded. The chosen user comes back under the key Arc_User_Bean and
        // is read in onActivityResult.
        arcCardUserBean.putSerializable(AppConstant.DEVICE, device)
        goToActivityForResult(ArcCardAssociatedUserActivity::class.java, arcCardUserBean, 10001)
    }

    /** 触发Title的回调 */
    private fun onTitleBackClick(i: Int) {
        // Only index 0 from the title bar closes the screen, and every other index is ignored.
        when (i) {
            0 -> finish()
            else -> {}
        }
    }

    /** 显示选中用户信息 */
    private fun showSelectedUser(areaUserBean: ArcUserBean?) {
        // A null user leaves the current display unchanged.
        if (null != areaUserBean) {
            binding.g.setLeftText(areaUserBean.name)
            binding.g.setLeftTextColor(resources.getColor(ColorRes2.color_common_all_tabbar_text_n))
            binding.g.showRightIvView(true)
        }
    }

    /** 初始化Titlebar */
    private fun initTitle() {
        title.initView(DrawableRes2.mobile_common_title_back, 0, 0)
        title.setTitleTextCenter(getString(StringRes2.add_card))
        title.setVisibleBottom(0)
        title.setOnTitleClickListener { index -> onTitleBackClick(index) }
    }

    private fun finishAndNotify() {
        // The isFinishing guard keeps the event from being posted twice when several presenter
        // callbacks arrive.
        if (!isFinishing) {
            EventBus.getDefault()
                .post(DeviceManagerCommonEvent("device_arc_part_modify_relay_enable"))

            finish()
        }
    }
}
