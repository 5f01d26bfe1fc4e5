/*
 * Declares an empty final class that has no members or behavior.
 */
package com.mm.android.base.devicemain;

public final class DeviceMainPlaceholder {
}
