/*
 * Opens the cloud storage web pages of the storage screen: the user's order list and the page that
 * tells what cloud storage is. Both are H5 pages of the platform, shown in the app's web page
 * with the common parameters (token, salt, language) added.
 */
package navigation;

import android.app.Activity;

import com.mm.android.webview.bean.HReqParam;
import com.ralrevel.add_device.StringResourceIds;

import app.web.H5ParamUrlBuilder;
import session.AppManager2;

public class ErrorCodes {

    private static final String ORDER_PAGE = "dmss-h5-valueAddedServices/order";
    private static final String CLOUD_STORAGE_INTRO_PAGE = "dmss-h5-valueAddedServices/cloudStorageIntroduction";

    public static void openOrderList(Activity activity) {
        openPage(activity, ORDER_PAGE, StringResourceIds.cloud_storage_my_order);
    }

    public static void openCloudStorageIntro(Activity activity) {
        openPage(activity, CLOUD_STORAGE_INTRO_PAGE, StringResourceIds.SMS_CloudStorage_BusinessIntroduction);
    }

    private static void openPage(Activity activity, String page, int titleId) {
        // A fragment that is no longer attached has no activity to start the page from.
        if (activity == null) {
            return;
        }
        String url = H5ParamUrlBuilder.INSTANCE.addCommonParams(new HReqParam(page), true, true);
        AppManager2.getAppProvider().openWebView(activity, url, titleId, null, null);
    }
}
