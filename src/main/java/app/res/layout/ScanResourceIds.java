/*
 * Holds two integer resource ids, camera_scan_beep and scan, as reassignable static fields.
 */
package app.res.layout;

public final class ScanResourceIds {
	public static int camera_scan_beep = 0x7f130012;
	public static int scan = 0x7f130042;
}
