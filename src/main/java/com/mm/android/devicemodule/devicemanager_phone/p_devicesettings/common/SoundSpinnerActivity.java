/*
 * Shows a list of options for single or multiple choice and returns the chosen positions, together
 * with the caller's eventId, as an activity result. Options arrive either as a serialized list of
 * items carrying their own checked flags, or as plain titles plus a list of preselected positions.
 * In both cases a selection id is the item's position in the list. In single mode a tap returns
 * RESULT_OK at once and back returns RESULT_CANCELED; in multi mode taps toggle items and back
 * returns RESULT_OK with the current selection. When "from" is 0, a title-bar button selects or
 * clears every visible item.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem;
import com.mm.android.devicemodule.devicemanager_phone.adapter.CommonSpinnerAdapter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.utils.DisplayUtil;

import app.resources2.DrawableRes2;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.util.ArrayList;

public class SoundSpinnerActivity extends BaseActivity {
    private String title;
    private ListView listView;
    private ArrayList<CommonSpinnerItem> items;
    private boolean multiSelect;
    /**
     * Positions of the checked items, kept in step with each item's isChecked by every tap and by
     * the select-all button.
     */
    private ArrayList<Integer> selectedIds;
    private ImageView selectAllView;
    private CommonSpinnerAdapter adapter;
    private int fromSource = -1; //为0时显示全选按钮
    /**
     * Read from "eventId", 0 if absent, and only sent back so the caller can match the result.
     */
    private int eventId;

    /**
     * Every exit path goes through here, so the result always carries "item_selected_ids" and
     * "eventId" whatever the result code.
     */
    private void setResultAndFinish(int resultcode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("item_selected_ids", selectedIds);
        bundle.putInt("eventId", eventId);
        intent.putExtras(bundle);
        setResult(resultcode, intent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        adapter.saveState(outState);
    }

    @SuppressWarnings("unchecked")
    private void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        multiSelect = getIntent().getBooleanExtra("isMutSelect", false);
        eventId = getIntent().getIntExtra("eventId", 0);
        if (getIntent().hasExtra("from")) {
            fromSource = getIntent().getIntExtra("from", -1);
        }
        // A restored adapter supplies the items and checked flags, so the intent's lists are not
        // read.
        if (adapter != null) {
            items = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                items.add((CommonSpinnerItem) adapter.getItem(i));
            }
            selectedIds = collectCheckedIds();
            return;
        }
        items = (ArrayList<CommonSpinnerItem>) getIntent().getSerializableExtra("items");
        // A non-empty "items" list supplies the checked flags; otherwise "item_titles" and
        // "item_selected_ids" must both be present, since both are dereferenced without null
        // checks.
        if (items != null && items.size() > 0) {
            selectedIds = collectCheckedIds();
        } else {
            //那么这里就是之前选中去的数据
            selectedIds = getIntent().getIntegerArrayListExtra("item_selected_ids");
            //将所有的标题共享的进行了读取
            ArrayList<String> itemTitles = getIntent().getStringArrayListExtra("item_titles");
            items = new ArrayList<>();
            for (int i = 0; i < itemTitles.size(); i++) {
                // Each title gets its index as its id, so a preselected position such as 2 checks
                // the third title.
                CommonSpinnerItem item = new CommonSpinnerItem(itemTitles.get(i), i);
                items.add(item);
                if (selectedIds.contains(i)) {
                    item.isChecked = true;
                }
            }
        }

        adapter = new CommonSpinnerAdapter(items, multiSelect, this);
    }

    private void setupListView() {
        // initTitle runs after readIntentExtras because it reads title, fromSource and the
        // adapter's items.
        initTitle();
        listView = findViewById(ViewIds.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (multiSelect) {
                    CommonSpinnerItem item = (CommonSpinnerItem) adapter.getItem(position);
                    if (item.isChecked) {
                        item.isChecked = false;
                        // Integer.valueOf makes remove drop the value equal to position rather
                        // than the element at that index.
                        selectedIds.remove(Integer.valueOf(position));
                    } else {
                        item.isChecked = true;
                        selectedIds.add(position);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Single mode clears every other flag so exactly one item is checked, then
                    // returns the result straight away.
                    int count = adapter.getCount();
                    for (int i = 0; i < count; i++) {
                        CommonSpinnerItem item = (CommonSpinnerItem) adapter.getItem(i);
                        if (i == position) {
                            item.isChecked = true;
                        } else {
                            item.isChecked = false;
                        }
                    }
                    selectedIds.clear();
                    selectedIds.add(position);
                    setResultAndFinish(RESULT_OK);
                }
                // Keeps the select-all icon in line with the list after a tap.
                if (fromSource == 0) {
                    refreshSelectAllState();
                }
            }
        });
    }

    /**
     * Counts as all selected only when every visible item is checked; hidden items are ignored,
     * e.g. three visible checked items plus one hidden unchecked item still count as all selected.
     */
    private void refreshSelectAllState() {
        boolean select = true;
        for (int i = 0; i < adapter.getCount(); i++) {
            CommonSpinnerItem item = (CommonSpinnerItem) adapter.getItem(i);
            if (!item.isChecked && item.isVisible) {
                select = false;
                break;
            }
        }
        selectAllView.setSelected(select);
        if (select) {
            selectAllView.setBackgroundResource(DrawableRes2.common_nav_selectall_n);
        } else {
            selectAllView.setBackgroundResource(DrawableRes2.common_nav_cancelall_n);
        }
    }

    private void initTitle() {
        View titleView = findViewById(ViewIds.title_layout);
        TextView tv = titleView.findViewById(ViewIds.title_center);
        tv.setText(title);
        ImageView left = titleView.findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_back_btn_s);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (multiSelect) {
                    setResultAndFinish(RESULT_OK);
                } else {
                    setResultAndFinish(RESULT_CANCELED);
                }
            }
        });
        if (fromSource == 0) {
            selectAllView = titleView.findViewById(ViewIds.title_right_image);
            // Starts selected only when every visible item is checked, e.g. 3 of 4 items visible
            // and all 3 checked.
            refreshSelectAllState();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectAllView.getLayoutParams();
            // Converts an 8 dp right margin to pixels for this display.
            params.rightMargin = DisplayUtil.dip2px(this, 8.0F);
            selectAllView.setLayoutParams(params);
            selectAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // If the button is not yet selected every visible item is checked, otherwise
                    // every visible item is unchecked; hidden items keep their flag. The selection
                    // is then rebuilt from the flags, so hidden checked items stay selected.
                    boolean selectAll = !selectAllView.isSelected();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        CommonSpinnerItem item = (CommonSpinnerItem) adapter.getItem(i);
                        if (item.isVisible) {
                            item.isChecked = selectAll;
                        }
                    }
                    selectedIds = collectCheckedIds();
                    adapter.notifyDataSetChanged();
                    if (selectAll) {
                        selectAllView.setBackgroundResource(DrawableRes2.common_nav_selectall_n);
                    } else {
                        selectAllView.setBackgroundResource(DrawableRes2.common_nav_cancelall_n);
                    }
                    selectAllView.setSelected(selectAll);
                }
            });
            selectAllView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the positions of the checked items in list order, e.g. checked items at 0 and 2 give
     * [0, 2].
     */
    public ArrayList<Integer> collectCheckedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CommonSpinnerItem item = items.get(i);
            if (item.isChecked) {
                ids.add(i);
            }
        }
        return ids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            adapter = new CommonSpinnerAdapter(savedInstanceState, this);
        }
        setContentView(LayoutIds.device_module_common_list);
        readIntentExtras();
        setupListView();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the title back button, and returning true skips the
        // default back handling so the result set here is the one delivered.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (multiSelect) {
                setResultAndFinish(RESULT_OK);
            } else {
                setResultAndFinish(RESULT_CANCELED);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
