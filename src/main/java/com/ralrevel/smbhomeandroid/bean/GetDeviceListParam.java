/*
 * Request for a page of the user's devices, all of them or those of some groups or ids.
 */
package com.ralrevel.smbhomeandroid.bean;

import java.util.List;

public class GetDeviceListParam {
    public int pageNum;
    public int pageSize;
    public List<Long> groupIds;
    public List<String> deviceIds;
}
