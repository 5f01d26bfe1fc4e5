/*
 * Relays lifecycle events of the owner it observes into calls on the page's
 * window.dhb.dhbViewLifecycle object through the JsEngine. ON_START triggers dhbViewDidAppear and
 * ON_PAUSE triggers dhbViewDidDisappear; all other events are ignored.
 */
package com.landatix;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import jsbridge.JsEngine;

public class DHBLifecycleObserver implements LifecycleEventObserver {

    private JsEngine jsEngine;

    public DHBLifecycleObserver(JsEngine jsEngine) {
        this.jsEngine = jsEngine;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        new StringBuilder().append("onStateChanged:").append(event);
        // The evaluation results are not needed, so a null callback is passed.
        switch (event) {
            case ON_START:
                jsEngine.evaluateJavascript("window.dhb.dhbViewLifecycle.dhbViewDidAppear();", null);
                break;
            case ON_PAUSE:
                jsEngine.evaluateJavascript("window.dhb.dhbViewLifecycle.dhbViewDidDisappear();", null);
                break;
            default:
                break;
        }
    }


}
