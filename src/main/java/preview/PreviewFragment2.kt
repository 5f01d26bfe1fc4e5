/*
 * A page of the home tab that shows live previews. The tab tells the page when it becomes the
 * selected page (onUserVisible) and when the whole tab is resumed or stopped (setPreviewActive).
 */
package preview

interface PreviewFragment2 {
    fun onUserVisible(visible: Boolean)

    /** The tab resumed (true) or stopped (false): the page starts or stops its previews. */
    fun setPreviewActive(active: Boolean) = onUserVisible(active)
}
