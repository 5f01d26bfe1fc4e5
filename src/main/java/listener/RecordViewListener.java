/*
 * Implemented by the record and local-file pages that handle the keys themselves while they are in
 * front of the main screen; onKeyDown returns false when the page has used the key.
 */
package listener;

import android.view.KeyEvent;

public interface RecordViewListener {

    boolean onKeyDown(int keyCode, KeyEvent event);
}
