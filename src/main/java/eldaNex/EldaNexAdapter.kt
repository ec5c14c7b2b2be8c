/*
 * Shows the offer pack selection list from three ZendaLixItem kinds: titles, plain variants and
 * discounted variants. getItemViewType maps each kind to a constant, onCreateViewHolder builds the
 * matching holder for it, and onBindViewHolder casts the item back to that holder's type. Both
 * selectable holders share the one callback. Submitted lists are diffed with
 * OfferPackDiffCallback.
 */
package eldaNex

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView.ZendaLixItem
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView.ZendaLixItem.DiscountVariant
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView.ZendaLixItem.Title
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView.ZendaLixItem.Variant

internal class EldaNexAdapter(
    private val callback: EldaNexCallback
) :
    ListAdapter<ZendaLixItem, RecyclerView.ViewHolder>(OfferPackDiffCallback()) {

    /**
     * One object serves both click listener interfaces, since their onClick signatures are
     * identical.
     */
    interface EldaNexCallback :
        CheckableViewHolder.CheckableClickListener, OfferPackViewHolder.OfferPackClickListener

    /**
     * Written without else, so adding a new ZendaLixItem subtype fails to compile here until it
     * gets a view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Title -> VIEW_TYPE_TITLE
        is Variant -> VIEW_TYPE_VARIANT
        is DiscountVariant -> VIEW_TYPE_DISCOUNT
    }

    /**
     * The casts hold because each holder type is only created for its own view type; any other
     * holder is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is TitleViewHolder -> holder.bind(getItem(position) as Title)
        is CheckableViewHolder -> holder.bind(getItem(position) as Variant)
        is OfferPackViewHolder -> holder.bind(getItem(position) as DiscountVariant)
        else -> Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_TITLE -> TitleViewHolder(parent = parent)
        VIEW_TYPE_VARIANT -> CheckableViewHolder(parent = parent, callback = callback)
        VIEW_TYPE_DISCOUNT -> OfferPackViewHolder(parent = parent, callback = callback)
        else -> throw UnknownViewTypeException(viewType)
    }

    private class OfferPackDiffCallback
        : DiffUtil.ItemCallback<ZendaLixItem>() {

        // Only the type is compared: any two Titles or any two Variants count as the same row, and
        // a pair involving a DiscountVariant never does, so such rows are removed and inserted
        // rather than updated.
        override fun areItemsTheSame(oldItem: ZendaLixItem, newItem: ZendaLixItem): Boolean =
            oldItem is Title && newItem is Title ||
                    oldItem is Variant && newItem is Variant

        // Uses equals; when it returns true for a matched pair, the row is not rebound.
        override fun areContentsTheSame(oldItem: ZendaLixItem, newItem: ZendaLixItem): Boolean =
            oldItem == newItem

    }

    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_VARIANT = 1
        private const val VIEW_TYPE_DISCOUNT = 2
    }
}
