/*
 * Shows the local files screen as two tabs, recordings and snapshots, each backed by a grid
 * fragment swapped into the child container. initView builds the tabs and their listener, then
 * initData picks the starting tab from the arguments. Selecting a tab calls showVideoGrid or
 * showPhotoGrid, which reset the title bar and record the live grid in currentFragment. isManaging
 * and setManageMode forward to whichever grid is current, so the host activity's back handling and
 * this fragment's back button both leave edit mode before closing the activity.
 */
package com.mm.android.phone.localfile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import session.AppManager2;

import com.google.android.material.tabs.TabLayout;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.phone.localfile.GridPhotoFragment;
import com.mm.android.phone.localfile.GridVideoFragment;

import java.util.Arrays;
import java.util.List;

import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;

import app.res5.LayoutIds;

/**
 * 本地文件列表入口
 */

public class LocalFileFragment extends BaseMvpFragment implements View.OnClickListener {
    private Button          titleBackButton;
    private TextView        titleSelectText;
    private Button          manageButton;
    private View            cancelText;
    private TabLayout       tabLayout;
    /**
     * The grid shown in fragment_content. A fresh instance is created on every tab switch, and it
     * stays null until the first grid is shown.
     */
    private Fragment        currentFragment;
    /**
     * Set by showVideoGrid and showPhotoGrid to record which kind of grid is current.
     */
    private boolean         isVideoTab = true;
    /**
     * Read from the "is_from_play_page" argument in selectInitialTab, and false when that argument
     * is absent.
     */
    private boolean         isFromPlayPage;

    /**
     * 显示视频列表
     */
    protected void showVideoGrid() {
        titleBackButton.setVisibility(View.VISIBLE);
        titleSelectText.setVisibility(View.GONE);
        cancelText.setVisibility(View.GONE);

        // Both grid methods reset the manage button background and the title views on every
        // switch.
        manageButton.setBackgroundResource(DrawableRes2.localfile_manage_btn);
        currentFragment = new GridVideoFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(ViewIds.fragment_content, currentFragment);
        // Uses plain commit, so this must run before the fragment's state is saved.
        transaction.commit();
        isVideoTab = true;
    }

    /**
     * 显示抓拍图片的列表
     */
    protected void showPhotoGrid() {
        titleBackButton.setVisibility(View.VISIBLE);
        titleSelectText.setVisibility(View.GONE);
        cancelText.setVisibility(View.GONE);

        manageButton.setBackgroundResource(DrawableRes2.localfile_manage_btn);
        currentFragment = new GridPhotoFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(ViewIds.fragment_content, currentFragment);
        transaction.commit();
        isVideoTab = false;
    }

    /**
     * 当前是否正在编辑
     */
    public boolean isManaging(){
        // Returns false when no grid has been shown yet and currentFragment is still null.
        if (currentFragment instanceof GridVideoFragment){
            return ((GridVideoFragment) currentFragment).isEditMode();
        }else if (currentFragment instanceof GridPhotoFragment){
            return ((GridPhotoFragment) currentFragment).isEditMode();
        }
        return false;
    }

    /**
     * Example: with "snapshot_goto_local_file" true, this shows the photo grid and selects tab 1.
     * That selection fires the listener from initView, so showPhotoGrid runs a second time.
     * Selecting tab 0, which addTab already made current, only fires the empty onTabReselected.
     * With no arguments, the video grid is shown and no tab is selected.
     */
    protected void selectInitialTab() {
        if (getArguments() != null) {
            // getBoolean without a default yields false when the key is missing, which leads to
            // the video tab.
            boolean gotoLocalFile = getArguments().getBoolean("snapshot_goto_local_file");
            isFromPlayPage = getArguments().getBoolean("is_from_play_page", false);
            if (gotoLocalFile) {
                showPhotoGrid();
                TabLayout.Tab tab = tabLayout.getTabAt(1);
                if (tab != null) {
                    tab.select();
                }
            } else {
                showVideoGrid();
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                if (tab != null) {
                    tab.select();
                }
            }
        } else {
            showVideoGrid();
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // Clears the keep-screen-on flag that ContainActivity sets for play fragments. The null
        // check skips this when the fragment is not attached.
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Needs initView to have run first, since selectInitialTab uses tabLayout and the title
        // views.
        selectInitialTab();

        //横屏定制时使用白色返回按钮
        if (AppManager2.getConfigManager().isLandscapeCustomized()){
            titleBackButton.setBackgroundResource(DrawableRes2.title_btn_back_white);
        }else{
            titleBackButton.setBackgroundResource(DrawableRes2.title_btn_back);
        }
    }

    @Override
    protected void initView(View view) {
        titleBackButton = view.findViewById(ViewIds.title_back);
        titleSelectText = view.findViewById(ViewIds.title_select);
        cancelText = view.findViewById(ViewIds.cancel_text);
        manageButton = view.findViewById(ViewIds.manage);

        titleBackButton.setOnClickListener(this);
        tabLayout = view.findViewById(ViewIds.tab_layout);

        // The order of this list fixes the tab indices: position 0 is recordings and position 1 is
        // pictures, matching onTabSelected and selectInitialTab.
        List<String> tabLabel = Arrays.asList(getString(StringResourceIds.remote_record), getString(StringResourceIds.web_cos_alarm_pictures));
        for (String title : tabLabel) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 shows the photo grid.
                if (tab.getPosition() == 0) {
                    showVideoGrid();
                } else {
                    showPhotoGrid();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener. Inside edit mode it leaves that
        // mode; outside it, it closes the host activity.
        if (titleBackButton == v) {
            if (isManaging()){
                setManageMode(false);
            }else{
                requireActivity().finish();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.localfile_grid, container, false);
    }

    /**
     * 控制列表编辑模式
     */
    public void setManageMode(boolean manage) {
        // Does nothing when no grid is current. Otherwise both setEditMode and onEditModeChanged
        // are called on the grid with the same value, in that order.
        if (currentFragment instanceof GridVideoFragment){
            ((GridVideoFragment)currentFragment).setEditMode(manage);
            ((GridVideoFragment)currentFragment).onEditModeChanged(manage);
        }else if (currentFragment instanceof GridPhotoFragment){
            ((GridPhotoFragment)currentFragment).setEditMode(manage);
            ((GridPhotoFragment)currentFragment).onEditModeChanged(manage);
        }
    }
}
