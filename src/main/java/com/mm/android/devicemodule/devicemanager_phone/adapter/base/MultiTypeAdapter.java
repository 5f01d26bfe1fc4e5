/*
 * RecyclerView adapter over AdapterItem entries, where each entry supplies its own view type,
 * creates its holder and binds itself; the adapter only delegates to the entry at the position.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter.base;

import android.view.ViewGroup;

import com.mm.android.mobilecommon.base.adapter.BaseAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;

import recycler.AdapterItem;

public class MultiTypeAdapter extends BaseAdapter<AdapterItem> {

    @Override
    public void bindDataToViewHolder(BaseViewHolder holder, int position, int pos) {
        mData.get(position).bindViewHolder(holder, position, pos);
    }

    // Builds the holder through the first item that declares the requested view type.
    @Override
    public BaseViewHolder createViewTypeHolder(ViewGroup parent, int viewType) {
        // The first entry with a matching type builds the holder, so entries sharing a type must
        // build holders the others can bind; if no entry has the type, null is returned.
        for (AdapterItem mDatum : mData) {
            if (mDatum.getType() == viewType) {
                return mDatum.createViewHolder(parent);
            }
        }
        return null;
    }

    @Override
    public int getDataItemViewType(int position) {
        return mData.get(position).getType();
    }

}
