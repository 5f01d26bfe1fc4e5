/*
 * Drives a device password change that is gated by account verification. logout opens a slider
 * check dialog whose LiveData results come back through onLoadingChanged, onVerifyResult and
 * onVerifyToast. login then either sends the new password directly, under protocol type 101, or
 * first submits the verification code through syncAccountInfo and uses the access token it
 * returns. modifyPassword prepares the password and hands it to the model; on success it
 * broadcasts a CommonPlayEvent with the new password, SN and device id. deviceSN, deviceId and
 * accountInfo come from dispatchBundleData or dispatchIntentData, which must run before login or
 * logout.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.contract.LoginPresenter;
import app.contract.ResultView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.EncryptPasswordApi;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.EncryptPasswordModel;
import com.mm.android.mobilecommon.base.handler.VideoEncryHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel;
import com.mm.android.mobilecommon.slider_verify.ToastInfo;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.open.opensdk.LCOpenSDK_Crypter;
import session.AppManager2;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;

public class PasswordModifyPresenter<T extends ResultView,F extends EncryptPasswordApi> extends BasePresenter<T> implements LoginPresenter {
    /**
     * Only forwarded as a string in the success event; it is 0 when the extras lack it.
     */
    private int deviceId;
    private String deviceSN;
    private VideoEncryHandler<T> checkCodeHandler;
    protected F model;

    /**
     * Null until dispatched data supplies it. While it is null, logout does nothing and the
     * syncAccountInfo path of login is skipped.
     */
    protected UniAccountUniversalInfo accountInfo;

    private VideoEncryHandler modifyHandler;

    public PasswordModifyPresenter(T view) {
        super(view);
        initModel();
    }

    /**
     * The handler's onStart shows the wait dialog and onCompleted cancels it, while
     * handleBusinessFinally routes the result.
     */
    private void modifyPassword(final String deviceSN,final String password, final String accessToken, final String validCode) {
        // This is the value sent by default; the protocol 101 branch below replaces it with the
        // crypter output.
        String rtspAuthPassword = StringUtils.getRTSPAuthPassword(password, deviceSN);
        if(AppManager2.getAppService().getProtocolType() == 101) {
            // protocol 101 sends the password encrypted with the device SN
            byte[] outPutInfo = new byte[(password.getBytes().length / 16 * 16 + 16) * 4 / 3 + 5];
            // A single-element array so the native call can report how many bytes of outPutInfo it
            // filled.
            int[] outPutLen = {0};
            LCOpenSDK_Crypter.encryptDeviceInfo(password.getBytes(), password.getBytes().length, deviceSN
                    , AppManager2.getAppService().getEncryptKey(), outPutInfo, outPutLen);
            try {
                // Only the first outPutLen[0] bytes form the result. If the encoding were
                // rejected, rtspAuthPassword would keep its default value.
                rtspAuthPassword = new String(outPutInfo, 0, outPutLen[0], "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        LogUtil.d("lyw", "handleModifyPassword sn:" + deviceSN);
        modifyHandler = new VideoEncryHandler(mView) {
            @Override
            public void handleBusinessFinally(Message msg) {
                // The event carries the plain password, not the value that was sent to the model.
                if(msg != null && msg.what == 1) {
                    mView.get().hideProgressDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("Pwd", password);
                    bundle.putString("devSN", deviceSN);
                    bundle.putString("deviceId", String.valueOf(deviceId));
                    EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.CLOUD_PWD_MODIFY_ACTION, bundle));
                    mView.get().hideProgress();
                }else {
                    mView.get().hideProgressDialog();
                    // Failures are routed in order. A what of 2 with arg1 2027 shows the retry
                    // prompt. Otherwise, a BusinessException with code 2027 also shows retry,
                    // 2026 toasts its tip and asks for a new code, codes 23020 to 23022 and 2025
                    // toast the exception's mapped tip, and anything else falls through to the
                    // generic save-failed toast.
                    if(msg != null && msg.what == 2 && msg.arg1 == 2027) {
                        mView.get().showRetry();
                    }else {
                        if(msg != null && (msg.obj instanceof BusinessException)){
                           BusinessException be = (BusinessException) msg.obj;
                            int errorCode = be.errorCode;
                            if(errorCode == 23020 || errorCode == 23021 || errorCode == 23022
                                    || errorCode == 2025 || errorCode == 2026 ||errorCode == 2027) {
                                if(errorCode == 2026){
                                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(be, mView.get().getContextInfo()));
                                    if(accountInfo.getAccountType() == UniAccountUniversalInfo.AccountType.Phone) {
                                        mView.get().showResult("GetValidCodeToPhone");
                                    }else {
                                        mView.get().showResult("GetValidCodeToEmail");
                                    }
                                }else if(errorCode == 2027) {
                                    mView.get().showRetry();
                                }else {
                                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(be, mView.get().getContextInfo()));
                                }
                                return;
                            }
                        }
                        mView.get().showToastInfo( StringResourceIds.emap_save_failed);
                    }

                }
            }

            @Override
            protected void onCompleted() {
                mView.get().cancelProgressDialog();
            }

            @Override
            public void onStart() {
                mView.get().showProgressDialog(StringResourceIds.common_msg_wait,false);
            }
        };
        // The model gets the prepared password plus the token and code; under protocol 101 the
        // token is the empty string passed from login.
        model.updateEncryptPassword(deviceSN,rtspAuthPassword,accessToken,validCode,modifyHandler);
    }

    private void initModel() {
        model = (F) new EncryptPasswordModel();
    }

    private void onLoadingChanged(Boolean isLoading) {
        if(isLoading) {
            mView.get().showProgressDialog();
        } else {
            mView.get().hideProgressDialog();
        }

    }

    /**
     * Only a successful result reaches the view; a failed result is ignored here.
     */
    private void onVerifyResult(SliderVerifyViewModel.VerifyResult verifyResult) {
        if(verifyResult.getSuccess()) {
            mView.get().showSuccess();
        }

    }

    private void onVerifyToast(ToastInfo msg) {
        // A message already carried in the toast is shown as is. Otherwise the code decides: 2026
        // asks for a new code by phone or email depending on the account type, 2027 shows retry,
        // and others show the mapped tip. accountInfo is set here because logout opens the dialog
        // only when it is.
        if(SliderVerifyViewModel.hasDMSSErrorMessage(msg)) {
            mView.get().showToastInfo(msg.getErrorMessage());
        } else {
            int errorCode = msg.getErrorCode();
            if(errorCode == 2026) {
                if(accountInfo.getAccountType() == UniAccountUniversalInfo.AccountType.Phone) {
                    mView.get().showResult("GetValidCodeToPhone");
                }else {
                    mView.get().showResult("GetValidCodeToEmail");
                }
            }else if(errorCode == 2027) {
                mView.get().showRetry();
            }else {
                mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(msg.getErrorCode(), mView.get().getContextInfo()));
            }
        }

    }

    private void showSliderVerify(FragmentActivity activity,UniAccountUniversalInfo accountInfo) {
        // The view model is scoped to the activity, and the three observers below are bound to the
        // activity's lifecycle.
        SliderVerifyViewModel dataViewModel = new ViewModelProvider(activity).get(SliderVerifyViewModel.class);
        dataViewModel.removeObservers(activity);

        dataViewModel.getLoading().observe(activity, (isLoading)
                -> onLoadingChanged(isLoading));

        dataViewModel.getVerifyResult().observe(activity, (verifyResult)
                -> onVerifyResult(verifyResult));

        dataViewModel.getToastData().observe(activity, (msg)
                -> onVerifyToast(msg));

        //设置账号信息
        dataViewModel.setAccountInfo(accountInfo);

        //显示二次验证
        SliderVerifyDialog sliderVerifyDialog = new SliderVerifyDialog();
        sliderVerifyDialog.show(activity.getSupportFragmentManager(), SliderVerifyDialog.class.getSimpleName());
    }
    @Override
    public void login(final String validCode,final String password) {
        // Protocol 101 skips the code check and sends an empty access token.
        if(AppManager2.getAppService().getProtocolType() == 101) {
            modifyPassword(deviceSN, password, "", validCode);
        }else {
            checkCodeHandler = new VideoEncryHandler<T>(mView) {

                @Override
                protected void handleBusinessFinally(Message msg) {
                    if(!mView.get().isViewActive()){
                        return;
                    }
                    LogUtil.d("lyw", "checkValidCodeAndCommitPasssWord handleBusinessFinally msg.what:" + msg.what);
                    if (msg.what == 1) {
                        // On success, msg.obj holds the access token. It goes to the view through
                        // showFailure and then to modifyPassword along with the same password and
                        // code.
                        String accessToken = (String) msg.obj;
                        mView.get().showFailure(accessToken);
                        modifyPassword(deviceSN, password, accessToken, validCode);
                    } else {
                        mView.get().hideProgressDialog();
                        // A failure without a BusinessException, or with a code outside the listed
                        // ones, only hides the dialog and shows no message.
                        if(msg.obj instanceof BusinessException) {
                            BusinessException be = (BusinessException) msg.obj;
                            int errorCode = be.errorCode;
                            if(errorCode == 23020 || errorCode == 23021 || errorCode == 23022
                                    || errorCode == 2025 || errorCode == 2026 || errorCode == 2027) {
                                if(errorCode == 2026){
                                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(be, mView.get().getContextInfo()));
                                    if(accountInfo.getAccountType() == UniAccountUniversalInfo.AccountType.Phone) {
                                        mView.get().showResult("GetValidCodeToPhone");
                                    }else {
                                        mView.get().showResult("GetValidCodeToEmail");
                                    }
                                }else if(errorCode == 2027) {
                                    mView.get().showRetry();
                                }else {
                                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(be, mView.get().getContextInfo()));
                                }


                            }
                        }
                    }
                }


                @Override
                public void onStart() {
                    mView.get().showProgressDialog(StringResourceIds.common_msg_wait,false);
                }

                @Override
                protected void onCompleted() {

                }
            };
            // Without account info the handler is built but never used, so login does nothing for
            // protocols other than 101.
            if(accountInfo != null) {
                accountInfo.setValideCode(validCode);
                model.syncAccountInfo(accountInfo,checkCodeHandler);
            }
        }


    }

    @Override
    public void dispatchBundleData(Bundle data) {
        super.dispatchBundleData(data);
        if (data != null) {
            deviceSN = data.getString("devSN");
            deviceId = data.getInt("deviceId");
            accountInfo = (UniAccountUniversalInfo) data.getSerializable("ACCOUNT_INFO");
        }
    }

    @Override
    public void dispatchIntentData(Intent data) {
        super.dispatchIntentData(data);
        if (data != null) {
            deviceSN = data.getStringExtra("devSN");
            deviceId = data.getIntExtra("deviceId",0);
            accountInfo = (UniAccountUniversalInfo) data.getSerializableExtra("ACCOUNT_INFO");
        }
    }

    /**
     * Starts the slider verification only when account info is set and the view's context is a
     * FragmentActivity; otherwise nothing happens.
     */
    @Override
    public void logout() {
        if(accountInfo != null) {
            if(mView.get() != null && mView.get().getContextInfo() != null
                    && mView.get().getContextInfo() instanceof FragmentActivity){
                showSliderVerify((FragmentActivity) mView.get().getContextInfo(),accountInfo);
            }
        }
    }
}
