/*
 * Shows one part's current and latest firmware versions, starts an upgrade after the user confirms
 * it, and polls the upgrade status until it ends. initPresenter passes the launch bundle to the
 * presenter and asks for upgrade info; the reply comes back through showPartUpgrade, which saves
 * the target version and URL. Confirming the upgrade calls checkBatteryAndUpgrade with that URL,
 * and setUpgradeEnabled then starts a polling loop. Each poll reply reaches showUpgradeStatus,
 * which posts the next request through the handler after 3 seconds while mQueryFlag is true.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartUpgradePresenter;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogUtil;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import app.contract.UpgradeView;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as both the activity and the UpgradeView the presenter calls back, so every result from
 * the presenter changes these fields and panels directly.
 */
public class ArcPartUpgradeActivity extends BaseMvpActivity implements View.OnClickListener ,UpgradeView {

    private TextView mUpgradeErrorTipTv;
    private TextView mUpgradeBtn;
    private ScrollView mCloudUpgradeContent;

    private TextView mCurrentVersionTv;
    private TextView mLatestVersionTv;
    private TextView mLatestVersionDescriptionTv;
    private TextView mUpgradeDesc;

    private View mProgressPanel;
    private ProgressBar mProgressbar;
    private TextView mProgressText;
    private View mUpgradeContainer;
    private ArcPartUpgradePresenter presenter;

    private boolean mSuccess;

    /**
     * The stage shown last, so the part-specific alert in updateProgressState appears only when
     * the state changes to "upgrading", not on every poll.
     */
    private String mUpgradeState = "idle";
    // Keeps the status polling alive until the upgrade ends or the screen is destroyed
    private boolean mQueryFlag = true;
    /**
     * Set only when the part can be upgraded, and sent to checkBatteryAndUpgrade when the user
     * confirms; until then it stays null.
     */
    private String mUpgradeUrl;

    /**
     * Kept empty until an upgradable version is known; an "idle" report at 0% counts as success
     * only when its version matches this value.
     */
    private String mLatestVersion = "";

    /**
     * Used only to post the delayed polling runnables; handleMessage adds no behaviour of its own.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_arc_part_upgrade);
    }

    @Override
    protected void initPresenter() {
        // The activity is passed both as the context and as the view; the bundle goes to the
        // presenter before the upgrade info is requested.
        presenter = new ArcPartUpgradePresenter(this, this);
        presenter.dispatchBundleData(getBundle());
        presenter.loadUpgradeInfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle();
        mUpgradeErrorTipTv = findViewById(ViewIds.upgrade_error_tip_tv);
        mCurrentVersionTv = findViewById(ViewIds.current_version);
        mLatestVersionTv = findViewById(ViewIds.latest_version);
        mLatestVersionDescriptionTv = findViewById(ViewIds.latest_version_description);
        mUpgradeDesc = findViewById(ViewIds.upgrage_description);

        mUpgradeBtn = findViewById(ViewIds.upgrade);
        mUpgradeContainer = findViewById(ViewIds.upgrade_contianer);
        mCloudUpgradeContent = findViewById(ViewIds.cloud_upgrade_content);

        mProgressPanel = findViewById(ViewIds.progress_panel);
        mProgressbar = findViewById(ViewIds.progressbar);
        mProgressText = findViewById(ViewIds.progress_text);


        // Asks for confirmation first; cancel only closes the dialog, while confirm hides any
        // earlier error tip and starts the upgrade with the saved URL.
        mUpgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommonAlertDialog.Builder(ArcPartUpgradeActivity.this)
                        .setMessage(StringResourceIds.device_settings_cloud_upgrade_hints)
                        .setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        mUpgradeErrorTipTv.setVisibility(View.GONE);
                        presenter.checkBatteryAndUpgrade(mUpgradeUrl);
                    }
                }).show();


            }
        });



    }

    @Override
    public void setUpgradeEnabled(boolean isSucess) {
        if(isSucess){
            mUpgradeContainer.setVisibility(View.GONE);
            mProgressPanel.setVisibility(View.VISIBLE);
            mProgressbar.setProgress(0);
            mProgressText.setText(getResources().getString(StringResourceIds.device_settings_cloud_upgrade_download));
            handler.postDelayed(new Runnable(){
                @Override
                public void run() {
                    presenter.loadUpgradeProgress();
                }
            }, 3000);
        } else {
            showToastInfo(StringResourceIds.upgrade_fail, Toast.LENGTH_SHORT);
            switchUpgradePanel(true);
        }
    }
    /**
     * A one-button dialog the user cannot cancel, used for the part-specific notices shown while
     * the upgrade runs.
     */
    public void showAlertDialog(String type) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(type);
        builder.setPositiveButton(getResources().getString(StringResourceIds.common_button_know), new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    @Override
    public void showUpgradeStatus(UpgradeStatusInfo upgradeStatusInfo) {
        if(upgradeStatusInfo != null){
            LogUtil.d("ArcPartUpgradeActivity", "showArcPartUpgradeStatus " + upgradeStatusInfo.getStatus() + "--getPercent:" + upgradeStatusInfo.getPercent());


                    // Upgrade finished: reported complete, or idle again on the latest version
                    if( "upgrading".equalsIgnoreCase(upgradeStatusInfo.getStatus()) && upgradeStatusInfo.getPercent().equals("100") ||
                            ("idle".equalsIgnoreCase(upgradeStatusInfo.getStatus()) && upgradeStatusInfo.getPercent().equals("100"))

                           || ("idle".equalsIgnoreCase(upgradeStatusInfo.getStatus()) && upgradeStatusInfo.getPercent().equals("0")
                            && !TextUtils.isEmpty(upgradeStatusInfo.getVersion()) && upgradeStatusInfo.getVersion().equalsIgnoreCase(mLatestVersion) ) ){
                        // Clearing the flag and scheduling no runnable here ends the polling loop.
                        mQueryFlag = false;
                        mSuccess = true;
                        // Copies the latest version into the current version line and hides every
                        // upgrade panel, leaving only the version lines.
                        mCurrentVersionTv.setText(mLatestVersionTv.getText());
                        mUpgradeDesc.setVisibility(View.GONE);
                        mUpgradeContainer.setVisibility(View.GONE);
                        mCloudUpgradeContent.setVisibility(View.GONE);
                        mProgressPanel.setVisibility(View.GONE);
                        
                        showToastInfo(StringResourceIds.device_settings_cloud_upgrade_success, 20000);
                        // Other screens receive the part serial and the new version through this
                        // EventBus event, tagged with its string key.
                        Bundle data = new Bundle();
                        data.putString("alarmPartSN", presenter.getPartSn());
                        data.putString("alarmPartVersion", mLatestVersionTv.getText().toString() );

                        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_upgrade_success",data));

                    }else  if ("failed".equalsIgnoreCase(upgradeStatusInfo.getStatus())) {
                        // Shows the error tip and relabels the button as retry; no poll is
                        // scheduled, so polling stops until the user starts another upgrade.
                        showUpgradeProgress(StringResourceIds.arc_upgrade_error);
                }else {
                        LogUtil.d("ArcPartUpgradeActivity", "showArcPartUpgradeStatus else " + upgradeStatusInfo.getStatus() + "--mQueryFlag:" + mQueryFlag);
                        showPercent(upgradeStatusInfo);
                        if (mQueryFlag) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    presenter.loadUpgradeProgress();
                                }
                            }, 3000);
                        }
                    }




        }else if (mQueryFlag ){

            if(mQueryFlag){
                handler.postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        presenter.loadUpgradeProgress();
                    }
                }, 3000);
            }

        }
    }

    @Override
    public void showPartUpgrade(ArcPartUpgrade upgrade, UpgradeStatusInfo upgradeStatusInfo) {

        if(upgrade != null){
            showUpgradeInfo(upgrade, upgradeStatusInfo);
        }

    }

    /**
     * If an upgrade is available, saves the target version and URL and shows the button. If the
     * part is already past "idle" when the screen opens, it goes straight to the progress panel
     * and polls at once without waiting. A percent that cannot be parsed is caught, and polling
     * still starts. If no upgrade is available, polling is turned
     * off and all upgrade panels are hidden.
     */
    private void showUpgradeInfo(ArcPartUpgrade upgrade, UpgradeStatusInfo upgradeStatusInfo) {

        mCurrentVersionTv.setText(upgrade.getApVersion());
        mLatestVersionTv.setText(upgrade.getUpgradeVersion());
        if (upgrade.isCanBeUpgrade()) {
            mLatestVersion = upgrade.getUpgradeVersion();
            mUpgradeUrl = upgrade.getUpgradeUrl();
            mUpgradeDesc.setText(upgrade.getUpgradeDescription());
            mUpgradeContainer.setVisibility(View.VISIBLE);
            mCloudUpgradeContent.setVisibility(View.VISIBLE);
            if(upgradeStatusInfo != null)
                if (!"idle".equalsIgnoreCase(upgradeStatusInfo.getStatus())) {
                    mUpgradeContainer.setVisibility(View.GONE);
                    mProgressPanel.setVisibility(View.VISIBLE);
                    showPercent(upgradeStatusInfo);
                    if(mQueryFlag){
                        presenter.loadUpgradeProgress();
                    }
                }
        } else {
            if (TextUtils.isEmpty(upgrade.getUpgradeVersion())) {
                // The "no version" text replaces the description only when no target version came
                // back at all.
                mLatestVersionDescriptionTv.setText(getString(StringResourceIds.device_settings_cloud_upgrade_no_version));
            }
            mQueryFlag = false;


            mUpgradeDesc.setVisibility(View.GONE);
            mUpgradeContainer.setVisibility(View.GONE);
            mCloudUpgradeContent.setVisibility(View.GONE);
            mProgressPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the reported percent once and puts it on the bar and the stage text. A percent that
     * is not a number is only logged, and the bar and text keep what they showed.
     */
    private void showPercent(UpgradeStatusInfo upgradeStatusInfo) {
        try {
            int percent = Integer.parseInt(upgradeStatusInfo.getPercent());
            mProgressbar.setProgress(percent);
            updateProgressState(upgradeStatusInfo.getStatus(), percent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the progress text from the state, for example "upgrading" at 30 gives the upgrading
     * string plus "30%". "idle" shows the download text with no percent. An unknown state leaves
     * the text empty, so the label is cleared.
     */
    private void updateProgressState(String state, int percent) {
        String progressText = "";
        switch (state) {
            case "downloading":
                progressText = getString(StringResourceIds.device_settings_cloud_upgrade_download) + percent + "%";

                mUpgradeState = "downloading";
                break;
            case "idle":
                progressText = getString(StringResourceIds.device_settings_cloud_upgrade_download);
                mUpgradeState = "idle";
                break;
            case "upgrading":
                progressText = getString(StringResourceIds.device_settings_cloud_upgrade_upgrading) + percent + "%";
                // RemoteControl and UrgencyButton parts each get their own notice once, when
                // upgrading begins; other part types get none.
                if("RemoteControl".equals(presenter.getPartType()) && mUpgradeState != "upgrading"){
                    showAlertDialog(getResources().getString(StringResourceIds.arc_part_uodate));
                }else if("UrgencyButton".equals(presenter.getPartType()) && mUpgradeState != "upgrading"){
                    showAlertDialog(getResources().getString(StringResourceIds.arc_part_update_emergency_button));
                }
                mUpgradeState = "upgrading";
                break;
            default:
                break;
        }
        mProgressText.setText(progressText);
    }

    /**
     * Switches between the two panels: true shows the upgrade button container, false shows the
     * progress panel.
     */
    private void switchUpgradePanel(boolean isUpgrade) {
        if (isUpgrade) {
            mUpgradeContainer.setVisibility(View.VISIBLE);
            mProgressPanel.setVisibility(View.GONE);
        } else {
            mUpgradeContainer.setVisibility(View.GONE);
            mProgressPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back arrow in the title bar is registered with this listener, and it closes the
        // screen.
        if (id == ViewIds.title_left_image) {
            finish();
        }
    }

    /**
     * The back arrow uses this activity as its click listener, so the press is handled in onClick.
     */
    private void initTitle() {
        ImageView mTitleLeft = findViewById(ViewIds.title_left_image);
        
        mTitleLeft.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        mTitleLeft.setOnClickListener(this);
        TextView mDeviceTv = findViewById(ViewIds.title_center);
        mDeviceTv.setText(StringResourceIds.web_cos_gateway_Cloudupgrade_test);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the loop and drops any poll that is still waiting to run.
        mQueryFlag = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showUpgradeProgress(int resId) {
        mUpgradeErrorTipTv.setVisibility(View.VISIBLE);
        mUpgradeErrorTipTv.setText(getString(resId));
        mCloudUpgradeContent.setVisibility(View.VISIBLE);
        mUpgradeContainer.setVisibility(View.VISIBLE);
        mUpgradeBtn.setText(StringResourceIds.son_Retry);
    }
}
