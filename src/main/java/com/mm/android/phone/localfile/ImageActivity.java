/*
 * Full-screen viewer that pages through image file paths passed in the intent, starting at a given
 * index. onCreate sets the layout, reads the extras, then builds the title bar and a
 * JazzyViewPager with a stacked, fading transition fed by PhotoViewPagerAdapter. The title's back
 * icon and the back key both just finish the activity. The selected page index is tracked as the
 * user swipes.
 */
package com.mm.android.phone.localfile;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.widget.jazzyviewpager.JazzyViewPager;

import java.util.ArrayList;

public class ImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private JazzyViewPager viewPager;
    private PhotoViewPagerAdapter adapter;
    private ArrayList<String> paths = new ArrayList<>();
    private int currentIndex;

    /**
     * A missing paths extra becomes an empty list, so the adapter always receives a list. An index
     * past the end is clamped to the last page; for example, index 7 with 5 paths becomes 4.
     */
    private void initIntentData() {
        this.currentIndex = getIntent().getIntExtra("index", 0);
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("paths");
        this.paths = stringArrayListExtra;
        if (stringArrayListExtra == null) {
            this.paths = new ArrayList<>();
        }
        int i = this.currentIndex;
        if (i >= this.paths.size()) {
            i = this.paths.size() - 1;
        }
        this.currentIndex = i;
    }

    private void initViews() {
        initTitle();
        JazzyViewPager jazzyViewPager = (JazzyViewPager) findViewById(ViewIds.viewpager);
        this.viewPager = jazzyViewPager;
        jazzyViewPager.setFadeEnabled(true);
        this.viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
        PhotoViewPagerAdapter photoViewPagerAdapter = new PhotoViewPagerAdapter(this, this.paths, this.viewPager);
        this.adapter = photoViewPagerAdapter;
        this.viewPager.setAdapter(photoViewPagerAdapter);
        this.viewPager.setOnPageChangeListener(this);
        // Runs after the adapter is set, so the starting page is chosen among the loaded paths.
        this.viewPager.setCurrentItem(this.currentIndex);
    }

    private void initTitle() {
        View findViewById = findViewById(ViewIds.title_layout);
        ImageView imageView = (ImageView) findViewById.findViewById(ViewIds.title_left_image);
        imageView.setBackgroundResource(DrawableRes2.title_btn_back);
        imageView.setOnClickListener(this);
        ((TextView) findViewById.findViewById(ViewIds.title_center)).setText(StringResourceIds.web_cos_alarm_pictures);
    }

    private void exit() {
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.title_left_image) {
            exit();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.loaclfile_image_layout);
        // Intent data must be read before initViews, since the adapter and the starting page
        // depend on paths and currentIndex.
        initIntentData();
        initViews();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is the back key
        if (i == 4) {
            exit();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentIndex in step with the page now showing.
        this.currentIndex = position;
    }
}
