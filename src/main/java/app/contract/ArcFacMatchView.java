/*
 * View of the part relay page (ArcFacMatchActivity): the hub's parts, and the outcome when a part
 * is set to relay through the current part or stops doing so.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcFacMatchView extends IBaseView {

    void showPartList(List<ArcPartInfo> partList);

    /** Part partSn now relays through the current part. */
    void enableRelay(String partSn);

    /** Part partSn no longer relays through the current part. */
    void disableRelay(String partSn);
}
