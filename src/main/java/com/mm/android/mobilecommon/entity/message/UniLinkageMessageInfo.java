package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

/**
 * Serializable type with no fields or methods, so an instance carries no data.
 */
public class UniLinkageMessageInfo implements Serializable {

}
