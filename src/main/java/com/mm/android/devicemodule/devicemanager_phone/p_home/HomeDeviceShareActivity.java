/*
 * Lists the user's shareable devices so they can pick some and continue to a share page. The
 * presenter loads the devices and hands them back through showShareDevices. After selection
 * changes it calls showShareEmpty, which refreshes the go button, the title count and the
 * select-all icon. Search text is passed to the presenter and to the adapter on every edit. The
 * "shared_mode" extra from the intent sets the go button's target. Mode 0 opens a share page for
 * one selected device. Any other value sends the filtered device list to SharedDevieListActivity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import session.AppManager2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ShareDeviceListPresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceShareAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.activitys.ShareHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.FinishCurrentPageEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CommonTitle;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import app.contract.HomeDeviceSharePresenter;
import app.contract.HomeDeviceShareView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDeviceShareActivity extends BaseMvpActivity<HomeDeviceSharePresenter>
        implements HomeDeviceShareView, View.OnClickListener {

    private CommonTitle titleBar;
    private ListView listView;
    private DeviceShareAdapter adapter;
    /**
     * Defaults to 1 and is replaced in initData by the "shared_mode" intent extra. The go button
     * uses 0 for the single-device flow, and getShareCount returns this value.
     */
    private int sharedMode = 1;
    private View noDeviceView;
    private View goButton;
    private TextView cancelText;

    private TextView selectAllText;
    private ImageView selectAllImage;
    private ClearPasswordEditText searchEdit;
    private ImageView noContentImage;
    private TextView noContentText;

    /**
     * When false, showShareDevices hides the title bar's right text in both its branches.
     */
    private boolean showRightText;

    @Override
    protected void initPresenter() {
        // initData casts mPresenter to ShareDeviceListPresenter for the adapter, so the presenter
        // must stay this type.
        mPresenter = new ShareDeviceListPresenter<>(this);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(ViewIds.title_area);
        titleBar.setTitleCenter(StringResourceIds.home_module_device_share);
        titleBar.setIconLeft(DrawableRes2.title_btn_back);
        titleBar.setTextColorRight(ColorRes.color_common_default_main_bg);
        titleBar.setOnTitleClickListener(this::onTitleAction);

        listView = findViewById(ViewIds.device_listview);
        // Clearing the drawable divider and then setting a height leaves a plain 12dp gap between
        // rows.
        listView.setDivider(null);
        listView.setDividerHeight(DisplayUtil.dp2px(this, 12));

        goButton = findViewById(ViewIds.go_btn);
        // This reads sharedMode as it stands when the view is built; the intent value is read
        // later, in initData.
        if (sharedMode == 1) {
            ((TextView) findViewById(ViewIds.go_btn)).setText(StringResourceIds.nextToCouse);
        }
        goButton.setOnClickListener(this);

        noDeviceView = findViewById(ViewIds.share_no_device);
        noContentImage = findViewById(ViewIds.iv_no_content);
        noContentText = findViewById(ViewIds.tv_no_content);

        //取消
        cancelText = findViewById(ViewIds.tv_cancel);
        cancelText.setTextColor(getResources().getColor(ColorRes.item_view_right_text_color));
        cancelText.setOnClickListener(this);

        //搜索
        searchEdit = findViewById(ViewIds.et_search_condition);

        titleBar.getTextViewRight().setVisibility(View.GONE);

        selectAllText = findViewById(ViewIds.tv_select_all);
        selectAllText.setOnClickListener(this);

        selectAllImage = findViewById(ViewIds.iv_select_all);
        selectAllImage.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Keeps the current value, normally 1, when the extra is absent.
        sharedMode = getIntent().getIntExtra("shared_mode", sharedMode);

        if (sharedMode == 1) {
            titleBar.getTextViewRight().setText(StringResourceIds.device_module_select_all);
            titleBar.getTextViewRight().setVisibility(View.GONE);
        } else {
            titleBar.getTextViewRight().setVisibility(View.GONE);
        }

        // The go button starts disabled and dimmed; only showShareEmpty enables it, once an item
        // is selected.
        goButton.setEnabled(false);
        goButton.setAlpha(0.4f);

        // The adapter gets the presenter itself and the share mode, so item taps can reach the
        // presenter directly.
        adapter = new DeviceShareAdapter(this, LayoutIds.listitem_share_device, (ShareDeviceListPresenter) mPresenter,
                sharedMode);
        listView.setAdapter(adapter);

        // Results come back through showShareDevices, or through showShareCount with an error
        // code.
        mPresenter.initData();

        searchEdit.setTextChangeListener(new ClearPasswordEditText.ITextChangeListener() {
            @Override
            public void beforeChanged(EditText editText, CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(EditText editText, CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterChanged(EditText editText, Editable editable) {
                // This runs on every edit, including clearing, and passes the untrimmed text, so
                // an empty field resets the search.
                mPresenter.cancelShare(editable.toString());
                adapter.setKeyword(editable.toString());
            }
        });

        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // The search key only resends a trimmed, non-empty keyword. Returning false leaves the
            // IME's own handling of the action in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = searchEdit.getText().toString().trim();
                if (StringUtils.notNullNorEmpty(keyword)) {
                    mPresenter.cancelShare(keyword);
                }
            }
            return false;
        });

        searchEdit.setOnFocusChangeEXListener((v, hasFocus) -> {
            // When focus changes on an empty field, the hint string is announced for accessibility
            // services.
            if (searchEdit.getText().toString().isEmpty()) {
                v.announceForAccessibility(getString(StringResourceIds.hint_request_login));
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_batch_share_list);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.title_left_image) {
            finish();
        } else if (i == ViewIds.go_btn) {
            // The loop does not break, so if several items are selected the last one wins. If none
            // is selected, sn stays "" and deviceType stays -1, which leads to
            // DeviceAddShareActivity.
            if (sharedMode == 0) {
                String sn = "";
                int deviceType = -1;
                for (HomeDeviceShareBean item : adapter.getData()) {
                    if (item.isSelect()) {
                        sn = item.getDeviceSN();
                        deviceType = item.getDeviceType();
                    }
                }
                Intent intent;
                // device type 11 opens its own share page
                if (deviceType == 11) {
                    // The share page class for this device type comes from AppManager2 rather than
                    // being named here.
                    intent = new Intent(getContextInfo(), AppManager2.getAlarmProvider().getAlarmHostShareActivity());
                } else {
                    intent = new Intent(getContextInfo(), ShareHomeActivity.class);
                    intent.putExtra("device_id", sn);
                }
                intent.putExtra("deviceSN", sn);
                goToActivity(intent);
            } else {
                Intent intent = new Intent(getContextInfo(), SharedDevieListActivity.class);
                // Only the presenter's full list, filtered by type, is sent. It is wrapped in an
                // ArrayList so the Serializable putExtra overload carries it.
                intent.putExtra("shared_device_list", new ArrayList<>(filterShareableDevices(mPresenter.getShareDevices())));
                goToActivity(intent);
            }
        } else if (i == ViewIds.tv_cancel) {
            // Clearing the text fires afterChanged with "", which resets both the presenter search
            // and the adapter keyword.
            searchEdit.clearFocus();
            hideSoftKeyBoard();
            searchEdit.setText("");
            searchEdit.clearFocus();
        } else if (i == ViewIds.tv_select_all || i == ViewIds.iv_select_all) {
            // The current state is read back from the icon that showShareEmpty set. A fully
            // checked icon turns every share off. A half-checked or unchecked icon turns every
            // share on. Any other drawable does nothing.
            if (selectAllImage != null && selectAllImage.getDrawable() != null && selectAllImage.getDrawable().getConstantState() != null
                    && selectAllImage.getDrawable().getConstantState().equals(AppCompatResources.getDrawable(this, DrawableRes2.common_body_check_h).getConstantState())) {  //全选->不选
                mPresenter.setShareEnabled(false);
            } else if (selectAllImage != null && selectAllImage.getDrawable() != null && selectAllImage.getDrawable().getConstantState() != null
                    && (selectAllImage.getDrawable().getConstantState().equals(AppCompatResources.getDrawable(this, DrawableRes2.common_body_checkhalf_n).getConstantState())
                    || selectAllImage.getDrawable().getConstantState().equals(AppCompatResources.getDrawable(this, DrawableRes2.common_body_check_n).getConstantState()))) {//不选->全选
                mPresenter.setShareEnabled(true);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Another page can close this one by posting FinishCurrentPageEvent; it is handled on the
        // main thread.
        if (event instanceof FinishCurrentPageEvent) {
            finish();
        }
    }

    // 0 closes the page, 2 toggles select all
    private void onTitleAction(int type) {
        switch (type) {
            case 0:
                finish();
                break;
            case 2:

                // The toggle direction is chosen by comparing the right text's label with the two
                // string resources. Each branch swaps the label to the other state.
                if (getString(StringResourceIds.device_module_select_all).equals(titleBar.getTextViewRight().getText().toString())) {
                    mPresenter.setShareEnabled(true);
                    titleBar.getTextViewRight().setText(StringResourceIds.device_module_unselect_all);
                } else if (getString(StringResourceIds.device_module_unselect_all).equals(titleBar.getTextViewRight().getText().toString())) {
                    mPresenter.setShareEnabled(false);
                    titleBar.getTextViewRight().setText(StringResourceIds.device_module_select_all);
                }
                break;
            default:
                break;
        }
    }

    private List<HomeDeviceShareBean> filterShareableDevices(List<HomeDeviceShareBean> dataList) {
        // Builds a new list and leaves the input list unchanged.
        List resultList = new ArrayList<HomeDeviceShareBean>();

        // device types 24 and 6 are left out of sharing
        for (HomeDeviceShareBean item : dataList) {
            if (item.getDeviceType() != 24 && item.getDeviceType() != 6) {
                resultList.add(item);
            }
        }

        return resultList;
    }

    @Override
    public int getShareCount() {
        // Returns the share mode, not a count of devices.
        return sharedMode;
    }

    @Override
    public void showShareCount(int count) {
        // A code that matches an ErrorCodeMsg entry shows that entry's message. Any other code
        // falls back to the generic tip from UniBusinessErrorTip.
        for (ErrorCodeMsg errorCodeMessage : ErrorCodeMsg.values()) {
            if (errorCodeMessage.getErrorCode() == count) {
                showToast(errorCodeMessage.getErrorMsgResId(), errorCodeMessage.getErrorCode());
                return;
            }
        }
        String msg = getString(UniBusinessErrorTip.getErrorTipInt(count));
        showToast(msg);
    }

    @Override
    public void showShareDevices(List<HomeDeviceShareBean> devices) {
        // Filtering happens here too, so device types 24 and 6 never reach the adapter.
        devices = filterShareableDevices(devices);

        if (devices.isEmpty()) {
            noDeviceView.setVisibility(View.VISIBLE);
            // An empty presenter list means there is nothing shareable at all, so the search bar
            // and share button are hidden. Otherwise the search simply matched nothing.
            if (mPresenter.getShareDevices().isEmpty()) {
                findViewById(ViewIds.ll_search_head).setVisibility(View.GONE);
                findViewById(ViewIds.home_share_btn).setVisibility(View.GONE);
                noContentText.setText(StringResourceIds.User_No_Shareable_Devices);
            } else {
                noContentText.setText(StringResourceIds.common_search_result_none);
            }
            listView.setVisibility(View.GONE);

            if (!showRightText) {
                titleBar.getTextViewRight().setVisibility(View.GONE);
            }

            // Select-all is disabled while no rows are shown.
            selectAllText.setEnabled(false);
            selectAllImage.setEnabled(false);
        } else {
            findViewById(ViewIds.ll_search_head).setVisibility(View.VISIBLE);
            noDeviceView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            findViewById(ViewIds.home_share_btn).setVisibility(View.VISIBLE);
            // The adapter receives only the filtered list, so the counts in showShareEmpty cover
            // the visible devices.
            adapter.setData(devices);
            if (!showRightText) {
                titleBar.getTextViewRight().setVisibility(View.GONE);
            }

            selectAllText.setEnabled(true);
            selectAllImage.setEnabled(true);
        }
    }

    @Override
    public void showShareEmpty() {
        boolean isSelected = false;
        // The loop stops at the first selected item. Note that the disabled alpha here is 0.5,
        // while initData uses 0.4.
        for (HomeDeviceShareBean bean : adapter.getData()) {
            if (bean.isSelect()) {
                isSelected = true;
                goButton.setEnabled(true);
                goButton.setAlpha(1f);
                break;
            }
        }
        if (!isSelected) {
            goButton.setEnabled(false);
            goButton.setAlpha(0.5f);
        }

        adapter.notifyDataSetChanged();

        hideSoftKeyBoard();

        int selectedCount = 0;

        for (HomeDeviceShareBean bean : adapter.getData()) {
            if (bean.isSelect()) {
                selectedCount++;
            }
        }

        int totalCount = 0;

        // Only devices with room for more shared users count toward "all". For example, 3 devices
        // of which 2 are not full, with 2 selected, gives 2 == 2, so the label reads unselect-all
        // and the icon is fully checked.
        for (HomeDeviceShareBean bean : adapter.getData()) {
            if (bean.getSharedUserCount() < bean.getShareTotalUserCount()) {
                totalCount++;
            }
        }

        titleBar.getTextViewRight().setText(getString(selectedCount == totalCount ? StringResourceIds.device_module_unselect_all : StringResourceIds.device_module_select_all));

        titleBar.getTextViewRight().setVisibility(View.GONE);

        if (selectedCount > 0) {
            // The title carries the selected count, capped in text: 5 selected shows "(5)", 120
            // shows "(99+)".
            titleBar.getTextViewCenter().setText(selectedCount > 99 ? (getString(StringResourceIds.home_module_device_share) + "(99+)")
                    : (getString(StringResourceIds.home_module_device_share) + "(" + selectedCount + ")"));

            // The icon written here is the state that onClick later reads to decide between
            // select-all and deselect-all.
            selectAllImage.setImageResource(selectedCount == totalCount ? DrawableRes2.common_body_check_h : DrawableRes2.common_body_checkhalf_n);
        } else {
            titleBar.getTextViewCenter().setText(getString(StringResourceIds.home_module_device_share));
            selectAllImage.setImageResource(DrawableRes2.common_body_check_n);
        }
    }
}
