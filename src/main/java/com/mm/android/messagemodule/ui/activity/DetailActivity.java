/*
 * Shows one message in detail, choosing the content fragment from boolean Intent extras. For
 * system and personal messages, loadMessageDetail sets the title and requests the full message
 * through AppManager2. The handler writes a successful result back into the Intent under the
 * fragment's argument key, then calls showContentFragment, which passes all Intent extras to the
 * new fragment. General alarm messages and share messages make no request and show their fragment
 * at once. onNewIntent swaps in the new Intent and runs the same path again.
 */
package com.mm.android.messagemodule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import session.AppManager2;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageType;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.resources2.DrawableRes2;
import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

public class DetailActivity extends BaseFragmentActivity {
    private CommonTitle title;

    /**
     * Replaced on each showContentFragment call; it is the fragment added to the comment
     * container.
     */
    private Fragment contentFragment;

    // 缓存的分享消息
    private UniUserPushMessageInfo pushMessageInfo;

    private void loadMessageDetail() {
        // Runs when the detail request answers. If the screen is finishing it stops. Otherwise it
        // dismisses the progress dialog and shows the content fragment even when the request
        // failed. Only msg.what 1 with arg1 0 counts as success, and then msg.obj replaces the
        // message stored in the Intent.
        LCBusinessHandler handler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (DetailActivity.this.isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                if (msg.what == 1) {
                    if (msg.arg1 == 0) {
                        // The cast follows the same flags that chose the request: the system flag
                        // gives UniSystemMessageInfo, and the personal and share flags give
                        // UniUserPushMessageInfo.
                        if (getIntent().getBooleanExtra("system_message_detail", false)) {
                            UniSystemMessageInfo systemMessageInfo = (UniSystemMessageInfo) msg.obj;
                            // 若加载成功，设置消息到Intent中
                            getIntent().putExtra(SystemMessageContentFragment.systemMessageInfoArg, systemMessageInfo);

                        } else if (getIntent().getBooleanExtra("personal_message_detail", false) ||
                                getIntent().getBooleanExtra("personal_message_push", false)||
                                getIntent().getBooleanExtra("share_message_detail", false)) {
                            UniUserPushMessageInfo messageInfo = (UniUserPushMessageInfo) msg.obj;
                            // 若加载成功，设置消息到Intent中
                            getIntent().putExtra(PersonalMessageContentFragment.userPushMessageInfoArg, messageInfo);
                        }
                    }
                }
                // 刷新详情
                showContentFragment();
            }
        };
        if (getIntent().getBooleanExtra("system_message_detail", false)) {
            title.setTitleTextCenter(getResources().getString(StringResourceIds.message_module_system));
            UniSystemMessageInfo systemMessageInfo = (UniSystemMessageInfo) getIntent().getSerializableExtra(SystemMessageContentFragment.systemMessageInfoArg);
            // If the Intent holds no message, no request is made and no fragment is shown; the
            // title is already set.
            if (systemMessageInfo == null) {
                return;
            }
            AppManager2.getInstance().getSystemMessageDetail(systemMessageInfo.getId(), handler);
            // The dontShowLoading extra suppresses the progress dialog.
            if (!getIntent().getBooleanExtra("dontShowLoading", false)) {
                showProgressDialog(LayoutResources.common_progressdialog_layout);
            }

        } else if (getIntent().getBooleanExtra("personal_message_detail", false) ||
                getIntent().getBooleanExtra("personal_message_push", false)) {
            title.setTitleTextCenter(getResources().getString(StringResourceIds.Person_Message));
            // This local variable shadows the field of the same name, so the field is left
            // unchanged in this branch.
            UniUserPushMessageInfo pushMessageInfo = (UniUserPushMessageInfo) getIntent().getSerializableExtra(PersonalMessageContentFragment.userPushMessageInfoArg);
            if (pushMessageInfo == null) {
                return;
            }
            // With message_need_upgrade set, the message that was passed in is shown as it is and
            // no request is made.
            if (getIntent().getBooleanExtra("message_need_upgrade", false)) {
                showContentFragment();
            } else {
                AppManager2.getInstance().getPersonalMessageDetail(pushMessageInfo.getId(), handler);
                if (!getIntent().getBooleanExtra("dontShowLoading", false)) {
                    showProgressDialog(LayoutResources.common_progressdialog_layout);
                }
            }
        } else if (getIntent().getBooleanExtra("general_message_detail", false)) {
            UniAlarmMessageInfo alarmMessageInfo = (UniAlarmMessageInfo) getIntent().getSerializableExtra("MESSAGE_INFO");
            if (alarmMessageInfo == null) {
                return;
            }
            title.setTitleTextCenter(alarmMessageInfo.getName());
            showContentFragment();
        } else if (getIntent().getBooleanExtra("share_message_detail", false)) {
            title.setTitleTextCenter(getResources().getString(StringResourceIds.Person_Message));
            UniUserPushMessageInfo pushMessageInfo = (UniUserPushMessageInfo) getIntent().getSerializableExtra(PersonalMessageContentFragment.userPushMessageInfoArg);

            if (pushMessageInfo == null) {
                return;
            }
            // The field is loaded from the message_detail extra and written over the
            // userPushMessageInfoArg entry, so the share fragment receives that object.
            // showContentFragment also reads this field to pick the fragment.
            this.pushMessageInfo = (UniUserPushMessageInfo) getIntent().getSerializableExtra("message_detail");
            // 直接刷新当前Fragment
            getIntent().putExtra(PersonalMessageContentFragment.userPushMessageInfoArg, this.pushMessageInfo);
            showContentFragment();
            if (!getIntent().getBooleanExtra("dontShowLoading", false)) {
                showProgressDialog(LayoutResources.common_progressdialog_layout);
            }

        }
    }

    // 加载Fragment
    private void showContentFragment() {
        // Flags are checked in a fixed order and the first true one decides the fragment. Each
        // fragment receives all Intent extras as its arguments.
        if (null == getIntent()) {
            return;
        }
        // 确定当前内容
        if (getIntent().getBooleanExtra("system_message_detail", false)) {
            contentFragment = new SystemMessageContentFragment();
            contentFragment.setArguments(getIntent().getExtras());
        } else if (getIntent().getBooleanExtra("personal_message_detail", false) ||
                getIntent().getBooleanExtra("personal_message_push", false)) {
            contentFragment = new PersonalMessageContentFragment();
            contentFragment.setArguments(getIntent().getExtras());
        } else if (getIntent().getBooleanExtra("general_message_detail", false)) {
            UniAlarmMessageInfo alarmMessageInfo = (UniAlarmMessageInfo) getIntent().getSerializableExtra("MESSAGE_INFO");

            // pm2.5Abnormal and vocAbnormal alarms use AD2MessageContentFragment; every other
            // alarm type uses the general fragment.
            if (TextUtils.equals(alarmMessageInfo.getAlarmMessageType(), "pm2.5Abnormal")
                    || TextUtils.equals(alarmMessageInfo.getAlarmMessageType(), UniAlarmMessageType.vocAbnormal.toString())) {
                contentFragment = new AD2MessageContentFragment();
            } else {
                contentFragment = new GeneralMessageContentFragment();
            }


            contentFragment.setArguments(getIntent().getExtras());
        } else if (getIntent().getBooleanExtra("share_message_detail", false)) {
            title.setBackgroundResource(ColorRes.neutral_bg_6_normal);
            // A share message opens the channel-modify fragment if its type is deviceShareUpdate
            // or its detail subtype is deviceChannelShareUpdate, both compared case-insensitively.
            // In all other cases, including a null field, the device share detail fragment opens.
            if (pushMessageInfo != null && ("deviceShareUpdate".equalsIgnoreCase(pushMessageInfo.getType()) || "deviceChannelShareUpdate".equalsIgnoreCase(pushMessageInfo.getMessageDetail().msgSubType))) {
                contentFragment = new PersonalMessageShareChannelModifyFragment();
            } else {
                contentFragment = new DeviceShareDetailFragment();
            }
            contentFragment.setArguments(getIntent().getExtras());
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace is used rather than add, so a second call, such as one from onNewIntent, swaps
        // out the fragment in the container. commitAllowingStateLoss lets the commit run after
        // state has been saved.
        transaction.replace(ViewIds.comment, contentFragment);
        transaction.commitAllowingStateLoss();
    }

    private void initTitle() {
        title = (CommonTitle) findViewById(ViewIds.title);
        title.setVisibleBottom(0);
        title.initView(DrawableRes2.mobile_common_title_back, 0, StringResourceIds.bottom_bar_message);
        title.setBackgroundResource(ColorRes.color_common_all_page_bg);
        title.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int btnType) {
                if (btnType == 0) { // 点击了左侧按钮
                    DetailActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.message_module_activity_message);

        // initTitle must run first because loadMessageDetail writes to title.
        initTitle();
        loadMessageDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new Intent, so the reload reads the new extras.
        setIntent(intent);
        loadMessageDetail();
    }
}
