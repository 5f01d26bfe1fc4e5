/*
 * Hosts one message list under a shared title bar, choosing the list from boolean Intent extras.
 * onCreate builds the title before showMessageFragment, because that method writes the title text.
 * When a login screen returns the expected request and result codes, the no-login flag is swapped
 * for its logged-in counterpart. The list is then shown again, and a refresh event is posted for
 * the message center.
 */
package com.mm.android.messagemodule.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import org.greenrobot.eventbus.EventBus;

public class CommonMessageListActivity extends BaseFragmentActivity {
    private CommonTitle title;
    /**
     * Null until a flag in showMessageFragment matches.
     */
    private BaseFragment currentFragment;

    private void showMessageFragment() {
        if (getIntent() == null) {
            return;
        }

        // 确定当前的Fragment
        String titleText = null;
        // Flags are checked in this order and the first true one wins. An Intent with both
        // system_message and personal_message therefore shows the system list. Both no-login flags
        // use the same no-login fragment and differ only in the title.
        if (getIntent().getBooleanExtra("system_message", false)) {
            currentFragment = new SystemMessageFragment();
            titleText = getResources().getString(StringResourceIds.message_module_system);
        } else if (getIntent().getBooleanExtra("personal_message", false)) {
            currentFragment = new PersonalMessageFragment();
            titleText = getResources().getString(StringResourceIds.message_module_personal);
        } else if (getIntent().getBooleanExtra("personal_no_login_message", false)) {
            currentFragment = new PersonalMessageNologinFragment();
            titleText = getResources().getString(StringResourceIds.message_module_personal);
        } else if (getIntent().getBooleanExtra("video_message", false)) {
            currentFragment = new PushVideoMessageFragment();
            titleText = getResources().getString(StringResourceIds.message_message_videomsg);
        } else if (getIntent().getBooleanExtra("videomsg_no_login_message", false)) {
            currentFragment = new PersonalMessageNologinFragment();
            titleText = getResources().getString(StringResourceIds.message_message_videomsg);
        }

        // 如果当前的Fragment为空, 则才返回
        if (currentFragment == null) {
            // When no flag matches, nothing is added and the title keeps the text set by
            // initTitle.
            return;
        }

        // 设置相关的数据
        currentFragment.setArguments(getIntent().getExtras());
        // 设置Title中文本内容
        title.setTitleTextCenter(titleText);
        // 设置Fragement
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment receives the whole Intent extras bundle as its arguments. replace is used,
        // so each call swaps out whatever fragment the comment container already holds.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ViewIds.comment, currentFragment);
        // commitAllowingStateLoss lets the commit run even after state has been saved, such as
        // when this is called from onActivityResult.
        transaction.commitAllowingStateLoss();
    }

    private void setupTitleBar() {
        initTitle();
    }

    private void initTitle() {
        title = (CommonTitle) findViewById(ViewIds.title);
        // Starts with the system-message title; showMessageFragment then overwrites the text for
        // the chosen list.
        title.initView(DrawableRes2.mobile_common_title_back, 0, StringResourceIds.message_module_system);
        title.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int btnType) {
                if (btnType == 0) { // 点击了左侧按钮
                    CommonMessageListActivity.this.finish();
                }
            }
        });
    }

    /**
     * 重写onActivityResult方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, request 10086 finishing with result 10087 while personal_no_login_message
        // is set turns that flag into personal_message. showMessageFragment then picks
        // PersonalMessageFragment.
        if (requestCode == 10086 && resultCode == 10087) {
            if (getIntent().getBooleanExtra("personal_no_login_message", false)) {
                getIntent().putExtra("personal_message", true);
                getIntent().putExtra("personal_no_login_message", false);
                showMessageFragment();
                // 刷新消息中心
                EventBus.getDefault().post(new UniMessageEvent("event_message_push_center_refresh"));

            } else if (getIntent().getBooleanExtra("videomsg_no_login_message", false)) {
                getIntent().putExtra("video_message", true);
                getIntent().putExtra("videomsg_no_login_message", false);
                showMessageFragment();
                // 刷新消息中心
                EventBus.getDefault().post(new UniMessageEvent("event_message_push_center_refresh"));

            }
        } else if (resultCode == 10089) {
            setResult(10089);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.message_module_activity_message);
        // The title must exist before showMessageFragment sets its text.
        setupTitleBar();
        showMessageFragment();
    }
}
