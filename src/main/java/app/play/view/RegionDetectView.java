/*
 * Play view contract for region detection. The view hands out and accepts detection masks as
 * two-dimensional byte arrays, shows regions keyed by a string id, reports drawn regions as lists
 * of points, and toggles drawing and region visibility.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.CommonRegionDetectionBean;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.Point;

import java.util.List;

public interface RegionDetectView extends PlayView {
    /**
     * 获取检测MASK
     */
    byte[][] getDetectMasks();

    /**
     * 应用检测MASK
     *
     * @param masks 检测MASK
     */
    void applyDetectMasks(byte[][] masks, boolean needDetect);

    /**
     * 设置是否可以检测
     */
    void setDetectEnabled(boolean enable);

    /**
     * 显示区域
     */
    void addRegion(String id, DetectRegion region);

    /**
     * 获取区域内的点
     */
    List<List<Point>> getRegionPoints();

    /**
     * 设置显示不不显示绘图区域
     */
    void setRegionVisible(boolean visible);

    /**
     * 设置绘图模式
     */
    void setDrawMode(boolean draw);

    void clearRegions();

    void onDetectionResult(CommonRegionDetectionBean detectBean);

}
