/*
 * An empty Serializable type, so an instance holds nothing but its class.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class MenuItem implements Serializable {

}
