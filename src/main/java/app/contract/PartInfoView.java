/*
 * The view shows one ArcPartInfo or an empty state.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface PartInfoView extends IBaseView {
    void showPart(ArcPartInfo partInfo);

    void showPartEmpty();
}
