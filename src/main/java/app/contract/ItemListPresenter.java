/*
 * Presenter contract over IBasePresenter that loads, sets, adds and counts DeviceItem entries.
 */
package app.contract;

import alarm.DeviceItem;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface ItemListPresenter extends IBasePresenter {

    /**
     * The Function1<Boolean, Unit> callback is passed in alongside the list, and the method itself
     * returns void.
     */
    void loadItems(List<DeviceItem> pairs, Function1<Boolean, Unit> callback);

    void reload();

    void setItems(List<DeviceItem> pairs);

    void addItem(DeviceItem pair);

    int getItemCount();
}
