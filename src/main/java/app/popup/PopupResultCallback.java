/*
 * Callback contract that receives an integer result and its string data from a popup.
 */
package app.popup;

public interface PopupResultCallback {

    void onResult(int result, String data);
}
