/*
 * Reads and saves the PIR detection area of a cloud door station for VTOMotionActivity: the on/off
 * state of each zone and the detection range (percent), through the cloud (getPirArea /
 * setSparseChannelState, keyed by the device's serial number). It also listens to the range slider
 * and hands its moves on to the view.
 */
package presenter;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.widget.SeekBar;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.ralrevel.add_device.StringResourceIds;

import contract.MotionView;
import session.AppManager2;

/**
 * Loading and saving follow the same path: show the progress dialog, run the cloud call on the
 * RxThread, then send the result as message 1 to an LCBusinessHandler on the main looper. That
 * handler hides the dialog and reports to the view. With no device, loading reports no zones and a
 * range of 0 at once, and saving does nothing.
 */
public class MotionHelper implements SeekBar.OnSeekBarChangeListener {

    /**
     * Timeout in milliseconds for both cloud calls.
     */
    private static final int TIMEOUT = 15000;

    private final Context context;
    private final MotionView view;
    private final DeviceEntity device;
    /**
     * One RxThread serves every load and save of this helper.
     */
    private final RxThread rxThread = new RxThread();

    public MotionHelper(Context context, MotionView view, DeviceEntity device) {
        this.context = context;
        this.view = view;
        this.device = device;
    }

    public void requestSettings() {
        if (device == null) {
            view.onSettingsLoaded(new SparseBooleanArray(), 0);
            return;
        }
        view.showProgressDialog();
        // The handler runs on the main looper, so the view is touched only on the UI thread.
        LCBusinessHandler handler = new LCBusinessHandler(context, Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                view.hideProgressDialog();
                SparseBooleanArray states = new SparseBooleanArray();
                int radius = 0;
                // Only message 1 carries area data; any other message gives no zones and a range
                // of 0.
                PIRAreaInfo info = msg.what == 1 ? (PIRAreaInfo) msg.obj : null;
                if (info != null && info.content != null) {
                    radius = info.content.radius;
                    if (info.content.shapedEnable != null) {
                        for (PIRAreaInfo.ShapedEnable zone : info.content.shapedEnable) {
                            // A zone is on only when enable is exactly "on"; "off" or null gives
                            // false. If an index repeats, the later entry wins.
                            states.put(zone.index, "on".equals(zone.enable));
                        }
                    }
                }
                view.onSettingsLoaded(states, radius);
            }
        };
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                PIRAreaInfo info = AppManager2.getDeviceCloudApi().getPirArea(device.getSN(), TIMEOUT);
                // A null result is still sent as message 1; the handler's null check turns it into
                // empty settings.
                handler.obtainMessage(1, info).sendToTarget();
            }
        });
    }

    public void saveSettings(final SparseBooleanArray states, final int radius) {
        if (device == null) {
            return;
        }
        view.showProgressDialog();
        LCBusinessHandler handler = new LCBusinessHandler(context, Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                view.hideProgressDialog();
                // The screen closes only when the cloud call returned true; otherwise the failure
                // toast shows and the screen stays open.
                if (msg.what == 1 && (Boolean) msg.obj) {
                    view.showToast(StringResourceIds.common_msg_save_cfg_success);
                    view.onClose();
                } else {
                    view.showToast(StringResourceIds.common_msg_save_cfg_failed);
                }
            }
        };
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The range and every zone state go to the cloud in one call.
                boolean saved = AppManager2.getDeviceCloudApi().setSparseChannelState(device.getSN(), radius, states, TIMEOUT);
                handler.obtainMessage(1, saved).sendToTarget();
            }
        });
    }

    /**
     * The slider callbacks are passed to the view unchanged, so the helper keeps no slider state.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        view.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        view.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        view.onStopTrackingTouch(seekBar);
    }
}
