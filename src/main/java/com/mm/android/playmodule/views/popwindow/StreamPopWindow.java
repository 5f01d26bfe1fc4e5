/*
 * A pop-up for switching a preview between the SD and HD streams, with a third mode that opens a
 * resolution configuration panel. Tapping the SD or HD image switches the stream through the
 * presenter and closes the window. The config image instead creates a ResolutionSwitcher, and the
 * SD and HD text labels then pick which stream it edits. currentStream holds that pending choice,
 * and setConfigVisible(false) hides the panel and commits the choice to the presenter if it
 * differs. The presenter must be set before initContent runs, since it is read there.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import session.AppManager2;
import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.views.ResolutionSwitcher;
import com.mm.android.playmodule.views.wheel.WheelView;

/**
 * 视频流选择弹出框
 */
public class StreamPopWindow extends BasePopWindow implements View.OnClickListener {

    protected StreamPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initContent(Activity activity) {
        View view = getContentView();
        // A tap anywhere on the root layout dismisses the window.
        rootView = view.findViewById(ViewIds.root);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sdImage = (ImageView) view.findViewById(ViewIds.sd_img);
        hdImage = (ImageView) view.findViewById(ViewIds.hd_img);
        configImage = (ImageView) view.findViewById(ViewIds.config_img);
        streamConfigView = view.findViewById(ViewIds.stream_config);

        sdText = (TextView) view.findViewById(ViewIds.sd_txt);
        hdText = (TextView) view.findViewById(ViewIds.hd_txt);
        sdText.setOnClickListener(this);
        hdText.setOnClickListener(this);

        WheelView resolutionWheel = (WheelView) view.findViewById(ViewIds.wheel_resolution);
        WheelView frameRateWheel = (WheelView) view.findViewById(ViewIds.wheel_fream_rate);
        WheelView bitRateWheel = (WheelView) view.findViewById(ViewIds.wheel_bit_rate);
        // Each wheel shows five rows and draws its values in the same main-background colour that
        // is later used for selected label text.
        resolutionWheel.setVisibleItems(5);
        frameRateWheel.setVisibleItems(5);
        bitRateWheel.setVisibleItems(5);
        int valuePaintColor = activity.getResources().getColor(ColorRes.color_common_default_main_bg);
        resolutionWheel.setValuePaintColor(valuePaintColor);
        frameRateWheel.setValuePaintColor(valuePaintColor);
        bitRateWheel.setValuePaintColor(valuePaintColor);

        sdImage.setOnClickListener(this);
        hdImage.setOnClickListener(this);
        configImage.setOnClickListener(this);

        selectedColor = activity.getResources().getColor(ColorRes.color_common_default_main_bg);
        normalTextColor = activity.getResources().getColor(ColorRes.color_common_button_text);

        // Seeds the pending stream from the presenter and highlights SD only when it equals
        // StreamTypes.sd; any other value highlights HD.
        currentStream = presenter.getCurrentStreamType();
        selectMode(currentStream == StreamTypes.sd ? Mode.sd : Mode.hd);
    }

    /**
     * Hiding the panel resets the highlight to the pending stream and, if that differs from the
     * presenter's stream, applies it with setPreviewIndex; showing the panel only changes
     * visibility.
     */
    public void setConfigVisible(boolean visible) {
        streamConfigView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            selectMode(currentStream == StreamTypes.sd ? Mode.sd : Mode.hd);
            int streamType = presenter.getCurrentStreamType();
            if (currentStream != streamType) {
                presenter.setPreviewIndex(currentStream);
            }
        }

    }

    /**
     * Clears all three images first, so exactly one is selected afterwards.
     */
    public void selectMode(Mode mode) {
        hdImage.setSelected(false);
        sdImage.setSelected(false);
        configImage.setSelected(false);
        switch (mode) {
            case hd:
                hdImage.setSelected(true);
                break;
            case sd:
                sdImage.setSelected(true);
                break;
            case config:
                configImage.setSelected(true);
                break;
        }
    }

    /**
     * Re-reads the presenter's stream, discarding any pending label choice, and colours the
     * matching label with selectedColor.
     */
    public void updateStreamTextColors() {
        currentStream = presenter.getCurrentStreamType();
        if (currentStream == StreamTypes.sd) {
            sdText.setTextColor(selectedColor);
            hdText.setTextColor(normalTextColor);
        } else {
            sdText.setTextColor(normalTextColor);
            hdText.setTextColor(selectedColor);
        }
    }

    PreviewPlayPresenter presenter;
    View rootView;
    View streamConfigView;
    ImageView sdImage;
    ImageView hdImage;
    ImageView configImage;
    TextView sdText;
    TextView hdText;
    int selectedColor;
    int normalTextColor;
    /**
     * The pending stream choice; it matches the presenter's stream unless the config panel's SD or
     * HD labels have changed it.
     */
    int currentStream;
    ResolutionSwitcher switcher;

    Device device;
    int channel;


    enum Mode {
        hd,
        sd,
        config
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Choosing the stream already in use does nothing and leaves the window open; otherwise
        // the stream is switched and the window closes.
        if (id == ViewIds.sd_img) {
            if (presenter.getCurrentStreamType() == StreamTypes.sd)
                return;
            presenter.setPreviewIndex(StreamTypes.sd);
            dismiss();

        } else if (id == ViewIds.hd_img) {
            if (presenter.getCurrentStreamType() == StreamTypes.hd)
                return;

            presenter.setPreviewIndex(StreamTypes.hd);
            dismiss();
        } else if (id == ViewIds.config_img) {
            // A repeat tap on the active config image is ignored, so no second ResolutionSwitcher
            // is created.
            if (v.isSelected()) {
                return;
            }
            selectMode(Mode.config);
            updateStreamTextColors();
            // The switcher is built against the current context with device, channel and the
            // pending stream, and it replaces any earlier switcher.
            switcher = presenter.createResolutionSwitcher(AppManager2.getCommonProvider().getCurrentContext(), device, channel, currentStream, getContentView());

        } else if (id == ViewIds.sd_txt) {
            // The text labels only change the pending stream and notify the switcher if one
            // exists; nothing reaches the presenter until setConfigVisible(false) runs.
            if (currentStream == StreamTypes.sd)
                return;
            currentStream = StreamTypes.sd;
            sdText.setTextColor(selectedColor);
            hdText.setTextColor(normalTextColor);
            if (switcher != null)
                switcher.setHdStream(false);

        } else if (id == ViewIds.hd_txt) {
            if (currentStream == StreamTypes.hd)
                return;
            currentStream = StreamTypes.hd;
            sdText.setTextColor(normalTextColor);
            hdText.setTextColor(selectedColor);
            if (switcher != null)
                switcher.setHdStream(true);
        }
    }


}
