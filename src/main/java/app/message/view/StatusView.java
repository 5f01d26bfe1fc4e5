/*
 * View contract for channel status: serial and channel letter, type tab, switch and push states
 * each with a string, unread count and status text.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * 状态
 */
public interface StatusView extends IBaseView {
    void showDeviceInfo(String devSn,String channelLetter);
    void showTypeTab(int index);
    void updateSwitchState(boolean isOpen,String status);
    void updatePushState(boolean enablePush,String msg);
    void showUnreadCount(int count);
    void showStatusText(String chnStatus,String chnNum);
}
