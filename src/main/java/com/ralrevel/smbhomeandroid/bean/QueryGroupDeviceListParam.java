/*
 * Request for the devices of these groups; showNoGroup adds the devices in no group.
 */
package com.ralrevel.smbhomeandroid.bean;

import java.util.List;

public class QueryGroupDeviceListParam {
    public List<String> ids;
    public boolean showNoGroup;
}
