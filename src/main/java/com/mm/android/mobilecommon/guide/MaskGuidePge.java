/*
 * Entry point of the guide overlay: MaskGuidePge.with(fragment or activity) starts a Builder
 * that collects the guide's pages, its label (so it shows once) and a show listener, and show()
 * puts it over the screen.
 */
package com.mm.android.mobilecommon.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.guide.core.Controller;
import com.mm.android.mobilecommon.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class MaskGuidePge {

    private MaskGuidePge() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {

        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;
        private Controller.OnShowListener onShowListener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Builder setOnShowListener(Controller.OnShowListener listener) {
            this.onShowListener = listener;
            return this;
        }

        public Controller show() {
            Controller controller = new Controller(activity, label, alwaysShow, pages, onShowListener);
            controller.show();
            return controller;
        }
    }
}
