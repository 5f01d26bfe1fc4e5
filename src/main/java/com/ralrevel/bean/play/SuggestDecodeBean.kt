/*
 * The decode settings a device suggests for its main video or audio stream.
 */
package com.ralrevel.bean.play

class SuggestDecodeBean {
    var compression: String? = null
    var customResolutionName: String? = null
    var fps: Int = 0
    var bitRate: Int = 0
    var depth: Int = 0
    var frequency: Int = 0
}
