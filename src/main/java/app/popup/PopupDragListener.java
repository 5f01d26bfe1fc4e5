/*
 * Callback contract for the start of a popup drag and for each later movement.
 */
package app.popup;

public interface PopupDragListener {
    void onDragStart();

    void onDragMove(int triggerDragLen, float actualDragLen, float distance);
}
