/*
 * Callback for list items removed at a position or moved between positions.
 */
package app.list

interface ItemMoveListener {
    fun onItemRemoved(position: Int)

    fun onItemMoved(fromPosition: Int, toPosition: Int)
}
