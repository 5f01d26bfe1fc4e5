/*
 * Static integer identifier of the camera scan screen layout.
 */
package app.scanner;

public final class ScanLayoutIds {
    public static int camera_scan = 2131558861;
}
