/*
 * View contract a device-group screen implements so its presenter can push groups, devices,
 * counts, selection state, loading and empty states; every method is a one-way display command.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.LinkedList;
import java.util.List;

public interface DeviceGroupView extends IBaseView {
    void hideLoading();

    void setEditable(boolean editable);

    void setSelectAll(boolean selectAll);

    void showDeviceCount(int count);

    void showDevices(List<Device> list, boolean editable, int position);

    void showElement(ListElement listElement, int position);

    void showEmpty();

    void showGroupCount(int count);

    void showGroups(LinkedList<Group> linkedList, int position);

    void showLoading(boolean show);

    void showMessage(String message);

    void showSelectedCount(int count);

    /**
     * Receives the selection as a list of Integer indexes, whereas showSelectedCount gets only the
     * number.
     */
    void showSelectedIndexes(List<Integer> list);
}
