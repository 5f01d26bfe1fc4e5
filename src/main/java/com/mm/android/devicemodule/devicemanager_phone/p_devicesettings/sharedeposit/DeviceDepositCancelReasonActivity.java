package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.sharedeposit;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.DeviceIntentView;
import app.contract.DeviceUrlPresenter;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DepositCancelPresenter;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

/**
 * @Description: 取消寄存写原因页面
 */
public class DeviceDepositCancelReasonActivity<T extends DeviceUrlPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, TextWatcher, DeviceIntentView {
    private TextView reasonCountView;
    private EditText reasonEdit;
    /**
     * Filled in initData from the launch intent; it stays null if no ShareFriendInfo was passed.
     */
    private String companyName;

    public String toUnicodeEscape(String string) {
        char[] utfBytes = string.toCharArray();
        String unicodeBytes = "";
        for (int byteIndex = 0; byteIndex < utfBytes.length; byteIndex++) {
            String hexB = Integer.toHexString(utfBytes[byteIndex]);
            // pad every escape to four hex digits
            while (hexB.length() < 4) {
                hexB = "0" + hexB;
            }
            // Builds the result by joining strings, so the cost grows with the square of the input
            // length.
            unicodeBytes = unicodeBytes + "\\u" + hexB;
        }
        return unicodeBytes;
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_device_deposit_cancel_reason);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DepositCancelPresenter<>(this, this);
    }

    @Override
    protected void initView() {
        TextView title = (TextView) findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.deposit_cancel);
        ImageView leftImage = findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        leftImage.setOnClickListener(this);
        TextView rightText = findViewById(ViewIds.title_right_text);
        rightText.setText(StringResourceIds.share_to_company_submit);
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
        reasonCountView = findViewById(ViewIds.reason_num);
        reasonEdit = findViewById(ViewIds.cancel_reason_edit);
        reasonEdit.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.title_left_image) {
            finish();
        } else if (v.getId() == ViewIds.title_right_text) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(getString(StringResourceIds.message_cancel_deposit_tip,companyName));
            builder.setPositiveButton(StringResourceIds.mobile_common_confirm,new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                    // The reason is trimmed before escaping, so spaces at either end are not sent.
                    mPresenter.setDeviceUrl(toUnicodeEscape(reasonEdit.getText().toString().trim()));
                }
            });
            builder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the whole text on every edit and shows it over 255, e.g. 12 chars shows "12/255".
        int count = s.toString().length();
        String countString = count + "/255";
        reasonCountView.setText(countString);
    }

    @Override
    public void startIntent(Intent intent) {
        // The intent comes from the presenter and goes back to the caller unchanged.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {
        // The presenter reads the launch intent first. The company name is then read from the same
        // intent for the dialog message.
        mPresenter.dispatchIntentData(getIntent());
        ShareFriendInfo shareFriendInfo = (ShareFriendInfo) getIntent().getSerializableExtra("shareFriendInfo");
        if (shareFriendInfo != null) {
            companyName = shareFriendInfo.getCompanyName();
        }
    }
}
