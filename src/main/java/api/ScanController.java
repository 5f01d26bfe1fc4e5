/*
 * The decoding side of a QR scanner: decoding a picked image file instead of camera frames.
 */
package api;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.ralrevel.android.qrscan.ScanCallback2;

public interface ScanController {
    void decodeFile(@NonNull Context context, @NonNull Uri uri, ScanCallback2 callback);
}
