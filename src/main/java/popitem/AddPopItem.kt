/*
 * An entry of the home add/edit popups: its title and optional icon come from resources, and a tap
 * runs action (the popups' click listeners call it, then dismiss).
 */
package popitem

import android.content.Context
import androidx.core.content.ContextCompat
import ui.popup.MenuItem2

class AddPopItem(
    context: Context,
    titleRes: Int,
    iconRes: Int?,
    val action: () -> Unit
) : MenuItem2(context.getString(titleRes), iconRes?.let { ContextCompat.getDrawable(context, it) })
