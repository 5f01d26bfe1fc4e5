/*
 * Serializable type with no fields or methods, so an instance carries no data.
 */
package com.mm.android.mobilecommon.entity.doorAccess;

import java.io.Serializable;

public class DoorAccessTempPwdList implements Serializable {

}
