/*
 * An empty final class with no fields or methods.
 */
package com.ralrevel.android.qrscan;

public final class ScanDefaults {
}
