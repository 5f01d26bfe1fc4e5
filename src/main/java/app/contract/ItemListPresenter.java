/*
 * Presenter contract over IBasePresenter that loads, sets, adds and counts DeviceItem entries.
 */
package app.contract;

import alarm.DeviceItem;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import kotlin.Unit;
import qs.l_2;

import java.util.List;

public interface ItemListPresenter extends IBasePresenter {

    /**
     * The l_2<Boolean, Unit> callback is passed in alongside the list, and the method itself
     * returns void.
     */
    void loadItems(List<DeviceItem> pairs, l_2<Boolean, Unit> callback);

    void reload();

    void setItems(List<DeviceItem> pairs);

    void addItem(DeviceItem pair);

    int getItemCount();
}
