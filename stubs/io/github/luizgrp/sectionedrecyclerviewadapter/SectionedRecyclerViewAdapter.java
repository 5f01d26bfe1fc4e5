/*
 * Stands in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter): a
 * RecyclerView adapter that lays its visible sections one after another in the order they were
 * added, each as an optional header row and its item rows, and lets each section create and bind
 * its own rows.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    /**
     * Only header and loaded-item rows are built here; the library also gives sections footer rows
     * and loading, failed and empty rows, which use the other types in each block of six.
     */
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    private static final int VIEW_TYPE_QTY = 6;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final Map<Section, Integer> viewTypeBases = new java.util.HashMap<>();
    private int nextViewTypeBase = 0;

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        register(section);
    }

    public void addSection(int index, String tag, Section section) {
        List<Map.Entry<String, Section>> entries = new ArrayList<>(sections.entrySet());
        sections.clear();
        for (int i = 0; i < entries.size(); i++) {
            if (i == index) sections.put(tag, section);
            sections.put(entries.get(i).getKey(), entries.get(i).getValue());
        }
        if (!sections.containsKey(tag)) sections.put(tag, section);
        register(section);
    }

    private void register(Section section) {
        if (!viewTypeBases.containsKey(section)) {
            viewTypeBases.put(section, nextViewTypeBase);
            nextViewTypeBase += VIEW_TYPE_QTY;
        }
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public Section getSection(int index) {
        return new ArrayList<>(sections.values()).get(index);
    }

    public int getSectionCount() {
        return sections.size();
    }

    public Map<String, Section> getCopyOfSectionsMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(sections));
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBases.clear();
        nextViewTypeBase = 0;
    }

    public SectionAdapter getAdapterForSection(Section section) {
        return new SectionAdapter(this, section);
    }

    /** Adapter position of the section's first row. */
    public int getSectionPosition(Section section) {
        int position = 0;
        for (Section current : sections.values()) {
            if (current == section) return position;
            if (current.isVisible()) position += current.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("Section is not in the adapter");
    }

    public Section getSectionForPosition(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) continue;
            int total = section.getSectionItemsTotal();
            if (position < start + total) return section;
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** Position among the section's item rows; the header row is not counted. */
    public int getPositionInSection(int position) {
        Section section = getSectionForPosition(position);
        return position - getSectionPosition(section) - (section.hasHeader() ? 1 : 0);
    }

    /** VIEW_TYPE_HEADER for a header row, VIEW_TYPE_ITEM_LOADED for an item row. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            if (section.isVisible()) count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = getSectionForPosition(position);
        boolean header = section.hasHeader() && position == getSectionPosition(section);
        return viewTypeBases.get(section) + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section owner = null;
        for (Map.Entry<Section, Integer> entry : viewTypeBases.entrySet()) {
            if (entry.getValue() == viewType - viewType % VIEW_TYPE_QTY) owner = entry.getKey();
        }
        if (owner == null) throw new IllegalArgumentException("Unknown view type " + viewType);
        boolean header = viewType % VIEW_TYPE_QTY == VIEW_TYPE_HEADER;
        Integer layout = header ? owner.getHeaderResourceId() : owner.getItemResourceId();
        // The layout is always inflated here; the library can instead take an item or header view
        // that the section builds itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? owner.getHeaderViewHolder(view) : owner.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Section section = getSectionForPosition(position);
        if (section.hasHeader() && position == getSectionPosition(section)) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, getPositionInSection(position), payloads);
        }
    }
}
