/*
 * Lists the time defence schedules of an alarm hub. The hub's serial number comes in the
 * "deviceSN" extra; TimeDefencePresenter looks the hub up, loads the schedules and answers with
 * showTimeDefenceList (one row per schedule: its name and time) and setTimeDefenceEnabled, which
 * shows the list only when the hub answered.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.TimeDefencePresenter;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import app.contract.ArcTimeDefenceView;
import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import app.resources3.ResourceIds2;
import com.ralrevel.add_device.StringResourceIds;

public class ArcTimeDefenceActivity<T extends app.contract.TimeDefencePresenter> extends BaseMvpActivity<T> implements View.OnClickListener, ArcTimeDefenceView {

    private ListView timeDefenceListView;

    @Override
    protected void initPresenter() {
        // The presenter is created here and cast to the activity's type parameter T.
        mPresenter = (T) new TimeDefencePresenter<>(this, this);
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_arc_time_defence);
    }

    @Override
    protected void initView() {
        TextView center = (TextView) findViewById(ViewIds.title_center);
        center.setText(StringResourceIds.mobile_flutter_time_defence);
        ImageView left = (ImageView) findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_btn_back);
        left.setOnClickListener(this);
        // The list stays empty until showTimeDefenceList gives it an adapter.
        timeDefenceListView = findViewById(ViewIds.common_list);
    }

    @Override
    protected void initData() {
        // The intent is handed to the presenter before loading, so the presenter has the hub's
        // serial number when it starts the request.
        mPresenter.dispatchIntentData(getIntent());
        mPresenter.loadTimeDefence();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.title_left_image) {
            finish();
        }
    }

    @Override
    public void showTimeDefenceList(ArrayList<ArcTimeDefenceBean> beans) {
        // Each row is the schedule name, two spaces, then its time. For example, name "Night" with
        // time "22:00-06:00" shows as "Night  22:00-06:00".
        List<String> rows = new ArrayList<>();
        for (ArcTimeDefenceBean bean : beans) {
            rows.add(bean.getTimeName() + "  " + bean.getTime());
        }
        // A new adapter is set on every call, so each answer replaces the whole list rather than
        // adding to it.
        timeDefenceListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void setTimeDefenceEnabled(boolean enabled) {
        // GONE both hides the list and frees its space.
        timeDefenceListView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
