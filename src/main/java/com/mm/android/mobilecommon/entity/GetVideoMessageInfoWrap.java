/*
 * An empty Serializable type with no fields, so an instance carries only its type.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class GetVideoMessageInfoWrap implements Serializable {

}
