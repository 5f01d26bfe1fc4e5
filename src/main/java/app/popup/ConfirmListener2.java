/*
 * Called when the user confirms an input popup, with the text entered.
 */
package app.popup;

public interface ConfirmListener2 {

    void onConfirm(String text);
}
