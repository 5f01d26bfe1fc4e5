/*
 * Called when the user taps the check of a check popup.
 */
package app.popup;

public interface SureListener {

    void onSure();
}
