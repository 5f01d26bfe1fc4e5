/*
 * Drives a picker screen with two lists: a tree of devices filled by the presenter, and a list of
 * named groups whose header rows expand in place into channel rows. It hands the chosen channel,
 * device or channel-id list back to the host activity through setResult and finish. The presenter
 * built in initPresenter pushes data in through the DeviceGroupView callbacks (showDevices,
 * showGroups, showSelectedIndexes, hideLoading). Clicks, search text and DMSSCommonEvent messages
 * go back to it as presenter calls. Two id lists are shared state: selectedIds mirrors the tree
 * adapter's selection and choiceIds holds channels ticked in the group list; syncSelection copies
 * differences between them, and the play button shows the size of their union. treeGroups and
 * searchResults are edited in place as groups expand or collapse, with groupChannelMap keeping
 * each header's channel rows, so every edit must be followed by
 * favoriteAdapter.notifyDataSetChanged.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devlist;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import session.AppManager2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceListPresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceListAdapter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.GroupChannelAdapter;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.ChannelListElement;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.ConstantHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ids.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;

import app.contract.DeviceGroupView;
import app.contract.ListElementPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * T only types mPresenter; initPresenter always builds a DeviceListPresenter, and showDevices
 * casts mPresenter back to that class, so T must be a type that presenter can stand in for.
 */
public class DeviceShowListFragment<T extends ListElementPresenter>  extends BaseMvpFragment<T> implements DeviceGroupView, View.OnClickListener, OnRefreshListener,AdapterView.OnItemClickListener {

    private View cancelSearchView;
    private View normalSearchView;
    private View searchView;
    private ImageView cancelButton;
    private SmartRefreshLayout refreshLayout;
    private ClearPasswordEditText searchEdit;
    private ProgressBar progressBar;
    private TextView playButton;
    private ListView treeListView;
    private ListView favoriteListView;
    private View noContentView;
    private TextView noContentTip;
    /**
     * Set by showDeviceCount and added to extraCount, which starts at 0 and is not written
     * anywhere in this class, so the label total equals the count the presenter passed in.
     */
    private int selectedCount;
    private int extraCount;
    /**
     * Rows shown in the group list while the search bar is visible; rebuilt by filterGroups and
     * then edited in place by expand and collapse, so positions from clicks index into it only
     * while searchView is VISIBLE.
     */
    private LinkedList<Group> searchResults;
    private GroupChannelAdapter favoriteAdapter;
    /**
     * Latest rows built by the presenter from the device list in showDevices; deviceAdapter either
     * wraps this list on creation or receives it through replaceData.
     */
    List<ListElement> elements;
    private LinearLayout landBottomContainer;
    private View guideLine;
    private LinearLayout portBottomContainer;
    private View searchLayoutContainer;
    /**
     * Group-list rows outside search, headers followed by any expanded channel rows; the same
     * instance goes through refreshGroupStates into the adapter, and expand, collapse and the
     * click event all edit or reassign it.
     */
    private LinkedList<Group> treeGroups;
    /**
     * Maps a group header row to its channel rows. buildChannelMap fills it, collapseGroup
     * overwrites an entry with the rows it removed, and expandGroup, the collectors and
     * onMessageEvent read it; keys are Group objects, so lookups rely on Group's equals and
     * hashCode.
     */
    private Map<Group, List<Group>> groupChannelMap = new HashMap<>();
    private TextView favoriteTv;
    private TextView landCancelButton;
    /**
     * Ids selected in the tree list; showSelectedIndexes replaces it with the adapter's list and
     * refreshGroupStates clears and refills it from the presenter's fully selected leaf elements.
     */
    List<Integer> selectedIds = new ArrayList<>();
    /**
     * Ids ticked in the group list; updateSelectedIds replaces it and syncSelection(false) edits
     * it in place.
     */
    List<Integer> choiceIds = new ArrayList<>();
    DeviceListAdapter deviceAdapter;


    /**
     * A null bundle leaves the arguments unset, so initData later hands null to
     * dispatchBundleData.
     */
    public static DeviceShowListFragment newInstance(Bundle bundle) {
        DeviceShowListFragment fragment = new DeviceShowListFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void initData() {


        Bundle arguments = getArguments();

        // Arguments go to the presenter unread here; the presenter decides mode and data type from
        // them.
        mPresenter.dispatchBundleData(arguments);

    }

    @Override
    protected void initPresenter() {

        // The cast to the type variable is unchecked and erased, so a mismatch with T would fail
        // only where mPresenter is used as a T.
        mPresenter = (T) new DeviceListPresenter(this);
    }

    @Override
    protected void initView(View rootView) {

        // Views must be found before applyCurrentConfiguration runs, because
        // onConfigurationChanged touches landBottomContainer and would hit a null field otherwise.
        initCancelButton(rootView);
        initSearchViews(rootView);
        initListViews(rootView);
        initBottomViews(rootView);

        applyCurrentConfiguration();
    }

    private void initCancelButton(View rootView) {
        cancelButton = rootView.findViewById(ViewIds.cancel_btn);
        cancelButton.setOnClickListener(this);
    }

    private void initSearchViews(View rootView) {
        searchLayoutContainer = rootView.findViewById(ViewIds.search_layout_container);
        normalSearchView = rootView.findViewById(ViewIds.device_search_normal);
        searchView = rootView.findViewById(ViewIds.device_search_search);
        cancelSearchView = rootView.findViewById(ViewIds.device_search_cancel);
        cancelSearchView.setOnClickListener(this);
        normalSearchView.setOnClickListener(this);

        searchEdit = rootView.findViewById(ViewIds.device_search_search_edit);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only text typed while the field holds focus reaches the presenter's filter; a
                // setText while it is unfocused changes the field without filtering.
                if (getSearchEdit(DeviceShowListFragment.this).hasFocus()) {
                    mPresenter.setFilter(s.toString());
                }

                // Every text change also rebuilds the play-button label from the tree adapter's
                // current selection, since filtering can change which ids are visible.
                if (deviceAdapter != null) {
                    showSelectedIndexes(deviceAdapter.getSelectedIds());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering already happens on each keystroke, so the search key only closes the
                // keyboard and returns true to consume the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyBoard();
                    return true;
                }
                return false;
            }
        });
    }

    private void initListViews(View rootView) {
        treeListView = rootView.findViewById(ViewIds.list_tree);
        treeListView.setOnItemClickListener(this);
        favoriteListView = rootView.findViewById(ViewIds.list_favorite);
        favoriteListView.setOnItemClickListener(this);



        favoriteTv = rootView.findViewById(ViewIds.favorite_tv);
        refreshLayout = rootView.findViewById(ViewIds.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts enabled only when the OEM module needs a cloud account and the
        // login provider has a non-empty token; setSelectAll can change it later.
        refreshLayout.setEnabled(OEMMoudle.instance().isNeedCloudAccount() && !TextUtils.isEmpty((AppManager2.getLoginProvider().getToken())));
    }

    private void initBottomViews(View rootView) {
        progressBar = rootView.findViewById(ViewIds.progressbar);
        noContentView = rootView.findViewById(ViewIds.no_content);
        noContentTip = rootView.findViewById(ViewIds.no_content_tip);
        portBottomContainer = rootView.findViewById(ViewIds.bottom_container_port);
        playButton = rootView.findViewById(ViewIds.play_btn);
        playButton.setOnClickListener(this);
        
        landBottomContainer = rootView.findViewById(ViewIds.bottom_container_land);
        landBottomContainer.setOnClickListener(this);
        landCancelButton = rootView.findViewById(ViewIds.cancel_btn_land);
        guideLine =  rootView.findViewById(ViewIds.guide_line);
    }

    private void applyCurrentConfiguration() {
        // Reuses the orientation handler to apply the starting orientation; needs the fragment
        // attached, since getActivity() is dereferenced directly.
        onConfigurationChanged(getActivity().getResources().getConfiguration());
    }


    private static  ClearPasswordEditText getSearchEdit(DeviceShowListFragment fragment) {
        return fragment.searchEdit;
    }

    /**
     * Outside device-choose mode the element's channel id, number and names go back with
     * RESULT_OK. In choose mode only the access, alarm and arc data types return a result; any
     * other type leaves the screen open.
     */
    @Override
    public void showElement(ListElement element, int dataType) {
        hideSoftKeyBoard();
        if (!mPresenter.isChecked()) {
            Intent intent = new Intent();
            intent.putExtra("channelId", element.getId());
            intent.putExtra("channelNum", element.getNum());
            intent.putExtra("channelName", element.getName());
            intent.putExtra("deviceName", element.getParentName());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (dataType == ConstantHelper.DeviceListDataType.access.ordinal()) {
            Device device = element.getDevice();
            // Picking the device whose id equals the presenter's count closes the screen without
            // setting a result; any other non-null device is returned with its id under gIds.
            if (device != null && device.getId() == mPresenter.getCount()) {
                getActivity().finish();
            } else if (device != null) {
                Intent intent = new Intent();
                intent.putExtra("device", device);
                intent.putExtra("gIds", device.getId());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else if (dataType == ConstantHelper.DeviceListDataType.alarm.ordinal()
                || dataType == ConstantHelper.DeviceListDataType.arc.ordinal()) {
            // Unlike the access branch, a null device is still put in the intent and returned with
            // RESULT_OK.
            Device device = element.getDevice();
            Intent intent = new Intent();
            intent.putExtra("device", device);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void setEditable(boolean editEnable) {
        // The flag is ignored; this only ends any running refresh animation after a 200 ms delay.
        refreshLayout.finishRefresh(200);

    }

    @Override
    public void showLoading(boolean isShow) {
        progressBar.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void setSelectAll(boolean isSelectAll) {
        // The flag from the presenter is used only to switch pull-to-refresh on or off.
        refreshLayout.setEnabled(isSelectAll);
    }

    @Override
    public void showDevices(List<Device> devices, boolean isFilter, int type) {

        // An empty list shows the no-content tip and returns before getElements, so deviceAdapter
        // keeps its earlier rows while the list is hidden.
        if (devices.size() > 0) {
            treeListView.setVisibility(View.VISIBLE);
            noContentView.setVisibility(View.GONE);
        } else {
            treeListView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);
            noContentTip.setText(getResources().getString(StringResourceIds.common_no_project));
            return;
        }

        elements = mPresenter.getElements(devices);
        // The adapter is made once; the data type is set only then, so a different type in later
        // calls is not applied, and later lists are swapped in with replaceData.
        if (null == deviceAdapter) {
            deviceAdapter = new DeviceListAdapter(LayoutIds.device_module_device_show_item, elements, getActivity());
            deviceAdapter.initPresenter((DeviceListPresenter) mPresenter);
            deviceAdapter.setDataType(type);
            treeListView.setAdapter(deviceAdapter);
        } else {
            deviceAdapter.replaceData(elements);
            deviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDeviceCount(int selectedCnt) {
        selectedCount = selectedCnt;
        int total = selectedCount + extraCount;
        String start = getString(StringResourceIds.dev_start_preview);
        // The label switches to the playback text whenever the presenter reports all-selected,
        // which showSearch turns on.
        if (mPresenter.isAllSelected()) {
            start = getString(StringResourceIds.pb_start_play);
        }
        // Worked example: selectedCnt 3 gives total 3, an enabled button at full alpha and the
        // text with "(3)" appended; 0 disables it at half alpha with no count.
        if (total == 0) {
            playButton.setEnabled(false);
            playButton.setAlpha(0.5f);
        } else {
            playButton.setEnabled(true);
            playButton.setAlpha(1);
            if (total > 0) {
                start += "(" + total + ")";
            }
        }
        playButton.setText(start);
    }

    @Override
    public void showSelectedCount(int position) {
        treeListView.setSelection(position);
    }

    @Override
    public void showSelectedIndexes(List<Integer> selectedIndexes) {

        // Stores the adapter's list itself, so later edits through selectedIds work on that same
        // list object.
        selectedIds = selectedIndexes;

        // In multiple-choice mode tree changes are pushed into the group list first, so choiceIds
        // already reflects them when the union is counted.
        if (mPresenter.getIndex() == ConstantHelper.DeviceListChooseMode.multiple.ordinal()) {
            syncSelection(false);
        }

        // A channel selected in both lists counts once: choiceIds [1,2] and selectedIds [2,3] give
        // 3.
        int count = countUnion(choiceIds, selectedIds);
        String start = getString(StringResourceIds.dev_start_preview);
        if (mPresenter.isAllSelected()) {
            start = getString(StringResourceIds.pb_start_play);
        }
        if (count == 0) {
            playButton.setEnabled(false);
            playButton.setAlpha(0.5f);
        } else {
            playButton.setEnabled(true);
            playButton.setAlpha(1.0f);
            if (count > 0) {
                start += "(" + count + ")";
            }
        }
        playButton.setText(start);
    }

    @Override
    public void showGroupCount(int chooseMoudle) {
        Resources resources = getActivity().getResources();
        Configuration configuration = resources.getConfiguration();
        // Narrow screens in portrait keep only the portrait bar, and only in multiple mode; wide
        // screens and landscape split the bars around guide_line or show the landscape bar full
        // width.
        if (!AppManager2.getConfig().isLargeScreen() && configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (getActivity() != null && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (chooseMoudle == ConstantHelper.DeviceListChooseMode.multiple.ordinal()) {
                    // Portrait multiple mode pins the portrait bar to both parent edges for full
                    // width and hides the landscape bar.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) portBottomContainer.getLayoutParams();
                    params.leftToLeft = 0;
                    params.rightToRight = 0;
                    portBottomContainer.setVisibility(View.VISIBLE);
                    landBottomContainer.setVisibility(View.GONE);
                } else {
                    portBottomContainer.setVisibility(View.GONE);
                    landBottomContainer.setVisibility(View.GONE);
                }
            }
        }  else {
            // In multiple mode the portrait bar ends at the guide line and the landscape bar
            // starts there, so both appear side by side.
            if (chooseMoudle == ConstantHelper.DeviceListChooseMode.multiple.ordinal()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) portBottomContainer.getLayoutParams();
                params.rightToLeft = ViewIds.guide_line;
                portBottomContainer.setLayoutParams(params);
                portBottomContainer.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) landBottomContainer.getLayoutParams();
                params2.leftToRight = ViewIds.guide_line;
                landBottomContainer.setLayoutParams(params2);
                landBottomContainer.setVisibility(View.VISIBLE);
            } else {
                // Single mode on wide or landscape screens shows only the landscape bar, stretched
                // between the parent edges.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) landBottomContainer.getLayoutParams();
                params.rightToRight = 0;
                params.leftToLeft = 0;
                landBottomContainer.setLayoutParams(params);
                landBottomContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showGroups(LinkedList<Group> groups, int listType) {
        // Stored even when null or empty, so later filtering, collection and clicks see the newest
        // list.
        treeGroups = groups;
        if (groups == null || groups.size() == 0) {
            favoriteListView.setVisibility(View.GONE);
            favoriteTv.setVisibility(View.GONE);
            return;
        }
        noContentView.setVisibility(View.GONE);
        favoriteTv.setVisibility(View.VISIBLE);
        favoriteListView.setVisibility(View.VISIBLE);
        // Only the first non-empty call builds the adapter, recomputes states and builds the
        // channel map; later calls only notify the existing adapter.
        if (favoriteAdapter == null) {
            // Group states must be set before buildChannelMap, since each channel row copies its
            // header's state unless that state is HALF_SELECTED.
            LinkedList<Group> filterGroups = refreshGroupStates(groups, mPresenter.getListElements());
            favoriteAdapter = new GroupChannelAdapter(LayoutIds.device_module_device_show_item, filterGroups, getActivity());
            favoriteAdapter.setChooseMode(listType);
            favoriteListView.setAdapter(favoriteAdapter);
            buildChannelMap(filterGroups);
        } else {
            favoriteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds selectedIds from the presenter's fully selected leaf elements, then grades each
     * group by how many of its channel ids are in it.
     */
    private LinkedList<Group> refreshGroupStates(LinkedList<Group> groupList, List<ListElement> listElements) {
        selectedIds.clear();
        for (ListElement element : listElements) {
            if (element.getSelectState() == ListElement.SELECT_STATE.ALL_SELECTED) {
                if (!element.isMhasChild()) {
                    selectedIds.add(element.getId());
                }
                LogUtil.d("V1.99.810","id = " + element.getId() + " , name = " + element.getName());
            }
        }

        for (Group group : groupList) {
            int count = 0;
            List<Integer> channelIds = group.getChannelIds2();
            for (Integer channelId : channelIds) {
                if (selectedIds.contains(channelId)) {
                    count++;
                }
            }
            // Worked example: channels [10,11,12] with 10 and 11 selected give count 2, so
            // HALF_SELECTED; all three give ALL_SELECTED. A group with no channels is always
            // NO_SELECTED, because the size check rules out 0 == 0.
            if (count == channelIds.size() && channelIds.size() != 0) {
                group.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
            } else{
                if (count > 0) {
                    group.setSelectState(ListElement.SELECT_STATE.HALF_SELECTED);
                } else {
                    group.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
                }
            }

        }
        return groupList;
    }

    /**
     * Builds one channel row per channel element of each group, storing them under the group key
     * so headers can later expand, collect or sync without rebuilding.
     */
    private void buildChannelMap(LinkedList<Group> groups) {
        for (Group group : groups) {

                List<ChannelListElement> channelElements = group.getChannelListElements();
                List<Group> channelGroups = new ArrayList<>();
                // Walking forward and appending stores the rows in source order: elements [A,B]
                // give the list [A,B].
                for (int i = 0; i < channelElements.size(); i++) {
                    ChannelListElement e = channelElements.get(i);
                    String title = e.getTitle();
                    int id1 = e.getChannelId();
                    // Title parts split on " - ": "Cam - Front - x - 3" gives device name "Cam",
                    // channel name "Front" and channel number 3; a title without the separator
                    // becomes both the device and channel name.
                    String[] parts = title.split(" - ");
                    String desTitle = parts.length > 1 ? parts[1].trim() : title;
                    Group chG = new Group();
                    if (parts.length >= 1){
                        chG.setDeviceName(parts[0]);
                    }

                    if (parts.length >= 4){
                        String channelNum = parts[3];
                        // A fourth part is parsed as the channel number only when it is all
                        // digits; otherwise the number is left unset.
                        if (TextUtils.isDigitsOnly(channelNum)){
                            chG.setChannelNum(Integer.parseInt(channelNum));
                        }
                    }
                    chG.setChannelId(id1);
                    chG.setChannelName(desTitle);
                    chG.setPlayMessage(title);
                    chG.setCanPlay(true);
                    chG.setChannel(true);
                    chG.setChannelOnline(e.isOnline());

                    chG.setGroupName(group.getGroupName());
                    // A fully selected or unselected group passes its state to every channel; a
                    // half-selected one marks each channel by whether its id is in selectedIds.
                    if (group.getSelectState() != ListElement.SELECT_STATE.HALF_SELECTED) {
                        chG.setSelectState(group.getSelectState());
                    }else {
                        chG.setSelectState(selectedIds.contains(id1) ? ListElement.SELECT_STATE.ALL_SELECTED
                                : ListElement.SELECT_STATE.NO_SELECTED);
                    }
                    channelGroups.add(chG);
                }
                groupChannelMap.put(group, channelGroups);


        }
    }

    @Override
    public void showMessage(String filter) {
        // An empty filter hides the group list entirely; otherwise it is narrowed by group name.
        if (TextUtils.isEmpty(filter)) {
            favoriteTv.setVisibility(View.GONE);
            favoriteListView.setVisibility(View.GONE);
        } else {
            filterGroups(filter);
        }

    }

    /**
     * Builds a new result list each time from treeGroups using a case-sensitive substring match;
     * only header rows are matched, so channel rows of an expanded group are left out.
     */
    private void filterGroups(String message) {
        searchResults = new LinkedList<>();
        if (treeGroups != null && treeGroups.size() > 0) {
            for (Group g : treeGroups) {
                String groupName = g.getGroupName();
                if (!g.isChannel() && !TextUtils.isEmpty(groupName) && groupName.contains(message)) {
                    // Matches are marked collapsed, because their channel rows are not copied into
                    // the new list.
                    g.setSelected(false);
                    searchResults.add(g);
                }
            }
        }
        // No matches leave visibility as it was, but the adapter still gets the empty list below.
        if (searchResults.size() > 0) {
            favoriteTv.setVisibility(View.VISIBLE);
            favoriteListView.setVisibility(View.VISIBLE);
        }
        if (favoriteAdapter != null) {
            favoriteAdapter.setGroups(searchResults);
        }
    }


    @Override
    public void showEmpty() {
        // An empty result resets the screen the same way as the cancel-search button.
        hideSearch();
    }

    @Override
    public void hideLoading() {
        // Reloads the tree from the presenter's current elements by calling getElements with null;
        // the checks below call it again each time.
        if (deviceAdapter != null) {
            deviceAdapter.replaceData(mPresenter.getElements(null));
            deviceAdapter.notifyDataSetChanged();
        }

        // An empty result hides the tree and sets the no-content tip text; this method does not
        // change noContentView's own visibility.
        if (mPresenter.getElements(null) == null || mPresenter.getElements(null).size() == 0) {
            treeListView.setVisibility(View.GONE);
            noContentTip.setText(getResources().getString(StringResourceIds.device_module_no_access_control_device));
        } else {
            if (mPresenter.getElements(null) != null && mPresenter.getElements(null).size() > 0) {
                treeListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only clears the presenter's selection; the lists here are refilled when the presenter
        // calls back.
        mPresenter.clearSelection();

    }

    @Override
    public void onClick(View v) {

        // The landscape bottom bar and the cancel button both close without setting a result; play
        // submits the combined selection.
        int id = v.getId();
        if(ViewIds.device_search_cancel == id){
            hideSearch();
        }
        else if(ViewIds.device_search_normal == id){
            showSearch();
        }else if(ViewIds.play_btn == id){
            submitSelection();
        }else if(ViewIds.bottom_container_land == id){
            hideSoftKeyBoard();
            getActivity().finish();
        }else if(ViewIds.cancel_btn == id){
            hideSoftKeyBoard();
            getActivity().finish();
        }
    }

    private void hideSearch() {
        searchView.setVisibility(View.GONE);
        normalSearchView.setVisibility(View.VISIBLE);
        cancelSearchView.setVisibility(View.GONE);
        // The text is cleared while search may still hold focus, so the watcher can also push an
        // empty filter to the presenter.
        searchEdit.setText("");

        hideSoftKeyBoard();

        // Leaving search turns off the all-selected flag, which switches the button text back and
        // removes the four-channel limit in updateSelectedIds.
        mPresenter.setAllSelected(false);

        if (deviceAdapter != null) {
            showSelectedIndexes(deviceAdapter.getSelectedIds());
        }
        // Puts the full group list back into the adapter, replacing the search results shown
        // before.
        if (favoriteAdapter != null && treeGroups != null && treeGroups.size() > 0) {
            favoriteTv.setVisibility(View.VISIBLE);
            favoriteListView.setVisibility(View.VISIBLE);
            favoriteAdapter.setGroups(treeGroups);
        }
    }

    private void showSearch() {
        searchView.setVisibility(View.VISIBLE);
        normalSearchView.setVisibility(View.GONE);
        cancelSearchView.setVisibility(View.VISIBLE);

        // Focus must come before typing, because the watcher sends text to the presenter only
        // while the field is focused.
        searchEdit.requestFocus();

        showSoftKeyBoard();

        // Search mode sets the presenter's all-selected flag, which changes the button label, caps
        // the count at four and makes finishWithResult return the ids unexpanded.
        mPresenter.setAllSelected(true);
        mPresenter.setFilter("");

        if (deviceAdapter != null) {
            showSelectedIndexes(deviceAdapter.getSelectedIds());
        }
    }

    private void submitSelection() {
        // The set drops ids chosen in both lists; the list built from it follows HashSet order,
        // not click order.
        Set<Integer> channelIdSet = new HashSet<>(mPresenter.getSelectedIndexes());
        channelIdSet.addAll(collectTreeChannelIds());

        ArrayList<Integer> deviceIdList = new ArrayList<>(channelIdSet);
        resolveChannelIds(deviceIdList);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On wide screens the window background is cleared to fully transparent before the layout
        // is inflated.
        if(AppManager2.getConfig().isLargeScreen() ){
            getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return inflater.inflate(LayoutIds.device_module_fragment_device_showlist, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the views are torn down so the keyboard never stays open over the previous
        // screen.
        hideSoftKeyBoard();
    }


    /**
     * Duplicates within or across the two lists count once.
     */
    private int countUnion(List<Integer> listA, List<Integer> listB) {
        Set<Integer> unionSet = new HashSet<>();
        unionSet.addAll(listA);
        unionSet.addAll(listB);
        return unionSet.size();
    }

    /**
     * Copies selection changes from one list into the other, limited to ids the presenter reports
     * as visible. Worked example with forTree false: visible [1,2,3], selectedIds [1,2], choiceIds
     * [2,3,9] give added [1] and removed [3]; 9 is kept because it is not visible, and choiceIds
     * ends as [2,9,1].
     */
    private void syncSelection(boolean forTree) {
        List<Integer> sourceSelection = forTree ? choiceIds : selectedIds;
        List<Integer> targetSelection = forTree ? selectedIds : choiceIds;
        List<Integer> visibleChannelIds = mPresenter.getIndexes();

        List<Integer> added = CollectionsKt.filter(sourceSelection, id -> isOnlyInFirstList(visibleChannelIds, targetSelection, id));

        List<Integer> removed = CollectionsKt.filter(targetSelection, id -> isOnlyInFirst(visibleChannelIds, sourceSelection, id));

        CollectionsKt.removeAll(targetSelection, removed);
        targetSelection.addAll(added);

        // Changes from the group list go to the presenter through setIndexes; changes from the
        // tree are applied to the group rows here.
        if (forTree) {
            mPresenter.setIndexes(added, removed);
        } else {
            applySelectionChanges(added, removed);
        }
    }

    /**
     * True when the id is visible and not yet in the target list.
     */
    private static Boolean isOnlyInFirstList(List<Integer> firstList, List<Integer> targetList, Integer id) {
        return firstList.contains(id) && !targetList.contains(id);
    }

    private static Boolean isOnlyInFirst(List<Integer> firstList, List<Integer> otherList, Integer id) {
        return firstList.contains(id) && !otherList.contains(id);
    }

    /**
     * Skips all work when nothing changed. The lists are updated in two passes: header rows
     * recompute from their stored channels, then visible channel rows take their new state and
     * regrade their header.
     */
    private void applySelectionChanges(List<Integer> selectedIds, List<Integer> unselectedIds) {
        if (selectedIds.isEmpty() && unselectedIds.isEmpty()) {
            return;
        }

        // Acts on whichever list the adapter currently shows, search results or the full tree.
        List<Group> currentGroups = searchView.getVisibility() == View.VISIBLE ? searchResults : treeGroups;
        if (currentGroups == null || favoriteAdapter == null) {
            return;
        }

        CollectionsKt.forEachIndexed(currentGroups, (index, group) -> applySelectionToGroup(selectedIds, unselectedIds, index, group));

        CollectionsKt.forEach(currentGroups, group -> updateChannelState(selectedIds, unselectedIds, group));

        favoriteAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null as the Kotlin Unit the forEachIndexed lambda expects; only collapsed header
     * rows with at least one channel in the change lists are regraded.
     */
    private Unit applySelectionToGroup(List<Integer> selectedIds, List<Integer> unselectedIds, int index, Group group) {
        if (group.isChannel()) {
            return null;
        }

        if (!group.isSelected()) {
            boolean shouldMarkGroup = CollectionsKt.firstOrNull(group.getChannelListElements(), element ->
                    isChannelSelected(selectedIds, unselectedIds, element)) != null;

            if (shouldMarkGroup) {
                List<Group> childChannels = groupChannelMap.get(group);
                if (childChannels != null) {
                    int selectedCount = 0;
                    for (Group childChannel : childChannels) {
                        // this.selectedIds is the field holding the tree selection, not the
                        // parameter of the same name, so each stored channel row is set from the
                        // full selection.
                        if (this.selectedIds.contains(childChannel.getChannelId())) {
                            selectedCount++;
                            childChannel.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
                        } else {
                            childChannel.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
                        }
                    }

                    // Worked example: a group with 3 channel elements and 2 matching rows becomes
                    // HALF_SELECTED; 0 gives NO_SELECTED and 3 gives ALL_SELECTED.
                    ListElement.SELECT_STATE newState = selectedCount == 0
                            ? ListElement.SELECT_STATE.NO_SELECTED
                            : (group.getChannelListElements() != null && group.getChannelListElements().size() == selectedCount)
                            ? ListElement.SELECT_STATE.ALL_SELECTED
                            : ListElement.SELECT_STATE.HALF_SELECTED;
                    group.setSelectState(newState);
                }
            }
        }

        return null;
    }

    private static Boolean isChannelSelected(List<Integer> selectedIds, List<Integer> unselectedIds, ChannelListElement element) {
        // A channel counts as changed if it was either added or removed.
        return selectedIds.contains(element.getChannelId()) || unselectedIds.contains(element.getChannelId());
    }

    /**
     * Handles only visible channel rows: added ids become ALL_SELECTED, removed ids NO_SELECTED,
     * and each change regrades the header with the same group name.
     */
    private Unit updateChannelState(List<Integer> selectedIds, List<Integer> unselectedIds, Group group) {
        if (!group.isChannel()) {
            return null;
        }

        if (selectedIds.contains(group.getChannelId())) {
            group.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
            updateGroupSelectState(group.getGroupName());
        } else if (unselectedIds.contains(group.getChannelId())) {
            group.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
            updateGroupSelectState(group.getGroupName());
        }

        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape keeps the bottom bars as they are; portrait always hides the landscape bar
        // until showGroupCount decides again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else {
            landBottomContainer.setVisibility(View.GONE);
        }
        // Clears full-screen mode on every call, including the first one from initView.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long _id) {

        // A group-list click toggles selection in multiple mode and then recomputes choiceIds from
        // every header's stored channels; in single mode it opens or returns the row. A tree click
        // only passes the position to the presenter.
        if (parent.getId() == ViewIds.list_favorite) {
            if (favoriteAdapter != null && favoriteAdapter.getChooseMode() == ConstantHelper.DeviceListChooseMode.multiple.ordinal()) {
                toggleItem(position);
                List<Integer> treeSelectedIds = collectSelectedIds(treeGroups);
                updateSelectedIds(treeSelectedIds);
            } else {
                if (favoriteAdapter != null) {
                    handleTreeItemClick(position);
                }
            }
        } else {
            mPresenter.setCount(position);
        }
    }

    /**
     * Single-choice handling for group-list rows, where position indexes searchResults while
     * search is shown. Playable channel rows return a result: dev type 0 sends channel extras, dev
     * type 1 resolves the device by channel id, and other types do nothing.
     */
    private void handleTreeItemClick(int pos) {
        Group group;
        if (searchView.getVisibility() == View.VISIBLE) {
            group = searchResults.get(pos);
        } else {
            group = treeGroups.get(pos);
        }
        if (group.isCanPlay()) {
            // A channel the presenter reports as already selected only shows a toast and keeps the
            // screen open.
            if (mPresenter.isItemSelected(group.getChannelId())) {
                toast(StringResourceIds.remote_chn_already_open);
                return;
            }

            if (group.getDevType() == 0) {

                Intent intent = new Intent();
                intent.putExtra("channelId", group.getChannelId());
                intent.putExtra("channelNum", group.getChannelNum());
                intent.putExtra("channelName", group.getChannelName());
                intent.putExtra("deviceName", group.getDeviceName());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else if (group.getDevType() == 1) {

                Device device = DeviceManager.instance().getDeviceByChannelID(group.getChannelId());
                // Picking the device whose id equals the presenter's count closes without a
                // result, matching showElement.
                if (device != null && device.getId() == mPresenter.getCount()) {
                    getActivity().finish();
                } else {
                    if (device != null) {
                        Intent intent = new Intent();
                        intent.putExtra("device", device);
                        intent.putExtra("gIds", device.getId());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }

                }
            }
        } else {
            // Header rows toggle expansion, inserting fresh channel rows below or removing them; a
            // group with no channels cannot expand.
            if (!group.isSelected()) {
                if (group.getChannelListElements().size() > 0) {
                    group.setSelected(true);
                    insertChannelsAfter(group, pos);
                    favoriteAdapter.notifyDataSetChanged();
                }
            } else {
                group.setSelected(false);
                collapseGroup(group, pos);
                favoriteAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Collects ALL_SELECTED channel ids from the stored channel rows of every header in
     * treeGroups, so expanded and collapsed groups count alike; searchResults is not consulted.
     */
    private ArrayList<Integer> collectTreeChannelIds() {
        ArrayList<Integer> selectedChannelIds = new ArrayList<>();
        if (treeGroups != null) {
            for (Group group : treeGroups) {
                if (!group.isChannel()) {
                    List<Group> childChannels = groupChannelMap.get(group);
                    if (childChannels == null) {
                        continue;
                    }
                    for (Group childChannel : childChannels) {
                        if (childChannel.getSelectState() == ListElement.SELECT_STATE.ALL_SELECTED && childChannel.isChannel()) {
                            selectedChannelIds.add(childChannel.getChannelId());
                        }
                    }
                }
            }
        }
        return selectedChannelIds;
    }

    /**
     * Gathers ALL_SELECTED ids from headers' stored channel rows and from visible channel rows,
     * skipping repeats with a linear contains check so each id appears once.
     */
    private List<Integer> collectSelectedIds(LinkedList<Group> treeGroups) {
        List<Integer> ids = new ArrayList<>();
        if (treeGroups != null) {
            for (Group group : treeGroups) {
                if (!group.isChannel()) {
                    List<Group> favoiteGroups = groupChannelMap.get(group);
                    if (favoiteGroups == null) {
                        continue;
                    }

                    for (Group channel : favoiteGroups) {
                        if (channel.getSelectState() == ListElement.SELECT_STATE.ALL_SELECTED) {

                            LogUtil.d("V1.99.800","favorite id = " + channel.getChannelId());
                            if (!ids.contains(channel.getChannelId())) {
                                ids.add(channel.getChannelId());
                            }
                        }
                    }
                } else {
                    if (group.getSelectState() == ListElement.SELECT_STATE.ALL_SELECTED) {
                        if (!ids.contains(group.getChannelId())) {
                            ids.add(group.getChannelId());
                        }
                    }
                }
            }
        }
        return ids;
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof DMSSCommonEvent) {
            String code = event.getCode();
            if (DMSSCommonEvent.FAVORITE_CLICK_MULTIPLE_CODE.equalsIgnoreCase(code)) {
                // The event carries the clicked row's position, and the row is read from the
                // adapter's current list, which is also written back to searchResults or
                // treeGroups by that cast.
                int index = ((DMSSCommonEvent) event).getBundle().getInt("position");
                Group channel;
                if(searchView != null && searchView.getVisibility() == View.VISIBLE){
                   searchResults = (LinkedList<Group>) favoriteAdapter.getGroups();
                   channel = searchResults.get(index);
                }else {
                    treeGroups = (LinkedList<Group>) favoriteAdapter.getGroups();
                    channel = treeGroups.get(index);
                }

                // A channel row copies its state to every stored channel row with the same id
                // whose group name matches ignoring case, so the same channel under another group
                // is not changed.
                if (channel.isChannel()) {
                    int id = channel.getChannelId();
                    String groupName = channel.getGroupName();
                    Set<Map.Entry<Group, List<Group>>> entrySet = groupChannelMap.entrySet();
                    Iterator<Map.Entry<Group, List<Group>>> iterator = entrySet.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Group, List<Group>> next = iterator.next();
                        List<Group> value = next.getValue();
                        for(Group g:value){
                            if (g.getChannelId() == id && !TextUtils.isEmpty(groupName) && groupName.equalsIgnoreCase(g.getGroupName())) {
                                g.setSelectState(channel.getSelectState());
                            }
                        }
                    }

                } else {
                    // A header row pushes its state down to all its stored channel rows.
                    List<Group> groupList = groupChannelMap.get(channel);
                    for (Group g : groupList) {
                        g.setSelectState(channel.getSelectState());
                    }
                }
                // After the rows change, choiceIds is rebuilt from all groups and the button
                // updated.
                List<Integer> treeSelectedIds = collectSelectedIds(treeGroups);
                updateSelectedIds(treeSelectedIds);
            }
        }
    }

    /**
     * Replaces choiceIds, syncs it into the tree in multiple mode, then relabels the play button
     * from the union count.
     */
    public void updateSelectedIds(List<Integer> choiceIds) {
        this.choiceIds = choiceIds;
        if (mPresenter.getIndex() == ConstantHelper.DeviceListChooseMode.multiple.ordinal()) {
            syncSelection(true);
        }
        int count = countUnion(choiceIds, selectedIds);

        String start = getString(StringResourceIds.dev_start_preview);
        if (mPresenter.isAllSelected()) {
            start = getString(StringResourceIds.pb_start_play);
        }
        if (count == 0) {
            playButton.setEnabled(false);
            playButton.setAlpha(0.5f);
        } else {
            playButton.setEnabled(true);
            playButton.setAlpha(1.0f);
            if (count > 0) {
                start += "(" + count + ")";
            }
            // In search mode more than four channels block playback: a count of 5 shows the toast
            // and disables the button while still showing "(5)".
            if (mPresenter.isAllSelected()) {
                if (count > 4) {
                    toast(StringResourceIds.playback_channel_maxnum);
                    playButton.setEnabled(false);
                    playButton.setAlpha(0.5f);
                }
            }
        }
        playButton.setText(start);
    }

    /**
     * Position indexes the list now shown. Channel rows flip between NO_SELECTED and ALL_SELECTED
     * and then regrade their header; a HALF_SELECTED row stays as it is.
     */
    private void toggleItem(int position) {
        Group group;
        if (searchView.getVisibility() == View.VISIBLE) {
            group = searchResults.get(position);
        } else {
            group = treeGroups.get(position);
        }
        if (group.isChannel()) {
            if (group.getSelectState() == ListElement.SELECT_STATE.NO_SELECTED) {
                group.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
            } else if (group.getSelectState() == ListElement.SELECT_STATE.ALL_SELECTED) {
                group.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
            }
            updateGroupSelectState(group.getGroupName());
            favoriteAdapter.notifyDataSetChanged();
        } else {
            if (!group.isSelected()) {
                if (group.getChannelListElements().size() > 0) {
                    group.setSelected(true);
                    // Expansion passes the tree selection so a half-selected group can mark each
                    // new channel row on its own.
                    expandGroup(group, position, selectedIds);
                    favoriteAdapter.notifyDataSetChanged();
                }
            } else {
                group.setSelected(false);
                collapseGroup(group, position);
                favoriteAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 根据该组下已选中通道的数量，更新对应组的选中状态
     */
    private void updateGroupSelectState(String name) {
        // Scans the list now shown and matches names ignoring case; if several headers share the name
        // the last one found is updated, and if none matches nothing changes.
        Group changedGroup = null;
        Iterator<Group> iterator = (searchView.getVisibility() == View.VISIBLE ? searchResults : treeGroups).iterator();
        int selectCount = 0;
        while (iterator.hasNext()) {
            Group group = iterator.next();
            if (!group.isChannel() && group.getGroupName().equalsIgnoreCase(name)) {
                changedGroup = group;
            }

            if (group.isChannel()) {
                if (group.getGroupName().equalsIgnoreCase(name)) {
                    if (group.getSelectState() == ListElement.SELECT_STATE.ALL_SELECTED) {
                        selectCount++;
                    }
                }
            }
        }

        if (changedGroup != null) {
            if (selectCount == 0) {
                changedGroup.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
            } else {
                // Worked example: 4 channel elements with 2 visible ALL_SELECTED rows give
                // HALF_SELECTED; 4 give ALL_SELECTED.
                if (changedGroup.getChannelListElements() != null && changedGroup.getChannelListElements().size() == selectCount) {
                    changedGroup.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
                } else {
                    changedGroup.setSelectState(ListElement.SELECT_STATE.HALF_SELECTED);
                }
            }
        }
    }

    /**
     * Removes the rows right after the header, one per channel element, and stores them as the
     * header's map entry so the next expansion reuses them with their states. This relies on the
     * channel rows sitting directly below the header; the size checks stop early at the end of the
     * list.
     */
    private void collapseGroup(Group g, int position) {
        List<Group> groups = new ArrayList<>();
        List<ChannelListElement> channelListElements = g.getChannelListElements();
        int size = channelListElements.size();
        for (int i = 0; i < size; i++) {
            if (searchView.getVisibility() == View.VISIBLE) {
                if (searchResults != null && searchResults.size() > (position + 1)) {
                    groups.add(searchResults.get(position + 1));
                    searchResults.remove(position + 1);
                }
            } else {
                if (treeGroups != null && treeGroups.size() > (position + 1)) {
                    groups.add(treeGroups.get(position + 1));
                    treeGroups.remove(position + 1);
                }
            }

        }
        groupChannelMap.put(g, groups);
    }

    private void expandGroup(Group g, int position, List<Integer> selectedIds) {
        // The first expansion builds rows from titles as buildChannelMap does, but without online
        // state, and leaves them out of the map until a collapse stores them.
        if (groupChannelMap.get(g) == null) {

            List<ChannelListElement> channelListElements = g.getChannelListElements();
            int size = channelListElements.size();
            // Walking backwards while always inserting at position + 1 leaves the rows in the
            // source order directly below the header.
            for (int i = size - 1; i >= 0; i--) {
                String title = channelListElements.get(i).getTitle();
                int id = channelListElements.get(i).getChannelId();
                String[] parts = title.split(" - ");
                String desTitle = parts.length > 1 ? parts[1].trim() : title;
                Group chG = new Group();
                if (parts.length >= 1){
                    chG.setDeviceName(parts[0]);
                }

                if (parts.length >= 4){
                    String channelNum = parts[3];
                    if (TextUtils.isDigitsOnly(channelNum)){
                        chG.setChannelNum(Integer.parseInt(channelNum));
                    }
                }

                chG.setChannelId(id);
                chG.setChannelName(desTitle);
                chG.setPlayMessage(title);
                chG.setCanPlay(true);
                chG.setChannel(true);
                chG.setGroupName(g.getGroupName());
                // A half-selected header lets each new channel row take its state from the tree
                // selection; otherwise every row copies the header.
                if (g.getSelectState() != ListElement.SELECT_STATE.HALF_SELECTED) {
                    chG.setSelectState(g.getSelectState());
                } else {
                    chG.setSelectState(selectedIds.contains(id) ? ListElement.SELECT_STATE.ALL_SELECTED : ListElement.SELECT_STATE.NO_SELECTED);
                }

                if (searchView.getVisibility() == View.VISIBLE) {
                    searchResults.add(position + 1, chG);
                } else {
                    treeGroups.add(position + 1, chG);
                }

            }

        } else {
            // Reused rows are reinserted in stored order; under a half-selected header they keep
            // their own earlier states.
            List<Group> list = groupChannelMap.get(g);
            int size = list.size();
            for (int i = size - 1; i >= 0; i--) {
                Group channel = list.get(i);
                if (g.getSelectState() != ListElement.SELECT_STATE.HALF_SELECTED) {
                    channel.setSelectState(g.getSelectState());
                }
                if (searchView.getVisibility() == View.VISIBLE) {
                    searchResults.add(position + 1, channel);
                } else {
                    treeGroups.add(position + 1, channel);
                }

            }
        }

    }

    /**
     * Builds channel rows for single-choice expansion without group name or selection state, since
     * these rows are only clicked to return a result.
     */
    private void insertChannelsAfter(Group group, int position) {
        List<ChannelListElement> elements = group.getChannelListElements();
        int size = elements.size();
        for (int i = size - 1; i >= 0; i--) {
            String title = elements.get(i).getTitle();
            int id = elements.get(i).getChannelId();
            // Title parts split on " - " as in buildChannelMap: "Cam - Front" gives device name
            // "Cam" and channel name "Front".
            String[] parts = title.split(" - ");
            String desTitle = parts.length > 1 ? parts[1].trim() : title;
            Group chG = new Group();
            if (parts.length >= 1){
                chG.setDeviceName(parts[0]);
            }

            if (parts.length >= 4){
                String channelNum = parts[3];
                if (TextUtils.isDigitsOnly(channelNum)){
                    chG.setChannelNum(Integer.parseInt(channelNum));
                }
            }
            chG.setChannelId(id);
            chG.setChannelName(desTitle);
            chG.setPlayMessage(title);
            chG.setCanPlay(true);
            chG.setChannel(true);
            if (searchView.getVisibility() == View.VISIBLE) {
                searchResults.add(position + 1, chG);
            } else {
                treeGroups.add(position + 1, chG);
            }
        }
    }

    private void resolveChannelIds(ArrayList<Integer> channelIds) {
        // The value 1 only starts the chain and is ignored; the database work in the map runs on
        // an io thread and the result comes back on the main thread.
        Observable.just(1)
                .map(integer -> expandDualEyeChannels(channelIds, integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(availableChannelIds -> finishWithResult(channelIds, availableChannelIds));
    }

    /**
     * Each id is offset by 1000000 from a channel entity id: 1000007 looks up entity 7. If that
     * channel's device passes isDualEye, every channel of the same serial number is added once
     * (entities 7 and 8 give 1000007 and 1000008); otherwise the id is added unchanged.
     */
    private static ArrayList expandDualEyeChannels(ArrayList channelIds, Integer integer) {
        ArrayList dualEyeChannelIds = new ArrayList();
        for (int i = 0; i < channelIds.size(); i++) {
            int channelId = (int) channelIds.get(i);
            // Both DAOs are fetched again for every id with the current app context and usernames.
            ChannelDao dao = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getUserProvider().getUsername(3));
            DeviceDao deviceDao = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
            ChannelEntity entity = dao.getChannelEntityById(channelId - 1000000);
            if (entity != null) {
                DeviceEntity device = deviceDao.getDeviceBySN(entity.getDeviceSN());
                if (DeviceEntityExtensionKt.isDualEye(device)) {
                    List<ChannelEntity> records = dao.getChannelListBySN(entity.getDeviceSN());
                    for (int j = 0; j < records.size(); j++) {
                        if (!dualEyeChannelIds.contains(records.get(j).getId() + 1000000)) {
                            dualEyeChannelIds.add(records.get(j).getId() + 1000000);
                        }
                    }
                    continue;
                }
            }
            dualEyeChannelIds.add(channelId);
        }
        return dualEyeChannelIds;
    }

    private void finishWithResult(ArrayList channelIds, ArrayList processedIds) {
        // In search mode the ids go back exactly as collected; otherwise the expanded list is
        // returned.
        ArrayList resultIds = !mPresenter.isAllSelected() ? processedIds : channelIds;

        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("gIds", resultIds);
        // The result arrives asynchronously, so the fragment may already be detached; it then
        // finishes nothing. The result code is 1, not the RESULT_OK used by the single-choice
        // paths.
        if (getActivity() != null) {
            getActivity().setResult(1, intent);
            getActivity().finish();
        }
    }

}
