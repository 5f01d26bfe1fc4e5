/*
 * Keeps the PTZ position overlay of the selected play window clear of the landscape panels that
 * cover the window. Each panel publishes its size under a key ("ptz" for the PTZ panel on the
 * right, "bottom_bar" for the landscape bottom bar); the overlay is padded by the "ptz" offset on
 * its right and by the "bottom_bar" offset at its bottom, so its direction marks stay visible.
 */
package overlay;

import android.view.View;

import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;

import java.util.HashMap;
import java.util.Map;

public class PtzOverlayManager {

    private static final String KEY_PTZ_POSITION = "player_ptz_position";

    private final PlayManagerProxy playManager;
    private final Map<String, Float> offsets = new HashMap<>();

    public PtzOverlayManager(PlayManagerProxy playManager) {
        this.playManager = playManager;
    }

    /** Stores the offset (in pixels) that the panel named by key takes, then re-applies all. */
    public void setOffset(String key, float offset) {
        offsets.put(key, offset);
        applyOffsets();
    }

    private float getOffset(String key) {
        Float offset = offsets.get(key);
        return offset == null ? 0f : offset;
    }

    private void applyOffsets() {
        if (playManager == null) {
            return;
        }
        CustomBaseView overlay = playManager.getCustomView(playManager.getSelectedWindowIndex(),
                CustomViewType.IN_SURFACE_WINDOW, KEY_PTZ_POSITION);
        if (overlay == null) {
            return;
        }
        View view = overlay;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                (int) getOffset("ptz"), (int) getOffset("bottom_bar"));
    }
}
