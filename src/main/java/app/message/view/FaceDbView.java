/*
 * View contract that shows FaceDBInfo entries with a flag for ascending order.
 */
package app.message.view;

import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface FaceDbView extends IBaseView {
    void showFaceDbList(List<FaceDBInfo> faceDBInfos, boolean isOrderAsc);
}
