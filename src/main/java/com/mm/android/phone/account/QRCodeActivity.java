/*
 * Shows the signed-in user's QR code, avatar, nickname and a country-plus-contact line, and can
 * save the whole card to the gallery. initData starts background jobs on ThreadPool. The QR bitmap
 * comes back through runOnUiThread, and the country name and avatar come back as QrCodeHandler
 * messages (what 1 and 2). userInfo is static so the static handler can read the email and phone.
 * Saving runs in this order: click, storage permission, progress dialog, background capture of
 * qrCodeLayout, gallery write, then a toast.
 */
package com.mm.android.phone.account;

import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.BitmapHelper;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.lang.ref.WeakReference;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import res.XmlRes;
import app.ralbera.ConfigPrefs;
import qrcode.QrBitmapEncoder;
import app.res5.LayoutIds;
import session.AppManager2;
import kotlin.Unit;

public class QRCodeActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Set in initData and read by QrCodeHandler when it formats the contact line.
     */
    static UniUserInfo userInfo;

    private RelativeLayout qrCodeLayout;
    private ImageView qrCodeView;
    private ImageView userIconView;

    private TextView userContentView;
    private TextView nickNameView;

    private Bitmap qrBitmap;
    private File thumbFile;

    /**
     * Built when the activity is constructed, so its messages are handled on that thread's looper,
     * and that is where the views are updated.
     */
    private QrCodeHandler handler = new QrCodeHandler(this);

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_account_qrcode_layout);
    }

    @Override
    protected void initData() {
        userInfo = AppManager2.getAccountProvider().getUserInfo();
        // QR content order: email if present, else the phone formatted by
        // StringHelper.getQRCodePhone, else an empty string. For example, with an empty email and
        // a set phone, the phone form is encoded.
        createQRImage(TextUtils.isEmpty(userInfo.getEmail()) ? (TextUtils.isEmpty(userInfo.getPhone()) ? "" :
                StringHelper.getQRCodePhone(userInfo)) : userInfo.getEmail());
        loadAvatarAsync();
        nickNameView.setText(userInfo.getNickName());
        // Parsing the XML resource runs off the UI thread, and the result comes back as message 1.
        ThreadPool.submit(this::loadCountryName);
    }

    private void createQRImage(String qrContent) {
        LogHelper.d("blue", "creatQRImage str = " + qrContent, null);
        showProgressDialog(getString(StringResourceIds.common_msg_wait), false);
        ThreadPool.submit(() -> generateQRBitmap(qrContent));
    }

    private void generateQRBitmap(String qrContent) {
        try {
            QrBitmapEncoder qrBitmapEncoder = new QrBitmapEncoder();
            // 227dp is turned into pixels for the square size, and the code is drawn black on
            // white.
            qrBitmap = qrBitmapEncoder.encode(qrContent, UIUtils.dip2px(getApplicationContext(), 227.0f), Color.BLACK, Color.WHITE);
            runOnUiThread(this::showQRBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached whether encoding succeeded or threw, so the dialog from createQRImage is always
        // dismissed.
        hideProgressDialog();
    }

    private void showQRBitmap() {
        qrCodeView.setVisibility(View.VISIBLE);
        qrCodeView.setImageBitmap(qrBitmap);
    }

    private void loadAvatarAsync() {
        ThreadPool.submit(this::loadLocalAvatar);
    }

    private void loadLocalAvatar() {
        // The thumbnail file is named from the user id plus ".0" inside the thumb directory.
        thumbFile = new File(SDCardUtil.getThumbPath(), String.valueOf(AppManager2.getAccountProvider().getUserInfo().getUserId()) + ".0");
        if (!TextUtils.isEmpty(ImageDownloader.Scheme.FILE.wrap(thumbFile.getPath()))) {
            Bitmap image = BitmapHelper.getImage(thumbFile.getPath());
            // Only a decoded bitmap is posted; a missing or unreadable file leaves userIconView
            // unchanged.
            if (image != null) {
                Message message = Message.obtain();
                message.what = 2;
                message.obj = image;
                handler.sendMessage(message);
            }
        }
    }

    private void loadCountryName() {
        // Fallback chain: XML lookup by the current short name; if that is empty, the
        // AreaCodeManager full name; if no bean exists, an XML lookup with the first-selected
        // country from ConfigPrefs.
        String countryName = findCountryName(AppManager2.getInstance().getCountryShortName());
        if (TextUtils.isEmpty(countryName)) {
            AreaCodeBean areaCodeBean = AreaCodeManager.INSTANCE.getAreaCodeByShortName(AppManager2.getInstance().getCountryShortName());
            countryName = null == areaCodeBean ? findCountryName(ConfigPrefs.getFirstSelectCountry(this)) : areaCodeBean.getFullName();
        }
        Message message = Message.obtain();
        message.what = 1;
        message.obj = countryName;
        handler.sendMessage(message);
    }

    private String findCountryName(String code) {
        XmlResourceParser xrp = getResources().getXml(XmlRes.countries);
        if (xrp == null) {
            return "";
        }
        try {
            while (xrp.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (xrp.getEventType() == XmlResourceParser.START_TAG) {
                    String name = xrp.getName();
                    if ("item".equals(name)) {
                        String value = xrp.getAttributeValue(null, "name");
                        // nextText consumes the item's text and stops on its end tag, so the
                        // following next() moves on to the next element.
                        String text = xrp.nextText();
                        // A null code throws here, and the catch below turns that into an empty
                        // result.
                        if (code.equals(text)) {
                            return resolveStringResource(value, text);
                        }
                    }
                }
                xrp.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return on a match.
            xrp.close();
        }
        return "";
    }

    private String resolveStringResource(String s, String text) {
        // An item whose text is "title" returns its name attribute as-is; otherwise the attribute
        // is treated as a string resource name. If no such resource exists, getIdentifier gives 0,
        // getString throws, and findCountryName returns "".
        if ("title".equalsIgnoreCase(text)) {
            return s;
        }
        int resId = getResources().getIdentifier(s, "string", getPackageName());
        return getString(resId);
    }

    @Override
    protected void initView() {
        TextView titleCenterView = (TextView) findViewById(ViewIds.title_center);
        titleCenterView.setText(StringResourceIds.my_qr_info);
        ImageView backImageView = (ImageView) findViewById(ViewIds.title_left_image);
        backImageView.setBackgroundResource(DrawableRes2.title_back_btn_s);
        backImageView.setOnClickListener(this);
        findViewById(ViewIds.save_btn).setOnClickListener(this);
        qrCodeView = (ImageView) findViewById(ViewIds.qrcode_image);
        userContentView = (TextView) findViewById(ViewIds.icon_user_content_tv);
        nickNameView = (TextView) findViewById(ViewIds.icon_user_name_tv);
        userIconView = (ImageView) findViewById(ViewIds.icon_picture_iv);
        qrCodeLayout = (RelativeLayout) findViewById(ViewIds.qr_code_rl);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.save_btn) {
            String guideString = String.format(getString(StringResourceIds.permission_storage_tips),
                    UIUtils.getAppName(this));
            // The permission outcome is delivered to onStoragePermissionResult.
            PermissionExtKt.requestStoragePermission(this, guideString, this::onStoragePermissionResult);
        }
    }

    /**
     * Declared to return Unit so it fits the Kotlin callback type; it returns null rather than
     * Unit.INSTANCE.
     */
    private Unit onStoragePermissionResult(Boolean result) {
        if (result) {
            startSaveQRCode();
        } else {
            showToast(StringResourceIds.permission_refused_tips, Toast.LENGTH_SHORT);
        }
        return null;
    }

    private void saveQRCodeToGallery() {
        // Captures the whole card layout (QR, avatar, names), not just qrBitmap, and runs on a
        // ThreadPool thread.
        Bitmap bitmap = captureView(qrCodeLayout);
        if (bitmap != null) {
            boolean bSave = FileUtils.saveImageToGallery(this, bitmap,
                    "new_qr_173_" + System.currentTimeMillis());
            if (bSave) {
                showToastInfo(StringResourceIds.File_Save_To_Album, 20000);
            } else {
                showToastInfo(StringResourceIds.emap_save_failed, Toast.LENGTH_SHORT);
            }
        }
        // Dismisses the dialog from startSaveQRCode whether the capture or the save worked or not.
        hideProgressDialog();
    }

    private Bitmap captureView(View v) {
        v.clearFocus();
        v.setPressed(false);

        // Kept so the view's own caching setting can be put back after the capture.
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);

        // A cache built with a non-transparent background is discarded so the rebuild uses the
        // transparent one.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();

        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }

        // Copied so the returned bitmap stays usable after destroyDrawingCache below.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

    private void startSaveQRCode() {
        // Shown before the background save; saveQRCodeToGallery hides it.
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        ThreadPool.submit(QRCodeActivity.this::saveQRCodeToGallery);
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the activity alive.
     */
    static class QrCodeHandler extends android.os.Handler {
        WeakReference<QRCodeActivity> activityRef;

        public QrCodeHandler(QRCodeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            QRCodeActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    String name = (String) msg.obj;
                    // Formats the country name with the email, or with the display phone when the
                    // email is empty.
                    activity.userContentView.setText(String.format(activity.getString(StringResourceIds.my_module_user_country_mail), name, (TextUtils.isEmpty(userInfo.getEmail()) ? StringHelper.getQRCodeDisplayPhone(userInfo) : userInfo.getEmail())));
                    break;
                case 2:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // The avatar is cropped to a circle before it is shown.
                    activity.userIconView.setImageBitmap(makeCircleBitmap(bitmap));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Scales the source to 400x400, paints an opaque circle centred at (200,200) with radius 200,
     * then draws the bitmap with SRC_IN, which keeps source pixels only where the circle was
     * painted. The corners therefore stay transparent.
     */
    private static Bitmap makeCircleBitmap(Bitmap bitmap) {
        int size = 400;
        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint1);

        Paint paint2 = new Paint();
        paint2.reset();
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint2);

        return output;
    }
}
