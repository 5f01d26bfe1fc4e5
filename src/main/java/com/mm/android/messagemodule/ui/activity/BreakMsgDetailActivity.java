/*
 * Shows the details of one pushed break message and lets the user mark it fixed or not fixed, or
 * go rate it. The presenter built in initPresenter receives the launching Intent in initData and
 * calls back through the view methods here, filling the text rows and choosing between the stored
 * stars and the evaluate button. Rating happens in a BreakMsgStarFragment dialog. When an event
 * carrying the rated bean comes back, showAppraised switches the screen to its read-only rated
 * state.
 */
package com.mm.android.messagemodule.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.messagemodulebase.mvp.presenter.MessageDetailPresenter;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.message.BreakMsgBean;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity;
import com.mm.android.mobilecommon.widget.StarEvaluate;

import app.message.view.BreakMessagePresenter;
import app.message.view.NoticeView;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

/**
 * 故障推送详情界面
 */
public class BreakMsgDetailActivity<T extends BreakMessagePresenter> extends BaseMvpFragmentActivity<T> implements NoticeView, View.OnClickListener {
    private TextView deviceFix;
    private TextView breakType;
    private TextView beginTime;
    private TextView fixTime;
    private View detailStarArea;
    private StarEvaluate starEvaluate;
    private TextView commitButton;
    private TextView noFixButton;
    private TextView goEvaluateButton;
    private LinearLayout bottomLayout;

    /**
     * Adds the localized title in front of the content, or hides the row when the content is null
     * or empty. For example, title "A" with content "B" shows "AB".
     */
    @SuppressLint("SetTextI18n")
    private void setItemText(TextView tv, String title, String content) {
        if (TextUtils.isEmpty(content)){
            tv.setVisibility(View.GONE);
        }else {
            tv.setText(title + content);
            tv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Puts the screen into its rated state: the stars show the given count and every action button
     * and the bottom bar are hidden. currentStar must be a decimal integer string, because
     * Integer.valueOf throws NumberFormatException otherwise.
     */
    public void showAppraised(String currentStar) {
        detailStarArea.setVisibility(View.VISIBLE);
        starEvaluate.setCurStar(Integer.valueOf(currentStar));
        commitButton.setVisibility(View.GONE);
        noFixButton.setVisibility(View.GONE);
        goEvaluateButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLabel(String label) {
        // showLabel, showError and showProgressText each fill one labeled row through setItemText:
        // begin time, fix time and break type.
        setItemText(beginTime, getString(StringResourceIds.break_begin_time), label);
    }

    @Override
    public void showEmptyState() {
        commitButton.setVisibility(View.GONE);
        noFixButton.setVisibility(View.GONE);
        goEvaluateButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void clearState() {
        finish();
    }

    @Override
    public void showHint(String text) {
        // The string resource is a format pattern, and the presenter's text is substituted into
        // it.
        text = String.format(getString(StringResourceIds.break_order_fix), text);
        deviceFix.setText(text);
    }

    /**
     * Opens the rating dialog and passes the presenter's current break message under the key
     * breakMsgBean. The dialog hands that bundle to its own presenter.
     */
    @Override
    public void hideHint() {
        BreakMsgStarFragment fragment = new BreakMsgStarFragment<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("breakMsgBean", ((BreakMessagePresenter)mPresenter).getBreakMessage());
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "BreakMsgStarFragment");
    }

    @Override
    protected void initData() {
        ((BreakMessagePresenter)mPresenter).dispatchIntentData(getIntent());
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutResources.message_module_break_msg_detail_layout);
    }

    @Override
    protected void initPresenter() {
        // initData and every click handler cast this presenter to BreakMessagePresenter, so it
        // must be one or the cast throws ClassCastException.
        mPresenter = new MessageDetailPresenter<>(this, this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(ViewIds.title_center)).setText(StringResourceIds.exceptionMessage);
        ((ImageView) findViewById(ViewIds.title_left_image)).setOnClickListener(this);

        deviceFix = findViewById(ViewIds.device_fix);
        breakType = findViewById(ViewIds.break_type);
        beginTime = findViewById(ViewIds.begin_time);
        fixTime = findViewById(ViewIds.fix_time);
        detailStarArea = findViewById(ViewIds.break_detail_star_area);
        starEvaluate = findViewById(ViewIds.star_evaluate);
        // These stars only display a stored rating; the user enters ratings in the dialog.
        starEvaluate.setClickAbility(false);
        commitButton = findViewById(ViewIds.break_msg_commit_btn);
        commitButton.setOnClickListener(this);
        noFixButton = findViewById(ViewIds.break_msg_no_fix_btn);
        noFixButton.setOnClickListener(this);
        goEvaluateButton = findViewById(ViewIds.btn_go_evaluate);
        goEvaluateButton.setOnClickListener(this);
        bottomLayout = findViewById(ViewIds.ll_bottom);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The commit button routes to onBreakClick and the no-fix button to markBreakRead. The
        // evaluate button reuses hideHint to open the rating dialog.
        if (id == ViewIds.title_left_image) {
            finish();

        } else if (id == ViewIds.break_msg_commit_btn) {
            // 故障已修复
            ((BreakMessagePresenter)mPresenter).onBreakClick();

        } else if (id == ViewIds.break_msg_no_fix_btn) {
            // 故障未修复
            ((BreakMessagePresenter)mPresenter).markBreakRead();

        } else if (id == ViewIds.btn_go_evaluate) {
            // 前往评价
            hideHint();
        }
    }

    @Override
    protected void onDestroy() {
        // loadBreakDetail runs after the activity's own teardown, each time the screen is
        // destroyed.
        super.onDestroy();
        ((BreakMessagePresenter)mPresenter).loadBreakDetail();
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof MessageCenterEvent) {
            // Only the star-set event code is handled, compared case-insensitively. The bean is
            // read under afterStarSet and ignored when it is absent.
            if ("message_star_set_action".equalsIgnoreCase(event.getCode())) {
                BreakMsgBean afterStarSet = (BreakMsgBean) ((MessageCenterEvent) event).getBundle().getSerializable("afterStarSet");
                if (afterStarSet != null) {
                    showAppraised(afterStarSet.getAppraise());
                }
            }
        }
    }

    @Override
    public void showError(String label) {
        setItemText(fixTime, getString(StringResourceIds.break_fix_time), label);
    }

    @Override
    public void showProgressText(String label) {
        setItemText(breakType, getString(StringResourceIds.break_type), label);
    }

    @Override
    public void showDialog(String fixState, String appraised) {
        // State "3" always offers the evaluate button. State "1" offers it only while appraised is
        // empty, and otherwise shows the stored stars. Any other state leaves visibility
        // unchanged. For example, "1" with "4" shows four stars and hides the bottom bar.
        if ("3".equals(fixState)) {
            detailStarArea.setVisibility(View.GONE);
            goEvaluateButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else if ("1".equals(fixState)) {
            if (TextUtils.isEmpty(appraised)) {
                detailStarArea.setVisibility(View.GONE);
                goEvaluateButton.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                detailStarArea.setVisibility(View.VISIBLE);
                starEvaluate.setCurStar(Integer.valueOf(appraised));
                goEvaluateButton.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }
}
