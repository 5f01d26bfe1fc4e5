/*
 * Supplies zoomable PhotoView pages for a JazzyViewPager from a list of image paths. Each page is
 * inflated, handed to ImageLoadHelper to display its path, and registered with the pager by
 * position. That registration lets the pager find the page again for its transitions, and lets
 * destroyItem remove it. Each page gets a TwoTipDoubleTapListener for double-tap handling.
 */
package com.mm.android.phone.localfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.res5.LayoutIds;

import com.mm.android.base.devicemain.ImageLoadHelper;
import com.mm.android.mobilecommon.widget.jazzyviewpager.JazzyViewPager;
import com.mm.android.mobilecommon.widget.jazzyviewpager.OutlineContainer;
import com.mm.android.mobilecommon.widget.photoview.PhotoView;
import com.mm.android.mobilecommon.widget.photoview.TwoTipDoubleTapListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class PhotoViewPagerAdapter extends PagerAdapter {
    DisplayImageOptions displayOptions;
    Context context;
    ArrayList<String> paths;
    JazzyViewPager viewPager;

    public PhotoViewPagerAdapter(Context context, ArrayList<String> arrayList, JazzyViewPager jazzyViewPager) {
        this.context = context;
        this.paths = arrayList;
        this.viewPager = jazzyViewPager;
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving decoded bitmap
        // memory. resetViewBeforeLoading clears a reused view before the new image is shown.
        this.displayOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading().build();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // The page is found through the pager's position map, not the passed object. Its map entry
        // is then cleared so the position no longer points at a removed view; if nothing is
        // registered for that position, nothing is removed.
        View findViewFromObject = this.viewPager.findViewFromObject(position);
        if (findViewFromObject != null) {
            viewGroup.removeView(findViewFromObject);
            this.viewPager.setObjectForPosition(null, position);
        }
    }

    @Override
    public int getCount() {
        // A null path list reports zero pages.
        if (this.paths == null) {
            return 0;
        }
        return this.paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        PhotoView photoView = (PhotoView) LayoutInflater.from(this.context).inflate(LayoutIds.localfile_ui_photoview, viewGroup, false);
        ImageLoadHelper.displayImage(photoView, this.paths.get(position), this.displayOptions);
        viewGroup.addView(photoView);
        photoView.setOnDoubleTapListener(new TwoTipDoubleTapListener(photoView.getIPhotoViewImplementation()));
        // Registers the page under its position, the same key destroyItem later uses to find and
        // remove it.
        this.viewPager.setObjectForPosition(photoView, position);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // the pager may wrap each page in an OutlineContainer
        if (view instanceof OutlineContainer) {
            return ((OutlineContainer) view).getChildAt(0) == object;
        }
        return view == object;
    }
}
