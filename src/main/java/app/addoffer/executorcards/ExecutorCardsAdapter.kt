/*
 * Feeds a RecyclerView with a mixed list of card items. Each position's item subclass picks a view
 * type, and the view type picks which holder to create. Only bound-card holders receive data on
 * bind. One listener object serves both holder kinds, so it must implement both holder callback
 * interfaces. setItems replaces the whole list and redraws every row.
 */
package app.addoffer.executorcards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsView.CardItem
import com.zalmefen.android.util.UnknownViewTypeException

class ExecutorCardsAdapter(
    private val onClickListeners: ExecutorCardListeners
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<CardItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so every CardItem subclass needs a matching view type here.
        return when (items[position]) {
            is CardItem.AddNewCard -> TYPE_ADD_NEW_CARD
            is CardItem.BoundCard -> TYPE_BOUND_CARD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only bound cards carry data to show
        (holder as? ExecutorOfferViewHolder)?.bind(items[position] as CardItem.BoundCard)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Gets the combined listener, but this holder only calls its ClickListener side.
            TYPE_ADD_NEW_CARD -> ExecutorActionViewHolder(parent, onClickListeners)
            TYPE_BOUND_CARD -> ExecutorOfferViewHolder(parent, onClickListeners)
            else -> throw UnknownViewTypeException(viewType)
        }
    }

    /**
     * Swaps the reference and triggers a full rebind with no change animations; an empty list
     * simply shows no rows.
     */
    fun setItems(value: List<CardItem>) {
        items = value
        notifyDataSetChanged()
    }

    interface ExecutorCardListeners :
        ExecutorOfferViewHolder.ExecutorOfferListener,
        ExecutorActionViewHolder.ClickListener

    companion object {
        private const val TYPE_ADD_NEW_CARD = 0
        private const val TYPE_BOUND_CARD = 1
    }
}
