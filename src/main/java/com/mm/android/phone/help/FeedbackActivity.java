/*
 * Collects a feedback report made of free text limited to 1000 characters, an optional contact
 * that must look like an email, an optional device model, a consent toggle and uploaded images.
 * Images start from a chooser popup whose choice arrives as an event, triggers a camera or storage
 * permission request and is handed to TakePhotoSimple; the resulting bytes reach handler, are
 * uploaded as Base64 on an RxThread worker, and only on success join the parallel bitmaps and
 * imagePaths lists. The report button is enabled only while the trimmed text is non-empty.
 * Submitting validates the contact, joins the image URLs, resolves a country name from an XML
 * resource and commits everything on a worker, with each result delivered back through an
 * LCBusinessHandler.
 */
package com.mm.android.phone.help;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.AppManager2;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.TakePhotoSimple;
import com.mm.android.mobilecommon.widget.popwindow.PopWindowFactory;
import com.mm.android.phone.adapter.FeedbackAdapter;

import app.device2.DeviceInfo;
import app.res5.ActivityStack;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import res.XmlRes;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseMvpActivity implements View.OnClickListener {
    private View reportButton;
    private EditText opinionEdit;
    private TextView typeView;
    private TextView opinionLabel;
    private TextView statisticsView;
    private RecyclerView recyclerView;
    private EditText mobileEdit;
    private EditText deviceModelEdit;
    private TextView agreeText;
    private ImageView agreeSelectView;

    private View picArea;

    private TakePhotoSimple takePhotoHelper;

    //选中开始位置
    private int selectionStart;
    //选中结束位置
    private int selectionEnd;

    private FeedbackAdapter adapter;
    /**
     * Thumbnails shown by the adapter, kept index-aligned with imagePaths: both are appended
     * together after a successful upload and removed at the same position on delete.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Server URLs of uploaded images, later joined with commas into the submitted paths string.
     */
    private List<String> imagePaths = new ArrayList<>();
    private RxThread rxThread;
    /**
     * Consent toggle; while false the OS version and device model are sent as null.
     */
    private boolean agreeChecked;
    private String systemInfo = null;
    private String appInfo = null;
    private String deviceModel = null;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // The helper is given handler, whose what 1 case is where image bytes from the camera or
        // album are received.
        takePhotoHelper = new TakePhotoSimple(this, handler);
        takePhotoHelper.setActivity(this);
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_feedback);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(ViewIds.title_center)).setText(getString(StringResourceIds.fun_feedback));
        ImageView back = (ImageView) findViewById(ViewIds.title_left_image);
        typeView = (TextView) findViewById(ViewIds.type);
        opinionLabel = (TextView) findViewById(ViewIds.opinion);
        opinionEdit = (EditText) findViewById(ViewIds.opinionText);
        deviceModelEdit = findViewById(ViewIds.et_device_model);
        statisticsView = (TextView) findViewById(ViewIds.statistics);
        recyclerView = findViewById(ViewIds.rv_list);
        mobileEdit = (EditText) findViewById(ViewIds.mp_ed);
        agreeText = (TextView) findViewById(ViewIds.agree);
        agreeSelectView = (ImageView) findViewById(ViewIds.agree_sel);

        reportButton = findViewById(ViewIds.report);
        reportButton.setOnClickListener(this);
        // Starts disabled and half transparent because the opinion is empty; afterTextChanged
        // switches both together.
        reportButton.setEnabled(false);
        reportButton.setAlpha(0.5f);

        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FeedbackAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FeedbackAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes the same index from both lists so path i still belongs to thumbnail i.
                imagePaths.remove(position);
                bitmaps.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(int position) {

                if (AppManager2.getAppProvider().canUploadImage()) {
                    // An index equal to the number of images lies past the last thumbnail, and
                    // only that position opens the photo source popup; clicks on existing
                    // thumbnails do nothing.
                    if (position == bitmaps.size()) {
                        new PopWindowFactory().createPopWindow(FeedbackActivity.this, PopWindowFactory.PopWindowType.OPTION5);
                    }
                } else {
                    showToastInfo(getString(StringResourceIds.feedback_upimg_tip),0);
                }
            }
        });

        rxThread = new RxThread();

        opinionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text keeps the button disabled, since "   " trims to length 0.
                if (s.toString().trim().length() > 0) {
                    reportButton.setEnabled(true);
                    reportButton.setAlpha(1f);
                } else {
                    reportButton.setEnabled(false);
                    reportButton.setAlpha(0.5f);
                }
                selectionStart = opinionEdit.getSelectionStart();
                selectionEnd = opinionEdit.getSelectionEnd();
                // Past the limit, the character just before the caret is deleted instead of
                // updating the counter, so typing at the end when 1000 characters already exist
                // removes the new one.
                if (opinionEdit.length() > 1000) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelections = selectionStart;
                    opinionEdit.setSelection(tempSelections);
                } else {
                    // Shows the current length against the limit, for example "250/1000".
                    statisticsView.setText((opinionEdit.length())
                            + "/" + "1000");
                }
            }
        });

        agreeSelectView.setOnClickListener(this);
        back.setOnClickListener(this);

        picArea = findViewById(ViewIds.pic_area);
        // The image area is hidden when the account token is empty or the app mode is 100, so no
        // upload can be started there.
        if (TextUtils.isEmpty(AppManager2.getAccountProvider().getToken()) || AppManager2.getAppProvider().getAppMode() == 100) {
            picArea.setVisibility(View.GONE);
        }
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only what 1 is handled; its obj is the raw image bytes, decoded once for the
            // thumbnail while the bytes themselves are uploaded.
            switch (msg.what) {
                case 1: {
                    byte[] data = (byte[]) msg.obj;
                    if (data != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        uploadImage(data, bitmap);
                    }
                }
                break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarded to the helper first so it can turn the camera or album result into image data.
        takePhotoHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {
        if (!validateInput()) {
            return;
        }

        final String opinion = opinionEdit.getText().toString();
        final String email = AppManager2.getAccountProvider().getAccountEmail();
        // Contact is optional; an empty field is sent as an empty string.
        final String mobile = mobileEdit.getText() != null ? mobileEdit.getText().toString() : "";

        final StringBuilder paths = new StringBuilder();
        // Joins URLs with commas and none after the last, so ["a","b"] becomes "a,b"; with no
        // images the string stays empty.
        if (imagePaths != null && imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                if(i == imagePaths.size() - 1) {
                    paths.append(imagePaths.get(i));
                }else {
                    paths.append(imagePaths.get(i)).append(",");
                }
            }
        }
        systemInfo = DeviceInfo.getOsName();
        // Consent appends the OS version to the OS name and adds the device model; without it both
        // fields are set to null, replacing any value from an earlier submit.
        if (agreeChecked) {
            systemInfo = DeviceInfo.getOsName() + " " + Build.VERSION.RELEASE;
            deviceModel = DeviceInfo.getDeviceModel();
        }else {
            systemInfo = null;
            deviceModel = null;
        }

        appInfo = DeviceInfo.getAppVersion(this);
        // The typed device model is sent separately from the detected one and regardless of
        // consent.
        final String modelText = deviceModelEdit.getText().toString().trim();

        showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(FeedbackActivity.this) {
            @Override
            public void handleBusiness(Message msg) {
                hindProgressDialog();
                // what 1 carries the int returned by commitFeedback; a non-zero code shows success
                // and closes the page, while 0 or any other message shows the failure toast.
                if (msg.what == 1){
                    int responseCode = (int) msg.obj;
                    if (responseCode != 0){
                        showToastInfo(StringResourceIds.commit_success, 0);
                        finish();
                    }else {
                        showToastInfo(StringResourceIds.commit_failed, 0);
                    }
                }else {
                    showToastInfo(StringResourceIds.commit_failed, 0);
                }

            }
        };
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Runs on the worker, so the XML lookup and the network call both stay off the
                // main thread; deviceModel, systemInfo and appInfo are read from the fields set
                // above.
                String country = resolveCountryName();
                int responseCode = AppManager2.getUserProvider().commitFeedback(opinion, email, country,mobile, deviceModel, paths.toString(), systemInfo, appInfo, modelText, 15000);
                handler.obtainMessage(1, responseCode).sendToTarget();
            }
        });
    }

    private String resolveCountryName() {
        // The raw language type is the fallback when no item matches or parsing fails.
        String langType = AppManager2.getAppProvider().getLanguageType(this);
        XmlResourceParser contriesXml = getResources().getXml(XmlRes.countries);
        String rs = langType;
        try {
            // Walks the parser event by event; for each item tag the element text is compared with
            // the language type and the first equal one wins.
            while (contriesXml.getEventType() != XmlResourceParser.END_DOCUMENT) {
                String name = null;
                String country = null;

                switch (contriesXml.getEventType()) {
                    case XmlResourceParser.START_TAG: {
                        if (contriesXml.getName().equals("item")) {
                            name = contriesXml.getAttributeValue(null, "name");
                            // nextText reads the item text and leaves the parser on its end tag,
                            // so the next() below moves past the element.
                            country = contriesXml.nextText();
                            if (country.equals(langType)) {
                                rs = resolveCountryString(name, country);
                                // Returning here still runs the finally block, so the parser is
                                // closed on every path.
                                return rs;
                            }
                        }
                    }
                    break;
                }
                contriesXml.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (contriesXml != null) {
                contriesXml.close();
            }
        }
        return rs;
    }

    /**
     * 根据名字和国家获取字符串
     */
    private String resolveCountryString(String name, String country) {
        // When the matched text is "title" in any letter case, the name attribute is returned as
        // is; otherwise the name is used as a string resource name.
        if (country.equalsIgnoreCase("title")){
            return name;
        }else {
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // Resources.NotFoundException, which resolveCountryName catches before answering with
            // the language type.
            int id = getResources().getIdentifier(name, "string", getPackageName());
            return getString(id);
        }
    }

    /**
     * 验证输入内容是否通过
     */
    private boolean validateInput() {
        // Only a non-empty trimmed value is checked, and it must pass StringHelper.isEmail even
        // though it comes from the mobile input.
        if (!TextUtils.isEmpty(mobileEdit.getText().toString().trim())) {
            if (!StringHelper.isEmail(mobileEdit.getText().toString().trim())) {
                showToastInfo(StringResourceIds.mobile_common_bec_user_invalid_account, 0);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.report) {
            submitFeedback();

        } else if (i == ViewIds.agree_sel) {
            // Toggles consent and swaps the checkbox icon to match.
            if (!agreeChecked) {
                agreeSelectView.setImageResource(DrawableRes2.me_softkey_choice_h);
                agreeChecked = true;
            } else {
                agreeSelectView.setImageResource(DrawableRes2.me_softkey_choice_n1);
                agreeChecked = false;
            }

        } else if (i == ViewIds.title_left_image) {
            finish();

        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("StringFormatInvalid")
    public void onMessageEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof DMSSCommonEvent) {
            // Popup choices arrive as events on the main thread; each one asks for the matching
            // permission, with a tip formatted with the app name, and continues in its callback.
            if (DMSSCommonEvent.POPWINDOW_FROM_PHOTOGRAPH.equals(baseEvent.getCode())) {
                PermissionExtKt.requestCameraPermission(this, String.format(getString(StringResourceIds.permission_camera_feedback_tips), UIUtils.getAppName(this)), this::onCameraPermission);
            } else if (DMSSCommonEvent.POPWINDOW_FROM_PICTUIRES.equals(baseEvent.getCode())) {
                PermissionExtKt.requestStoragePermission(this,String.format(getString(StringResourceIds.permission_storage_picture_feedback_tips), UIUtils.getAppName(this)), this::onStoragePermission);
            }
        }
    }

    private Unit onCameraPermission(Boolean result){
        if(result) {
            // Only the camera path sets the ActivityStack jump-to-system-page flag before leaving
            // for the camera.
            ActivityStack.getInstance().setJumpToSystemPage(true);
            takePhotoHelper.goCamera();
        }else{
            showToastInfo(StringResourceIds.permission_refused_tips);
        }
        return null;
    }

    private Unit onStoragePermission(Boolean result){
        if(result) {
            takePhotoHelper.goPictures();
        }else{
            showToastInfo(StringResourceIds.permission_refused_tips);
        }
        return null;
    }

    private void uploadImage(byte[] data, Bitmap bitmap) {
        if (data == null) {
            showToastInfo("image2Bytes failed", 0);
            return;
        }else {
            // Base64.DEFAULT output wraps lines; this string is what the worker sends to
            // uploadImage.
            final String encoded = Base64.encodeToString(data, Base64.DEFAULT);
            showProgressDialog(StringResourceIds.common_msg_wait, false);
            LCBusinessHandler handler = new LCBusinessHandler(FeedbackActivity.this) {
                @Override
                public void handleBusiness(Message msg) {
                    hindProgressDialog();
                    // The bitmap and its URL are appended only when the upload returns info,
                    // keeping both lists the same length; otherwise nothing is added and an error
                    // tip is shown.
                    if (msg.what == 1) {
                        UploadImageInfo info = (UploadImageInfo) msg.obj;
                        if (info != null) {
                            bitmaps.add(bitmap);
                            adapter.setBitmaps(bitmaps);
                            adapter.notifyDataSetChanged();
                            imagePaths.add(info.getAvatarUrl());
                        } else {
                            showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj, FeedbackActivity.this), 0);
                        }
                    }else {
                        showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj, FeedbackActivity.this), 0);
                    }
                }
            };

            rxThread.createThread(new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    // The numeric user id is sent as a string alongside the encoded image.
                    String userId = String.valueOf(AppManager2.getAccountProvider().getUserId());
                    UploadImageInfo info = AppManager2.getUserProvider().uploadImage(encoded, userId, 15000);
                    handler.obtainMessage(1, info).sendToTarget();
                }
            });
        }
    }
}
