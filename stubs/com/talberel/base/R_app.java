/*
 * Stand-in for the base library's resource holder com.talberel.base.R_app (no registry serves the
 * library): the string id its callers use, taken from the app's string table.
 */
package com.talberel.base;

import com.ralrevel.add_device.StringResourceIds;

public final class R_app {
  public static final class string {
    public static final int mobile_common_bec_operate_fail = StringResourceIds.mobile_common_bec_operate_fail;
  }
}
