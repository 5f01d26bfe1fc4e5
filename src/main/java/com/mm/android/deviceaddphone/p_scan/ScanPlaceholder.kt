/*
 * Declares an empty class in the scan package.
 */
package com.mm.android.deviceaddphone.p_scan

class ScanPlaceholder
