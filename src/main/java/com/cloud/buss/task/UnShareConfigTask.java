package com.cloud.buss.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import session.AppManager2;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sends a share request for each device in a list in the background and reports 20000 only if
 * every request succeeds. Each request carries a single ShareInfo for the given account with empty
 * functions. Devices are processed in list order, and the loop stops at the first
 * BusinessException. When that happens, later devices are not touched and the listener gets -1.
 * The constructor copies the list into its own ArrayList, so later changes to the caller's list do
 * not affect the run.
 */
public class UnShareConfigTask extends AsyncTask<Integer, Integer, Integer> {
    public interface OnShareConfigResultListener {
        public void onShareConfigResult(int result);
    }
    private OnShareConfigResultListener mListener;
    private String username;
    /**
     * Created here so the constructor can addAll into it; a null devices argument throws in the
     * constructor.
     */
    private List<DeviceEntity> devices = new ArrayList<>();

    public UnShareConfigTask(String account, List<DeviceEntity> devices, OnShareConfigResultListener listener) {
        this.username = account;
        this.mListener = listener;
        this.devices.addAll(devices);
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        Iterator iterator = devices.iterator();
        boolean result = false;
        // An empty device list skips the loop and reports 20000.
        int res = 20000;

        while (iterator.hasNext()) {
            DeviceEntity device = (DeviceEntity) iterator.next();

            // A fresh list is built for each device, so each request contains exactly one entry.
            List<ShareInfo> list = new ArrayList<>();

            ShareInfo shareinfo = new ShareInfo();
            shareinfo.setAccount(username);
            shareinfo.setFunctions("");
            shareinfo.setAccountType(UniAccountUniversalInfo.AccountType.Email.name());
            list.add(shareinfo);
            // The list holds this same ShareInfo object, so this call replaces the Email type set
            // above and the request carries "userId".
            shareinfo.setAccountType("userId");

            try {
                // Both branches send the same request with a 30 second timeout.
                if (device.getDeviceType() == 12) {
                    UniUserInfo userInfo = AppManager2.getAccountService().getUserInfo();
                    String account = TextUtils.isEmpty(userInfo.getEmail()) ? "" : userInfo.getEmail();
                    if (TextUtils.isEmpty(device.getOwnerToken())) {
                        account = userInfo.getEmail();
                    }
                    AppManager2.getDeviceCloudApi().shareDevice(device.getSN(), "", list, 30000);
                } else {
                    AppManager2.getDeviceCloudApi().shareDevice(device.getSN(), "", list, 30 * 1000);
                }

                // Reached only when shareDevice returns without throwing.
                result = true;

            } catch (BusinessException e) {
                result = false;
                e.printStackTrace();
            }


            // A success resets res to 20000, so the final value reflects only the last device
            // processed.
            if (result) {
                res = 20000;
            } else {
                res = -1;
                break;
            }

        }
        return res;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        if (mListener != null) {
            mListener.onShareConfigResult(integer);
        }
    }
}
