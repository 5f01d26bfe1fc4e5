package com.mm.android.phone.flutter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.mm.android.mobilecommon.R;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.phone.help.FeedbackActivity;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.Map;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import session.AppManager2;

import router.RouteNavigator;

import com.ralrevel.add_device.StringResourceIds;

public class PageRouter {

    /**
     * Starts the feedback screen from the activity FlutterBoost reports as topmost, and returns
     * false without starting anything when there is none.
     */
    private static boolean startFeedbackActivity(Class classes) {
        Activity activity = FlutterBoost.getInstance().getTopActivity();
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
        return true;
    }

    private static long lastNavigateTime;
    private static String lastNavigateUrl = "";

    /**
     * Every call updates lastNavigateTime, even when it reports a duplicate. A call is a duplicate
     * only if it comes within 50 ms of the previous call and its path equals lastNavigateUrl. For
     * example, two calls for /a 20 ms apart drop the second, while /a then /b 20 ms apart both
     * proceed.
     */
    public static boolean isDuplicateNavigation(String url) {
        long now = System.currentTimeMillis();
        long du = now - lastNavigateTime;
        lastNavigateTime = now;
        if (du > 50) {
            return false; // ignore 50ms
        }
        if (lastNavigateUrl == null) {
            return false;
        }
        return lastNavigateUrl.equals(url);
    }

    public static FlutterExEvent exEvent;

    /**
     * Opens with no unique id and request code 0.
     */
    public static void open(Context context, String route, Map<String, Object> params) {
        openRoute(context, route, params, "", 0);
    }

    /**
     * Asks for CAMERA and, once it is granted, opens the QR capture screen for a result with
     * requestCode, so mContext must be an Activity. A refusal only shows a toast.
     */
    private static void requestCameraPermission(final Context mContext, final int requestCode, CommonAlertDialog alertDialog, int i) {
        HiPermission.create(mContext).checkSinglePermission(Manifest.permission.CAMERA, new PermissionCallback() {
            @Override
            public void onDeny(String permission, int position) {
                Toast.makeText(mContext, StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onGuarantee(String permission, int position) {
                RouteNavigator.getInstance().build("/DeviceModule/activity/CaptureActivity").withString("type", "homeDeviceShare").navigation((Activity) mContext, requestCode);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onClose() {

            }
        });
    }

    @SuppressLint("WrongConstant")
    public static void openRoute(Context context, String route, Map<String, Object> params, String uniqueId, final int requestCode) {
        String[] arr = route.split("\\?");
        String newRoute = arr[0];
        if (isDuplicateNavigation(newRoute)) {
            return;
        }
        // Recorded only after the duplicate check passes, so the next call within 50 ms is
        // compared against this path.
        lastNavigateUrl = newRoute;
        try {
            final Context mContext = context;
            if (route.startsWith("native://test1")) {
                //反馈
                startFeedbackActivity(FeedbackActivity.class);
            } else if (route.startsWith("native://scan_qrcode_page")) {
                if (!HiPermission.checkPermission(context, Manifest.permission.CAMERA)) {
                    try {
                        ApplicationInfo info = context.getPackageManager()
                                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                        // The tip is filled with the app_name meta-data entry of the application;
                        // a NameNotFoundException only prints its stack trace and shows no dialog.
                        String tips = String.format(context.getString(StringResourceIds.permission_camera_tips),
                                info.metaData.getString("app_name"));
                        //开启摄像头权限 提示框
                        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
                        builder.setMessage(tips)
                                .setPositiveButton(StringResourceIds.nextToCouse,
                                        (dialog, which) -> requestCameraPermission(mContext, requestCode, dialog, which))
                                .show();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The permission is already held, so the capture screen opens directly;
                    // context must be an Activity for this cast.
                    RouteNavigator.getInstance().build("/DeviceModule/activity/CaptureActivity").withString("type", "homeDeviceShare").navigation((Activity) context, requestCode);
                }
            } else if (route.startsWith("native://trusteeship_agreement_page")) {
                AppManager2.getAccountInfo().goEscrowAgreement(context);
            } else {
                String requestId = uniqueId;
                // Builds the intent with the stripped route, the params, a null unique id when
                // none was given, and an opaque background.
                Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(ExBoostFlutterActivity.class)
                        .url(newRoute)
                        .urlParams(params)
                        .uniqueId(TextUtils.isEmpty(requestId) ? null : requestId)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .build(context);
                if (exEvent != null && exEvent.getBundle() != null) {
                    intent.putExtra(AppConstant.BUNDLE_KEY, exEvent.getBundle());
                }
                if (exEvent != null && exEvent.getFlags() != 0) {
                    intent.addFlags(exEvent.getFlags());
                }
                // startActivityForResult and the slide animation need an Activity; any other
                // context starts the page without a result.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                    ((Activity) context).overridePendingTransition(R.anim.activity_right, R.anim.activity_left);
                } else {
                    context.startActivity(intent);
                }
            }
        } catch (Throwable err) {
            //ignore
            StringBuilder sb = new StringBuilder();
            // Any failure from the branches above ends here and is not rethrown to the caller.
            sb.append("err:").append(err.getLocalizedMessage());
        }
    }

}
