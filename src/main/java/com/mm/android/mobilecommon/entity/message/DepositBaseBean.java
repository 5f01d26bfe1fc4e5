/*
 * Common type of the rows of the trusteeship (deposit) message list.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

public class DepositBaseBean implements Serializable {

}
