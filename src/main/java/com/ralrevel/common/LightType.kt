/*
 * The light level a device reports: strong or weak light.
 */
package com.ralrevel.common

enum class LightType {
    STRONG,
    WEAK
}
