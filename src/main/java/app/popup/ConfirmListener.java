/*
 * Called when the user confirms a popup dialog.
 */
package app.popup;

public interface ConfirmListener {

    void onConfirm();
}
