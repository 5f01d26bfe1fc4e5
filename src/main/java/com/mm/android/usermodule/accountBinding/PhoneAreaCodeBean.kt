/*
 * One row of the binding screen's dialing-code list: the code without "+" and whether it is chosen.
 */
package com.mm.android.usermodule.accountBinding

class PhoneAreaCodeBean(val areaCode: String, var isSelected: Boolean)
