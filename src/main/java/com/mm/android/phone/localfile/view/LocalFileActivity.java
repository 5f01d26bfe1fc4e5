/*
 * Hosts the local recordings and snapshots list. initData builds a LocalFileFragment, hands it the
 * intent's "index_params" bundle and places it in the content container. The back key first leaves
 * that fragment's manage mode, and only finishes the activity when it is not managing.
 */
package com.mm.android.phone.localfile.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mm.android.mobilecommon.mvp.BasePlayActivity;

import app.res5.LayoutIds;
import app.ids.ViewIds;

/**
 * 本地录像/抓拍列表
 */

public class LocalFileActivity extends BasePlayActivity {

    private LocalFileFragment fileFragment;

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The guard tests the field and not the argument, so initData must assign fileFragment
        // before calling this. The replace is pushed onto the back stack.
        if (null != fileFragment) {
            transaction.replace(ViewIds.content, fragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
        fileFragment = new LocalFileFragment();
        fileFragment.setArguments(getIntent().getBundleExtra("index_params"));
        showFragment(fileFragment);
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.local_file_activity_layout);
    }

    /**
     * 处理物理返回按钮
     */
    @Override
    public void onBackPressed() {
        if (fileFragment.isManaging()) {
            fileFragment.setManageMode(false);
        } else {
            finish();
        }
    }
}
