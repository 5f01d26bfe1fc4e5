/*
 * Static integer view identifiers for the scan screen's flashlight button and preview.
 */
package app.scanner;

public final class ScanViewIds {
    public static int ivFlashlight = 2131365687;
    public static int previewView = 2131367730;
}
