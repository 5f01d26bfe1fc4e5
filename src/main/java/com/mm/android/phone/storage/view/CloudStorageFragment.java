/*
 * Shows the user's camera channels that have a cloud storage package. The presenter supplies the
 * device list, and a worker pool pass calls GetCloudPackage once per device, parses the JSON
 * reply, marks matching channels in the local channel table, and removes duplicates. The results
 * reach the main thread through messageHandler, which shows one of three states: the channel grid
 * with its search bar, a prompt to create cloud storage, or an error layout with a reload button.
 * Two pass types share channelList, queryResult, updateReady and isReceivedLoginMsg:
 * UpdateRunnable starts from onResume and reload, and UpdateRunnableByMsg starts from bus events.
 */
package com.mm.android.phone.storage.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import navigation.ErrorCodes;

import com.mm.android.base.mvp.presenter.FilteredDevicePresenter;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceListBean;
import com.mm.android.mobilecommon.eventbus.event.AuthErrorEvent;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.QueryDeviceListEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.MyGridView;
import com.mm.android.phone.main.ContainActivity;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.AppManager2;

import app.res5.ActivityStack;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

import adapter.AddDeviceMenuItem;

import contract.DeviceSearchContract;
import contract.DeviceSearchView;

/**
 * T must be a DeviceSearchContract because mPresenter is cast to that type to call
 * getDevicesByType("cctv") before every pass.
 */
public class CloudStorageFragment<T extends DeviceSearchContract> extends BaseMvpFragment<T> implements View.OnClickListener, DeviceSearchView {
    private ScrollView gridScrollView;
    private MyGridView gridView;
    /**
     * Holds the full unfiltered result of the last pass that was delivered. Search filtering reads
     * it, and cancelling a search restores the grid from it. Each pass clears it on the worker
     * thread at the start, and only the msgChannels case puts a list back.
     */
    public volatile List<ChannelEntity> channelList;
    private View titleLayout;
    private RelativeLayout searchNormalLayout;
    private RelativeLayout searchBarLayout;
    private LinearLayout cancelLayout;
    private ClearPasswordEditText searchEdit;
    private RelativeLayout newStorageLayout;
    private RelativeLayout errorLayout;
    private AddDeviceMenuItem adapter;
    private View searchLayout;
    /**
     * Message codes for messageHandler. showErrorState, showNewStorageState and sendChannelList
     * send the same literal values (1234, 12345 and 123).
     */
    private final int msgChannels = 123;
    private final int msgLoading = 1234;
    private final int msgEmpty = 12345;
    /**
     * Starts false. onResume sets it when the device list is not ready yet, and UpdateRunnable
     * sets it when its run reaches the end. UpdateRunnableByMsg loops until it is true.
     */
    private volatile boolean updateReady;
    // 20000 = purchased, -101 = none, -102 = query failed, -103 = expired
    private int queryResult;
    /**
     * Set by a login or device-list-over event before an event-driven pass starts. While it is
     * true, UpdateRunnable drops a non-empty result so that only the event pass delivers the grid.
     * UpdateRunnableByMsg clears it when it finishes.
     */
    private boolean isReceivedLoginMsg;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * messages sent from pool threads are handled there and can change views.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler;

    public CloudStorageFragment() {
        this.channelList = new ArrayList();
        // -101 is the neutral starting value. Callers only react to -102, so the fragment opens in
        // the "none" state.
        this.queryResult = -101;
        this.isReceivedLoginMsg = false;
        this.messageHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch(msg.what) {
                    // Carries the deduplicated channel list under the "celist" key. A non-empty
                    // list shows the search bar and the grid and hides the create prompt and the
                    // error layout.
                    case msgChannels:
                        ArrayList<ChannelEntity> list = msg.getData().getParcelableArrayList("celist");
                        if (list != null && list.size() > 0) {
                            CloudStorageFragment.this.searchLayout.setVisibility(View.VISIBLE);
                            CloudStorageFragment.this.newStorageLayout.setVisibility(View.GONE);
                            CloudStorageFragment.this.searchLayout.setVisibility(View.VISIBLE);
                            CloudStorageFragment.this.gridScrollView.setVisibility(View.VISIBLE);
                            CloudStorageFragment.this.errorLayout.setVisibility(View.GONE);

                            // Builds a new adapter only while the fragment is attached to an
                            // activity. Otherwise the adapter made in onResume is attached to the
                            // grid.
                            if (CloudStorageFragment.this.getActivity() != null) {
                                LogHelper.d("blue", "celist = " + list.size(), (StackTraceElement) null);
                                CloudStorageFragment.this.adapter = new AddDeviceMenuItem(CloudStorageFragment.this.getActivity(), list);
                            }

                            // Keeps this list as the base that filterChannels and the search
                            // cancel handler read.
                            CloudStorageFragment.this.channelList = list;
                            CloudStorageFragment.this.gridView.setAdapter(CloudStorageFragment.this.adapter);
                            CloudStorageFragment.this.adapter.notifyDataSetChanged();
                        } else {
                            // A null or empty list gets the same create prompt as msgEmpty.
                            CloudStorageFragment.this.newStorageLayout.setVisibility(View.VISIBLE);
                            CloudStorageFragment.this.searchLayout.setVisibility(View.GONE);
                            CloudStorageFragment.this.gridScrollView.setVisibility(View.GONE);
                            CloudStorageFragment.this.errorLayout.setVisibility(View.GONE);
                        }
                        return;
                    // Despite its name, this case shows only the error layout, whose reload image
                    // starts a new pass through onClick.
                    case msgLoading:
                        CloudStorageFragment.this.newStorageLayout.setVisibility(View.GONE);
                        CloudStorageFragment.this.gridScrollView.setVisibility(View.GONE);
                        CloudStorageFragment.this.searchLayout.setVisibility(View.GONE);
                        CloudStorageFragment.this.errorLayout.setVisibility(View.VISIBLE);
                        return;
                    // Used when every device answered but none has a listed channel. It shows the
                    // create prompt with no search bar.
                    case msgEmpty:
                        CloudStorageFragment.this.newStorageLayout.setVisibility(View.VISIBLE);
                        CloudStorageFragment.this.searchLayout.setVisibility(View.GONE);
                        CloudStorageFragment.this.gridScrollView.setVisibility(View.GONE);
                        CloudStorageFragment.this.errorLayout.setVisibility(View.GONE);
                    default:
                }
            }
        };
    }

    /**
     * The left image always finishes the host activity (see onClick), and the right image opens
     * the order list.
     */
    private void initTitleViews(View view) {
        this.titleLayout = view.findViewById(ViewIds.cloud_storage_layout_title);
        ImageView titleLeft = (ImageView) view.findViewById(ViewIds.title_left_image);
        titleLeft.setVisibility(View.VISIBLE);
        titleLeft.setOnClickListener(this);
        // The "from_home_page" argument only changes the left icon's look, not what a click on it
        // does.
        if (this.getArguments() != null && this.getArguments().getBoolean("from_home_page")) {
            titleLeft.setBackgroundResource(DrawableRes2.common_nav_home_selector);
        }

        ((TextView) view.findViewById(ViewIds.title_center)).setText(StringResourceIds.home_menu_cloud);
        ImageView titleRight = (ImageView) view.findViewById(ViewIds.title_right_image);
        titleRight.setBackgroundResource(DrawableRes2.cloudstorage_body_order_selector);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setOnClickListener(this);
    }

    /**
     * Sets up a two-state search bar: a normal bar that can be tapped, and an edit bar with a
     * cancel button. The grid shows nothing until the user types.
     */
    private void initSearchViews(View view) {
        this.searchLayout = view.findViewById(ViewIds.search_layout);
        this.searchNormalLayout = (RelativeLayout) view.findViewById(ViewIds.device_search_normal);
        // Tapping the normal bar swaps it for the edit bar, focuses the field, opens the keyboard
        // and hides the title. It also empties the grid, so results appear only once text is
        // typed.
        this.searchNormalLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CloudStorageFragment.this.searchBarLayout.setVisibility(View.VISIBLE);
                CloudStorageFragment.this.searchNormalLayout.setVisibility(View.GONE);
                CloudStorageFragment.this.cancelLayout.setVisibility(View.VISIBLE);
                CloudStorageFragment.this.searchEdit.requestFocus();
                CloudStorageFragment.this.showSoftKeyBoard();
                CloudStorageFragment.this.titleLayout.setVisibility(View.GONE);
                CloudStorageFragment.this.adapter.setData(new ArrayList());
                CloudStorageFragment.this.adapter.notifyDataSetChanged();
            }
        });
        this.searchBarLayout = (RelativeLayout) view.findViewById(ViewIds.device_search_search);
        this.cancelLayout = (LinearLayout) view.findViewById(ViewIds.device_search_cancel);
        this.cancelLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The view restore waits 100 ms after the keyboard is hidden and runs on a Handler
                // of the main thread.
                CloudStorageFragment.this.hideSoftKeyBoard();
                (new Handler()).postDelayed(new Runnable() {
                    public void run() {
                        CloudStorageFragment.this.searchNormalLayout.setVisibility(View.VISIBLE);
                        CloudStorageFragment.this.searchBarLayout.setVisibility(View.GONE);
                        CloudStorageFragment.this.cancelLayout.setVisibility(View.GONE);
                        // The text is cleared before the full list is restored. Clearing it fires
                        // onTextChanged, which empties the adapter, so the reverse order would
                        // wipe the restored list.
                        CloudStorageFragment.this.searchEdit.setText("");
                        CloudStorageFragment.this.adapter.setData(CloudStorageFragment.this.channelList);
                        CloudStorageFragment.this.adapter.notifyDataSetChanged();
                        CloudStorageFragment.this.titleLayout.setVisibility(View.VISIBLE);
                    }
                }, 100L);
            }
        });
        this.searchEdit = (ClearPasswordEditText) view.findViewById(ViewIds.device_search_search_edit);
        // Only onTextChanged does any work. Each change filters channelList again from the start
        // instead of narrowing the last result.
        this.searchEdit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("")) {
                    CloudStorageFragment.this.filterChannels(s.toString());
                } else {
                    // Empty text means an empty grid, not the full list. Only the cancel button
                    // brings all channels back.
                    LogHelper.d("blue", "onTextChanged else = " + s.toString(), (StackTraceElement) null);
                    if (CloudStorageFragment.this.adapter != null) {
                        CloudStorageFragment.this.adapter.setData(new ArrayList());
                        CloudStorageFragment.this.adapter.notifyDataSetChanged();
                    }
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Goes through every channel in channelList, finds its device name in DeviceDao by the
     * channel's device serial, and keeps the channel when the name contains the filter text,
     * ignoring case. A device with several channels can match more than once.
     */
    private void filterChannels(String filter) {
        List<ChannelEntity> tempArrayList = new ArrayList();

        for(int i = 0; i < this.channelList.size(); ++i) {
            ChannelEntity channelInfoEntity = this.channelList.get(i);
            String name = DeviceDao.getInstance(this.getContext(), AppManager2.getAccountService().getUsername(3)).getDeviceBySN(channelInfoEntity.getDeviceSN()).getDeviceName();
            // Both sides are upper-cased, so the filter "cam" matches a device named "Front
            // Camera" because "FRONT CAMERA" contains "CAM".
            if (name.toUpperCase().contains(filter.toUpperCase())) {
                tempArrayList.add(channelInfoEntity);
            }
        }

        // The adapter is built in onResume or in the msgChannels case, so it is normally there.
        // The null check only skips the grid update.
        if (this.adapter != null) {
            this.adapter.setData(tempArrayList);
            this.adapter.notifyDataSetChanged();
        }

    }

    protected void initPresenter() {
        this.mPresenter = (T) new FilteredDevicePresenter<>(this);
    }

    protected void initView(View view) {
        this.initTitleViews(view);
        this.initSearchViews(view);
        this.newStorageLayout = (RelativeLayout) view.findViewById(ViewIds.new_cloud_storage_rl);
        ((TextView) view.findViewById(ViewIds.create_cloud_storage_tv)).setOnClickListener(this);
        ((TextView) view.findViewById(ViewIds.what_is_cloud_storage_tv)).setOnClickListener(this);
        this.gridScrollView = (ScrollView) view.findViewById(ViewIds.gridview_sv);
        this.gridView = (MyGridView) view.findViewById(ViewIds.cloud_storage_gv);
        // A ColorDrawable of 0 is fully transparent, which removes the visible highlight behind a
        // pressed grid cell.
        this.gridView.setSelector(new ColorDrawable(0));
        this.errorLayout = (RelativeLayout) view.findViewById(ViewIds.error_rl);
        ((ImageView) view.findViewById(ViewIds.reload_img)).setOnClickListener(this);
    }

    protected void initData() {
    }

    /**
     * Sends each click by view id. The create button opens ContainActivity with index_type 11, and
     * the reload image starts a full UpdateRunnable pass behind a blocking progress dialog.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.title_left_image) {
            this.getActivity().finish();
        } else if (i == ViewIds.title_right_image) {
            ErrorCodes.openOrderList(this.getActivity());
        } else if (i == ViewIds.create_cloud_storage_tv) {
            Intent intent = new Intent();
            intent.putExtra("index_type", 11);
            intent.setClass(this.getActivity(), ContainActivity.class);
            this.getActivity().startActivity(intent);
        } else if (i == ViewIds.what_is_cloud_storage_tv) {
            ErrorCodes.openCloudStorageIntro(this.getActivity());
        } else if (i == ViewIds.reload_img) {
            // The dialog stays up until the pass calls hideProgressDialog, whether it ends with
            // the grid, the prompt or the error state.
            this.showProgressDialog(StringResourceIds.common_msg_wait, false);
            this.runUpdate(((DeviceSearchContract) this.mPresenter).getDevicesByType("cctv"));
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getActivity() != null) {
            this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.cloud_storage_layout, container, false);
    }

    /**
     * Receives bus events on the main thread. The handling is then delayed 100 ms on
     * messageHandler, and visibility is checked when it runs, so events that arrive while the
     * fragment is hidden or detached are dropped.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(final BaseEvent baseEvent) {
        this.messageHandler.postDelayed(new Runnable() {
            public void run() {
                if (CloudStorageFragment.this.isVisible() && CloudStorageFragment.this.isAdded()) {
                    if (baseEvent instanceof AuthErrorEvent) {
                        CloudStorageFragment.this.hideProgressDialog();
                    } else {
                        if (baseEvent instanceof LoginSuccessEvent) {
                            LogHelper.d("blue", "onMessageEvent login success", (StackTraceElement) null);
                            // Raising the flag before the pass starts makes any UpdateRunnable
                            // still running hold back its list, so this event pass delivers the
                            // grid.
                            CloudStorageFragment.this.isReceivedLoginMsg = true;
                            CloudStorageFragment.this.showProgressDialog(StringResourceIds.common_msg_wait, false);
                            // After a login, a pass starts only if the device list query has
                            // already ended. Otherwise the later QueryDeviceListEvent with the
                            // over code starts it.
                            if (ActivityStack.getInstance().isQueryDeviceListOver()) {
                                CloudStorageFragment.this.runUpdateByMsg(((DeviceSearchContract) CloudStorageFragment.this.mPresenter).getDevicesByType("cctv"));
                            }
                        } else if (baseEvent instanceof QueryDeviceListEvent) {
                            // Only the over code starts a pass. Other QueryDeviceListEvent codes
                            // are ignored.
                            if ("CODE_QUERY_DEVICE_OVER".equals(baseEvent.getCode())) {
                                CloudStorageFragment.this.isReceivedLoginMsg = true;
                                CloudStorageFragment.this.showProgressDialog(StringResourceIds.common_msg_wait, false);
                                LogHelper.d("blue", "onMessageEvent QueryDeviceListEvent true", (StackTraceElement) null);
                                CloudStorageFragment.this.runUpdateByMsg(((DeviceSearchContract) CloudStorageFragment.this.mPresenter).getDevicesByType("cctv"));
                            }
                        }

                    }
                }
            }
        }, 100L);
    }

    /**
     * Puts the search bar back to its normal state when the fragment leaves the foreground.
     * Clearing the text fires the watcher, which empties the grid adapter.
     */
    public void onPause() {
        super.onPause();
        this.searchNormalLayout.setVisibility(View.VISIBLE);
        this.searchBarLayout.setVisibility(View.GONE);
        this.cancelLayout.setVisibility(View.GONE);
        this.searchEdit.setText("");
        this.hideSoftKeyBoard();
    }

    public void onResume() {
        super.onResume();
        if (this.titleLayout != null) {
            this.titleLayout.setVisibility(View.VISIBLE);
        }

        // A fresh adapter with no data replaces any earlier one on every resume, so the grid stays
        // blank until a pass delivers channels.
        this.adapter = new AddDeviceMenuItem(this.getActivity(), (List) null);
        this.adapter.notifyDataSetChanged();
        // With no login token, the fragment opens ContainActivity with index_type 10 and a "from"
        // value of 3 in the bundle, and starts no pass.
        if (TextUtils.isEmpty(AppManager2.getLoginService().getLoginToken())) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 3);
            Intent intent = new Intent(this.getActivity(), ContainActivity.class);
            intent.putExtra("index_type", 10);
            intent.putExtra("index_params", bundle);
            this.startActivity(intent);
        } else {
            this.showProgressDialog(StringResourceIds.common_msg_wait, false);
            LogHelper.d("blue", "CloudStoragFragment onResume", (StackTraceElement) null);
            // If the device list is already loaded, the pass starts now. If not, updateReady is
            // raised so that the event pass started by the over event does not wait for an
            // UpdateRunnable that never ran.
            if (ActivityStack.getInstance().isQueryDeviceListOver()) {
                LogHelper.d("blue", "ismIsQueryDeviceListOver true", (StackTraceElement) null);
                this.runUpdate(((DeviceSearchContract) this.mPresenter).getDevicesByType("cctv"));
            } else {
                LogHelper.d("blue", "CloudStoragFragment onResume not get device list ", (StackTraceElement) null);
                this.updateReady = true;
            }

            LogHelper.d("blue", "CloudStoragFragment onResume end", (StackTraceElement) null);
        }

        this.searchEdit.setText("");
    }

    /**
     * Both runUpdate and runUpdateByMsg hand the list to the shared pool, so the GetCloudPackage
     * calls and database writes run off the main thread.
     */
    private void runUpdate(ArrayList<DeviceListBean> deviceList) {
        DMSSThreadPool.getInstance().execute(new CloudStorageFragment.UpdateRunnable(deviceList, this));
    }

    private void runUpdateByMsg(ArrayList<DeviceListBean> deviceList) {
        DMSSThreadPool.getInstance().execute(new CloudStorageFragment.UpdateRunnableByMsg(deviceList, this));
    }

    /**
     * Shows the error layout (the msgLoading case). It may be called from a pool thread because it
     * only sends a message.
     */
    private void showErrorState() {
        Message message = this.messageHandler.obtainMessage();
        message.what = 1234;
        this.messageHandler.sendMessage(message);
    }

    /**
     * Shows the create-storage prompt through the msgEmpty case.
     */
    private void showNewStorageState() {
        Message message = this.messageHandler.obtainMessage();
        message.what = 12345;
        this.messageHandler.sendMessage(message);
    }

    /**
     * Wraps the channels in a Bundle under "celist", the key the msgChannels case reads back.
     */
    private void sendChannelList(ArrayList<ChannelEntity> channelList) {
        Message message = this.messageHandler.obtainMessage();
        message.what = 123;
        Bundle b = new Bundle();
        b.putParcelableArrayList("celist", channelList);
        message.setData(b);
        this.messageHandler.sendMessage(message);
    }

    /**
     * Runs a blocking cloud package query for the device at the given index and returns the
     * channels to show. It also writes queryResult, and each later channel or package overwrites
     * the value, so callers see the status of the last one parsed.
     */
    private List<ChannelEntity> queryPurchasedChannels(List<DeviceListBean> devices, int position) {
        List<ChannelEntity> cacheList = new ArrayList();
        ChannelDao channelDao = ChannelDao.getInstance(this.getContext(), AppManager2.getUserService().getUsername(3));
        // The serial number is the only device-specific argument. The reply is parsed as a JSON
        // object, and text that cannot be parsed lands in the catch below.
        String purchasedChannles = RalbeRaComponentApi.instance().GetCloudPackage(((DeviceListBean)devices.get(position)).deviceEntity.getSN(), 0, "");
        LogHelper.d("blue", "purchasedChannles" + ((DeviceListBean)devices.get(position)).deviceEntity.getSN() + "-result:" + purchasedChannles, (StackTraceElement)null);

        try {
            JSONObject object = new JSONObject(purchasedChannles);
            // A missing "Result" defaults to 404, which is not 20000, so it ends as -102 just like
            // an explicit failure.
            int result = object.optInt("Result", 404);
            if (result == 20000) {
                ChannelEntity channel;
                // A successful reply with no "Channels" array gives -101 and an empty list, and
                // the caller then continues with the next device.
                if (!object.has("Channels")) {
                    this.queryResult = -101;
                } else {
                    JSONArray channelArray = object.getJSONArray("Channels");

                    for(int i = 0; i < channelArray.length(); ++i) {
                        JSONObject show = channelArray.getJSONObject(i);
                        int localNum = channelArray.getJSONObject(i).optInt("ChannelID");
                        if (show.optJSONObject("Package") != null) {
                            // RemainingDays is compared as the text "0". A zero-day package sets
                            // -103 and leaves the channel out, while any other value marks the
                            // channel as purchased.
                            if ("0".equals(channelArray.getJSONObject(i).optJSONObject("Package").optString("RemainingDays"))) {
                                this.queryResult = -103;
                            } else {
                                this.queryResult = 20000;
                                // A missing ChannelID reads as 0 through optInt. A negative ID is
                                // never looked up, though queryResult has already been set to
                                // 20000.
                                if (localNum >= 0) {
                                    channel = channelDao.getChannelBySNAndNum(((DeviceListBean)devices.get(position)).deviceEntity.getSN(), localNum);
                                    if (channel != null) {
                                        channel.setCloudState(2);
                                        channelDao.updateChannel(channel);
                                        cacheList.add(channel);
                                    }
                                }
                            }
                        } else if (show.optJSONArray("Package") != null) {
                            // When Package is an array, each package entry is judged by its own
                            // Condition, so a channel with two active packages is added twice and
                            // the caller removes the copy.
                            JSONArray packageArray = show.getJSONArray("Package");

                            for(int j = 0; j < packageArray.length(); ++j) {
                                JSONObject packageObject = packageArray.getJSONObject(j);
                                // Condition 1 marks the channel as purchased: its cloud state is
                                // set to 2, the row is saved and the channel is returned.
                                if (packageObject.optInt("Condition") == 1) {
                                    this.queryResult = 20000;
                                    if (localNum >= 0) {
                                        channel = channelDao.getChannelBySNAndNum(((DeviceListBean)devices.get(position)).deviceEntity.getSN(), localNum);
                                        if (channel != null) {
                                            channel.setCloudState(2);
                                            channelDao.updateChannel(channel);
                                            cacheList.add(channel);
                                        }
                                    }
                                } else if (packageObject.optInt("Condition") == 2) {
                                    this.queryResult = -101;
                                } else if (packageObject.optInt("Condition") == 0) {
                                    // Condition 0 sets -103 but still returns the channel,
                                    // unchanged in the database, so it still appears in the grid.
                                    // Unlike the other branches, this one looks up the channel
                                    // without checking for a negative ID.
                                    this.queryResult = -103;
                                    channel = channelDao.getChannelBySNAndNum(((DeviceListBean)devices.get(position)).deviceEntity.getSN(), localNum);
                                    if (channel != null) {
                                        cacheList.add(channel);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Only this branch and the parse failure below produce -102, which makes both pass
                // types stop and show the error layout.
                this.queryResult = -102;
            }
        } catch (JSONException e) {
            // Channels already added for this device stay in cacheList, but the caller stops at
            // -102 and ignores them.
            this.queryResult = -102;
            e.printStackTrace();
        }

        return cacheList;
    }

    /**
     * The event-driven pass. It waits for updateReady, then rebuilds the channel list and always
     * delivers its result, full or empty.
     */
    class UpdateRunnableByMsg implements Runnable {
        private WeakReference<Fragment> fragmentRef;
        List<DeviceListBean> devices;

        UpdateRunnableByMsg(List<DeviceListBean> devices, Fragment fragment) {
            this.devices = devices;
            this.fragmentRef = new WeakReference(fragment);
        }

        public void run() {
            // The fragment is held weakly, so a collected fragment leaves this pass with nothing
            // to do after the wait.
            CloudStorageFragment fragment = (CloudStorageFragment)this.fragmentRef.get();

            // Busy-wait until the regular update has finished
            while(!CloudStorageFragment.this.updateReady) {
            }

            if (fragment != null) {
                // channelList is emptied here, and the delivered list becomes the new channelList
                // only when the msgChannels case runs on the main thread.
                CloudStorageFragment.this.channelList.clear();
                ArrayList<ChannelEntity> cacheList = new ArrayList();
                if (this.devices != null && this.devices.size() > 0) {
                    for(int i = 0; i < this.devices.size(); ++i) {
                        List<ChannelEntity> tempList = CloudStorageFragment.this.queryPurchasedChannels(this.devices, i);
                        // The first device whose query fails ends the whole pass with the error
                        // state. Devices already parsed are dropped, and isReceivedLoginMsg stays
                        // set.
                        if (CloudStorageFragment.this.queryResult == -102) {
                            CloudStorageFragment.this.hideProgressDialog();
                            CloudStorageFragment.this.showErrorState();
                            return;
                        }

                        if (tempList.size() > 0) {
                            for(int j = 0; j < tempList.size(); ++j) {
                                boolean isExist = false;

                                // A channel counts as a duplicate when both its number and its
                                // device serial match, ignoring case. For example, two Condition 1
                                // packages for channel 0 of the same device give two copies in
                                // tempList, and only the first is kept.
                                for(int k = 0; k < cacheList.size(); ++k) {
                                    if (((ChannelEntity)tempList.get(j)).getNum() == ((ChannelEntity)cacheList.get(k)).getNum() && ((ChannelEntity)tempList.get(j)).getDeviceSN().equalsIgnoreCase(((ChannelEntity)cacheList.get(k)).getDeviceSN())) {
                                        isExist = true;
                                    }
                                }

                                if (!isExist) {
                                    cacheList.add(tempList.get(j));
                                }
                            }
                        }
                    }
                }

                // Unlike UpdateRunnable, this pass ignores isReceivedLoginMsg and always delivers.
                if (cacheList.size() > 0) {
                    CloudStorageFragment.this.sendChannelList(cacheList);
                } else {
                    CloudStorageFragment.this.showNewStorageState();
                }

                CloudStorageFragment.this.hideProgressDialog();
                LogHelper.d("blue", "UpdateRunnableByMsg isReceivedLoginMsg set false", (StackTraceElement) null);
                // Clearing the flag lets later resume and reload passes deliver their results
                // again.
                CloudStorageFragment.this.isReceivedLoginMsg = false;
            }

        }
    }

    /**
     * The pass started by onResume and reload. It parses the same way as UpdateRunnableByMsg,
     * wraps its work in a catch-all, and at the end raises updateReady for any waiting event pass.
     */
    class UpdateRunnable implements Runnable {
        private WeakReference<Fragment> fragmentRef;
        List<DeviceListBean> devices;

        UpdateRunnable(List<DeviceListBean> devices, Fragment fragment) {
            this.devices = devices;
            this.fragmentRef = new WeakReference(fragment);
        }

        public void run() {
            CloudStorageFragment fragment = (CloudStorageFragment)this.fragmentRef.get();
            if (fragment != null) {
                try {
                    // Clearing here means a search run during the pass filters an empty list until
                    // the handler installs the new one.
                    CloudStorageFragment.this.channelList.clear();
                    ArrayList<ChannelEntity> cacheList = new ArrayList();
                    if (this.devices != null && this.devices.size() > 0) {
                        for(int i = 0; i < this.devices.size(); ++i) {
                            List<ChannelEntity> tempList = CloudStorageFragment.this.queryPurchasedChannels(this.devices, i);
                            // The -102 return leaves from inside the try, before the updateReady
                            // assignment after it.
                            if (CloudStorageFragment.this.queryResult == -102) {
                                CloudStorageFragment.this.hideProgressDialog();
                                CloudStorageFragment.this.showErrorState();
                                return;
                            }

                            if (tempList.size() > 0) {
                                for(int j = 0; j < tempList.size(); ++j) {
                                    boolean isExist = false;

                                    for(int k = 0; k < cacheList.size(); ++k) {
                                        if (((ChannelEntity)tempList.get(j)).getNum() == ((ChannelEntity)cacheList.get(k)).getNum() && ((ChannelEntity)tempList.get(j)).getDeviceSN().equalsIgnoreCase(((ChannelEntity)cacheList.get(k)).getDeviceSN())) {
                                            isExist = true;
                                        }
                                    }

                                    if (!isExist) {
                                        cacheList.add(tempList.get(j));
                                    }
                                }
                            }
                        }
                    }

                    if (cacheList.size() > 0) {
                        LogHelper.d("blue", "UpdateRunnable isReceivedLoginMsg" + CloudStorageFragment.this.isReceivedLoginMsg, (StackTraceElement)null);
                        // While an event pass is pending, a non-empty result is dropped and that
                        // pass delivers the grid. An empty result still shows the create prompt
                        // below.
                        if (!CloudStorageFragment.this.isReceivedLoginMsg) {
                            CloudStorageFragment.this.sendChannelList(cacheList);
                        }
                    } else {
                        CloudStorageFragment.this.showNewStorageState();
                    }

                    CloudStorageFragment.this.hideProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reached after a finished pass, after a caught exception, and when the fragment has
            // been collected, so the event pass is released in each of those cases.
            CloudStorageFragment.this.updateReady = true;
        }
    }
}
