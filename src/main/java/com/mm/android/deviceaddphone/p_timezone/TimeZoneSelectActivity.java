/*
 * Lets the user pick a time zone from one of two sources, chosen by the app provider's
 * useCloudTimeZone flag. With the flag on, the list uses a TimeZoneProAdapter whose rows are
 * fetched off the main thread from the device service, and the code returned by the presenter's
 * getSavedPassword is pre-selected. With it off, the list uses a TimeZoneAdapter built from
 * CityHelper's city list, pre-selecting the position CityHelper maps from getSecurityType.
 * onItemClick reads the flag again, so the tapped position indexes whichever adapter initData
 * attached. The pick is returned with RESULT_OK (-1) as a TimeZoneEntity, a city object or a JSON
 * string.
 */
package com.mm.android.deviceaddphone.p_timezone;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adddevice.contract.WifiPasswordPresenter;
import app.adddevice.contract.WifiSettingView;
import app.deviceadd.presenter.AreaIndexPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.deviceaddbase.helper.CityHelper;
import com.mm.android.deviceaddphone.adapter.TimeZoneProAdapter;
import com.mm.android.mobilecommon.asyncbuilder.AsyncBuilder;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.cloud.TimeZoneEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.StringUtility;

import java.util.List;

import com.mm.android.devicemodule.devicemanager_phone.adapter.TimeZoneAdapter;

import org.json.JSONObject;

import session.AppManager2;

public class TimeZoneSelectActivity<T extends WifiPasswordPresenter> extends BaseMvpActivity<T>
        implements WifiSettingView, View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView timeZoneList;
    /**
     * Defaults to false when the extra is absent. It is consulted only on the local path, where it
     * selects the JSON "cityInfo" result over the "city" object.
     */
    private boolean isFromSmbAddDevice;
    /**
     * Built in initData whatever the flag says, but it is the list's adapter only when cloud time
     * zones are off.
     */
    private TimeZoneAdapter cityAdapter;
    private TimeZoneProAdapter timeZoneAdapter;

    @Override
    protected void initData() {
        ((WifiPasswordPresenter) mPresenter).dispatchIntentData(getIntent());

        isFromSmbAddDevice = getIntent().getBooleanExtra("isFromSmbAddDevice", false);
        cityAdapter = new TimeZoneAdapter(this, new CityHelper().getCityList(this));

        timeZoneAdapter = new TimeZoneProAdapter(this);
        if (AppManager2.getAppProvider().useCloudTimeZone()) {
            ((WifiPasswordPresenter) mPresenter).dispatchIntentData(getIntent());
            // timeZoneList is bound in initView, so initView must have run before initData reaches
            // this line.
            timeZoneList.setAdapter(timeZoneAdapter);
            timeZoneAdapter.setSelectedCode(((WifiPasswordPresenter) mPresenter).getSavedPassword());
            // doInBackground runs the service call off the main thread, and resultInMain delivers
            // onSuccess on the main thread, where the rows are given to the adapter already
            // attached to the list.
            AsyncBuilder.createTask(new AsyncBuilder.BusinessTask<List<TimeZoneEntity>>() {
                @Override
                public List<TimeZoneEntity> doInBackground() throws Exception {
                    return AppManager2.getDeviceCloudApi().listTimeZones();
                }
            }).resultInMain(null, new AsyncBuilder.ResultListener<List<TimeZoneEntity>>() {
                @Override
                public void onSuccess(List<TimeZoneEntity> entities) {
                    timeZoneAdapter.setData(entities);
                }

                @Override
                public void onError(@NonNull BusinessException e) {
                    showToastInfo(UniBusinessErrorTip.getErrorTip(e, TimeZoneSelectActivity.this));
                }
            });
        } else {
            timeZoneList.setAdapter(cityAdapter);
            // The stored area index is turned into a list position. setSelection then scrolls the
            // list to that row so the pre-selected city is visible when the screen opens.
            int pos = CityHelper.getHelper().getIndexByAreaIndex(this,((WifiPasswordPresenter) mPresenter).getSecurityType());
            cityAdapter.setSelectedPosition(pos);
            timeZoneList.setSelection(pos);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_settings_choose_timezone_phone);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new AreaIndexPresenter<>(this);
    }

    @Override
    protected void initView() {
        TextView tvCenter = findViewById(ViewIds.title_center);
        tvCenter.setText(StringResourceIds.cloud_add_device_time_zone);
        ImageView mImgBack = findViewById(ViewIds.title_left_image);
        mImgBack.setBackgroundResource(DrawableRes2.title_btn_back);
        mImgBack.setOnClickListener(this);

        timeZoneList = (ListView) findViewById(ViewIds.time_zone_list);
        timeZoneList.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (AppManager2.getAppProvider().useCloudTimeZone()) {
            // The position indexes the fetched entity list. The highlight is updated before
            // finishing, and the whole entity goes back under "city".
            TimeZoneEntity entity = timeZoneAdapter.getData().get(position);
            timeZoneAdapter.setSelectedCode(entity.getCode());
            timeZoneAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra("city", entity);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // The SMB add-device caller gets a flattened JSON string instead of a City object.
        if (isFromSmbAddDevice) {
            cityAdapter.setSelectedPosition(position);
            cityAdapter.notifyDataSetChanged();
            CityHelper.City city = cityAdapter.getSelectedCity();
            Intent intent = new Intent();
            JSONObject object = new JSONObject();
            try {
                object.put("id", city.getId());
                // TimeZoneUTC is built from "(", the city's time zone, ")" and the city name,
                // passed in that order.
                object.put("TimeZoneUTC",
                        StringUtility.appendStr("(", city.getTimeZone(), ")", city.getName()));
                intent.putExtra("cityInfo", object.toString());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            cityAdapter.setSelectedPosition(position);
            cityAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            // Other callers get the selected City under "city". This is the same key the cloud
            // path uses, but the value has a different type.
            intent.putExtra("city", cityAdapter.getSelectedCity());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
