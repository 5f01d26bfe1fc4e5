/*
 * View callbacks that show a CurWifiInfo and two kinds of String messages, plus getPwd, which
 * returns a String from the view.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：Wifi密码View
 */
public interface WifiPasswordView extends IBaseView {
    void showWifiPasswordInfo(CurWifiInfo wifiInfo);

    /**
     * The one member that returns data from the view instead of pushing data to it.
     */
    String getPwd();

    void showWifiNameError(String arg, String arg1);

    void showWifiPasswordHint(String name);
}
