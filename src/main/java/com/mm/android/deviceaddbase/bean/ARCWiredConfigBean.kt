/*
 * An ARC device's "Network" config as its configManager.getConfig reply carries it: the raw reply,
 * kept so that a save can send back what the bean does not model, and the parsed params.
 */
package com.mm.android.deviceaddbase.bean

data class ARCWiredConfigBean(var jsonContent: String?, var params: ARCWiredConfigParamsBean?)
