/*
 * Builds a fresh list of DeviceListBean on every getDevicesByType call. A model device is
 * kept when its platform value exceeds 1 and its name is neither null nor empty; it is then
 * wrapped with the channels looked up by its SN. Nothing is cached between calls, so each call
 * reflects the model's current devices.
 */
package com.mm.android.base.mvp.presenter;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceListBean;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import contract.DeviceSearchContract;
import contract.DeviceSearchView;
import model.DeviceSearchModel;

public class FilteredDevicePresenter<T extends DeviceSearchView, F extends DeviceSearchModel> extends BasePresenter<T> implements DeviceSearchContract {

    protected F model;

    public FilteredDevicePresenter(T view) {
        super(view);
        initModel();
    }

    private void initModel() {
        model = (F) new DeviceSearchModel();
    }

    @Override
    public ArrayList<DeviceListBean> getDevicesByType(String key) {
        List<DeviceEntity> de=model.getDevices();
        ArrayList<DeviceListBean> deviceBeans = new ArrayList<>();
        DeviceListBean deviceBean;
        for(int i=0;i<de.size();i++){
            // A device named null or "" is left out even when its platform value qualifies.
            if(de.get(i).getDevPlatform()>1
                    &&de.get(i).getDeviceName()!=null
                    && !de.get(i).getDeviceName().equals("")){
                deviceBean = new DeviceListBean();
                deviceBean.setDeviceEntity(de.get(i));
                deviceBean.setChannelEntities(model.getChannels(de.get(i).getSN()));
                // A bean whose channel list comes back null is dropped, and one equal to a bean
                // already added is not added twice.
                if(!deviceBeans.contains(deviceBean)&&deviceBean.getChannelEntities()!=null)
                deviceBeans.add(deviceBean);
            }
        }
        LogHelper.d("blue","getDeviceListBeans = "+deviceBeans.size(),null);
        return deviceBeans;
    }
}
