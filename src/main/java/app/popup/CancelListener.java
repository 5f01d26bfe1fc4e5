/*
 * Called when the user cancels a popup dialog.
 */
package app.popup;

public interface CancelListener {

    void onCancel();
}
