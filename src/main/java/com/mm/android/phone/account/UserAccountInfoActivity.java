/*
 * Shows and edits the signed-in user's account page: avatar, nickname, email, phone, region,
 * account export and deletion, third-party account binding and logout. initView binds the rows and
 * their click handlers, then initData reads the cached UniUserInfo, loads the saved avatar and
 * fills the rows; later changes arrive through activity results and EventBus events. Avatar
 * changes flow from the photo popup through permission requests to TakePhotoSimple, whose bytes
 * come back on avatarHandler and go to uploadAvatar. Every logout path ends in the same teardown:
 * clear the interface cache, drop push state for each stored device on a pool thread, post
 * LogoutSuccessEvent, clear the database helper and finish with RESULT_OK.
 */
package com.mm.android.phone.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ralbera.PreviewLauncher;
import app.res5.ActivityStack;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.res5.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;

import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceFeatureChecker;
import com.mm.android.messagemodule.common.PushMessageManager;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.AccountBindingEvent;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.account.ReLoginEvent;
import com.mm.android.mobilecommon.eventbus.event.account.ThirdAccountBoundEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.ext.ThirdLoginExtKt;
import com.mm.android.mobilecommon.extensions.WidgetExtensionKt;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.BitmapHelper;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.InterfaceCacheManager;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.ToastUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.TakePhotoSimple;
import com.mm.android.mobilecommon.widget.itemview.MultiItemView;
import com.mm.android.mobilecommon.widget.popwindow.PopWindowFactory;
import com.mm.android.usermodule.account.AccountNickNameActivity;
import com.mm.android.usermodule.bind.AccountBindThirdAccountActivity;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.fendarel.RouterProviders;

import java.io.File;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import session.AppManager2;
import router.RouteNavigator;

/**
 * Activity generic over its presenter type; initPresenter builds a UserAccountInfoPresenter and
 * casts it to T, and the presenter reports back through showCountryFullName from the
 * IUserAccountInfoView contract.
 */
public class UserAccountInfoActivity<T extends IUserAccountInfoPresenter> extends BaseMvpActivity<T> implements IUserAccountInfoView
{
    private ImageView titleLeftImage;

    private TextView titleText;

    private ImageView titleRightImage;

    /**
     * The avatar row; its sub right view shows a default drawable until loadHeadPhoto replaces it
     * with the circular cropped photo.
     */
    private MultiItemView photoItem;

    private MultiItemView nickNameItem;

    private MultiItemView emailItem;

    /**
     * Row shown only for countries where CountryHelper.supportPhone is true; initData and
     * updateBindingState both change its visibility.
     */
    private MultiItemView phoneItem;

    private MultiItemView regionItem;

    private MultiItemView exportItem;

    private MultiItemView deleteAccountItem;

    private MultiItemView thirdAccountItem;

    /**
     * Cached user profile read in initData; refreshAccountInfo, the nickname screen extra and the
     * binding logic all read this one object.
     */
    private UniUserInfo userInfo;

    /**
     * Location of the local avatar copy, assigned by loadHeadPhoto; uploadAvatar writes the new
     * image to this same path, so loadHeadPhoto must have run before an upload succeeds.
     */
    private File photoFile;

    /**
     * Created in initData with avatarHandler; it launches camera or gallery and receives every
     * activity result before this class checks its own request codes.
     */
    private TakePhotoSimple takePhoto;

    /**
     * Request code compared in onActivityResult; a RESULT_OK result with this code is matched so
     * it does not fall through to the request code 3 branch.
     */
    private final int accountRequestCode = 2024073001;

    private static Handler logoutHandler = new Handler();

    /**
     * Runs on the main looper so uploadAvatar can touch views; a message with what 1 carries the
     * chosen image as a byte array, and a null array is ignored.
     */
    private final Handler avatarHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 1:
                    byte[] bytes = (byte[])msg.obj;
                    if (bytes != null) uploadAvatar(bytes);
                    break;
                case 5:
                    boolean success = (Boolean) msg.obj;
                    break;
            }
        }
    };

    /**
     * Calls InterfaceCacheManager.clear first, then does the device and push cleanup on a
     * DMSSThreadPool thread, because loading the device list and deleting push records touch
     * storage. The area-code broadcast after the execute call runs on the calling thread right
     * away, so it can happen before the background teardown finishes.
     */
    private void logoutLocally() {
        InterfaceCacheManager.INSTANCE.clear();
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Device list for the current account, looked up with the username from
                // getUsername(3); an empty list just skips the loop.
                List<DeviceEntity> deviceList = DeviceDao.getInstance(AppManager2.getAppModule().getAppContext(), AppManager2.getAccountModule().getUsername(3))
                        .getDeviceList();
                for (DeviceEntity deviceEntity : deviceList) {
                    PushMessageManager.getInstance(getApplicationContext()).removeDevice(deviceEntity.toDevice().getId());
                    // Push records are keyed by the device entity id plus 1000000, so entity id 7
                    // deletes the record with id 1000007.
                    PushManager.instance().delPushByDeviceId(deviceEntity.getId() + 1000000);
                }
                LogHelper.i("blue", "onHandleLogout logout", null);
                PreviewLauncher.release(UserAccountInfoActivity.this);
                // LogoutSuccessEvent is posted before the database helper is cleared and the
                // activity finishes, so subscribers run while the data is still reachable.
                EventBus.getDefault().post(new LogoutSuccessEvent(null));
                DatabaseHelper.clearHelper();
                setResult(RESULT_OK);
                finish();
            }
        });
        String areaCode = AppManager2.getUserModule().getCountryShortName();
        AreaCodeManager.INSTANCE.broadAreaCodeByShortName(areaCode);
    }

    /**
     * Builds the avatar path as the thumb directory plus the user id with a ".0" suffix, for
     * example user id 42 gives "42.0". If BitmapHelper returns null (no file or undecodable), the
     * default drawable set in initView stays in place.
     */
    private void loadHeadPhoto() {
        photoFile = new File(SDCardUtil.getThumbPath(), AppManager2.getUserModule().getUserInfo().getUserId() + ".0");
        if (!TextUtils.isEmpty(ImageDownloader.Scheme.FILE.wrap(photoFile.getPath()))) {
            Bitmap bitmap = BitmapHelper.getImage(photoFile.getPath());
            if (bitmap != null) {
                bitmap = toCircleBitmap(bitmap);
                photoItem.getSubRightView().setImageBitmap(bitmap);
            }
        }

    }

    /**
     * Teardown for a deleted or invalidated account: it runs without a server logout call, so it
     * only hides the loading indicator and then does the same local cleanup as logoutLocally.
     */
    private void logoutForDeletedAccount() {
        hideLoading();
        InterfaceCacheManager.INSTANCE.clear();
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<DeviceEntity> deviceList = DeviceDao.getInstance(AppManager2.getAppModule().getAppContext(), AppManager2.getAccountModule().getUsername(3))
                        .getDeviceList();
                for (DeviceEntity deviceEntity : deviceList) {
                    PushMessageManager.getInstance(getApplicationContext()).removeDevice(deviceEntity.toDevice().getId());
                    PushManager.instance().delPushByDeviceId(deviceEntity.getId() + 1000000);
                }
                LogHelper.i("blue", "onHandleLogout logout", null);
                PreviewLauncher.release(UserAccountInfoActivity.this);
                EventBus.getDefault().post(new LogoutSuccessEvent(null));
                DatabaseHelper.clearHelper();
                setResult(RESULT_OK);
                finish();
            }
        });
        String areaCode = AppManager2.getUserModule().getCountryShortName();
        AreaCodeManager.INSTANCE.broadAreaCodeByShortName(areaCode);
    }

    /**
     * Fills the rows from userInfo in two passes: the first sets the left labels, the second the
     * masked right-hand values. Example: phone-supported country with phone set and email empty
     * labels the phone row and shows StringHelper.getSecretPhone of the phone there; with both
     * set, the phone row gets both the label and the masked phone.
     */
    private void refreshAccountInfo() {
        nickNameItem.setRightText(userInfo.getNickName());

        boolean third = ThirdLoginExtKt.isThirdAccount();
        String phoneOrEmail = "";
        // A third-party account always gets the combined "email/phone" label on the email row,
        // whatever its country.
        if (third){
            phoneOrEmail = getString(StringResourceIds.user_account_info_email_address) + "/" +
                    getString(StringResourceIds.user_account_info_phone_number);
            emailItem.setLeftText(phoneOrEmail);
        }else {
            if (CountryHelper.supportPhone(userInfo.getCountry())) {
                if (!TextUtils.isEmpty(userInfo.getPhone())) {
                    phoneOrEmail = getString(StringResourceIds.phone_number);
                    phoneItem.setLeftText(phoneOrEmail);
                } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
                    phoneOrEmail = getString(StringResourceIds.user_account_info_email_address);
                    emailItem.setLeftText(phoneOrEmail);
                } else {
                    phoneOrEmail = getString(StringResourceIds.user_account_info_email_address) + "/" +
                            getString(StringResourceIds.user_account_info_phone_number);
                    emailItem.setLeftText(phoneOrEmail);
                }
            }else {
                phoneOrEmail = getString(StringResourceIds.user_account_info_email_address);
                emailItem.setLeftText(phoneOrEmail);
            }
        }

        // In a phone-supported country the phone, when present, wins the right-hand value, as it
        // does the label; only an empty phone falls back to the email, which may itself be empty.
        // A third-party account, labelled on the email row, shows the email there when present.
        boolean phoneOnRight = CountryHelper.supportPhone(userInfo.getCountry())
                && (third ? TextUtils.isEmpty(userInfo.getEmail()) : !TextUtils.isEmpty(userInfo.getPhone()));
        if (phoneOnRight) {
            phoneItem.setRightText(StringHelper.getSecretPhone(userInfo.getPhone()));
        } else {
            emailItem.setRightText(TextUtils.isEmpty(userInfo.getEmail()) ? "" : StringHelper.getSecretEmail(userInfo.getEmail()));
        }

        // The third-account row shows only when the device feature flag allows it and the
        // third-login provider is enabled and not restricted.
        WidgetExtensionKt.showByFlag(thirdAccountItem,
                DeviceFeatureChecker.INSTANCE.isThirdAccountSupported()
                        && RouterProviders.getThirdLoginProvider().isEnabled()
                        && !RouterProviders.getThirdLoginProvider().isRestricted());

        String countryName = userInfo.getCountry();
        // The full region name is fetched through the presenter and arrives later in
        // showCountryFullName; an empty country code leaves the region row untouched.
        if (!TextUtils.isEmpty(countryName)) ((IUserAccountInfoPresenter)mPresenter).getRegisterCountryFullName(UserAccountInfoActivity.this, countryName);
    }

    /**
     * Presenter callback with the resolved region name, written as the region row's right text.
     */
    @Override
    public void showCountryFullName(@NonNull String countryFullName) {
        regionItem.setRightText(countryFullName);
    }

    /**
     * Reads the fields that initView assigns, so initView must already have run. userInfo is
     * loaded before loadHeadPhoto and refreshAccountInfo, which both read it.
     */
    @Override
    protected void initData() {
        userInfo = AppManager2.getUserModule().getUserInfo();

        takePhoto = new TakePhotoSimple(this, avatarHandler);
        takePhoto.setActivity(this);
        // Binding status and linked accounts are queried only for non-third-party accounts; the
        // status request gets avatarHandler as its reply target.
        if (!ThirdLoginExtKt.isThirdAccount()) {
            ((IUserAccountInfoPresenter) mPresenter).getTerminalBindingStatus(avatarHandler);
            ((IUserAccountInfoPresenter) mPresenter).getBindUserAccount();
        }
        loadHeadPhoto();
        refreshAccountInfo();

        // Export is hidden when the country supports phones and a phone is bound, matching the
        // check repeated after a nickname update.
        if (userInfo != null && CountryHelper.supportPhone(userInfo.getCountry()) && !TextUtils.isEmpty(userInfo.getPhone()))
            exportItem.setVisibility(View.GONE);
        // Only app type 101 applies the third-account layout; every other type hides the
        // third-account row entirely.
        if (AppManager2.getAppModule().getAppType() == 101) {
            applyThirdAccountVisibility();
        }else {
            thirdAccountItem.setVisibility(View.GONE);
        }
        // Runs after applyThirdAccountVisibility, so a country without phone support hides the
        // phone row even if that method made it visible.
        if (userInfo != null && !CountryHelper.supportPhone(userInfo.getCountry())){
            phoneItem.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.user_account_info_new);
    }

    @Override
    protected void initPresenter() { mPresenter = (T) new UserAccountInfoPresenter<>(this); }

    @Override
    protected void initView() {
        titleLeftImage = (ImageView) findViewById(ViewIds.title_left_image);
        titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        titleLeftImage.setVisibility(View.VISIBLE);
        titleLeftImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        titleText = (TextView) findViewById(ViewIds.title_center);
        titleText.setText(StringResourceIds.user_account_manager);

        titleRightImage = (ImageView) findViewById(ViewIds.title_right_image);
        titleRightImage.setVisibility(View.INVISIBLE);

        photoItem = (MultiItemView) findViewById(ViewIds.miv_photo);

        nickNameItem = (MultiItemView) findViewById(ViewIds.miv_user_name);

        emailItem = (MultiItemView) findViewById(ViewIds.miv_email);

        phoneItem = (MultiItemView) findViewById(ViewIds.miv_phone);

        regionItem = (MultiItemView) findViewById(ViewIds.miv_region);

        deleteAccountItem = findViewById(ViewIds.miv_delete_account);
        exportItem = findViewById(ViewIds.miv_export);
        thirdAccountItem = findViewById(ViewIds.miv_third_account);

        View accountSecurityView = findViewById(ViewIds.miv_account_security);
        // Third-party accounts never see the security entry; others open
        // WrapperAccountSecurityActivity with this activity's extras passed on.
        if (ThirdLoginExtKt.isThirdAccount()){
            accountSecurityView.setVisibility(View.GONE);
        }else {
            accountSecurityView.setVisibility(View.VISIBLE);
            accountSecurityView.setOnClickListener(this::openAccountSecurity);
        }
        photoItem.getSubRightView().setVisibility(View.VISIBLE);
        photoItem.getSubRightView().setImageResource(DrawableRes2.me_body_account_n);
        // The OPTION5 popup does not return a value here; its camera or gallery choice comes back
        // as a DMSSCommonEvent handled in onMessageEvent.
        photoItem.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        PopWindowFactory factory = new PopWindowFactory();
                        factory.createPopWindow(UserAccountInfoActivity.this, PopWindowFactory.PopWindowType.OPTION5);
                    }
                }
        );

        nickNameItem.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The nickname screen gets the whole userInfo under "USER_INFO" and is
                        // started with request code 2, which onActivityResult treats as the signal
                        // to refresh the rows.
                        Intent intent = new Intent();
                        intent.setClass(UserAccountInfoActivity.this, AccountNickNameActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("USER_INFO", userInfo);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2);
                    }
                }
        );

        findViewById(ViewIds.account_logout).setOnClickListener(this::showLogoutDialog);
        exportItem.setOnClickListener(this::openExportAccount);
        deleteAccountItem.setOnClickListener(this::openCancelAccount);
        thirdAccountItem.setOnClickListener(this::goThirdAccountBinding);
    }

    private void goThirdAccountBinding(View view) {
        goToActivity(AccountBindThirdAccountActivity.class);
    }

    /**
     * Passing getIntent() as extras copies every extra this activity received onto the security
     * screen's intent.
     */
    private void openAccountSecurity(View view){
        Intent intent = new Intent(this, WrapperAccountSecurityActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    private void onCancelLogout(CommonAlertDialog dialog, int which){}

    /**
     * The logout request is posted to logoutHandler instead of being called directly, so it runs
     * after the dialog callback returns; onDestroy removes it if it is still pending.
     */
    private void onConfirmLogout(CommonAlertDialog dialog, int which) {
        logoutHandler.post(()->requestLogout());
    }

    private void showLogoutDialog(View v){
        new CommonAlertDialog.Builder(this)
                .setMessage(StringResourceIds.logout_toast)
                .setPositiveBtnTextColor(getResources().getColor(ColorRes.alert_dialog_confirm_text_color))
                .setNegativeButton(StringResourceIds.common_cancel, (CommonAlertDialog.OnClickListener) this::onCancelLogout)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, ( dialog, which)-> onConfirmLogout(dialog,which))
                .show();
    }

    private void openExportAccount(View view) {
        RouteNavigator.getInstance().build("/UserModule/activity/AccountInfoExportActivity").navigation();
    }

    private void openCancelAccount(View view) {
        RouteNavigator.getInstance().build("/UserModule/activity/AccountCancellationActivity").navigation();
    }

    /**
     * Kotlin permission callback, hence the Unit return type; returning null is what the Java
     * bridge allows here. On grant it marks the activity stack as taking a photo before opening
     * the camera, and onDestroy clears that flag.
     */
    private Unit onCameraPermissionResult(Boolean result){
        if (result) {
            ActivityStack.getInstance().setTakingPhoto(true);
            takePhoto.goCamera();
        } else showToastInfo(StringResourceIds.permission_refused_tips);
        return null;
    }

    /**
     * Gallery counterpart of the camera callback; a refusal shows the same permission tip.
     */
    private Unit onStoragePermissionResult(Boolean result){
        if(result){
            takePhoto.goPictures();
        } else showToastInfo(StringResourceIds.permission_refused_tips);
        return null;
    }

    private void openThirdAccountBind(View view) {
        RouteNavigator.getInstance().build("/UserModule/activity/ThirdAccountBindActivity").navigation();
    }

    /**
     * NEED_TO_VERIFY is true when an email is already bound, so the binding screen can check the
     * current account before changing it; an empty or null value opens it in first-bind mode.
     */
    private void openEmailBinding(String emailAccount, View v) {
        RouteNavigator.getInstance().build("/UserModule/activity/AccountBindingActivity")
                .withBoolean("NEED_TO_VERIFY", StringUtils.notNullNorEmpty(emailAccount))
                .navigation();
    }

    /**
     * Same routing as openEmailBinding, with the flag driven by the bound phone number.
     */
    private void openPhoneBinding(String phoneAccount, View v) {
        RouteNavigator.getInstance().build("/UserModule/activity/AccountBindingActivity")
                .withBoolean("NEED_TO_VERIFY", StringUtils.notNullNorEmpty(phoneAccount))
                .navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // TakePhotoSimple sees every result first, so camera and gallery results reach it whatever
        // request code they used.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK)
        {
            refreshAccountInfo();
            // A nickname change can come with phone data, so export visibility is checked again
            // after the refresh.
            if (CountryHelper.supportPhone(userInfo.getCountry()) && !TextUtils.isEmpty(userInfo.getPhone()))
                exportItem.setVisibility(View.GONE);
        } else if (requestCode == accountRequestCode && resultCode ==  RESULT_OK) {
        }else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Request code 3 reads "message_data" with 2027 as the default, then broadcasts a
            // login-out action with that code.
            int errorCode = data.getIntExtra("message_data", 2027);
            SendBroadcastActionUtil.sendLoginOutAction(this, errorCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Server logout whose reply is handled on the current thread's looper. Only what 1 with a
     * Boolean true runs logoutLocally; false or any other what shows the failure toast, and what 1
     * with a non-Boolean object just hides the loading indicator.
     */
    private void requestLogout() {

        showLoading();
        AppManager2.getUserModule().logout(new LCBusinessHandler(this, Looper.myLooper()) {

            @Override
            public void handleBusiness(Message msg) {
                hideLoading();
                if (msg.what == 1) {
                    if (msg.obj instanceof Boolean) {
                        boolean response = (boolean) msg.obj;
                        if (response) {
                            logoutLocally();
                        } else {
                            ToastUtil.Companion.show(UserAccountInfoActivity.this, getResources().getString(StringResourceIds.User_Logout_Failed));
                        }
                    }
                } else {
                    ToastUtil.Companion.show(UserAccountInfoActivity.this, getResources().getString(StringResourceIds.User_Logout_Failed));
                }
            }
        });
    }

    /**
     * Unlike requestLogout, this runs the full local teardown whatever the server replies, so the
     * session is dropped even when the logout call fails.
     */
    private void requestLogoutAndClear() {

        showLoading();
        AppManager2.getUserModule().logout(new LCBusinessHandler() {

            @Override
            public void handleBusiness(Message msg) {
                hideLoading();
                InterfaceCacheManager.INSTANCE.clear();
                DMSSThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<DeviceEntity> deviceList = DeviceDao.getInstance(AppManager2.getAppModule().getAppContext(), AppManager2.getAccountModule().getUsername(3))
                                .getDeviceList();
                        for (DeviceEntity deviceEntity : deviceList) {
                            PushMessageManager.getInstance(getApplicationContext()).removeDevice(deviceEntity.toDevice().getId());
                            PushManager.instance().delPushByDeviceId(deviceEntity.getId() + 1000000);
                        }
                        LogHelper.i("blue", "onHandleLogout logout", null);
                        PreviewLauncher.release(UserAccountInfoActivity.this);
                        EventBus.getDefault().post(new LogoutSuccessEvent(null));
                        DatabaseHelper.clearHelper();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                String areaCode = AppManager2.getUserModule().getCountryShortName();
                AreaCodeManager.INSTANCE.broadAreaCodeByShortName(areaCode);
            }
        });
    }

    /**
     * Removes every pending logoutHandler task, so a confirmed logout still queued does not run
     * against a destroyed activity, and resets the taking-photo flag set by
     * onCameraPermissionResult.
     */
    @Override
    protected void onDestroy()
    {
        if (logoutHandler != null) logoutHandler.removeCallbacksAndMessages(null);
        ActivityStack.getInstance().setTakingPhoto(false);

        super.onDestroy();
        hindProgressDialog();
    }

    /**
     * Called only for app type 101. A third-party account loses the photo and nickname edit paths
     * and the region, delete, export and phone rows, and its email row opens the third-account
     * bind screen instead.
     */
    private void applyThirdAccountVisibility(){
        boolean isThirdAccount = ThirdLoginExtKt.isThirdAccount();
        photoItem.setShowRightIcon(!isThirdAccount);
        nickNameItem.setShowRightIcon(!isThirdAccount);
        if (isThirdAccount)
            emailItem.setShowRightIcon(true);
        emailItem.setShowBottomLine(!isThirdAccount);

        regionItem.setVisibility(isThirdAccount ? View.GONE : View.VISIBLE);
        deleteAccountItem.setVisibility(isThirdAccount ? View.GONE : View.VISIBLE);
        exportItem.setVisibility(isThirdAccount ? View.GONE : View.VISIBLE);
        phoneItem.setVisibility(isThirdAccount ? View.GONE : View.VISIBLE);

        if (isThirdAccount){
            photoItem.setOnClickListener(null);
            nickNameItem.setOnClickListener(null);
            emailItem.setOnClickListener(this::openThirdAccountBind);
        }
        if (userInfo != null
                    && CountryHelper.supportPhone(userInfo.getCountry())
                    &&  TextUtils.isEmpty(userInfo.getEmail())){
            String phoneText = StringHelper.getSecretPhone(userInfo.getPhone());
        }
    }

    /**
     * Crops the image to a 400×400 circle. It first draws an opaque circle of radius 200 centered
     * at (200,200), then draws the scaled source with SRC_IN, which keeps source pixels only where
     * the circle already has alpha. A corner pixel at (0,0) is about 283 from the center, so it
     * stays transparent.
     */
    private Bitmap toCircleBitmap(Bitmap bitmap) {

        int width = 400; // 圆形图像的宽度
        int height = 400; // 圆形图像的高度
        // Scaling to the exact canvas size lets the drawBitmap call at (0,0) fill the whole
        // circle, whatever the source aspect ratio.
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // 创建一个圆形的Bitmap对象
        Bitmap outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 绘制圆形
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint);

        // 将原始图像绘制到圆形Bitmap对象中
        paint.reset();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return outBitmap;
    }

    /**
     * Shows the result of an AccountBindingEvent. If the user already has a phone, the event's
     * account is the bound email and goes on the email row. Otherwise it is a phone number and
     * goes on the phone row, in countries that support phones. An empty account shows the
     * "unbound" text with warning color and border.
     */
    private void updateBindingState(String account, String areaCode){
        String text = null;
        // A phone-holding user keeps a visible phone row without a chevron, while the email row
        // gets a chevron and, for non-third-party accounts, opens email binding.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())){
            if (TextUtils.isEmpty(account)){
                text = getString(StringResourceIds.user_account_info_un_bind);
                emailItem.setRightText(text);
                emailItem.setRightTextColorResource(ColorRes.status_warning_normal);
                emailItem.setRightTextBackground(DrawableRes2.border_warning_background);
            }else {
                text = account.toString();
                emailItem.setRightText(text);
                emailItem.setRightTextColorResource(ColorRes.item_view_right_text_color);
                emailItem.setRightTextBackground(ColorRes.color_transParent);
            }

            phoneItem.setVisibility(View.VISIBLE);
            phoneItem.setShowRightIcon(false);
            emailItem.setShowRightIcon(true);

            if (!ThirdLoginExtKt.isThirdAccount()){
                emailItem.setOnClickListener(v -> openEmailBinding(account, v));
            }
        } else {
            emailItem.setShowRightIcon(false);
            if (userInfo != null && CountryHelper.supportPhone(userInfo.getCountry())) {
                phoneItem.setVisibility(View.VISIBLE);
                phoneItem.setShowRightIcon(true);
                if (TextUtils.isEmpty(account)) {
                    text = getString(StringResourceIds.user_account_info_un_bind);
                    phoneItem.setRightText(text);
                    phoneItem.setRightTextColorResource(ColorRes.status_warning_normal);
                    phoneItem.setRightTextBackground(DrawableRes2.border_warning_background);
                } else {
                    // Formats the bound phone with its area code, for example area code "44" and
                    // account "7700" give "+44 7700".
                    text = String.format("+%s %s", areaCode, account);
                    phoneItem.setRightText(text);
                    phoneItem.setRightTextColorResource(ColorRes.item_view_right_text_color);
                    phoneItem.setRightTextBackground(ColorRes.color_transParent);
                }

                phoneItem.setOnClickListener(v -> openPhoneBinding(account, v));
            }else {
                // Countries without phone support hide the phone row in this branch as well, so no
                // binding entry appears for them.
                phoneItem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the picked image to the server as a Base64 string behind a non-cancelable progress
     * dialog.
     */
    @SuppressLint("HandlerLeak")
    private void uploadAvatar(final byte[] buff) {
        showProgressDialog(getString(StringResourceIds.common_msg_wait), false);

        String buffBase64 = Base64.encodeToString(buff, Base64.DEFAULT);

        AppManager2.getUserModule().uploadHeadImage(buffBase64, new LCBusinessHandler(this) {
            @Override
            public void handleBusiness(Message msg) {
                hindProgressDialog();

                // arg1 0 means the call succeeded, but only a UniUserInfo result counts as an
                // update. The original bytes, not a server copy, are decoded and saved over
                // photoFile, then USER_HEAD_IMG_UPDATE is fired and the avatar is reloaded from
                // that file.
                if (msg.arg1 == 0) {
                    if (msg.obj instanceof UniUserInfo) {
                        showToastInfo(StringResourceIds.user_account_info_update_success);

                        // 保存图片到本地
                        Bitmap map = BitmapFactory.decodeByteArray(buff, 0, buff.length);
                        CommonHelper.savePhotoToLocal(photoFile.getPath(), map);

                        new DMSSCommonEvent(DMSSCommonEvent.USER_HEAD_IMG_UPDATE).notifyEvent();

                        loadHeadPhoto();
                    } else {
                        showToastInfo(StringResourceIds.user_account_info_update_failed);
                    }

                } else {
                    // For failures only a BusinessException gives a message, mapped to readable
                    // text by UniBusinessErrorTip; any other object closes the dialog without a
                    // toast.
                    if (msg.obj instanceof BusinessException) {
                        BusinessException be = (BusinessException) msg.obj;
                        String errorDes = UniBusinessErrorTip.getErrorTip(be, UserAccountInfoActivity.this);
                        showToastInfo(errorDes);
                    }
                }
            }
        });
    }

    /**
     * String events from EventBus on the main thread. "logout" must match exactly and goes through
     * the server logout, while "DeleteAccountLogout" matches case-insensitively and skips the
     * server call. Both wipe the saved login info first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String code) {
        if ("logout".equals(code)) {
            AppManager2.getUserModule().saveLoginInfo("", "");
            requestLogoutAndClear();
        } else if ("DeleteAccountLogout".equalsIgnoreCase(code)) {
            AppManager2.getUserModule().saveLoginInfo("", "");
            logoutForDeletedAccount();
        }
    }

    /**
     * The base class handles the event first. Popup choices lead to camera or storage permission
     * requests with the app name in the tip text. A bound third account sets the unbind flag on
     * userInfo and closes the page, and binding events update the rows.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof DMSSCommonEvent) {
            if (DMSSCommonEvent.POPWINDOW_FROM_PHOTOGRAPH.equals(event.getCode())) {
                PermissionExtKt.requestCameraPermission(this, String.format(getString(StringResourceIds.permission_camera_head_tips), UIUtils.getAppName(this)), this::onCameraPermissionResult);
            } else if (DMSSCommonEvent.POPWINDOW_FROM_PICTUIRES.equals(event.getCode())) {
                PermissionExtKt.requestStoragePermission(this, String.format(getString(StringResourceIds.permission_storage_picture_head_tips), UIUtils.getAppName(this)), this::onStoragePermissionResult);
            }
        } else if (event instanceof ThirdAccountBoundEvent){
            userInfo.setSupportUnbindThirdAccount(true);
            finish();
        } else if (event instanceof AccountBindingEvent){
            updateBindingState(((AccountBindingEvent) event).getAccount(), ((AccountBindingEvent) event).getAreaCode());
        }
    }

    /**
     * Only a ReLoginEvent with code "0" triggers the deleted-account teardown; any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLogin(ReLoginEvent event) {
        if (event.getCode().equals("0")) {
            logoutForDeletedAccount();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
