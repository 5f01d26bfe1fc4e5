/*
 * Empty Serializable type with no fields or methods.
 */
package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;

public class DeviceAppLogInfo implements Serializable {

}
