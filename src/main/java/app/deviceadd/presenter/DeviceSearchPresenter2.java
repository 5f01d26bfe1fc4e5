/*
 * Polls a gateway to see whether a specific device has been found, identified by the serial in the
 * shared DeviceAddModel info. nextStep starts a one-second loop on pollHandler that fires
 * background searches. Results go to queryHandler, which shows the detail only when the serial
 * matches. cancelStep clears the view and stops the loop.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.adddevice.contract.ConnectStepPresenter;
import app.adddevice.contract.DeviceDetailView2;
import app.api.legacy.DeviceConfigApi;

import com.talberel.autonet.dhcorecommon.bean.ArcSearchSpecificDeviceResp;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

public class DeviceSearchPresenter2<T extends DeviceDetailView2> extends BasePresenter<T> implements ConnectStepPresenter {
    private Handler pollHandler;
    private Context context;
    private int pollCount = 0;

    public DeviceSearchPresenter2(T t, Context context){
        super(t);
        this.context = context;
        queryHandler = createQueryHandler();
        // The no-argument Handler binds to the constructing thread's Looper, and every poll runs
        // there.
        pollHandler = new Handler();
    }

    @Override
    public void nextStep() {
        // Resetting the count restarts the full polling window.
        pollHandler.removeCallbacks(pollTask);
        pollCount = 0;
        pollHandler.post(pollTask);
    }

    @Override
    public void cancelStep() {
        mView.get().showDetailEmpty();
        // Removes every pending poll, which ends the loop; a search that is already running still
        // reports to queryHandler.
        pollHandler.removeCallbacksAndMessages(null);
    }

    LCBusinessHandler queryHandler;

    private LCBusinessHandler createQueryHandler() {
        return new LCBusinessHandler(context){
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if(msg.what == 1){
                    ArcSearchSpecificDeviceResp resp = (ArcSearchSpecificDeviceResp) msg.obj;
                    // A response without data or a serial is ignored, as is any what other than 1.
                    if(resp.data == null || resp.data.serialNo == null){
                        return;
                    }
                    // Only a response whose serial matches the device being added is shown; others are
                    // dropped silently.
                    if(resp.data.serialNo.equals(DeviceAddModel.getDeviceInfo().getSn())){
                        mView.get().showDeviceDetail(resp);
                    }
                }
            }
        };
    }

    // Polls every second, querying the gateway every sixth tick, for up to 60 ticks.
    Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Counts 0, 6, …, 60 each start a query, so a full run sends 11 queries over about 60
            // seconds.
            if((pollCount % 6) == 0){
                BaseRxOnSubscribe task = new BaseRxOnSubscribe(queryHandler){
                    @Override
                    public void doTask() throws BusinessException {
                        ArcSearchSpecificDeviceResp resp = DeviceConfigApi.searchSpecificDevice(DeviceAddModel.getDeviceInfo().getAboutGateDevice().getSN(), DeviceAddModel.getDeviceInfo().getSn());
                        queryHandler.obtainMessage(1, resp).sendToTarget();
                    }
                };
                RxThread thread = new RxThread();
                thread.createThread(task);
            }
            // Once pollCount reaches 60, the task does not re-post itself and the loop stops.
            if(pollCount != 60){
                pollCount++;
                pollHandler.postDelayed(this, 1000);
            }
        }
    };
}
