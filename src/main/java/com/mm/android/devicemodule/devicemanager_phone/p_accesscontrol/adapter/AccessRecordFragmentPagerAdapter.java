/*
 * Pages of AccessControlOpenRecordActivity: one per day of its date strip. The page shown loads
 * the device's open records from the date set last (setDate), and again on refresh.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.AccessModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.AccessRecordPresenter;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.ralrevel.add_device.StringResourceIds;

import java.util.Date;
import java.util.List;

import adapter.AccessRecordListAdapter;

public class AccessRecordFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /** The date strip's days (MessageDateView). */
    private static final int DAY_COUNT = 30;
    private static final int PAGE_COUNT = 50;

    /**
     * Set once by the constructor and passed to every page's load, so all pages show the same
     * device.
     */
    private final Device device;
    /**
     * Null until setDate is first called; refresh and setPrimaryItem pass it on as is, and
     * DayFragment.load then sends no request.
     */
    private Date date;
    /**
     * The page last made primary, or null before the pager has shown one; refresh reloads only
     * this page.
     */
    private DayFragment current;

    public AccessRecordFragmentPagerAdapter(FragmentManager fm, Device device) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.device = device;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Before any page has become primary this does nothing; the page that becomes primary later
     * loads then, with the date current at that time.
     */
    public void refresh() {
        if (current != null) {
            current.load(device, date);
        }
    }

    @Override
    public int getCount() {
        // Positions 0 to 29, one per day of the date strip.
        return DAY_COUNT;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every position gets a fragment with no arguments, so nothing here ties a page to its
        // day; what the page shows comes only from the device and date that setPrimaryItem passes
        // to load.
        return new DayFragment();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // setPrimaryItem can run again for the page that is already primary, so the identity check
        // keeps the page from reloading on each call. The cast holds because getItem only creates
        // DayFragment.
        if (object != current) {
            current = (DayFragment) object;
            // This can run before the fragment's presenter exists; load still stores device and
            // date, so initData can repeat the request with them later.
            current.load(device, date);
        }
    }

    /** One day's open records, or the no-record text. */
    public static class DayFragment extends BaseMvpFragment<AccessRecordPresenter<DayFragment, AccessModel>> implements app.contract.AccessRecordView2 {

        /**
         * Both views are built in code in onCreateView rather than inflated from a layout.
         */
        private ListView listView;
        private TextView emptyView;
        private AccessRecordListAdapter recordAdapter;
        private Device device;
        private Date date;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The empty text is added after the list, so it sits above the list in the
            // FrameLayout; setEmptyView in initView switches which of the two is visible by
            // whether the adapter has rows.
            listView = new ListView(inflater.getContext());
            emptyView = new TextView(inflater.getContext());
            emptyView.setText(StringResourceIds.device_function_open_door_record_no);
            android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
            root.addView(listView);
            root.addView(emptyView);
            return root;
        }

        @Override
        protected void initPresenter() {
            mPresenter = new AccessRecordPresenter<>(this);
        }

        @Override
        protected void initView(View view) {
            // Starts with null records; rows come from showRecords or appendRecords.
            recordAdapter = new AccessRecordListAdapter(null, getContext(), 1);
            recordAdapter.setDevice(device);
            listView.setAdapter(recordAdapter);
            listView.setEmptyView(emptyView);
        }

        @Override
        protected void initData() {
            load(device, date);
        }

        /**
         * Stores the arguments before checking them, so a call made before the presenter is ready
         * still leaves the values for initData; without a presenter, device or date, no request is
         * made.
         */
        void load(Device device, Date date) {
            this.device = device;
            this.date = date;
            if (mPresenter != null && device != null && date != null) {
                // The day is passed as epoch milliseconds from Date.getTime, and PAGE_COUNT as the
                // tenth argument.
                mPresenter.startRecordPlan(device, date.getTime(), 0, 0, 0, 0, 0, 0, PAGE_COUNT, 0);
            }
        }

        @Override
        public void clearRecords() {
            // Sets a new empty list rather than null, so the adapter reports no rows and the empty
            // text shows.
            recordAdapter.setRecords(new java.util.ArrayList<>());
        }

        @Override
        public void showRecords(List<AccessControlOpenRecord> records, long total) {
            recordAdapter.setRecords(records);
        }

        @Override
        public void appendRecords(List<AccessControlOpenRecord> records, long total) {
            // Replaces the whole list with records, the same as showRecords.
            recordAdapter.setRecords(records);
        }

        @Override
        public void showPage(int page) {
            // Clears the rows whatever page number is given.
            clearRecords();
        }
    }
}
