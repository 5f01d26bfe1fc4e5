/*
 * Serializable type with no members at all, so every instance is alike.
 */
package com.mm.android.mobilecommon.entity.account;

import java.io.Serializable;

public class Google implements Serializable {

}
