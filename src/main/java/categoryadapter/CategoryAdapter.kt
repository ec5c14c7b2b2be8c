/*
 * Shows each category as one padded TextView row. Setting categories replaces the list and redraws
 * every row. Binding fills a row's text and sends its tap to the listener with that row's id.
 */
package categoryadapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.utils.dpToPixels
import com.zalmefen.verificationSimplifiedImpl.pages.category.presentation.CategoryView

/**
 * The simplified verification's category rows: the category's name over its ticked subcategories;
 * a tap selects the category.
 */
class CategoryAdapter(private val listener: CategoryAdapterListener) : RecyclerView.Adapter<CategoryAdapter.Holder>() {

    interface CategoryAdapterListener {
        fun selectCategory(categoryId: Long)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var categories: List<CategoryView.Item> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        val padding = parent.dpToPixels(16)
        setPadding(padding, padding, padding, padding)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = categories[position]
        // With an empty selected value only the title shows; otherwise the title and selected sit
        // on two lines.
        holder.text.text = if (item.selected.isEmpty()) item.title else "${item.title}\n${item.selected}"
        // This is set on every bind, so a recycled row reports the id of the item it now shows.
        holder.text.setOnClickListener { listener.selectCategory(item.id) }
    }
}
