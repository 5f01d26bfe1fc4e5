/*
 * Called when the user taps confirm on a check popup with its box ticked.
 */
package app.popup;

public interface SureListener {

    void onSure();
}
