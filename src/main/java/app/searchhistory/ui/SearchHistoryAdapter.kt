/*
 * Shows search history items in a RecyclerView with one SearchHistoryViewHolder per row and sends
 * row clicks to the listener passed in. Every holder gets that same listener. setItems replaces
 * the whole list and redraws every row.
 */
package app.searchhistory.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryView

class SearchHistoryAdapter(
    private val onItemsClickListener: ItemsClickListener
) : RecyclerView.Adapter<SearchHistoryViewHolder>() {

    private var items: List<TellaNexSearchHistoryView.Item> = listOf()

    /**
     * One object implementing this interface serves all rows, because each holder created below
     * receives the same instance.
     */
    interface ItemsClickListener : SearchHistoryViewHolder.ItemClickListener

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder =
        SearchHistoryViewHolder(
            parent, onItemClickListener = onItemsClickListener
        )

    override fun getItemCount(): Int = items.size

    fun setItems(value: List<TellaNexSearchHistoryView.Item>) {
        items = value
        // Needed because items is swapped with no diff, so the RecyclerView must rebind every row;
        // an empty list shows no rows.
        notifyDataSetChanged()
    }
}
