/*
 * Request to put the groups in the order of these ids.
 */
package com.ralrevel.smbhomeandroid.bean;

import java.util.List;

public class ModifyGroupSortParam {
    public List<String> ids;
}
