/*
 * The wired network section of an alarm hub's configuration, as its "configManager.getConfig"
 * reply for "Network" carries it: the reply's params.table, kept as JSON. refresh re-reads the
 * table from the raw reply; fillTable gives the table to send back with "configManager.setConfig".
 */
package com.ralrevel.add_device.sdk.nearby

import org.json.JSONException
import org.json.JSONObject

class ArcWiredConfigBean {

    /** The params of the reply: {"table": {...}}. */
    var params: Map<String, Any?>? = null

    /** The table as JSON text. */
    var rawJson: String? = null

    /** Takes the table out of the parsed reply again, dropping unsaved edits. */
    fun refresh() {
        val table = params?.get("table") ?: return
        rawJson = com.google.gson.Gson().toJson(table)
    }

    /** The table to send back; empty when there is none. */
    fun fillTable(): JSONObject = try {
        JSONObject(rawJson ?: "{}")
    } catch (e: JSONException) {
        JSONObject()
    }
}
