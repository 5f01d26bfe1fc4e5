/*
 * Playback view contract for snapshots. The presenter sets the save path, camera and play info,
 * enabled state and count, and reports saves, errors, results, dates and camera changes by window
 * index.
 */
package app.play.view;

import androidx.annotation.NonNull;

import com.android.dhsdk.play.camera.inner.Camera;

import java.util.Date;

import playinfo.CameraPlayInfo;

public interface SnapshotView extends PlaybackView {
    void setSnapshotPath(String path, int windowIndex);

    void setCameraPlay(@NonNull Camera camera, CameraPlayInfo cameraPlayInfo, String[] jsonArr, String[] path);

    void onSnapshotSaved(int windowIndex, String path);

    void setSnapshotEnabled(boolean enable);

    void onSnapshotError(String code, int msg);

    void onSnapshotResult(boolean record, int i, String resultBar);

    void onSnapshotDate(Date time, String date, int imageSelect);

    void setSnapshotCount(int selectedCount);

    void clearSnapshots();

    void onCameraChanged(int index, Camera camera);
}
