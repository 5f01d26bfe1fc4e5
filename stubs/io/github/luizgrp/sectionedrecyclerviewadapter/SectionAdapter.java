/*
 * Stands in for SectionedRecyclerViewAdapter's SectionAdapter
 * (io.github.luizgrp.sectionedrecyclerviewadapter): turns changes inside one section into
 * RecyclerView notifications at the section's adapter positions.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * Offers only these header and item-range notices; the library's SectionAdapter also notifies
 * single items, footers and state changes.
 */
public class SectionAdapter {
    private final SectionedRecyclerViewAdapter adapter;
    private final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    private int contentStart() {
        return adapter.getSectionPosition(section) + (section.hasHeader() ? 1 : 0);
    }

    public void notifyHeaderChanged() {
        if (section.hasHeader()) adapter.notifyItemChanged(adapter.getSectionPosition(section));
    }

    public void notifyAllItemsChanged() {
        adapter.notifyItemRangeChanged(contentStart(), section.getContentItemsTotal());
    }

    public void notifyAllItemsChanged(Object payload) {
        adapter.notifyItemRangeChanged(contentStart(), section.getContentItemsTotal(), payload);
    }

    public void notifyAllItemsInserted() {
        adapter.notifyItemRangeInserted(contentStart(), section.getContentItemsTotal());
    }

    public void notifyItemRangeRemovedFromSection(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(contentStart() + positionStart, itemCount);
    }
}
