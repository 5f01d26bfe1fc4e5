/*
 * Record tab screen: a titled view pager holding one MessageAlarmFragment with alarm-type
 * filtering on. The view is inflated in onCreateView and set up in onViewCreated. Setup sets the
 * title, builds parallel title and fragment lists, and hands them to RecordPagerAdapter under the
 * child fragment manager. Whenever this fragment is shown again, the kept MessageAlarmFragment is
 * told to select message type 2.
 */
package com.mm.android.phone.main.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mm.android.messagemodulephone.p_center.MessageAlarmFragment;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.widget.CommonTitle;

import java.util.ArrayList;
import java.util.List;

import app.res5.LayoutIds;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;


public class VisualRecordFragment extends BaseFragment {

    private CommonTitle titleBar;

    /**
     * Kept across view recreation, so anything set on it persists for this fragment's lifetime.
     */
    private MessageAlarmFragment messageFragment;

    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_visual_record, container, false);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            LogHelper.d("blue", "VisualRecordFragment onHiddenChanged hidden = " + hidden, null);
            if (messageFragment != null) {
                messageFragment.selectMessageType(2);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View rootView) {

        titleBar = rootView.findViewById(ViewIds.title);
        titleBar.setTitleCenter(StringResourceIds.bottom_bar_record);

        viewPager = rootView.findViewById(ViewIds.viewPager);

        List<String> titles = new ArrayList<>();
        titles.add(getString(StringResourceIds.bottom_bar_record));


        List<Fragment> fragments = new ArrayList<>();

        // Reused when the view is rebuilt, so setFilterAlarmType is applied only when it is first
        // created.
        if (messageFragment == null) {
            messageFragment = new MessageAlarmFragment();
            messageFragment.setFilterAlarmType(true);
        }

        fragments.add(messageFragment);

        // Keeps every page alive; with one fragment the limit is 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager ties the pages to this fragment's lifecycle.
        viewPager.setAdapter(new RecordPagerAdapter(titles, fragments, getChildFragmentManager()));
    }

    /**
     * Serves pages from prebuilt lists. titles must be at least as long as fragments, since
     * getCount follows fragments and getPageTitle indexes titles by the same position.
     */
    static class RecordPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public RecordPagerAdapter(List<String> titles, List<Fragment> fragments, FragmentManager fm) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        // Page state is deliberately not saved
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
