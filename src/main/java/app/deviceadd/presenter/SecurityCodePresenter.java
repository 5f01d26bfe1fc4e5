/*
 * Presenter that stores the text passed to saveNickname in the shared DeviceAddModel device info,
 * through setSc.
 */
package app.deviceadd.presenter;

import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.EmptyView2;
import app.adddevice.contract.NicknamePresenter;

import com.mm.android.deviceaddbase.model.DeviceAddCallback;
import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class SecurityCodePresenter<T extends EmptyView2, M extends DeviceAddCallback> extends BasePresenter<T>
        implements NicknamePresenter {

    M model = (M) new DeviceAddModel();

    public SecurityCodePresenter(T view) {
        super(view);
    }

    @Override
    public void saveNickname(String nickname) {
        // The value goes into the static device info, so later steps that read getDeviceInfo() see
        // it; null or empty input is not checked here.
        DeviceAddModel.getDeviceInfo().setSc(nickname);
    }
}
