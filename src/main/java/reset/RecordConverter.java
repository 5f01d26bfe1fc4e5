/*
 * Sends the reset request of a scanned device code to the cloud off the main thread and reports
 * the outcome on the main thread: 1 with the code the cloud returns, or the error code of the
 * failed request with an empty message.
 */
package reset;

import android.os.Handler;
import android.os.Looper;

import com.mm.android.mobilecommon.exception.BusinessException;

import response.ResponseConverter;
import session.AppManager2;

public final class RecordConverter {

    private static final int TIMEOUT = 15000;

    private RecordConverter() {
    }

    /**
     * @param listener gets the outcome on the main thread
     * @param result   the text the scanner read from the device's reset code
     * @param appType  the app the request comes from ("DMSS")
     */
    public static void requestReset(final ResponseConverter.ToolResultListener listener, final String result, final String appType) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int resultCode;
            String resultMessage;
            try {
                resultMessage = AppManager2.getInstance().requestResetCode(result, TIMEOUT);
                resultCode = 1;
            } catch (BusinessException e) {
                resultCode = e.errorCode;
                resultMessage = "";
            }
            final int code = resultCode;
            final String message = resultMessage;
            mainHandler.post(() -> listener.onToolResult(code, message));
        }, "reset-" + appType).start();
    }
}
