/*
 * Turns a deposit or device-transfer result message, passed as a JSON string in the intent extra
 * "detailContent", into text, a time and device lists on a DepositView. dispatchIntentData reads
 * "msgSubType" through parseSubType and picks handleTransferResult or handleDepositResult. Both
 * handlers update the view's texts first and then turn each "failList" and "successList" entry
 * into a MultiDepositBean with parseDeposit, which maps any "code" to a message through
 * getErrorMessage. Deposit results are then grouped by device catalog in buildDepositList, while
 * transfer results are shown as flat lists. The only state is the Context, used to resolve string
 * resources.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.message.view.DepositView;
import app.message.view.MessagePresenter;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.mobilecommon.entity.message.DepositBaseBean;
import com.mm.android.mobilecommon.entity.message.DeviceDepositBean;
import com.mm.android.mobilecommon.entity.message.MultiDepositBean;
import com.mm.android.mobilecommon.entity.message.MultiSubDepositBean;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageDepositPresenter<T extends DepositView> extends BasePresenter<T> implements MessagePresenter {

    private Context context;

    public MessageDepositPresenter(T baseView, Context context) {
        super(baseView);
        this.context = context;
    }

    /**
     * Maps one device entry to a bean, and every missing field becomes an empty string. "deviceId"
     * wins over "deviceCode" when both are present. An error message is set only when "code" is
     * present, and a missing "owner" is passed on as an empty string.
     */
    private MultiDepositBean parseDeposit(JSONObject badDepositJSONObject) throws JSONException {
        MultiDepositBean depositBean = new MultiDepositBean();
        String deviceSn;
        if (badDepositJSONObject.has("deviceId")) {
            deviceSn = badDepositJSONObject.getString("deviceId");
        } else if (badDepositJSONObject.has("deviceCode")) {
            deviceSn = badDepositJSONObject.getString("deviceCode");
        } else {
            deviceSn = "";
        }
        depositBean.setDeviceSN(deviceSn);
        String deviceName = badDepositJSONObject.has("deviceName") ? badDepositJSONObject.getString("deviceName") : "";
        depositBean.setDeviceName(deviceName);
        String catalog = badDepositJSONObject.has("deviceCatalog") ? badDepositJSONObject.getString("deviceCatalog") : "";
        depositBean.setDeviceCatalog(catalog);
        String deviceModel = badDepositJSONObject.has("deviceModel") ? badDepositJSONObject.getString("deviceModel") : "";
        depositBean.setDeviceModel(deviceModel);
        String errorMsg = badDepositJSONObject.has("code") ? getErrorMessage(badDepositJSONObject.optString("code"), badDepositJSONObject.optString("owner")) : "";
        depositBean.setErrorMsg(errorMsg);
        return depositBean;
    }

    /**
     * A "status" of 2 picks the agree text and any other value, including a missing one (-1),
     * picks the refuse text, with "companyName" filled in. The texts, time and disabled state
     * reach the view before the lists are parsed, so a missing "endTime", "failList" or
     * "successList" ends the method at the catch with only part of the view updated.
     */
    private void handleDepositResult(String messageContent) {
        try {
            JSONObject jsonObject = new JSONObject(messageContent);
            //获取账号邮箱
            String deviceOwnerEmail = jsonObject.optString("companyEmail", "");
            //获取账号名称
            String deviceOwnerName = jsonObject.optString("companyName", "");

            //status 为 2 表示对方接受了移交，其他值表示拒绝
            int status = jsonObject.optInt("status", -1);

            if (status == 2) {
                mView.get().showErrorText(String.format(context.getString(StringResourceIds.agree_deposit_apply), deviceOwnerName));
            } else {
                mView.get().showErrorText(String.format(context.getString(StringResourceIds.refuse_deposit_apply), deviceOwnerName));
            }

            String deadlineTime = jsonObject.getString("endTime");
            String timeStr = TimeUtils.long2String4Local(Long.parseLong(deadlineTime), "dd/MMM/yyyy HH:mm:ss");
            mView.get().showDepositError(timeStr);
            mView.get().setDepositEnabled(false);

            // Both lists are built in full before grouping, because buildDepositList needs every
            // entry of a list to count its catalogs.
            JSONArray badArray = jsonObject.getJSONArray("failList");
            List<MultiDepositBean> badDepositBeanList = new ArrayList<>();
            for (int i = 0; i < badArray.length(); i++) {
                JSONObject badDepositJSONObject = badArray.getJSONObject(i);
                MultiDepositBean depositBean = parseDeposit(badDepositJSONObject);
                badDepositBeanList.add(depositBean);
            }

            JSONArray goodArray = jsonObject.getJSONArray("successList");
            List<MultiDepositBean> goodDepositBeanList = new ArrayList<>();
            for (int i = 0; i < goodArray.length(); i++) {
                JSONObject badDepositJSONObject = goodArray.getJSONObject(i);
                MultiDepositBean multiDepositBean = parseDeposit(badDepositJSONObject);
                goodDepositBeanList.add(multiDepositBean);
            }

            if (goodDepositBeanList.size() > 0) {
                mView.get().showDepositTip(context.getString(StringResourceIds.deposit_success));
            } else {
                mView.get().showDepositTip(context.getString(StringResourceIds.common_dev_list));
            }

            // Unlike the transfer result, these lists are grouped by catalog rather than shown
            // entry by entry.
            List<? extends DepositBaseBean> goodDeviceLists = buildDepositList(goodDepositBeanList);
            List<? extends DepositBaseBean> badDeviceLists = buildDepositList(badDepositBeanList);
            mView.get().showDepositLists(goodDeviceLists, badDeviceLists);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty input list is returned as the same instance. Otherwise entries with an empty
     * catalog are dropped, and entries whose catalog matches TS, WB, AC or AP, checked in that
     * order, are collapsed into one counted group each. All other entries keep their order.
     */
    private List<? extends DepositBaseBean> buildDepositList(List<MultiDepositBean> depositBeanList) {
        if (depositBeanList.isEmpty()) return depositBeanList;

        List<DepositBaseBean> datas = new ArrayList<>();
        MultiSubDepositBean apDepositBean = null;
        MultiSubDepositBean acDepositBean = null;
        MultiSubDepositBean wbDepositBean = null;
        MultiSubDepositBean tsDepositBean = null;
        for (MultiDepositBean deposit : depositBeanList) {
            if (TextUtils.isEmpty(deposit.getDeviceCatalog())) {
                continue;
            }
            if (isCatalogMatch(deposit, "TS")) {
                tsDepositBean = accumulateSubDeposit(tsDepositBean, deposit);
            } else if (isCatalogMatch(deposit, "WB")) {
                wbDepositBean = accumulateSubDeposit(wbDepositBean, deposit);
            } else if (isCatalogMatch(deposit, "AC")) {
                acDepositBean = accumulateSubDeposit(acDepositBean, deposit);
            } else if (isCatalogMatch(deposit, "AP")) {
                apDepositBean = accumulateSubDeposit(apDepositBean, deposit);
            } else {
                datas.add(deposit);
            }
        }

        // Each group is inserted at index 0, so the last one inserted ends up first and the final
        // order is TS, WB, AC, AP, then ungrouped devices. For example, catalogs "TS1", "AP",
        // "IPC" and "ts2" give a header, TS with a count of 2, AP with a count of 1, then the IPC
        // entry.
        if (apDepositBean != null) {
            apDepositBean.setIconRes(DrawableRes2.message_trusteeship_ap);
            apDepositBean.setName(StringResourceIds.Message_AP_Number);
            datas.add(0, apDepositBean);
        }

        if (acDepositBean != null) {
            acDepositBean.setIconRes(DrawableRes2.message_trusteeship_ac);
            acDepositBean.setName(StringResourceIds.Message_AC_Number);
            datas.add(0, acDepositBean);
        }

        if (wbDepositBean != null) {
            wbDepositBean.setIconRes(DrawableRes2.message_trusteeship_wb);
            wbDepositBean.setName(StringResourceIds.Message_WB_Number);
            datas.add(0, wbDepositBean);
        }

        if (tsDepositBean != null) {
            tsDepositBean.setIconRes(DrawableRes2.message_trusteeship_ts);
            tsDepositBean.setName(StringResourceIds.Message_NetWork_Switch_Number);
            datas.add(0, tsDepositBean);
        }

        //所有设备都没有类别时列表为空
        DepositBaseBean item0 = datas.isEmpty() ? null : datas.get(0);
        // A header bean is added only when the list begins with a group. It reuses the first
        // group's icon, so the header shows the TS icon when a TS group exists.
        if (item0 instanceof MultiSubDepositBean) {
            MultiSubDepositBean tempItem = (MultiSubDepositBean) item0;
            DeviceDepositBean deviceDepositBean = new DeviceDepositBean();
            deviceDepositBean.setIconRes(tempItem.getIconRes());
            deviceDepositBean.setDeviceName(StringResourceIds.Son_Activate_Device_Network);
            datas.add(0, deviceDepositBean);
        }
        return datas;
    }

    /**
     * The first deposit of a catalog is kept as the group's representative, and later ones only
     * raise the count. A null argument means the group is not created yet, so callers must store
     * the returned bean.
     */
    private MultiSubDepositBean accumulateSubDeposit(MultiSubDepositBean subDepositBean, MultiDepositBean deposit) {
        if (subDepositBean == null) {
            subDepositBean = new MultiSubDepositBean();
            subDepositBean.setDepositBean(deposit);
            subDepositBean.setItemSize(1);
        } else {
            subDepositBean.setItemSize(subDepositBean.getItemSize() + 1);
        }
        return subDepositBean;
    }

    /**
     * Codes 14001 to 14007 each pick a string resource, and 14002 also puts the owner into every
     * "%s". Any other code, including an empty one, gets the same text as 14006.
     */
    private String getErrorMessage(String errCode, String owner) {
        if (Objects.equals(errCode, "14001")) {
            return context.getString(StringResourceIds.common_tool_device_bound);

        } else if (Objects.equals(errCode, "14002")) {
            return context.getString(StringResourceIds.common_tool_device_bound_by_other).replace("%s", owner);

        } else if (Objects.equals(errCode, "14003")) {
            return context.getString(StringResourceIds.mobile_common_bec_common_account_error);

        } else if (Objects.equals(errCode, "14004")) {
            return context.getString(StringResourceIds.common_tool_device_unregister_pass_tip);

        } else if (Objects.equals(errCode, "14005")) {
            return context.getString(StringResourceIds.mobile_native_device_error_dc10020225);

        } else if (Objects.equals(errCode, "14006")) {
            return context.getString(StringResourceIds.common_tool_device_transfer_failed_tip);

        } else if (Objects.equals(errCode, "14007")) {
            return context.getString(StringResourceIds.common_tool_device_locked_tip);

        }
        return context.getString(StringResourceIds.common_tool_device_transfer_failed_tip);
    }

    /**
     * Matches by substring, in the exact case given or in lowercase only, so "ts" and "TS" both
     * match but "Ts" does not.
     */
    private static boolean isCatalogMatch(MultiDepositBean deposit, String catalog) {
        return deposit.getDeviceCatalog().contains(catalog) || deposit.getDeviceCatalog().contains(catalog.toLowerCase());
    }

    /**
     * Returns "" when the content is not valid JSON or has no "msgSubType", which sends the
     * message down the deposit path.
     */
    private String parseSubType(String messageContent) {
        String subType = "";
        try {
            subType = new JSONObject(messageContent).optString("msgSubType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return subType;
    }

    /**
     * Fixed titles and texts are shown first and the deposit control is disabled. Any exception,
     * including one from a non-numeric "time", is caught here, so a malformed message leaves the
     * view only partly filled.
     */
    private void handleTransferResult(String messageContent) {
        try {
            JSONObject jsonObject = new JSONObject(messageContent);
            mView.get().showErrorText(context.getString(StringResourceIds.message_transfer_device_title));
            mView.get().showDepositHint(context.getString(StringResourceIds.gate_msg_time));
            mView.get().showDepositTip(context.getString(StringResourceIds.message_transfer_success_title));
            mView.get().showDepositResult(context.getString(StringResourceIds.message_transfer_failed_title), false);
            mView.get().setDepositEnabled(false);

            // Unlike deposit results, the time is optional here and its text is skipped when it is
            // absent.
            if (jsonObject.has("time")) {
                String deadlineTime = jsonObject.getString("time");
                String timeStr = TimeUtils.long2String4Local(Long.parseLong(deadlineTime), "dd/MMM/yyyy HH:mm:ss");
                mView.get().showDepositError(timeStr);
            }

            JSONArray badArray = jsonObject.getJSONArray("failList");
            List<MultiDepositBean> badDepositBeanList = new ArrayList<>();
            for (int i = 0; i < badArray.length(); i++) {
                JSONObject badDepositJSONObject = badArray.getJSONObject(i);
                MultiDepositBean depositBean = parseDeposit(badDepositJSONObject);
                // Each entry gets a right-side icon showing whether it failed or succeeded, and
                // the lists are passed on without catalog grouping.
                depositBean.setRightIconId(DrawableRes2.common_body_offline_n);
                badDepositBeanList.add(depositBean);
            }

            JSONArray goodArray = jsonObject.getJSONArray("successList");
            List<MultiDepositBean> goodDepositBeanList = new ArrayList<>();
            for (int i = 0; i < goodArray.length(); i++) {
                JSONObject goodDepositJSONObject = goodArray.getJSONObject(i);
                MultiDepositBean depositBean = parseDeposit(goodDepositJSONObject);
                depositBean.setRightIconId(DrawableRes2.common_body_connect_n);
                goodDepositBeanList.add(depositBean);
            }

            mView.get().showDepositLists(goodDepositBeanList, badDepositBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            String messageContent = intent.getStringExtra("detailContent");
            // The subtype is compared without regard to case, and every other value goes to the
            // deposit handler.
            if ("transferDevice".equalsIgnoreCase(parseSubType(messageContent))) {
                handleTransferResult(messageContent);
            } else {
                handleDepositResult(messageContent);
            }
        }
    }
}
