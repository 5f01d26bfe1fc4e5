/*
 * Declares no fields or methods; it serves only as a Serializable type.
 */
package com.mm.android.mobilecommon.entity.wifi;

import java.io.Serializable;

public class ScanWifiInfoElement implements Serializable {

}
