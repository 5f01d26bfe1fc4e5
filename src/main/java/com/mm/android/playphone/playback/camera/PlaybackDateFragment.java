/*
 * Lets the user pick a day on a month calendar and a recording type from a row of chips, then
 * hands the choice back to the host activity. RecordSearchPresenter takes the fragment arguments,
 * decides which types and search features are available, and calls back through TimeSearchView.
 * Its callbacks mark the days that have recordings, move the calendar to a date, and change the
 * selected type. Month changes, day picks and the year/month/day dialog all feed a search range or
 * date into the presenter. Pressing OK opens the time search, sets the presenter's search intent
 * as the activity result and finishes. populateRecordTypes builds one chip per type once, and
 * refreshRecordTypeViews later restyles those same chips by position.
 */
package com.mm.android.playphone.playback.camera;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.play.view.RecordPresenter;
import app.play.view.TimeSearchView;

import session.AppManager2;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.YearMonthDaySelectDialog;
import com.mm.android.playmodule.mvp.presenter.RecordSearchPresenter;
import com.mm.android.playphone.playback.camera.controlviews.PBDateControlView;
import com.mm.android.playphone.views.FlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.ResourceIds;

public class PlaybackDateFragment extends BaseMvpFragment<RecordPresenter> implements
        TimeSearchView, PBDateControlView.DateControlListener, View.OnClickListener, CommonTitle.OnTitleClickListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, YearMonthDaySelectDialog.PeriodSelectListener {
    CommonTitle title;
    PBDateControlView dateControl;
    CalendarView calendarView;
    View okButton;
    View recordTypeView;
    FlowLayout recordTypeList;
    YearMonthDaySelectDialog periodDialog;

    /**
     * Last year, month (1-based, as from the calendar view) and day seen from the calendar or the
     * dialog. All are 0 until one of them sets a value.
     */
    int year;
    int month;
    int day;
    List<PBRecordType> recordTypes;
    /**
     * Record type of the chip to highlight. Its first value, -1, is also a real type value, so a
     * type -1 chip starts out selected.
     */
    int selectedType = -1;
    /**
     * Parallel lists, one entry per element of recordTypes in the same order.
     * refreshRecordTypeViews indexes them by position.
     */
    List<View> typeItemViews = new ArrayList<>();
    List<TextView> typeTextViews = new ArrayList<>();
    List<View> typeRootViews = new ArrayList<>();

    public PlaybackDateFragment() {
    }

    /**
     * A null bundle leaves the fragment without arguments, so initData passes null to
     * dispatchBundleData.
     */
    public static PlaybackDateFragment newInstance(final Bundle bundle) {
        PlaybackDateFragment date = new PlaybackDateFragment();
        if (bundle != null) {
            date.setArguments(bundle);
        }
        return date;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Styles the host activity's window, not just this fragment's view: a white rounded card
        // on tablets, the plain page background on phones.
        if (AppManager2.getInstance().isTablet()) {
            getActivity().getWindow().setBackgroundDrawable(getResources().getDrawable(DrawableRes2.shape_corner_white_15dp));
        } else {
            getActivity().getWindow().setBackgroundDrawable(getResources().getDrawable(ColorRes.color_common_all_page_bg));
        }
        return inflater.inflate(ResourceIds.play_playback_date_picker_fragment, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RecordSearchPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        mPresenter.dispatchBundleData(arguments);
        // Needs recordTypeList from initRecordTypeViews, so initView must have run before initData
        // reaches this line.
        populateRecordTypes();
        ((RecordSearchPresenter) mPresenter).updateView();
    }

    @Override
    protected void initView(View rootView) {
        initFilterTitle(rootView);
        initDateControl(rootView);
        initOkButton(rootView);
        initRecordTypeViews(rootView);
    }

    private void initDateControl(View rootView) {
        dateControl = (PBDateControlView) rootView.findViewById(ViewIds.date_view);
        dateControl.hideRecordType();
        dateControl.showArrows();
        dateControl.setListener(this);

        calendarView = (CalendarView) rootView.findViewById(ViewIds.calendarView);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
    }

    private void initOkButton(final View rootView) {
        okButton = rootView.findViewById(ViewIds.ok_btn);
        okButton.setOnClickListener(this);
    }

    private void initRecordTypeViews(final View rootView) {
        recordTypeView = rootView.findViewById(ViewIds.record_type_view);
        recordTypeList = (FlowLayout) rootView.findViewById(ViewIds.record_type_list);
    }

    private void populateRecordTypes() {
        // Asks the presenter for the list of types (passing true) and builds one chip per type,
        // appending each to the flow layout.
        recordTypes = mPresenter.loadSearchList(true);

        for (int i = 0; i < recordTypes.size(); i++) {
            final PBRecordType recordType = recordTypes.get(i);

            // Inflated with no parent, so the MarginLayoutParams set just below give the 7dp top
            // and right spacing between chips.
            View recordTypeItem = LayoutInflater.from(this.getContext()).inflate(ResourceIds.play_playback_record_type_item, null, false);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = UIUtils.dip2px(getContext(), 7);
            lp.rightMargin = UIUtils.dip2px(getContext(), 7);
            recordTypeItem.setLayoutParams(lp);
            recordTypeItem.setTag(i);

            typeItemViews.add(recordTypeItem);

            ImageView icon = (ImageView) recordTypeItem.findViewById(ViewIds.icon_iv);
            icon.setImageResource(recordType.getDrawableIcon());
            TextView txt = (TextView) recordTypeItem.findViewById(ViewIds.record_type_txt);
            txt.setText(recordType.getRecordTypeStr());
            typeTextViews.add(txt);
            View root = recordTypeItem.findViewById(ViewIds.root_view);
            typeRootViews.add(root);

            // The selected chip is always shown and highlighted whatever the presenter reports.
            // The other chips go through the visibility rules below.
            if (selectedType == recordType.getRecordType()) {
                root.setSelected(true);
                txt.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                showView(recordTypeItem);
                icon.setSelected(true);
            } else {
                root.setSelected(false);
                icon.setSelected(false);
                txt.setTextColor(getResources().getColor(ColorRes.color_common_all_tabbar_text_n));

                // While a search is running, every chip except the selected one is hidden.
                if (mPresenter.isSearching()) {
                    hideView(recordTypeItem);
                } else if (mPresenter.isSearchEnabled()) {
                    // With "RECORDFILTER" available, each chip is first hidden. Types -1, 0, 1 and
                    // 2 are always shown again, and types 7 to 12 only when their own capability
                    // (for example "SMDH" for 7) is valid. Any other type stays hidden.
                    if (mPresenter.isSearchValid("RECORDFILTER")) {
                        hideView(recordTypeItem);
                        if (recordType.getRecordType() == -1
                                || recordType.getRecordType() == 0
                                || recordType.getRecordType() == 1
                                || recordType.getRecordType() == 2) {
                            showView(recordTypeItem);
                        }
                        if (recordType.getRecordType() == 7 && mPresenter.isSearchValid("SMDH")) {
                            showView(recordTypeItem);
                        }
                        if (recordType.getRecordType() == 8 && mPresenter.isSearchValid("SMDV")) {
                            showView(recordTypeItem);
                        }
                        if (recordType.getRecordType() == 9 && mPresenter.isSearchValid("SMDA")) {
                            showView(recordTypeItem);
                        }
                        if (recordType.getRecordType() == 10 && mPresenter.isSearchValid("AbAlarmSound")) {
                            showView(recordTypeItem);
                        }
                        if (recordType.getRecordType() == 11 && mPresenter.isSearchValid("CallAbility")) {
                            showView(recordTypeItem);
                        }
                        if (recordType.getRecordType() == 12 && mPresenter.isSearchValid("AudioMutation")) {
                            showView(recordTypeItem);
                        }
                    } else {
                        // Without "RECORDFILTER", only types -1 and 0 show until the presenter has
                        // a search result, and then every type shows. Types 7 to 12 are hidden
                        // again after that in both cases.
                        if (!mPresenter.hasSearchResult()) {
                            if (recordType.getRecordType() != -1 && recordType.getRecordType() != 0) {
                                hideView(recordTypeItem);
                            } else {
                                showView(recordTypeItem);
                            }
                        } else {
                            showView(recordTypeItem);
                        }
                        if (recordType.getRecordType() == 7
                                || recordType.getRecordType() == 8
                                || recordType.getRecordType() == 9
                                || recordType.getRecordType() == 10
                                || recordType.getRecordType() == 11
                                || recordType.getRecordType() == 12) {
                            hideView(recordTypeItem);
                        }
                    }
                } else {
                    // When search is not enabled, every type shows except 7 to 12.
                    if (recordType.getRecordType() == 7
                            || recordType.getRecordType() == 8
                            || recordType.getRecordType() == 9
                            || recordType.getRecordType() == 10
                            || recordType.getRecordType() == 11
                            || recordType.getRecordType() == 12) {
                        hideView(recordTypeItem);
                    } else {
                        showView(recordTypeItem);
                    }
                }
            }

            recordTypeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored until the presenter reports it is ready. A click records
                    // the type both here and in the presenter, then restyles every chip.
                    if (mPresenter.isSearchReady()) {
                        selectedType = recordType.getRecordType();
                        mPresenter.setSearchType(recordType);
                        refreshRecordTypeViews();
                    }
                }
            });

            recordTypeList.addView(recordTypeItem);
        }
    }

    private void initFilterTitle(View rootView) {
        title = (CommonTitle) rootView.findViewById(ViewIds.title);
        title.setTitleCenter(StringResourceIds.play_module_pb_selcted_filer);
        title.setTitleLeft(StringResourceIds.common_cancel);
        title.setTextColorLeft(ColorRes.color_common_default_main_bg);
        title.setOnTitleClickListener(this);

        // On tablets the title bar and its divider are removed.
        if (AppManager2.getInstance().isTablet()) {
            title.setVisibility(View.GONE);
            rootView.findViewById(ViewIds.title_divder).setVisibility(View.GONE);
        }
    }

    /**
     * The dialog starts at the given year, month and day. It reports back to periodListener, which
     * here is always this fragment through onInfoClicked.
     */
    private void showPeriodDialog(int year, int month, int day, YearMonthDaySelectDialog.PeriodSelectListener periodListener) {
        periodDialog = new YearMonthDaySelectDialog();
        periodDialog.setPeriodSelectListener(periodListener);
        Bundle bundle = new Bundle();
        bundle.putInt("begin_year", year);
        bundle.putInt("begin_month", month);
        bundle.putInt("begin_day", day);
        periodDialog.setArguments(bundle);

        periodDialog.show(getActivity().getSupportFragmentManager(), "MessagePushTimeSelectDialog");
    }

    @Override
    public void onMonthChange(int year, int month) {

        this.year = year;
        this.month = month;

        // Calendar.getInstance starts from the current moment; the day is set to the 1st so the
        // month cannot roll over, then the year and month are replaced.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        calendar.set(java.util.Calendar.YEAR, year);
        // The calendar view gives months from 1 while java.util.Calendar counts from 0. Month 3
        // becomes index 2, which is March.
        calendar.set(java.util.Calendar.MONTH, month - 1);

        setTimeEnabled(TimeUtils.isCurrentMonthOrLater(calendar));
        // The header shows the new month as "yyyy/MM", and the presenter gets the same year and
        // month as its search range.
        showTimeText(TimeUtils.Date2String(new Date(calendar.getTimeInMillis()), "yyyy/MM"));
        mPresenter.setSearchRange(year, month);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // Only logged; a date outside the range changes no state.
        LogHelper.d("rowan", "onCalendarOutOfRange year:", null);
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Keeps the chosen day so that onInfoClicked can open the dialog on it, then passes it to
        // the presenter as the search date.
        this.year = calendar.getYear();
        this.month = calendar.getMonth();
        this.day = calendar.getDay();

        LogHelper.d("rowan", "onCalendarSelect year:" + this.year + "--month:" + this.month + "--day:" + this.day, null);
        Date date = new Date(calendar.getTimeInMillis());
        mPresenter.setSearchDate(date);
    }

    @Override
    public void onRecordTimeSelected(int year, int month, boolean[] records) {
        // A null array leaves the existing marks as they are.
        if (records == null) {
            return;
        }
        // records holds one flag per day of the month, with index 0 being day 1. For example,
        // {false, true, true} marks days 2 and 3 in the delete-button color. The map is keyed by
        // each scheme's toString, and the whole map is handed to the calendar.
        HashMap<String, Calendar> map = new HashMap<>();
        int day = 0;
        int length = records.length;

        for (int index = 0; index < length; ++index) {
            boolean has = records[index];
            if (has) {
                Calendar scheme = new Calendar();
                scheme.setYear(year);
                scheme.setMonth(month);
                scheme.setDay(day + 1);
                int color = this.getActivity().getResources().getColor(ColorRes.color_common_btn_delete_bg_h);
                scheme.setSchemeColor(color);
                scheme.addScheme(new Calendar.Scheme());
                scheme.addScheme(color, "");
                map.put(scheme.toString(), scheme);
            }

            ++day;
        }

        this.calendarView.setSchemeDate(map);
    }

    @Override
    public void setTimeLoading(boolean loading) {
        // Reloads the type list with the loading flag and restyles the chips already built. The
        // new list must be no longer than the chips from populateRecordTypes, since
        // refreshRecordTypeViews indexes them by position.
        recordTypes = mPresenter.loadSearchList(loading);
        refreshRecordTypeViews();
    }

    @Override
    public void setTimeDate(final Date date) {
        java.util.Calendar calendar = TimeUtils.date2Calendar(date);
        // Calendar.MONTH is 0-based, so one is added to match the 1-based months used elsewhere in
        // this fragment.
        calendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    public void setTimeMode(final int mode) {
        // The presenter's mode is used as the selected record type, and the chips are restyled to
        // match.
        selectedType = mode;
        refreshRecordTypeViews();
    }

    @Override
    public void setTimeEnabled(boolean enabled) {
    }

    @Override
    public void onPeriodConfirm(int year, int month, int day, BaseDialogFragment baseDialogFragment) {
        LogUtil.d("tamsin", "onPeriodConfirm year:" + year + "--month:" + month + "--day:" + day);
        this.year = year;
        this.month = month;
        this.day = day;

        // The dialog's 1-based month goes straight into the calendar object, and that object's
        // time becomes the presenter's search date.
        Calendar calendar = new Calendar();
        calendar.setYear(this.year);
        calendar.setMonth(this.month);
        calendar.setDay(this.day);

        calendarView.scrollToCalendar(this.year, this.month, this.day);

        Date date = new Date(calendar.getTimeInMillis());
        mPresenter.setSearchDate(date);
        // The header shows only year and month, even though a day was picked.
        showTimeText(TimeUtils.Date2String(date, "yyyy/MM"));
        baseDialogFragment.dismiss();
    }

    @Override
    public void previous() {
        // The previous and next arrows of the date control are passed on to the calendar view.
        calendarView.scrollToPre();
    }

    @Override
    public void next() {
        calendarView.scrollToNext();
    }

    @Override
    public void showTimeText(String timeInfo) {
        // Only the text is given to the date control; the null and -1 leave its other fields
        // unset.
        dateControl.setDateInfo(timeInfo, null, -1);
    }

    @Override
    public void onInfoClicked() {
        // Opens the dialog on the stored year, month and day, which are still 0 if the calendar
        // has not reported a value yet.
        showPeriodDialog(year, month, day, this);
    }

    private void confirmSelection() {
        // The time search is opened before the intent is read, and the activity result is set
        // before finish so the caller receives it.
        mPresenter.openTimeSearch();
        getActivity().setResult(Activity.RESULT_OK, mPresenter.getSearchIntent());
        getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.ok_btn) {
            confirmSelection();
        }
    }

    @Override
    public void onCommonTitleClick(int position) {
        // Position 0 is the left "cancel" title item; it closes the host activity without setting
        // a result.
        if (position == 0) {
            getActivity().finish();
        }
    }

    private void showView(View recordTypeItem) {
        recordTypeItem.setVisibility(View.VISIBLE);
    }

    private void hideView(View recordTypeItem) {
        recordTypeItem.setVisibility(View.GONE);
    }

    /**
     * Applies the same visibility rules as populateRecordTypes to the existing chips, as an
     * if/else chain. The chips shown and hidden come out the same. Unlike populateRecordTypes, it
     * does not change the icon's selected state.
     */
    private void refreshRecordTypeViews() {
        for (int i = 0; i < recordTypes.size(); i++) {
            final PBRecordType recordType = recordTypes.get(i);
            View recordTypeItem = typeItemViews.get(i);
            TextView txt = typeTextViews.get(i);
            View root = typeRootViews.get(i);

            if (selectedType == recordType.getRecordType()) {
                root.setSelected(true);
                txt.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                showView(recordTypeItem);
            } else {
                root.setSelected(false);
                txt.setTextColor(getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
                if (mPresenter.isSearching()) {
                    hideView(recordTypeItem);
                } else if (mPresenter.isSearchEnabled()) {
                    if (mPresenter.isSearchValid("RECORDFILTER")) {
                        if (recordType.getRecordType() == -1
                                || recordType.getRecordType() == 0
                                || recordType.getRecordType() == 1
                                || recordType.getRecordType() == 2) {
                            showView(recordTypeItem);
                        } else if (recordType.getRecordType() == 7 && mPresenter.isSearchValid("SMDH")) {
                            showView(recordTypeItem);
                        } else if (recordType.getRecordType() == 8 && mPresenter.isSearchValid("SMDV")) {
                            showView(recordTypeItem);
                        } else if (recordType.getRecordType() == 9 && mPresenter.isSearchValid("SMDA")) {
                            showView(recordTypeItem);
                        } else if (recordType.getRecordType() == 10 && mPresenter.isSearchValid("AbAlarmSound")) {
                            showView(recordTypeItem);
                        } else if (recordType.getRecordType() == 11 && mPresenter.isSearchValid("CallAbility")) {
                            showView(recordTypeItem);
                        } else if (recordType.getRecordType() == 12 && mPresenter.isSearchValid("AudioMutation")) {
                            showView(recordTypeItem);
                        } else {
                            hideView(recordTypeItem);
                        }
                    } else {
                        if (!mPresenter.hasSearchResult()) {
                            if (recordType.getRecordType() != -1 && recordType.getRecordType() != 0) {
                                hideView(recordTypeItem);
                            } else {
                                showView(recordTypeItem);
                            }
                        } else {
                            showView(recordTypeItem);
                        }

                        if (recordType.getRecordType() == 7
                                || recordType.getRecordType() == 8
                                || recordType.getRecordType() == 9
                                || recordType.getRecordType() == 10
                                || recordType.getRecordType() == 11
                                || recordType.getRecordType() == 12) {
                            hideView(recordTypeItem);
                        }
                    }
                } else {
                    if (recordType.getRecordType() == 7
                            || recordType.getRecordType() == 8
                            || recordType.getRecordType() == 9
                            || recordType.getRecordType() == 10
                            || recordType.getRecordType() == 11
                            || recordType.getRecordType() == 12) {
                        hideView(recordTypeItem);
                    } else {
                        showView(recordTypeItem);
                    }
                }
            }
        }
    }
}
