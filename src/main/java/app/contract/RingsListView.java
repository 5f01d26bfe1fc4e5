/*
 * The view shows a list of rings together with an enabled flag, or an empty state.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;

public interface RingsListView extends IBaseView {
    void showRings(boolean enable, ArrayList<RingsInfo> ringInfo);

    void showEmpty();
}
