/*
 * View contract over IBaseView that takes an ArrayList of name strings, one ring name and a List
 * of RingsInfo, and has an empty-state call.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface RingsView extends IBaseView {

    void showNames(ArrayList<String> names);

    void showRingName(String name);

    void showRings(List<RingsInfo> rings);

    void showRingsEmpty();
}
