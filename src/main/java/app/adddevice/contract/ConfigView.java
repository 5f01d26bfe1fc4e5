/*
 * Declares the view for a network configuration screen, which a presenter drives. It covers
 * showing pages, the SSID, the device name, tips, progress, results, errors and empty states.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ConfigView extends IBaseView {
    /**
     * 显示网络配置页面
     */
    void showConfigPage();

    /**
     * 隐藏网络配置页面
     */
    void hideConfigPage();

    /**
     * 展示当前网络名称
     */
    void showSsid(String showText);

    void showSaveSuccess();

    /**
     * 弹出网络选择界面
     */
    void showWifiSettings();

    void showPasswordDialog();

    void hidePasswordDialog();


    void showProgress();

    void hideProgress();

    /**
     * Takes a success flag, an error message and an enable flag as three independent arguments.
     */
    void showResult(boolean isSuccess, String errorMsg, boolean enable);

    /**
     * 有获取到的名字信息
     */
    void showDeviceName(String showName);

    void showTips(String tips);

    void dismissTips();

    void showNetworkError(String errorMsg);

    void showBle();

    void showQrCode(String info);

    /**
     * 没有找到信息 显示空布局
     */
    void showEmpty();

    void clearInput();

    /**
     * 隐藏空布局
     */
    void hideEmpty();

}
