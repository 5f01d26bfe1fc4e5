/*
 * Static integer identifier for the camera scan beep resource.
 */
package app.scanner;

public final class ScanSoundIds {
    public static int camera_scan_beep = 2131951634;
}
