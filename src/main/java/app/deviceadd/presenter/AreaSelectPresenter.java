/*
 * Loads the gateway's area list on a background thread, keeps only enabled areas, and tracks one
 * selected area for the view. loadRooms reads the gateway's serial, user name and password from
 * DeviceAddModel and calls getAreaRooms. Its handler fills areaList, selects the first entry by
 * default, and then switches to the entry whose id matches an "arcTargetArea" extra on the
 * launching Activity's intent. selectRoom keeps the selected flags and selectedArea in step. The
 * selected name is always sent to the view through showError.
 */
package app.deviceadd.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;

import app.adddevice.contract.AreaRoomPresenter2;
import app.adddevice.contract.ErrorMessageView;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import session.AppManager2;

public class AreaSelectPresenter<T extends ErrorMessageView> extends BasePresenter<T> implements AreaRoomPresenter2 {
    private Context context;
    /**
     * Set in dispatchBundleData; loadRooms reads the gateway from DeviceAddModel again rather than
     * from this field.
     */
    private DeviceEntity gateDevice;
    private ArrayList<AreaRoomBean> areaList;
    /**
     * Starts as an empty bean, so getSelectedRoom returns a non-null value even before any load.
     */
    private AreaRoomBean selectedArea;

    public AreaSelectPresenter(T view, Context context) {
        super(view);
        this.context = context;
        areaList = new ArrayList<>();
        selectedArea = new AreaRoomBean();
    }

    @Override
    public ArrayList<AreaRoomBean> getRoomList() {
        // Returns the live list, so callers see the clearing and refilling done by loadRooms.
        return areaList;
    }

    @Override
    public AreaRoomBean getSelectedRoom() {
        return selectedArea;
    }


    @Override
    public void selectRoom(AreaRoomBean area) {
        // Every entry is visited, so only entries sharing area's id stay flagged; if none matches,
        // all flags are cleared and selectedArea keeps its previous value.
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getId() == area.getId()) {
                areaList.get(i).setSelected(true);
                selectedArea = areaList.get(i);
            } else {
                areaList.get(i).setSelected(false);
            }
        }
        // Shows the name of the argument, even when no list entry matched it.
        mView.get().showError(area.getName());
    }

    @Override
    public void onDestroy() {

    }

    public void onResume() {

    }

    @Override
    public void dispatchIntentData(Intent intent) {

    }

    @Override
    public void dispatchBundleData(Bundle intent) {
        super.dispatchBundleData(intent);
        gateDevice = DeviceAddModel.getDeviceInfo().getAboutGateDevice();
    }

    @Override
    public void loadRooms() {
        // The handler hides this dialog first, on both the success path and the error path.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    ArrayList<AreaRoomBean> allarea = (ArrayList<AreaRoomBean>) msg.obj;
                    if (allarea != null) {
                        // The list is cleared only for a non-null result; a null list leaves the
                        // previous areas and selection untouched.
                        areaList.clear();
                        for (AreaRoomBean area : allarea) {
                            if (area.isEnable()) {
                                areaList.add(area);
                            }
                        }
                        // If filtering leaves nothing, the selection is not changed and no name is
                        // shown.
                        if (areaList.size() > 0) {
                            areaList.get(0).setSelected(true);
                            selectedArea = areaList.get(0);
                            mView.get().showError(selectedArea.getName());
                            // Casts context to Activity, so this presenter must be built with an
                            // Activity as its context for the target-area lookup.
                            if (((Activity) context).getIntent().hasExtra("arcTargetArea")) {
                                AreaRoomBean area = (AreaRoomBean) ((Activity) context).getIntent().getSerializableExtra("arcTargetArea");
                                for (AreaRoomBean specifiedArea : areaList
                                        ) {
                                    // Entries are matched by id, not by object, because the extra
                                    // is a separate deserialized copy; with no match, the first
                                    // enabled area stays selected.
                                    if (area.getId() == specifiedArea.getId()) {
                                        selectedArea = specifiedArea;
                                        selectRoom(selectedArea);
                                        mView.get().showError(selectedArea.getName());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Any message other than what == 1 is treated as carrying a BusinessException,
                    // which is turned into a toast text.
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String sn = DeviceAddModel.getDeviceInfo().getAboutGateDevice().getSN();
                String userName = DeviceAddModel.getDeviceInfo().getAboutGateDevice().getUserName();
                String pw = DeviceAddModel.getDeviceInfo().getAboutGateDevice().getRealPwd();
                // Fetches all areas with a 15 s timeout; disabled ones are removed later, on the
                // handler side.
                ArrayList<AreaRoomBean> areaRoomBeans = AppManager2.getDeviceService().listAreaRooms(sn, userName,
                        pw, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, areaRoomBeans).sendToTarget();
            }
        };
        new RxThread().createThread(baseRxOnSubscribe);
    }
}
