/*
 * Writes an edited motion-detect mask back into the device's motion config (CFG_MOTION_INFO), the
 * reverse of how the area page reads it (AreaPersonPresenter): into the first detect region when
 * the config uses regions, else into its own grid. The config object is changed in place, so the
 * page that returns it under "motionDetect" hands the edited mask on.
 */
package api;

import com.company.NetSDK.CFG_MOTION_INFO;

public class ApiRequestManager {

    private static final ApiRequestManager INSTANCE = new ApiRequestManager();

    public static ApiRequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * Copies mask row by row; a null config or mask changes nothing.
     */
    public void setMotionInfo(CFG_MOTION_INFO motionInfo, byte[][] mask) {
        if (motionInfo == null || mask == null) {
            return;
        }
        byte[][] grid = motionInfo.abDetectRegion ? motionInfo.stuRegion[0].byRegion : motionInfo.byRegion;
        for (int i = 0; i < mask.length && i < grid.length; i++) {
            System.arraycopy(mask[i], 0, grid[i], 0, Math.min(mask[i].length, grid[i].length));
        }
    }
}
