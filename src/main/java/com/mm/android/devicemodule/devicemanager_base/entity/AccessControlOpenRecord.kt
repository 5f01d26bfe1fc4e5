/*
 * One row of a door's open-record list. The lists end with a row of type -1 when more records
 * exist than they show ("load more").
 */
package com.mm.android.devicemodule.devicemanager_base.entity

class AccessControlOpenRecord(var type: Int)
