/*
 * The presenter of the unpair step of adding a detector to an alarm gateway: once the user has
 * put the detector into pairing mode, startTimer hands over to the pairing step, whose page runs
 * the pairing countdown (the view's showVideoStatus).
 */
package presenter;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.TimerPresenter;
import app.adddevice.contract.VideoStatusView;

public class PlayWindowParams<T extends VideoStatusView> extends BasePresenter<T> implements TimerPresenter {

    public PlayWindowParams(T view, Context context) {
        super(view);
    }

    @Override
    public void startTimer() {
        mView.get().showVideoStatus();
    }
}
