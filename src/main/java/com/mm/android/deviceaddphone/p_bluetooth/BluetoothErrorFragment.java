/*
 * Error screen for a failed Bluetooth add. On start it marks the shared device info as not
 * initialised and not connected, and cleans up Bluetooth through BluetoothScanManager. The view
 * builds a tip whose second part is a clickable span that opens this app's system settings, and it
 * aligns three tips to the end edge for Arabic and Hebrew locales. Next either pops back and fires
 * a retry event, when the shared add state is 2, or goes to Bluetooth step 0. Back and quit both
 * finish the hosting activity.
 */
package com.mm.android.deviceaddphone.p_bluetooth;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.Locale;

import app.resources2.DrawableRes2;
import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import event.DeviceAddEvent;

import app.deviceadd.navigation.DeviceAddNavigator;

public class BluetoothErrorFragment<T> extends BaseMvpFragment<T> implements IBaseView, View.OnClickListener {
    private static final String locationPermissions[] = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private ImageView moreImage;
    private TextView errorTipText;

    public static Fragment newInstance() {
        return new BluetoothErrorFragment();
    }

    @Override
    protected void initData() {
        // Shared DeviceAddModel flags are reset before cleanup; the retry path in onClick turns
        // init back on.
        DeviceAddModel.getDeviceInfo().setInit(false);
        DeviceAddModel.getDeviceInfo().setBluetoothConnected(false);
        BluetoothScanManager.cleanupBluetooth();
    }

    @Override
    protected void initView(View view) {
        // getLanguage gives the bare language code, such as ar, or iw, the older code for Hebrew;
        // these are the two codes checked below.
        String locale = Locale.getDefault().getLanguage();
        TextView tip = (TextView)view.findViewById(ViewIds.bluetooth_error_tip1);
        TextView tip2 = (TextView)view.findViewById(ViewIds.bluetooth_error_tip2);
        TextView tip4 = (TextView)view.findViewById(ViewIds.bluetooth_error_tip4);
        new StringBuilder().append("locale= ").append(locale);
        // For these right-to-left languages the three tips are anchored to the parent's end edge.
        // The casts require them to sit inside a RelativeLayout.
        if(locale.equals("ar") || locale.equals("iw")) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tip.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            tip.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) tip2.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
            tip2.setLayoutParams(layoutParams2);
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) tip4.getLayoutParams();
            layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_END);
            tip4.setLayoutParams(layoutParams4);
        }
        ((TextView)view.findViewById(ViewIds.title_center)).setText(StringResourceIds.device_add_title);
        ImageView leftImage = (ImageView) view.findViewById(ViewIds.title_left_image);
        leftImage.setOnClickListener(this);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        moreImage = (ImageView) view.findViewById(ViewIds.title_right_image);
        moreImage.setVisibility(View.GONE);
        moreImage.setOnClickListener(this);
        moreImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        view.findViewById(ViewIds.bluetooth_error_next).setOnClickListener(this);
        view.findViewById(ViewIds.bluetooth_error_quit).setOnClickListener(this);

        final String authorClickText = getString(StringResourceIds.device_add_bluetooth_error_tip3);
        final String multiLanguageSettingsText = getString(StringResourceIds.device_add_bluetooth_error_tip6);

        //设置其中某一部分文字的颜色
        //设置其中某一部分文字的点击事件
        int start = authorClickText.length(), end = authorClickText.length() + multiLanguageSettingsText.length();
        // The span covers only the appended second string. For example, a 10-character first part
        // and a 4-character second part give start 10 and end 14, so only those last 4 characters
        // are tappable.
        String tip3 = authorClickText + multiLanguageSettingsText;
        SpannableString spannedText = new SpannableString(tip3);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openAppSettings();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link look first, then the text color is replaced with
                // the main button color.
                ds.setColor(getResources().getColor(ColorRes.color_common_btn_main_bg_h)); // 设置文字颜色
            }
        };
        //开始、结束、标记 的范围，CharacterStyle 在这个范围内生效
        spannedText.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        errorTipText = view.findViewById(ViewIds.bluetooth_error_tip3);
        errorTipText.setText(spannedText);
        //使用ClickableSpan时，TextView必须设置movementMethod才能响应点击
        errorTipText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ViewIds.title_left_image){
            mActivity.finish();
        } else if(v.getId() == ViewIds.bluetooth_error_next) {
            LogUtil.d("ftc", "retry device state=" + DeviceAddModel.getDeviceInfo().getDeviceAddState());
            // State 2 returns to the previous fragment on the back stack, sets init back on and
            // announces EVENT_BLUETOOTH_RETRY. Any other state opens or returns to Bluetooth step
            // 0.
            if (DeviceAddModel.getDeviceInfo().getDeviceAddState() == 2) {
                getFragmentManager().popBackStack();
                DeviceAddModel.getDeviceInfo().setInit(true);
                new DeviceAddEvent(DeviceAddEvent.EVENT_BLUETOOTH_RETRY).notifyEvent();
            } else {
                DeviceAddNavigator.showOrReturnBluetoothStep0(getFragmentManager());
            }
        } else if(v.getId() == ViewIds.bluetooth_error_quit) {
            mActivity.finish();
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.bluetooth_error_fragment, container, false);
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name comes from mContext here, where the tip fragment uses mActivity.
        Uri uri = Uri.parse("package:" + mContext.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }
}
