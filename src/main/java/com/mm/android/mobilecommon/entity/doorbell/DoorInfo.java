/*
 * Serializable type with no fields or methods, so an instance carries no data.
 */
package com.mm.android.mobilecommon.entity.doorbell;

import java.io.Serializable;

public class DoorInfo implements Serializable {

}
