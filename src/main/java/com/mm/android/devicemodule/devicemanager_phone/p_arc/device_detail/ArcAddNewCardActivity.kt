/*
 * Sends an add-card request for an ARC user and runs a countdown of 30 while it waits for the
 * presenter's reply. initData loads the presenter from the bundle, and startCountdown then sends
 * modifyArcUser when ARC is enabled, or otherwise addArcUser with the user's id, cards and group.
 * The presenter answers through the ArcCardView2 callbacks. showArcCard opens
 * ArcAddCardConfirmActivity with the card, the enabled flag and the device, while hideArcCard,
 * refreshArcCard and clearArcCard close this screen. System back, the title back icon and the back
 * button all go through cancelAddCard, which stops the countdown and calls queryArcUser.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.os.Bundle
import android.view.View
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcAddNewCardBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcCardPresenter2
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcCardBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.SimpleHandlerCountdownHelper
import app.contract.ArcCardView2
import app.contract.ArcUserPresenter2
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import org.greenrobot.eventbus.EventBus

class ArcAddNewCardActivity<T : ArcUserPresenter2> : BaseMvpActivity<T>(),
    ArcCardView2 {

    /** 标题栏 */
    private lateinit var title: CommonTitle

    /** 计时器 */
    private var countdownHelper: SimpleHandlerCountdownHelper? = null

    private lateinit var binding: ActivityArcAddNewCardBinding

    override fun initLayout() {
        binding = ActivityArcAddNewCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        //设置标题栏
        title = findViewById(IdRes2.title)
        initTitle()
    }

    override fun initData() {
        mPresenter.dispatchBundleData(bundle)
        startCountdown()
    }

    override fun bindEvent() {
        binding.b.setOnClickListener { v -> onBackClick(v) }
        binding.d.setOnClickListener { v -> onRetryClick(v) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter() {
        mPresenter = ArcCardPresenter2(this, this) as T
    }

    /**
     * System back does not finish directly and goes through cancelAddCard instead.
     */
    override fun onBackPressed() {
        cancelAddCard()
    }

    override fun showArcCardError() {
        showToast(StringRes2.cancel_add_card_failed)
    }

    override fun showArcCardEmpty() {
        showToast(StringRes2.device_soft_ap_step7_confirm_error_tips1)
    }

    override fun showArcCardLoading() {
    }

    override fun showArcCard(cardBean: ArcCardBean?) {
        // A null card does nothing and leaves the screen open. Otherwise the confirm screen gets
        // the card under Arc_Card_Bean, the presenter's enabled flag under from_arc_home, and the
        // device.
        if (cardBean != null) {
            val cPresenter = mPresenter
            // 创建附加数据
            val arcCardAboutBean = Bundle()
            arcCardAboutBean.putSerializable("Arc_Card_Bean", cardBean)
            arcCardAboutBean.putBoolean("from_arc_home", cPresenter.isArcEnabled())
            arcCardAboutBean.putSerializable(AppConstant.DEVICE, cPresenter.getDeviceEntity())
            goToActivity(ArcAddCardConfirmActivity::class.java, arcCardAboutBean)
            // This screen closes after launching the confirm screen, so going back from there does
            // not return here.
            finishIfAlive()
        }
    }

    override fun hideArcCard() {
        finishIfAlive()
    }

    override fun refreshArcCard() {
        finishIfAlive()
    }

    override fun clearArcCard() {
        // Unlike the other closing callbacks, this one posts a success event first and finishes
        // without the isFinishing check.
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_add_card_success"))
        countdownHelper?.stop()
        finish()
    }

    /** 触发Title的回调 */
    private fun onTitleBackClick(i: Int) {
        when (i) {
            0 -> {
                cancelAddCard()
            }

            else -> {}
        }
    }

    /** 返回点击 */
    private fun onBackClick(view: View) {
        cancelAddCard()
    }

    /** 重试点击 */
    private fun onRetryClick(view: View) {
        // Retry acts only once the helper exists and reports the status try_again, and presses in
        // any other status are ignored.
        if (countdownHelper == null) return
        if ("try_again" == countdownHelper!!.status) {
            // The countdown restarts at 30 before the request is resent, using the same branch
            // rules as startCountdown.
            countdownHelper!!.reStart(30)

            val mPresenterTmp = mPresenter
            val device = mPresenterTmp.getDeviceEntity()
            val user = mPresenterTmp.getArcUser()
            if (device != null && mPresenterTmp.isArcEnabled()) {
                mPresenterTmp.modifyArcUser(device, user)
            } else if (device != null && user != null) {
                mPresenterTmp.addArcUser(device, user.id, user.card, user.group)
            }
        }
    }

    /** 开始倒计时 */
    private fun startCountdown() {
        val mPresenterTmp = mPresenter
        val device = mPresenterTmp.getDeviceEntity()
        val user = mPresenterTmp.getArcUser()
        // Both branches start a countdown of 30 on the same view. They differ only in which
        // request is sent and which listener resets the label.
        if (device != null && mPresenterTmp.isArcEnabled()) {
            mPresenterTmp.modifyArcUser(device, user)
            countdownHelper = SimpleHandlerCountdownHelper(30, binding.h)
            countdownHelper!!.setHelperListener { resetRetryLabel() }
            countdownHelper!!.start()
        } else if (device != null && user != null) {
            mPresenterTmp.addArcUser(device, user.id, user.card, user.group)
            countdownHelper = SimpleHandlerCountdownHelper(30, binding.h)
            countdownHelper!!.setHelperListener { resetRetryLabelAfterSend() }
            countdownHelper!!.start()
        }
    }

    /** 重置重试标签 */
    private fun resetRetryLabel() {
        binding.h.setText(StringRes2.son_Retry)
    }

    /** 重置重试标签 */
    private fun resetRetryLabelAfterSend() {
        binding.h.setText(StringRes2.son_Retry)
    }

    /** 取消添加卡片 */
    private fun cancelAddCard() {
        // Stopping first keeps the countdown from firing its listener after cancelling. With no
        // device, the countdown stops but nothing is queried and the screen stays open.
        countdownHelper?.stop()
        val mPresenterTmp = mPresenter
        val device = mPresenterTmp.getDeviceEntity()
        if (device != null) {
            mPresenterTmp.queryArcUser(device)
        }
    }

    /** 初始化Titlebar */
    private fun initTitle() {
        title.initView(DrawableRes2.mobile_common_title_back, 0, 0)
        title.setTitleTextCenter(getString(StringRes2.add_card))
        title.setVisibleBottom(0)
        title.setOnTitleClickListener { index -> onTitleBackClick(index) }
    }

    private fun finishIfAlive() {
        // Guards against finishing twice when several callbacks arrive.
        countdownHelper?.stop()
        if (!isFinishing) finish()
    }
}
