/*
 * Contract for supplying an Android Context and an ApiRequestManager to callers.
 */
package app.context;

import android.content.Context;

import app.api.ApiRequestManager;

public interface ContextHolder {
    Context getContext();
    ApiRequestManager getSettings();
}
