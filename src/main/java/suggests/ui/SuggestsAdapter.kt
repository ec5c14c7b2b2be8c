/*
 * Shows a replaceable list of suggestion items in a RecyclerView. Each row is a
 * SuggestionViewHolder that reports clicks to the one shared listener.
 */
package suggests.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoView

class SuggestsAdapter(
    private val listener: ItemClickListener
) : RecyclerView.Adapter<SuggestionViewHolder>() {

    var items: List<SoltaZoView.SuggestItem> = listOf()
        set(value) {
            field = value
            // Every replacement refreshes the whole list, because no per-item diff is computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
        SuggestionViewHolder(parent, listener)

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    interface ItemClickListener : SuggestionViewHolder.SuggestionClickListener
}
