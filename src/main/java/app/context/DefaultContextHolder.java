/*
 * Lazily created singleton ContextHolder that forwards calls to an optional delegate. Both getters
 * return null when no delegate is set.
 */
package app.context;

import android.content.Context;

import app.api.ApiRequestManager;

/**
 * Singleton holder that forwards to a delegate holder, if one is set.
 *
 */
public class DefaultContextHolder implements ContextHolder {

    private ContextHolder delegate;
    private static DefaultContextHolder instance;

    private DefaultContextHolder() {
    }

    public static DefaultContextHolder getInstance() {
        // The check is repeated inside the class lock so that concurrent first callers end up
        // sharing one instance.
        if (instance == null) {
            synchronized (DefaultContextHolder.class) {
                if (instance == null) {
                    instance = new DefaultContextHolder();
                }
            }
        }
        return instance;
    }

    @Override
    public Context getContext() {
        // Without a delegate, callers must handle a null Context.
        if (delegate == null) {
            return null;
        }
        return delegate.getContext();
    }

    @Override
    public ApiRequestManager getSettings() {
        if (delegate == null) {
            return null;
        }
        // the delegate is called, but its result is not passed on
        delegate.getSettings();
        return null;
    }
}
