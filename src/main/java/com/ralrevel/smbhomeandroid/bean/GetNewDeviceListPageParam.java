/*
 * Request for the device list of a company space.
 */
package com.ralrevel.smbhomeandroid.bean;

public class GetNewDeviceListPageParam {
    public String companyId;
    public int pageNum = 1;
    public int pageSize = 10000;
}
