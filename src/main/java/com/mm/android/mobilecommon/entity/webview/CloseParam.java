/*
 * Holds the parameters of a close request: an optional nested object whose only field is a toast
 * message string. Either level may be null when absent.
 */
package com.mm.android.mobilecommon.entity.webview;

import java.io.Serializable;

public class CloseParam implements Serializable {
    private ToastMessageClass toastMessageClass;

    public ToastMessageClass getToastMessageClass() {
        return toastMessageClass;
    }

    public static class ToastMessageClass implements Serializable {
        private String toastMessage;

        public String getToastMessage() {
            return toastMessage;
        }
    }
}
