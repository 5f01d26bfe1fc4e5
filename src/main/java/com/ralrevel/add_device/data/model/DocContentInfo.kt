/*
 * One entry of a guide step's content list: its text and its picture (a web address or the name of
 * a mipmap resource).
 */
package com.ralrevel.add_device.data.model

import java.io.Serializable

data class DocContentInfo(
    val docContentText: String?,
    val docContentImage: String?,
) : Serializable
