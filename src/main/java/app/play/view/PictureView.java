/*
 * View contract for a picture browser. The presenter sets the index and info, loading state with
 * an errorMsgStrId, zoom, time ranges as pairs of NET_TIME, start time, name and enabled state.
 * Frames are shown as Bitmaps, with a flag for the first video frame.
 */
package app.play.view;

import android.graphics.Bitmap;
import android.util.Pair;

import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;

public interface PictureView extends IBaseView {

    void setPictureIndex(int winNum);

    void setPictureInfo(int position, int loadPicPos, String imageResolution);

    void setPictureLoading(boolean isLoading, int errorMsgStrId);

    void setPictureZoom(boolean zoom);

    void setTimeRanges(NET_TIME time, NET_TIME time1, ArrayList<Pair<NET_TIME, NET_TIME>> snapOldResult);

    void setStartTime(NET_TIME bufDateTime);

    void showPictureName(String devicePortStatus);

    void setPictureEnabled(boolean isSuccess);

    void showPicture(Bitmap getFrameNumber, boolean firstVideoFrame);

    void showBitmap(Bitmap resource);
}
