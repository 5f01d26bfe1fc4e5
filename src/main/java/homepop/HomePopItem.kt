/*
 * One entry of the home page's pop-up menu: a MenuItem2 that also carries the action it stands for
 * (HomePopItemType). buildHomeMenuItems builds these; PopupItemClickListener runs the action of the
 * tapped entry by its type.
 */
package homepop

import android.graphics.drawable.Drawable
import com.ralrevel.home.bean.HomePopItemType
import ui.popup.MenuItem2

class HomePopItem(
    title: String,
    icon: Drawable?,
    val type: HomePopItemType
) : MenuItem2(title, icon)
