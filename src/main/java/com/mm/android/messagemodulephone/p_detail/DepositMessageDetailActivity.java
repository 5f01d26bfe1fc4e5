/*
 * The result of a device deposit or transfer, opened from the personal message list with the
 * message's JSON content in the "detailContent" extra; MessageDepositPresenter reads it and sets
 * the texts here: the result as title, the time, and the tip, hint and result lines as content.
 */
package com.mm.android.messagemodulephone.p_detail;

import android.view.View;
import android.widget.TextView;

import com.mm.android.messagemodulebase.mvp.presenter.MessageDepositPresenter;
import com.mm.android.mobilecommon.entity.message.DepositBaseBean;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.List;

import app.ids.ViewIds;
import app.message.view.DepositView;
import app.resources.LayoutResources;

public class DepositMessageDetailActivity extends BaseMvpActivity<MessageDepositPresenter<DepositView>> implements DepositView {
    private TextView titleText;
    private TextView timeText;
    private TextView contentText;

    @Override
    protected void initLayout() {
        setContentView(LayoutResources.message_module_activity_system_message_content);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessageDepositPresenter<DepositView>(this, this);
    }

    @Override
    protected void initView() {
        titleText = findViewById(ViewIds.tv_content_title);
        timeText = findViewById(ViewIds.tv_content_time);
        contentText = findViewById(ViewIds.tv_content);
        findViewById(ViewIds.buy_strategy_lv).setVisibility(View.GONE);
        findViewById(ViewIds.buy_strategy_tv).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
    }

    private void addLine(String line) {
        contentText.append(contentText.length() == 0 ? line : "\n" + line);
    }

    @Override
    public void showErrorText(String code) {
        titleText.setText(code);
    }

    @Override
    public void showDepositLists(List<? extends DepositBaseBean> localList, List<? extends DepositBaseBean> cloudList) {
        // The device lists need the deposit list adapter, which is not written yet.
    }

    @Override
    public void showDepositError(String errorMessage) {
        timeText.setText(errorMessage);
    }

    @Override
    public void showDepositResult(String title, boolean showCancel) {
        addLine(title);
    }

    @Override
    public void showDepositTip(String tip) {
        addLine(tip);
    }

    @Override
    public void setDepositEnabled(boolean isChecked) {
        contentText.setEnabled(isChecked);
    }

    @Override
    public void showDepositHint(String hint) {
        addLine(hint);
    }
}
