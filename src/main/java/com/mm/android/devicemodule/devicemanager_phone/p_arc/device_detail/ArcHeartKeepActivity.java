/*
 * Edits two heartbeat settings of an alarm part with two seek bars and saves them through the
 * presenter. initData sets the bar ranges, hands the intent to the presenter and calls reset.
 * showPart then fills the bars, or showPartEmpty closes the screen. Save multiplies the two
 * values, and above a limit shows a notice whose only button still saves.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.PartInfoView;
import app.contract.PtzPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartPresenter2;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.widget.BubbleSeekBar;

public class ArcHeartKeepActivity<T extends PtzPresenter> extends BaseMvpActivity<T> implements View.OnClickListener,PartInfoView {

    private BubbleSeekBar enterDefenceSeekBar;
    private BubbleSeekBar outDefenceSeekBar;

    @Override
    protected void initPresenter() {
        // The presenter gets this screen as its PartInfoView and is cast to T without a check.
        this.mPresenter = (T)  new ArcPartPresenter2<>((PartInfoView)this,this);
    }

    @Override
    protected void initData() {
        // Ranges are set before reset so values delivered to showPart fall inside them.
        this.enterDefenceSeekBar.setMinMax(12,300);
        this.outDefenceSeekBar.setMinMax(3,60);
        this.mPresenter.dispatchIntentData(getIntent());
        this.mPresenter.reset();
    }

    @Override
    protected void initLayout() {
        setContentView( ResourceIds2.activity_arc_heart_keep);
    }

    @Override
    protected void initView() {
        TextView center = (TextView) findViewById( ViewIds.title_center);
        center.setText( StringResourceIds.heart_keep);

        ImageView left = (ImageView) findViewById( ViewIds.title_left_image);
        left.setBackgroundResource( DrawableRes2.title_btn_back);
        left.setOnClickListener(this);
        TextView right = (TextView) findViewById( ViewIds.title_right_text);
        right.setText( StringResourceIds.common_save);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(this);

        this.enterDefenceSeekBar = (BubbleSeekBar)this.findViewById( ViewIds.enter_defence_seekbar);
        this.outDefenceSeekBar = (BubbleSeekBar)this.findViewById( ViewIds.out_defence_seekbar);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            this.finish();
        } else if (id ==  ViewIds.title_right_text) {
            // The product only decides whether the notice is shown. For example, 300 × 30 = 9000
            // exceeds 7200 and shows it first, while 120 × 60 = 7200 saves at once. The notice
            // cannot be cancelled, so both paths save the same two values.
            int minute = this.enterDefenceSeekBar.getProgressWithOffset() * this.outDefenceSeekBar.getProgressWithOffset();
            if(minute > 7200) {
                new CommonAlertDialog.Builder(this).setMessage( StringResourceIds.mobile_flutter_arc_heart_tips).setCancelable(false).setPositiveButton( StringResourceIds.common_button_know, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        mPresenter.setPosition(enterDefenceSeekBar.getProgressWithOffset(), outDefenceSeekBar.getProgressWithOffset());
                    }
                }).show();
            } else {
                this.mPresenter.setPosition(this.enterDefenceSeekBar.getProgressWithOffset(), this.outDefenceSeekBar.getProgressWithOffset());
            }
        }
    }

    @Override
    public void showPartEmpty() {
        this.finish();
    }


    @Override
    public void showPart(ArcPartInfo partInfo) {
        // The heartbeat interval goes to the first bar and the offline times to the second, the
        // same order setPosition receives them in.
        this.enterDefenceSeekBar.setProgressWithOffset(partInfo.getHeartbeatInterval());
        this.outDefenceSeekBar.setProgressWithOffset(partInfo.getHeartbeatOfflineTimes());
    }
}
