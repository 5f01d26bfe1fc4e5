/*
 * Where a card's preload of its live picture stands: not started, running or done.
 */
package com.ralrevel.home.ui.preload

enum class PreloadStatus {
    INIT,
    PRELOADING,
    COMPLETE
}
