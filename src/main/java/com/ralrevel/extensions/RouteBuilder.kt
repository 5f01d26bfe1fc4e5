/*
 * Starts a navigation to a route path: RouteBuilder.build(path) gives the router's Postcard, to
 * be filled with extras and sent with navigation(...).
 */
package com.ralrevel.extensions

import router.Postcard
import router.RouteNavigator

object RouteBuilder {

    @JvmStatic
    fun build(path: String): Postcard = RouteNavigator.getInstance().build(path)
}
