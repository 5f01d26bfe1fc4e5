/*
 * Lets the user set up or review the sharing of a device with a company for a chosen number of
 * days, with a health-check option and an agreement box to tick. initData hands the launch intent
 * to the presenter and starts loading. The presenter then calls back showFriendShared when a share
 * already exists, startShareIntent with the company details, or showShareEmpty. Choosing a period
 * goes through DepositTimeActivity and comes back in onActivityResult. Every toggle and result
 * calls updateConfirmState, which keeps the confirm button in step with depositDays and the two
 * checkboxes. Confirming sends the chosen option keys to the presenter.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.sharedeposit;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import session.AppManager2;

import app.contract.DeviceActionPresenter;
import app.contract.ShareFriendView3;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.mm.android.devicemodule.devicemanager_base.mvp.bean.DeviceDepositBean;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DepositSharePresenter;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.widget.CornerRectImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceDepositActivity<T extends DeviceActionPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, ShareFriendView3 {
    private ImageView operationCheck;
    private ImageView healthCheck;
    private TextView selectedEndTimeView;
    private TextView confirmButton;
    private TextView revokeButton;
    private TextView revokeTimeView;
    private TextView noPermissionView;
    private RelativeLayout revokeLayout;
    private CornerRectImageView companyLogoView;
    private TextView companyNameView;
    private TextView companyEmailView;
    private TextView companyAddressView;
    private TextView contactView;
    private ImageView protocolCheck;
    private TextView protocolUrlView;
    private TextView depositTipView;
    /**
     * -1 means no period has been chosen yet; updateConfirmState keeps confirm disabled while it
     * holds.
     */
    private int depositDays = -1;
    /**
     * Passed to DepositTimeActivity and read back from its result, so the picker can show the
     * previous choice again.
     */
    private int lastSelectDays = 0;
    /**
     * Set once showFriendShared has run; confirm then asks in a dialog before sending, and
     * showCompanyInfo stops pre-ticking the health box.
     */
    private boolean hasShareInfo = false;
    private boolean initialHealthChecked;
    private String ruleText;
    /**
     * Handed to the presenter through getDepositBean.
     */
    DeviceDepositBean depositBean = new DeviceDepositBean();

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_device_deposit);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DepositSharePresenter<>(this, this);
    }

    @Override
    protected void initView() {
        TextView title = (TextView) findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.share_to_other_company);
        ImageView leftImage = findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        leftImage.setOnClickListener(this);
        confirmButton = findViewById(ViewIds.title_right_text);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(StringResourceIds.mobile_common_confirm);
        confirmButton.setOnClickListener(this);
        // Confirm starts disabled and dimmed until updateConfirmState finds a period and both
        // required boxes ticked.
        confirmButton.setEnabled(false);
        confirmButton.setAlpha(0.5f);
        findViewById(ViewIds.end_time_area).setOnClickListener(this);
        selectedEndTimeView = findViewById(ViewIds.selected_end_time);
        operationCheck = findViewById(ViewIds.device_operation_check);
        operationCheck.setOnClickListener(this);

        healthCheck = findViewById(ViewIds.device_heath_check);

        healthCheck.setOnClickListener(this);
        companyLogoView = findViewById(ViewIds.company_logo_img);
        companyNameView = findViewById(ViewIds.company_name_tv);
        companyEmailView = findViewById(ViewIds.email_name);
        companyAddressView = findViewById(ViewIds.address_name);
        contactView = findViewById(ViewIds.contact_name);

        revokeLayout = findViewById(ViewIds.revoke_ll);
        revokeButton = findViewById(ViewIds.revoke_btn);
        noPermissionView = findViewById(ViewIds.no_permission);

        revokeButton.setOnClickListener(this);
        revokeTimeView = findViewById(ViewIds.revoke_time_tv);
        protocolCheck = findViewById(ViewIds.protocol_iv);

        protocolUrlView = findViewById(ViewIds.protocol_url);
        protocolCheck.setOnClickListener(this);

        depositTipView = findViewById(ViewIds.device_deposit_tip);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 223 is the request code used when DepositTimeActivity is opened from the end-time row,
        // so only that screen's result is handled here.
        if (requestCode == 223 && resultCode == RESULT_OK) {
            if (data != null) {
                // A result without a "time" extra falls back to 30 days.
                int time = data.getIntExtra("time", 30);
                data.getBooleanExtra("isCustomize", false);
                lastSelectDays = data.getIntExtra("lastSelect", 0);
                depositDays = time;
                selectedEndTimeView.setText(String.format(getString(StringResourceIds.device_brow_days), String.valueOf(depositDays)));
                // Tells the presenter the new period as a string, e.g. "30".
                mPresenter.selectAction(String.valueOf(depositDays));
                depositTipView.setVisibility(View.VISIBLE);
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                Date date = new Date();
                // The Date constructor carries extra days into later months, so day 15 plus 30
                // days in a 31-day month lands on day 14 of the next month; the tip shows today
                // and that end date.
                Date date2 = new Date(date.getYear(), date.getMonth(), date.getDate() + depositDays);
                depositTipView.setText(String.format(getString(StringResourceIds.device_module_deposit_time_tip), format.format(date) + "-" + format.format(date2)));
                updateConfirmState();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.title_left_image) {
            finish();
        } else if (v.getId() == ViewIds.title_right_text) {
            // Each ticked option adds a comma-prefixed key, e.g.
            // ",healthDiagnosis,protocolDiagnosis"; substring(1) later drops the leading comma
            // before the keys go to runAction.
            StringBuilder builder = new StringBuilder();
            if (healthCheck.isSelected()) {
                builder.append(",healthDiagnosis");
            }
            if (protocolCheck.isSelected()) {
                builder.append(",protocolDiagnosis");
            }
            // When a share already exists, the change is sent only after the user confirms the
            // dialog; cancelling it sends nothing.
            if (hasShareInfo) {
                CommonAlertDialog.Builder builder1 = new CommonAlertDialog.Builder(this);
                builder1.setCancelable(false);
                builder1.setMessage(getString(StringResourceIds.device_function_update_share_tips));
                builder1.setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        if (!TextUtils.isEmpty(builder.toString())) {
                            mPresenter.runAction(builder.substring(1));
                        } else {
                            mPresenter.runAction(builder.toString());
                        }
                    }
                });
                builder1.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder1.show();
            } else {
                if (!TextUtils.isEmpty(builder.toString())) {
                    mPresenter.runAction(builder.substring(1));
                } else {
                    mPresenter.runAction(builder.toString());
                }
            }
        } else if (v.getId() == ViewIds.end_time_area) {
            // Sends the current period and last choice so the picker opens on them; the result
            // returns to onActivityResult under request code 223.
            Intent intent = new Intent(this, DepositTimeActivity.class);
            intent.putExtra("lastSelect", lastSelectDays);
            intent.putExtra("time", depositDays);
            goToActivityForResult(intent, 223);
        } else if (v.getId() == ViewIds.device_operation_check) {
            // Ticks are kept in each view's selected state, which onClick and updateConfirmState
            // read back later.
            v.setSelected(!v.isSelected());
            updateConfirmState();
        } else if (v.getId() == ViewIds.device_heath_check) {
            v.setSelected(!v.isSelected());
            updateConfirmState();
        } else if (v.getId() == ViewIds.protocol_iv) {
            v.setSelected(!v.isSelected());
            // The agreement box swaps its image by hand to match the new selected state.
            if (!v.isSelected()) {
                protocolCheck.setImageResource(DrawableRes2.me_softkey_choice_n1);
            } else {
                protocolCheck.setImageResource(DrawableRes2.me_softkey_choice_h);
            }
            updateConfirmState();
        } else if (v.getId() == ViewIds.revoke_btn) {
            // The dialog names the company by the email currently shown; only the positive button
            // calls refreshActions.
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(getString(StringResourceIds.deposit_tips, companyEmailView.getText().toString().trim()));
            builder.setPositiveButton(StringResourceIds.mobile_common_confirm,new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                    mPresenter.refreshActions();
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
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the presenter can drop its pending work once the screen
        // is gone.
        mPresenter.cancelAction();
    }

    /**
     * Confirm is enabled only when a period is set and both the health and agreement boxes are
     * ticked; any one missing disables and dims it.
     */
    private void updateConfirmState() {
        boolean unselect1 = depositDays == -1;
        boolean unselect2 = !healthCheck.isSelected();
        boolean unselect3 = !protocolCheck.isSelected();
        if (unselect1 || unselect2 || unselect3) {
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(0.5f);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(1f);
        }
    }

    @Override
    public DeviceDepositBean getDepositBean() {
        return depositBean;
    }

    @Override
    public void showFriendShared(ShareFriendInfo result) {
        // Marks that a share exists before filling the views, so later calls to confirm and
        // showCompanyInfo take the existing-share path.
        hasShareInfo = true;
        String logoUrl = result.getPicPath();
        if (!TextUtils.isEmpty(logoUrl)) {
            Picasso.with(this).load(logoUrl).placeholder(DrawableRes2.common_maintenance_logo).error(DrawableRes2.common_maintenance_logo).into(companyLogoView);
        }
        companyNameView.setText(result.getCompanyName());
        companyEmailView.setText(result.getCompanyEmail());
        companyAddressView.setText(result.getCompanyAddress());
        // Bit 8 of the function mask sets the health box and bit 10 sets the agreement box; e.g. a
        // mask of 0x100 ticks only the health box.
        healthCheck.setSelected((result.getFunction() & 1 << 8) == 1 << 8);
        protocolCheck.setSelected((result.getFunction() & 1 << 10) == 1 << 10);
        initialHealthChecked = healthCheck.isSelected();
        // The stored period is copied into depositDays, so confirm can be enabled without going
        // through the picker.
        depositDays = result.getDepositPeriod();
        selectedEndTimeView.setText(result.getDepositPeriod() + getString(StringResourceIds.deposit_day));
        // A null end time hides the revoke area. "" or "0" shows the no-permission text. "-1"
        // shows a permanent-permission text. Any other value is shown as it is, with a revoke
        // button.
        if (result.getArcEndTime() != null) {
            revokeLayout.setVisibility(View.VISIBLE);

            if ("".equals(result.getArcEndTime()) || "0".equals(result.getArcEndTime())) {
                revokeButton.setVisibility(View.GONE);
                revokeTimeView.setVisibility(View.GONE);
                noPermissionView.setVisibility(View.VISIBLE);
            } else {
                if ("-1".equals(result.getArcEndTime())) {
                    revokeTimeView.setText(getString(StringResourceIds.device_module_arc_deposit_ever_permission));
                } else {
                    revokeTimeView.setText(result.getArcEndTime());
                }
                revokeButton.setVisibility(View.VISIBLE);
                noPermissionView.setVisibility(View.GONE);
            }
        } else {
            revokeLayout.setVisibility(View.GONE);
        }
        // Hides the arrow and makes the end-time row unclickable, so an existing share's period
        // cannot be changed here.
        findViewById(ViewIds.arrow).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.end_time_area).setClickable(false);
        updateConfirmState();
    }

    @Override
    public void showShareEmpty() {
        // Shown when no share is found; only the revoke controls are switched to the no-permission
        // state.
        showToastInfo(StringResourceIds.deposit_cancel_tips, Toast.LENGTH_SHORT);
        noPermissionView.setVisibility(View.VISIBLE);
        revokeTimeView.setVisibility(View.GONE);
        revokeButton.setVisibility(View.GONE);
    }

    @Override
    public void showShareLink(String url) {

    }

    @Override
    public void showShareResult(int bizErrorType, String targetAccount, String shareId, String bizErrorText) {
        new DMSSCommonEvent(DMSSCommonEvent.SHARE_DEPOSIT_APPLY_FINISH).notifyEvent();
        setResult(RESULT_OK);
        finish();
    }

    public void setProtocolLink(String psContent, ClickableSpan clickableSpan) {

        SpannableString content = null;

        content = new SpannableString(psContent);
        // The span covers the whole text, so a tap anywhere on it fires the link.
        content.setSpan(clickableSpan, 0, psContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolUrlView.setText(content);
        // LinkMovementMethod is what passes taps to the ClickableSpan; the transparent highlight
        // stops the text flashing when tapped.
        protocolUrlView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolUrlView.setHighlightColor(Color.TRANSPARENT);

    }

    @Override
    public void startShareIntent(Intent intent) {
        // The presenter passes the company details as a serializable "companyInfo" extra; no
        // activity is started.
        showCompanyInfo((CompanyInfo) intent.getSerializableExtra("companyInfo"));
    }

    private void showCompanyInfo(CompanyInfo companyInfo) {
        // A null CompanyInfo leaves the views as they are.
        if (companyInfo != null) {
            String logoUrl = companyInfo.getCompanyLogo();
            if (!TextUtils.isEmpty(logoUrl)) {
                Picasso.with(this).load(logoUrl).placeholder(DrawableRes2.common_maintenance_logo).error(DrawableRes2.common_maintenance_logo).into(companyLogoView);
            }
            companyNameView.setText(companyInfo.getCompanyName());
            companyEmailView.setText(companyInfo.getCompanyEmail());
            companyAddressView.setText(companyInfo.getCompanyAddress());
            contactView.setText(companyInfo.getCompanyTelephone());
            // For a new share the health box starts ticked; an existing share keeps the state read
            // from its function mask.
            if(!hasShareInfo){
                healthCheck.setSelected(true);
            }
        }
    }

    @Override
    protected void initData() {
        ((DeviceActionPresenter) mPresenter).dispatchIntentData(getIntent());
        ((DeviceActionPresenter) mPresenter).loadActions();
        // The rule name is wrapped in corner brackets and turned into a link to the agreement
        // screen.
        ruleText = "《" + getResources().getString(StringResourceIds.user_deposit_rule) + "》";
        protocolUrlView.setText(ruleText);

        setProtocolLink(ruleText, new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                AppManager2.getAccountProvider().goEscrowAgreement(DeviceDepositActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link has no underline and is drawn in the app's main colour rather than the
                // default link colour.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(ColorRes.color_common_default_main_bg));
            }

        });
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof DeviceManagerCommonEvent) {
            // After a nickname change, this re-sends a fixed key list,
            // "alarmMsg,seniorConfigure,webConfig", once substring(1) has dropped the leading
            // comma.
            if ("device_modify_nick_name_success".equalsIgnoreCase(event.getCode())) {
                StringBuilder builder = new StringBuilder();
                builder.append(",alarmMsg");
                builder.append(",seniorConfigure");
                builder.append(",webConfig");
                if (!TextUtils.isEmpty(builder.toString())) {
                    mPresenter.runAction(builder.substring(1));
                } else {
                    mPresenter.runAction(builder.toString());
                }
            }
        }
    }
}
