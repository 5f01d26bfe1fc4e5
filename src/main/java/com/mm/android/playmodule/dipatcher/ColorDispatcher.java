/*
 * Steps one video color setting of a play window up or down. adjustColor records which setting and
 * which direction, then playWindow loads that window's color config asynchronously. The load
 * result comes back through onGetColorResult, which on success lets applyColor change every color
 * entry of the selected window's config and save it; onSetColorResult then reports the save. The
 * pending type and direction wait in fields between request and callback, so a second adjustColor
 * before the load finishes replaces them.
 */
package com.mm.android.playmodule.dipatcher;

import com.company.NetSDK.AV_CFG_ChannelVideoColor;
import com.company.NetSDK.AV_CFG_VideoColor;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.base.BasePresenter;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.manager.DMSSPlayManager;
import com.mm.android.playmodule.manager.PlayModeManager;
import com.mm.android.playmodule.mvp.model.PlayModel;
import com.mm.android.playmodule.mvp.presenter.AbstractPlayPresenter;
import app.play.view.PlayView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;
import colorevent.EventCenter;
import colorconfig.ColorConfig;

import java.lang.ref.WeakReference;

/**
 * Description: 亮度、饱和度、色调、对比度
 */
public class ColorDispatcher<T extends PlayView, F extends PlayModel> extends BasePresenter<T,F> implements EventCenter.Listener {

    /**
     * Set by adjustColor and read only when the load callback fires: 4 brightness, 5 contrast, 6
     * hue, 7 saturation, 8 cancel.
     */
    private int adjustType;
    private boolean increase;

    /**
     * One config per window index, created up front so load, save and cancel never meet a null
     * slot; window indexes must fall in 0 to 255.
     */
    private ColorConfig[] colorConfigs = new ColorConfig[256];

    public ColorDispatcher(
            WeakReference<T> reference, F model,
            DMSSPlayManager playManager,
            PlayModeManager modeManager,
            AbstractPlayPresenter presenter) {
        super(reference,model,playManager,modeManager,presenter);
        // Registers with EventCenter so load and save results reach this instance; onDestroy sets
        // the listener back to null.
        EventCenter.getInstance().setListener(this);
        for(int i=0;i<256;i++) {
            colorConfigs[i] = new ColorConfig();
        }
    }

    /**
     * Moves the value by 10 and clamps it to 0..100, e.g. 95 up gives 105 then 100, and 5 down
     * gives -5 then 0.
     */
    private int stepValue(int value, boolean increase) {
        if (increase) {
            value += 10;
        } else {
            value -= 10;
        }
        if (value >= 100) {
            value = 100;
        }

        if (value < 0) {
            value = 0;
        }

        return value;

    }

    private void applyColor() {
        // The config changed is the currently selected window's, not necessarily the index passed
        // to adjustColor.
        int windex = playManager.getSelectedWindow();
        AV_CFG_ChannelVideoColor color = colorConfigs[windex].getColor();

        // Each case steps one field in the first nColorNum entries of stuColor; a type outside 4
        // to 8 changes nothing but still reaches save.
        switch (adjustType) {
            case 4:
                for(int i=0;i<color.nColorNum;i++) {
                    AV_CFG_VideoColor colorValue = color.stuColor[i];
                    colorValue.nBrightness = stepValue(colorValue.nBrightness, increase);
                }
                break;
            case 5:
                for(int i=0;i<color.nColorNum;i++) {
                    AV_CFG_VideoColor colorValue = color.stuColor[i];
                    colorValue.nContrast = stepValue(colorValue.nContrast, increase);
                }
                break;
            case 6:
                for(int i=0;i<color.nColorNum;i++) {
                    AV_CFG_VideoColor colorValue = color.stuColor[i];
                    colorValue.nHue = stepValue(colorValue.nHue, increase);
                }
                break;
            case 7:
                for(int i=0;i<color.nColorNum;i++) {
                    AV_CFG_VideoColor colorValue = color.stuColor[i];
                    colorValue.nSaturation = stepValue(colorValue.nSaturation, increase);
                }
                break;
            case 8:
                // Type 8 drops the loaded values through cancel and returns before save.
                colorConfigs[windex].cancel();
                return;
        }

        colorConfigs[windex].save();
    }

    @Override
    public void onSetColorResult(int code) {
        // Always hides the wait dialog; a nonzero code shows the description of that one listed
        // code, or of a fixed generic code otherwise.
        viewRef.get().hideProgressDialog();
        if (code != 0) {
            if (code == -2147483623)
                viewRef.get().showToastInfo(AppManager2.getCommonService().getErrorDescription(viewRef.get().getContextInfo(), code, ""), 0);
            else
                viewRef.get().showToastInfo(AppManager2.getCommonService().getErrorDescription(viewRef.get().getContextInfo(), 60005, ""), 0);
        }
    }

    @Override
    public void onGetColorResult(int code) {
        // Failure ends the flow here; on success the dialog stays up while applyColor changes and
        // saves the config.
        if (code != 0) {
            viewRef.get().hideProgressDialog();
            if (code == -2147483623)
                viewRef.get().showToastInfo(AppManager2.getCommonService().getErrorDescription(viewRef.get().getContextInfo(), code, ""), 0);
            else
                viewRef.get().showToastInfo(AppManager2.getCommonService().getErrorDescription(viewRef.get().getContextInfo(), 60004, ""), 0);
            return;
        }

        applyColor();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().setListener(null);
    }

    public void playWindow(int windex) {
        WindowInfo windowInfo = PlayHelper.toWindowInfo(
                playManager.getPlayerWindowInfo(windex));

        Device device = PlayHelper.getWindowDevice(windowInfo);
        viewRef.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        colorConfigs[windex].load(device, windowInfo.getChannelNum());
    }

    /**
     * Stored in fields before the load starts because applyColor reads them only when the callback
     * fires.
     */
    public void adjustColor(int windex,int type,boolean increase) {
        adjustType = type;
        this.increase = increase;
        playWindow(windex);
    }
}
