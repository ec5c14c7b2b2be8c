/*
 * Lists the task's addresses, each with its point letter and its text, or its hint while the text
 * is empty. Changeable rows open their address on tap and show a delete button when the item
 * allows deletion. Unchangeable rows have no tap action and no delete button. Both callbacks
 * report the item's own index field, not the adapter position.
 */
package addresses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.registration4.EditTaskLayouts
import com.zalmefen.R
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressView.AddressItem

/**
 * Rows of the task address page: each address with its point letter (its hint while empty); a
 * changeable row opens its address and, when it can be deleted, shows a delete button; the
 * round-trip row is shown only.
 */
class AddressAdapter(
    context: Context,
    private val listener: Listener,
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    interface Listener {
        fun onAddressSelected(index: Int)
        fun onAddressRemoved(index: Int)
    }

    /**
     * The inflater comes from the constructor's context rather than from each parent.
     */
    private val inflater = LayoutInflater.from(context)
    private var items: List<AddressItem> = emptyList()

    fun setItems(items: List<AddressItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(inflater.inflate(EditTaskLayouts.taskAddressItem, parent, false))

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        when (val item = items[position]) {
            is AddressItem.ChangeableItem -> holder.bind(item.pointLetter, item.text, item.hintText)
                .also {
                    // Reports item.index, which comes from the model and need not equal the row's
                    // adapter position.
                    holder.itemView.setOnClickListener { listener.onAddressSelected(item.index) }
                    // Visibility is set on every bind, because holders move between rows that can
                    // and cannot be deleted.
                    holder.deleteButton.visibility = if (item.canBeDeleted) View.VISIBLE else View.GONE
                    holder.deleteButton.setOnClickListener { listener.onAddressRemoved(item.index) }
                }
            is AddressItem.UnchangeableItem -> holder.bind(item.pointLetter, item.text, item.hintText)
                .also {
                    // Clears any click listener left by an earlier changeable row that this holder
                    // showed.
                    holder.itemView.setOnClickListener(null)
                    holder.deleteButton.visibility = View.GONE
                }
        }
    }

    class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val letterView: TextView = view.findViewById(R.id.pointLetter)
        private val textView: TextView = view.findViewById(R.id.addressText)
        val deleteButton: View = view.findViewById(R.id.deleteButton)

        fun bind(letter: Char, text: String, hint: String) {
            letterView.text = letter.toString()
            // An empty text falls back to the hint, so text "" with hint "Where to?" shows "Where
            // to?".
            textView.text = text.ifEmpty { hint }
        }
    }
}
