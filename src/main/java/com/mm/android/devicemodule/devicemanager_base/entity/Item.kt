/*
 * Base entity with an id and a name; the no-argument constructor leaves both as empty strings, and
 * subclasses may override either property.
 */
package com.mm.android.devicemodule.devicemanager_base.entity

import androidx.annotation.Keep

@Keep
open class Item {
    open var id = ""
    open var name = ""

    constructor(_id: String, _name: String) {
        id = _id
        name = _name
    }

    constructor()

}
