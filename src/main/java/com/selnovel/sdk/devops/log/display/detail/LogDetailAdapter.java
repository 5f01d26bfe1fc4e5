/*
 * Renders logSource lines for LogDetailFragment, reading the fragment's source on every call, so
 * it works only once LoadDataRunnable has attached it. Each row's text and icon carry their
 * position as a tag: tapping the text opens a line menu answered by ItemMenuListener, and tapping
 * the icon toggles that row's fold.
 */
package com.selnovel.sdk.devops.log.display.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import app.res5.LayoutIds;

import tools.ErrorCodes;

class LogDetailAdapter extends RecyclerView.Adapter {
    final LogDetailFragment fragment;

    LogDetailAdapter(LogDetailFragment fragment) {
        this.fragment = fragment;
    }

    private void showItemMenu(TextView mainTextView, View view) {
        mainTextView.requestFocus();
        // The tag set in onBindViewHolder gives the row's current position; the menu receives true
        // as its flag only for SQLite tables.
        int position = (int) view.getTag();
        String text = fragment.logSource.getLineText(position);
        String title = "Line:" + position;
        ErrorCodes.showMenu(fragment.getContext(), text, title, fragment.viewMode == 5, new ItemMenuListener(this, position, text));
    }

    private void toggleItemFold(View v) {
        int position = (int) v.getTag();
        fragment.logSource.toggleFold(position);
        // Every row is rebound because toggling one fold can change which rows exist.
        fragment.adapter.notifyDataSetChanged();
        fragment.updateButtons();
    }

    @Override
    public int getItemCount() {
        return fragment.logSource.size();
    }

    /**
     * Icon choice: hidden entirely when folding is off, the extend icon for foldable rows, the
     * collapse icon for folded rows, and otherwise INVISIBLE, which keeps its space in the layout.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView mainTextView = holder.itemView.findViewById(ViewIds.text);
        ImageView icon = holder.itemView.findViewById(ViewIds.icon);

        mainTextView.setTag(position);
        CharSequence text = fragment.logSource.getLineDisplay(position);
        mainTextView.setText(text);

        icon.setTag(position);
        if (!fragment.logSource.isFoldEnabled()) {
            icon.setVisibility(View.GONE);
            return;
        }
        if (fragment.logSource.isFoldable(position)) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(DrawableRes2.mdp_extend);
            return;
        }
        if (fragment.logSource.isFolded(position)) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(DrawableRes2.mdp_collapse);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(fragment.getActivity()).inflate(LayoutIds.mdp_log_detial_list_item, parent, false);
        TextView mainTextView = v.findViewById(ViewIds.text);
        // The minimum width equals the fragment view's width, so even a short row spans the
        // screen.
        mainTextView.setMinWidth(fragment.getView().getWidth());
        mainTextView.setOnClickListener(v1 -> showItemMenu(mainTextView, v1));

        ImageView icon = v.findViewById(ViewIds.icon);
        icon.setOnClickListener(v1 -> toggleItemFold(v1));
        return new ItemViewHolder(this, v);
    }
}
