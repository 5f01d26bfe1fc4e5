/*
 * Mutable data class with a default interface, domain and hostname, plus two nullable
 * ARCWiredConfigETHBean entries, eth0 and eth2.
 */
package com.mm.android.deviceaddbase.bean

data class ARCWiredConfigTableBean(var DefaultInterface: String?, var Domain: String?,
                                var Hostname: String?, var eth0: ARCWiredConfigETHBean?,
                                var eth2: ARCWiredConfigETHBean?)
