/*
 * The rows of the terminal management list: each terminal's name with a rename icon, and in edit
 * mode a selection mark. A tap on a row goes to the item click listener; a tap on the rename icon
 * goes to the screen as an OnRenameListener.
 */
package com.mm.android.phone.terminal

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.mobilecommon.entity.Terminal

/**
 * Rows come from datas by position, and selectedTerminals holds the Terminal objects themselves;
 * the selection is emptied by refreshDatas, by leaving edit mode and by removeSelected.
 */
class TerminalListAdapter(private val context: Context) : RecyclerView.Adapter<TerminalListAdapter.TerminalViewHolder>() {

    interface OnRenameListener {
        fun onRenameClick(position: Int, name: String)
    }

    /**
     * The list is public, and each row's position is its index in it.
     */
    val datas = ArrayList<Terminal>()

    /**
     * The linked set keeps the order in which terminals were selected, and membership and removal
     * depend on Terminal's equals and hashCode.
     */
    private val selectedTerminals = LinkedHashSet<Terminal>()

    private var editMode = false

    private var onItemClickListener: ((View, Int) -> Unit)? = null

    class TerminalViewHolder(
        val root: LinearLayout,
        val selection: CheckBox,
        val name: TextView,
        val rename: ImageView
    ) : RecyclerView.ViewHolder(root)

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun refreshDatas(terminals: List<Terminal>) {
        datas.clear()
        datas.addAll(terminals)
        // New data drops the selection, because the old objects may no longer be in the list.
        selectedTerminals.clear()
        notifyDataSetChanged()
    }

    /** Leaving edit mode drops the selection. */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        if (!editMode) {
            selectedTerminals.clear()
        }
        notifyDataSetChanged()
    }

    fun toggleSelection(position: Int) {
        // A position outside datas, such as -1, is ignored.
        val terminal = getTerminal(position) ?: return
        // remove returns false when the terminal is absent, so one call toggles it: an unselected
        // terminal is added and a selected one is removed.
        if (!selectedTerminals.remove(terminal)) {
            selectedTerminals.add(terminal)
        }
        notifyItemChanged(position)
    }

    /**
     * A copy is returned in selection order, so changes the caller makes do not touch the
     * selection.
     */
    fun getSelectedTerminals(): List<Terminal> = ArrayList(selectedTerminals)

    fun getTerminal(position: Int): Terminal? = datas.getOrNull(position)

    fun removeSelected() {
        // removeAll drops every element of datas that equals a selected terminal.
        datas.removeAll(selectedTerminals)
        selectedTerminals.clear()
        notifyDataSetChanged()
    }

    /**
     * A rename made after verification on another screen redraws the whole list; a direct one
     * redraws only its row.
     */
    fun updateTerminalName(position: Int, name: String, afterVerification: Boolean) {
        val terminal = getTerminal(position) ?: return
        // The name is changed on the object inside datas, so the next bind shows it.
        terminal.name = name
        if (afterVerification) notifyDataSetChanged() else notifyItemChanged(position)
    }

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TerminalViewHolder {
        val padding = dp(16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            minimumHeight = dp(56)
            setPadding(padding, 0, padding, 0)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The check box cannot be clicked, so a tap reaches the row's listener, and the box only
        // mirrors selectedTerminals.
        val selection = CheckBox(context).apply { isClickable = false }
        val name = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f) }
        val rename = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_edit) }
        root.addView(selection)
        // With zero width and weight 1, the name takes the space left between the check box and
        // the icon.
        root.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(rename, LinearLayout.LayoutParams(dp(24), dp(24)))
        return TerminalViewHolder(root, selection, name, rename)
    }

    override fun onBindViewHolder(holder: TerminalViewHolder, position: Int) {
        val terminal = datas[position]
        // A terminal without a name shows its id.
        holder.name.text = terminal.name ?: terminal.id
        holder.selection.visibility = if (editMode) View.VISIBLE else View.GONE
        holder.selection.isChecked = selectedTerminals.contains(terminal)
        holder.rename.visibility = if (editMode) View.GONE else View.VISIBLE
        // The position is read at click time rather than captured at bind time, so it follows
        // later inserts and removals; it can be -1 during a layout change, and getTerminal returns
        // null for that.
        holder.root.setOnClickListener { view ->
            onItemClickListener?.invoke(view, holder.bindingAdapterPosition)
        }
        // Rename works only when the context implements OnRenameListener, and otherwise the tap
        // does nothing; a missing name is passed as "" even though the row shows the id.
        holder.rename.setOnClickListener {
            (context as? OnRenameListener)?.onRenameClick(holder.bindingAdapterPosition, terminal.name ?: "")
        }
    }

    /**
     * This converts dp to pixels: 16 at density 3.0 gives 48 px, and toInt() truncates any
     * fraction.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
}
