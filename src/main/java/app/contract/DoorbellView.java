/*
 * View contract over IBaseView that shows or hides an empty state, receives a list of AboutDSInfo
 * and takes an int count.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.doorbell.AboutDSInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DoorbellView extends IBaseView {

    void hideEmpty();

    void showEmpty();

    void showDsList(List<AboutDSInfo> dsList);

    void showCount(int count);
}
