/*
 * Declares a snapshot presenter that takes a snapshot, saves it as raw bytes plus a Bitmap, sets
 * an index and clears it.
 */
package app.adddevice.contract;

import android.graphics.Bitmap;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SnapshotPresenter extends IBasePresenter {
    void takeSnapshot();

    void saveSnapshot(byte[] data, Bitmap bitmap);

    void setSnapshotIndex(int index);

    void clearSnapshot();
}
