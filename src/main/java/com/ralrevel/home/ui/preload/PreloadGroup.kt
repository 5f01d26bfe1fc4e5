/*
 * A preload element that is itself made up of other preload elements.
 */
package com.ralrevel.home.ui.preload

interface PreloadGroup : PreloadElement {
    val elements: List<PreloadElement>

}
