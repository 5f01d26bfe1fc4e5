/*
 * The view either displays a list of RingsInfo entries or shows an empty state.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface RingsView2 extends IBaseView {
    void showRings(List<RingsInfo> rings);

    void showEmpty();
}
