/*
 * Request to delete the groups with these ids.
 */
package com.ralrevel.smbhomeandroid.bean;

import java.util.List;

public class DeleteGroupParam {
    public List<String> ids;
}
