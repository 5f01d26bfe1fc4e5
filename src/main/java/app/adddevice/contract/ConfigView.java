/*
 * Declares the view of the scan, edit and SN-input pages of device adding, which ScanPresenter
 * drives: once a code or serial number is read and checked, it opens the page of the network
 * configuration the device takes, or reports the device's online and binding state, an import
 * card, or that the device cannot be added.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ConfigView extends IBaseView {

    /** The decoded text of a QR code picture the user picked. */
    void onQrCodeDecoded(String text);

    /** The serial number a QR code gave. */
    void onSnParsed(String sn);

    void onDeviceOnline();

    void showDeviceOnlineState(boolean isOnline, String areaCode, boolean outArea);

    /** The device is bound to another account, named by bindByOthersAccount. */
    void showBindByOther(String bindByOthersAccount);

    void showImportCard(String barcode);

    void onImportCardSuccess();

    void onImportCardNoData();

    /** Sound-wave / smart config with the device's SC code. */
    void goScCodeConfig();

    /** Wi-Fi configuration through the router. */
    void goRouterConfig();

    /** Checks the device's configuration state first. */
    void goConfigStateCheck();

    void goWiredConfig();

    /** Configuration through the device's access point (SoftAP). */
    void goApConfig();

    void goHotspotConfig();

    /** Adds a part of an alarm gateway. */
    void goGatePartAdd();

    void goBindDevice(String sn);

    void goAddStepsV2();

    void showModuleUnsupported();

    /** Leaves device adding. */
    void exitAdd();
}
