/*
 * A page of the user's devices, each with its channels and subsystems.
 */
package com.ralrevel.smbhomeandroid.bean;

import com.ralrevel.bean.DeviceEntity;

import java.util.List;

public class GetDeviceListResp extends BaseResp {
    public DataBean data;

    public static class DataBean {
        public int total;
        public List<DeviceEntity> deviceList;
    }
}
