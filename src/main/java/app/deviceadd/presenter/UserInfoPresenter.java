/*
 * Uploads avatar images for the device serial and then submits the resulting image URLs as user
 * info. uploadAvatar and commitUserInfo follow the same pattern. Each shows a progress dialog,
 * builds an LCBusinessHandler for the result, and runs the network call on rxThread through
 * BaseRxOnSubscribe. doTask reports success as message 1, and the handler treats any other message
 * as carrying a BusinessException. setUploadType decides which URL pair an upload fills, and
 * commitUserInfo sends whatever pairs have been collected so far. destroy releases rxThread.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UploadImageBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.adddevice.contract.QrCodeView;
import app.adddevice.contract.SnapshotPresenter;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;

import session.AppManager2;

public class UserInfoPresenter <T extends QrCodeView> extends BasePresenter<T> implements SnapshotPresenter{
    private Context context;
    private String sn;
    private RxThread rxThread;
    /**
     * The default of -1 matches neither branch in the upload handler, so a successful upload
     * before setUploadType stores nothing.
     */
    private int uploadType = -1;
    private String avatarUrl;
    private String smallAvatarUrl;
    private String avatarUrlAlt;
    private String smallAvatarUrlAlt;
    public UserInfoPresenter(T t, Context context) {
        super(t);
        this.context = context;

        rxThread = new RxThread();

        // The serial is captured once at construction, so later changes to the shared device info
        // are not seen by uploads or the commit.
        sn = DeviceAddModel.getDeviceInfo().getSn();
    }


    @Override
    public void destroy() {
        if (rxThread != null) {
            rxThread.uninit();
        }
    }

    @Override
    public void uploadAvatar(byte[] image, final Bitmap bitmap) {

        // Base64.DEFAULT wraps the output with line breaks, and that encoded string is exactly
        // what is sent.
        final String base64Image = Base64.encodeToString(image, Base64.DEFAULT);
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {

            @Override
            public void handleBusiness(Message msg) {
                // The dialog is hidden before the result is checked, so it closes on both success
                // and failure.
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    UploadImageBean bean = (UploadImageBean) msg.obj;
                    if (bean != null) {
                        // uploadType is read when the result arrives, not when the upload starts.
                        // Changing it while an upload is in flight sends the URLs to the other
                        // pair.
                        if (uploadType == 0) {
                            avatarUrl = bean.getAvatarUrl();
                            smallAvatarUrl = bean.getSmallPicUrl();
                            mView.get().showAvatar(bitmap);
                            // Saving is enabled only after a main avatar upload; an alternate
                            // upload alone never enables it.
                            mView.get().setSaveEnabled(true);
                        } else if (uploadType == 1) {
                            avatarUrlAlt = bean.getAvatarUrl();
                            smallAvatarUrlAlt = bean.getSmallPicUrl();
                            mView.get().showSmallAvatar(bitmap);
                        }
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    // Any message other than 1 is cast to BusinessException and turned into a
                    // short toast.
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, context), Toast.LENGTH_SHORT);
                }

            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                UploadImageBean bean = AppManager2.getUserService().uploadImage(sn,
                        base64Image, 15000);
                handler.obtainMessage(1, bean).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    @Override
    public void commitUserInfo() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler( context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // The result is boxed as a Boolean in doTask and unboxed here. Only true
                    // closes the page; false keeps it open with a failure toast.
                    if ((Boolean) msg.obj) {
                        mView.get().showToastInfo(StringResourceIds.commit_success);
                        mView.get().finishPage();
                    } else {
                        mView.get().showToastInfo(StringResourceIds.commit_failed);
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, context), Toast.LENGTH_SHORT);
                }
            }

        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                UniUserInfo userInfo = AppManager2.getUserSession().getUserInfo();
                // The alternate URLs go out as empty strings when no alternate upload has
                // happened, while the main URLs are passed as they are, possibly null. The contact
                // is the email, or the phone when the email is null or empty.
                boolean bean = AppManager2.getUserService().updateUserInfo(sn,
                        avatarUrl, avatarUrlAlt == null ? "" : avatarUrlAlt, smallAvatarUrl,
                        smallAvatarUrlAlt != null ? smallAvatarUrlAlt : "",
                        TextUtils.isEmpty(userInfo.getEmail()) ? userInfo.getPhone() : userInfo.getEmail(), 15000);
                handler.obtainMessage(1, bean).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }
}
