/*
 * Declares no fields or methods; it is only a serializable type.
 */
package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;

public class UniImageValidCodeInfo implements Serializable {

}
