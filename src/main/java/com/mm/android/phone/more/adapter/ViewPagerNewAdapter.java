/*
 * Pages through a fixed array of image resources, showing one image per page. Each page view is
 * inflated once, kept in a map keyed by position and reused whenever the pager asks for that
 * position again.
 */
package com.mm.android.phone.more.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public class ViewPagerNewAdapter extends PagerAdapter {

    /**
     * Holds every page inflated so far, keyed by position; entries are never removed, so it grows
     * to one view per image.
     */
    private HashMap<Integer, View> itemViews;
    private int[] guideImages;
    private LayoutInflater inflater;

    public ViewPagerNewAdapter(int[] guideImages, Activity context) {
        this.guideImages = guideImages;
        itemViews = new HashMap<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null image array gives zero pages instead of a null dereference.
        return guideImages == null ? 0 : guideImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key object, so an identity check is
        // enough to match them.
        return view == o;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = itemViews.get(position);
        if (view == null) {
            // Inflated with a null parent because the view is added to the pager separately a few
            // lines below.
            view = inflater.inflate(LayoutIds.guide_new_item, null);
            itemViews.put(position, view);
        }
        ImageView imageView = (ImageView) view.findViewById(ViewIds.guide);
        imageView.setImageResource(guideImages[position]);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    /**
     * Detaches the cached view from the pager but leaves it in the map, so the same view is reused
     * when the page comes back.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(itemViews.get(position));
    }

}
