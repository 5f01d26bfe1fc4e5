/*
 * The rows under one alarm type of the push settings page (channels, alarm inputs), each checked
 * or not. Opened by PushConfigActivity with the rows ("data") and the title; back returns the rows
 * with their new checks (RESULT_OK, "data").
 */
package com.mm.android.messagemodule.phone;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.messagemodule.common.PushNode;
import com.mm.android.mobilecommon.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PushSelectActivity extends BaseFragmentActivity {

    private ArrayList<PushNode> nodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nodes = (ArrayList<PushNode>) getIntent().getSerializableExtra("data");
        if (nodes == null) {
            nodes = new ArrayList<>();
        }
        setTitle(getIntent().getStringExtra("title"));
        List<String> titles = new ArrayList<>();
        for (PushNode node : nodes) {
            titles.add(node.getTitle());
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, titles));
        for (int i = 0; i < nodes.size(); i++) {
            list.setItemChecked(i, nodes.get(i).isChecked());
        }
        list.setOnItemClickListener((parent, view, position, id) -> nodes.get(position).setChecked(list.isItemChecked(position)));
        setContentView(list);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data", nodes);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
