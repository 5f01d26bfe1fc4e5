/*
 * Empty Serializable type with no fields or methods; instances carry no data.
 */
package com.mm.android.mobilecommon.entity.account;

import java.io.Serializable;

public class FaceBook implements Serializable {

}
