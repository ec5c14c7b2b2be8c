/*
 * Shows a list of SelectableItem rows as CheckedTextViews and passes each tapped row's item to the
 * listener. setItems swaps the whole list and redraws every row. A tap never flips the mark
 * itself, so a row's check changes only when a new list with that item's isChecked changed is
 * passed in.
 */
package selectable

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.registration4.EditTaskLayouts

/**
 * The car pages' choice list: one row a [SelectableItem], a tapped row goes to the listener.
 */
class SelectableAdapter(
    private val listener: ItemClickListener
) : RecyclerView.Adapter<SelectableAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(item: SelectableItem)
    }

    private var items: List<SelectableItem> = emptyList()

    fun setItems(items: List<SelectableItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The inflated layout's root must be a CheckedTextView, or the cast throws ClassCastException;
     * passing false leaves attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(EditTaskLayouts.selectableItem, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.text
        holder.textView.isChecked = item.isChecked
        holder.textView.setOnClickListener { listener.onItemClick(item) }
    }

    class ViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)
}
