// Stands in for the maker's UI kit wheel adapter (huadesign picker kit, imported as wheel.WheelAdapter): the items one wheel shows.
package wheel

class WheelAdapter<T>(val items: List<T>) {
    fun getItemCount(): Int = items.size

    fun getItem(position: Int): T = items[position]
}
