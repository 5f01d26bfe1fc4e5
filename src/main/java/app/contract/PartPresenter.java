/*
 * Uploads raw image bytes under a part name, sets integer state and status codes, clears the part,
 * and returns its ArcPartInfo.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PartPresenter extends IBasePresenter {
    void uploadImage(byte[] imageData, String partName);

    void setPartState(int state, int statusCode);

    void clearPart();

    ArcPartInfo getPartInfo();

    void getState();
}
