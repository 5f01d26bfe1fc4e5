/*
 * The floating menu pop-up over the preview's play window container. Its content comes from the
 * play provider; a tap outside closes it.
 */
package popup;

import android.app.Activity;
import android.view.View;

import com.mm.android.playmodule.views.popwindow.BasePopWindow;

public class FloatMenuPopWindow extends BasePopWindow {

    public FloatMenuPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initContent(Activity activity) {
    }
}
