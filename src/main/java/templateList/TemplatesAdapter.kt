/*
 * RecyclerView adapter for the template list. Every holder it creates gets the same listener, and
 * setItems replaces the whole list.
 */
package templateList

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaView

class TemplatesAdapter(
    private val itemClickListener: ItemClickListener,
) : RecyclerView.Adapter<TemplateViewHolder>() {

    private var items: List<DrareRiaView.TemplateItem> = emptyList()

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder =
        TemplateViewHolder(parent, itemClickListener)

    override fun getItemCount(): Int = items.size

    /**
     * The list is swapped without diffing, so each call redraws every visible row.
     */
    fun setItems(value: List<DrareRiaView.TemplateItem>) {
        items = value
        notifyDataSetChanged()
    }

    /**
     * Extends the holder's listener interface, so one object passed to the adapter reaches every
     * row.
     */
    interface ItemClickListener : TemplateViewHolder.TemplateItemClickListener
}
