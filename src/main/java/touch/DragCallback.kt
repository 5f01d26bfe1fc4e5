/*
 * Told by the list's touch helper when the user drags an item from one position onto another.
 */
package touch

interface DragCallback {
    /** Returns true when the items were moved. */
    fun onMove(srcPosition: Int, targetPosition: Int): Boolean
}
