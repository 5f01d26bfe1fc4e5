/*
 * View contract over IBaseView that takes a visibility flag, a name, one DeviceItem, or a list of
 * them with an append flag.
 */
package app.contract;

import alarm.DeviceItem;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ItemView extends IBaseView {

    void setItemVisible(boolean visible);

    void showName(String name);

    void showItems(List<DeviceItem> pairs, boolean append);

    void showItem(DeviceItem pair);
}
