/*
 * Presenter behind a selectable list of ListElement items built from devices. It keeps an index
 * list, a selected index list, a count, an all-selected flag and a checked flag. Selection can be
 * queried per item and reset with clearSelection.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface ListElementPresenter extends IBasePresenter {
    List<ListElement> getElements(List<Device> list);

    void setFilter(String filter);

    List<Integer> getIndexes();

    /**
     * Takes the full index list and its selected subset together in one call.
     */
    void setIndexes(List<Integer> indexes, List<Integer> selectedIndexes);

    int getIndex();

    int getCount();

    boolean isAllSelected();

    void setAllSelected(boolean isAllSelected);

    boolean isChecked();

    boolean isItemSelected(int itemIndex);

    void setCount(int count);

    ArrayList<Integer> getSelectedIndexes();

    void clearSelection();

    List<ListElement> getListElements();
}
