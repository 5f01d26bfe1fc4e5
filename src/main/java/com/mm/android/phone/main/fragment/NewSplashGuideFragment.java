/*
 * Shows one page of the splash guide, with the title, subtitle, background and image chosen by the
 * arguments from newInstance. onCreateView inflates the layout, builds the text arrays and finds
 * the views. It then reads the index argument to pick the title, subtitle and background at that
 * position, and sets the image argument directly as a resource.
 */
package com.mm.android.phone.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.phone.main.PhoneMainConstants;

import app.resources2.DrawableRes2;
import app.res5.LayoutIds;
import app.ids.ViewIds;

public class NewSplashGuideFragment extends BaseFragment {

    private TextView titleText;
    private TextView subtitleText;
    private View backgroundView;
    private ImageView imageView;
    /**
     * Parallel to titles and subtitles, so one index selects the same position in all three.
     */
    private int[] guideBackgrounds = new int[]{DrawableRes2.guide_bg_1, DrawableRes2.guide_bg_2, DrawableRes2.guide_bg_3, DrawableRes2.guide_bg_4};
    private String[] titles;
    private String[] subtitles;

    private int index;

    /**
     * index must be 0 to 3 to match the four-entry arrays; image is a drawable resource id.
     */
    public static NewSplashGuideFragment newInstance(int image, String subTip, int index) {

        Bundle args = new Bundle();
        args.putInt(PhoneMainConstants.NEW_SPLASH_GUIDE_IMAGE, image);
        args.putString(PhoneMainConstants.NEW_SPLASH_GUIDE_TIP, subTip);
        args.putInt(PhoneMainConstants.NEW_SPLASH_GUIDE_INDEX, index);
        NewSplashGuideFragment fragment = new NewSplashGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initTexts() {
        titles = new String[]{"Wireless Series", "Wireless Alarm", "Brand New Alarm 2.0", "Stay Connected , Stay Protected"};
        // The first two pages have an empty subtitle.
        subtitles = new String[]{"", "",
                "Brand new home page, quick switching, and convenient control at your fingertips",
                "Keep you informed and ready for anything"
        };
    }

    private void initData() {
        Bundle args = getArguments();
        // Without an index argument, the texts and background keep the layout's defaults; for
        // example, index 2 shows "Brand New Alarm 2.0", its subtitle and guide_bg_3.
        if (args != null && args.containsKey(PhoneMainConstants.NEW_SPLASH_GUIDE_INDEX)) {
            index = args.getInt(PhoneMainConstants.NEW_SPLASH_GUIDE_INDEX);
            titleText.setText(titles[index]);
            subtitleText.setText(subtitles[index]);
            backgroundView.setBackground(getContext().getDrawable(guideBackgrounds[index]));
        }
        if (args != null && args.containsKey(PhoneMainConstants.NEW_SPLASH_GUIDE_IMAGE)) {
            int image = args.getInt(PhoneMainConstants.NEW_SPLASH_GUIDE_IMAGE);
            imageView.setImageResource(image);
        }
    }

    private void initView(View rootView) {
        backgroundView = rootView.findViewById(ViewIds.guide_bg_cl);
        imageView = rootView.findViewById(ViewIds.iv_guide_img);
        titleText = rootView.findViewById(ViewIds.tv_guide_tip1);
        subtitleText = rootView.findViewById(ViewIds.tv_guide_tip2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_new_splash_guide, container, false);
        // initTexts and initView must both precede initData, which reads the arrays and writes to
        // the views.
        initTexts();
        initView(view);
        initData();
        return view;
    }
}
