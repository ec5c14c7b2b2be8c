/*
 * Shows the balance screen as a RecyclerView list of header, empty and transaction rows, with one
 * view type and holder per item subtype. Header taps go to the listener passed at construction.
 */
package balance.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.balanceImpl.main.presentation.BalanceView.BalanceViewItem
import com.zalmefen.balanceImpl.main.presentation.BalanceView.BalanceViewItem.Empty
import com.zalmefen.balanceImpl.main.presentation.BalanceView.BalanceViewItem.Header
import com.zalmefen.balanceImpl.main.presentation.BalanceView.BalanceViewItem.Transaction

internal class BalanceAdapter(
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = emptyList<BalanceViewItem>()

    override fun getItemCount() = items.size

    /**
     * Header is 0, Empty is 1 and Transaction is 2. onCreateViewHolder must use the same numbers,
     * and it throws on any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Header -> 0
            is Empty -> 1
            is Transaction -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows have nothing to bind, so their holder falls through to the else branch.
        when (holder) {
            is HeaderItemViewHolder -> holder.bind(items[position] as Header)
            is TransactionItemViewHolder -> holder.bind(items[position] as Transaction)
            else -> return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderItemViewHolder(parent, itemClickListener)
            1 -> EmptyItemViewHolder(parent)
            2 -> TransactionItemViewHolder(parent)
            else -> throw IllegalStateException()
        }
    }

    /**
     * Keeps the given list itself rather than a copy, and refreshes every row, so no per-item
     * change animations run.
     */
    fun setItems(value: List<BalanceViewItem>) {
        items = value
        notifyDataSetChanged()
    }

    /**
     * Because this extends the header's action listener, the adapter can hand its own listener
     * straight to each HeaderItemViewHolder.
     */
    interface ItemClickListener : HeaderItemViewHolder.ItemActionListener

    companion object
}
