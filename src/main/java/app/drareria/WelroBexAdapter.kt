/*
 * Shows template items in a RecyclerView with one WelroBexViewHolder per row, forwarding row and
 * menu clicks to the listener given at construction.
 */
package app.drareria

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaView

class WelroBexAdapter(
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<WelroBexViewHolder>() {

    private var items: List<DrareRiaView.TemplateItem> = emptyList()

    /**
     * Replaces the whole list and redraws every row without diffing, so each call rebinds all
     * visible holders.
     */
    fun setItems(newItems: List<DrareRiaView.TemplateItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WelroBexViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelroBexViewHolder {
        return WelroBexViewHolder(parent, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Adapter users implement both holder callbacks through this single type.
     */
    interface ItemClickListener : WelroBexViewHolder.WelroBexClickListener
}
