/*
 * One privacy-mask region of a channel as the device reports and takes it: a name and the points
 * (two opposite corners) in the device's coordinate space.
 */
package com.entity

class RegionInfoBean(var name: String?, var region: List<RegionBean>?) {

    class RegionBean(var x: Int, var y: Int)
}
