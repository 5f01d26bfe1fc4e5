/*
 * Presenter contract over IBasePresenter whose methods nearly all return void and take one string,
 * int, boolean or list. A few take two values, one receives a DMSSCommonEvent, and getArguments
 * returns an Android Bundle.
 */
package app.contract;

import android.os.Bundle;

import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface DeviceInfoPresenter extends IBasePresenter {

    void onEventReceived(DMSSCommonEvent event);

    void showDeviceName(String name);

    void showChannelCount(int count);

    void showPageInfo(int page, int total);

    void showSerial(String serial);

    void showAddress(String address);

    void showStatus(int statusIndex);

    void setCheckedAll(boolean checked);

    void showCount(int count);

    void showLevel(int level);

    void setSelectable(boolean selectable);

    void setVisible(boolean visible);

    void showPassword(String password);

    void showIndex(int index);

    void showDuration(int duration);

    void showHint(String text);

    /**
     * Both arguments are ints, so callers must pass maxLength first and index second; swapping
     * them still compiles.
     */
    void showRange(int maxLength, int index);

    void showTip(String text);

    void setSwitchOn(boolean on);

    void showPosition(int position);

    void setPushOn(boolean on);

    void showWarningMessage(String message);

    void setLocked(boolean locked);

    void dismissDialog();

    void showNoData();

    void hideDialog();

    void showWarning(String warning);

    void showTitleText(String text);

    void showStrings(ArrayList<String> items);

    void showRoomList();

    /**
     * Here the int comes second, after the description string, unlike showStatus, which takes the
     * int alone.
     */
    void showStatusText(String description, int statusIndex);

    void showIntegerList(ArrayList<Integer> items);

    /**
     * Takes List rather than the ArrayList used by showIntegerList, so any List implementation
     * fits.
     */
    void showIntegers(List<Integer> items, String title, int current);

    void hideEmptyState();

    void showUserName(String userName);

    void showAreaRooms(List<AreaRoomBean> rooms);

    Bundle getArguments();
}
