/*
 * The main screen's presenter. bindContext keeps the screen that asks; queryNoticeInfo runs the
 * notice step of the dialog chain on it; refreshUserInfo reloads the signed-in user off the main
 * thread; loginNoCloud completes the local sign-in of a build that needs no cloud account; the
 * platform-update query and the account submission for the update go to the update-platform
 * service through the setting provider, and their outcome reaches the view on the main thread.
 */
package presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.mvp.MainPresenter;
import app.mvp.MainView;

import com.galtedex.core.utils.ActionChain;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.phone.main.dialog.DialogUtilsKt;

import java.lang.ref.WeakReference;

import session.AppManager2;

public class MainPresenterImpl<T extends MainView> extends BasePresenter<T> implements MainPresenter {

    private static final String TAG = "MainPresenterImpl";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private WeakReference<Context> contextRef = new WeakReference<>(null);

    public MainPresenterImpl(T view) {
        super(view);
    }

    @Override
    public void bindContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Only a bound FragmentActivity can host the notice dialog; without one nothing is queried.
     */
    @Override
    public void queryNoticeInfo() {
        Context context = contextRef.get();
        if (context instanceof FragmentActivity) {
            new ActionChain().setActions(DialogUtilsKt.buildNoticeDialog((FragmentActivity) context, null)).startChain();
        }
    }

    /**
     * A build without cloud account signs in locally: the login state becomes 100 (logged in) and
     * the message data of the local devices is loaded.
     */
    @Override
    public void loginNoCloud(Context context) {
        AppManager2.getAppProvider().setLoginState(100);
        AppManager2.getMessageProvider().initMessageData();
        AppManager2.getMessageProvider().refreshUnreadCount();
    }

    /**
     * Asks whether the account must move to the new platform; the answer shows or hides the
     * upgrade entry through setMenuVisible.
     */
    @Override
    public void queryUpdatePlatformInfo(final String account, final String clientVersion) {
        LogUtil.d(TAG, "queryUpdatePlatformInfo clientVersion=" + clientVersion);
        DMSSThreadPool.getInstance().execute(() -> {
            boolean needUpgrade = AppManager2.getSettingProvider().queryUpdatePlatform(account, clientVersion);
            mainHandler.post(() -> {
                T view = mView.get();
                if (view != null) {
                    view.setMenuVisible(needUpgrade);
                }
            });
        });
    }

    /**
     * Submits the account and its password for the platform update; a failed submission offers a
     * retry through showDialog with the same values.
     */
    @Override
    public void saveDeviceInfo(final String account, final String password, final String info) {
        T startView = mView.get();
        if (startView != null) {
            startView.setLoading(true);
        }
        DMSSThreadPool.getInstance().execute(() -> {
            boolean saved = AppManager2.getSettingProvider().saveUpdatePlatformAccount(account, password, info);
            mainHandler.post(() -> {
                T view = mView.get();
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                if (!saved) {
                    view.showDialog(account, password, info);
                }
            });
        });
    }

    @Override
    public void refreshUserInfo() {
        DMSSThreadPool.getInstance().execute(() -> AppManager2.getUserProvider().refreshUserInfo());
    }
}
