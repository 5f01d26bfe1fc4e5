/*
 * Empty Serializable type with no fields, so it carries no data.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class AppUpgradeInfoV2 implements Serializable {

}
