/*
 * The bluetooth access card a device stands for; its id in messages is "<cardNo>_<cardId>".
 */
package com.ralrevel.bean

class BluetoothCard(
    var cardNo: String? = null,
    var cardId: String? = null
)
