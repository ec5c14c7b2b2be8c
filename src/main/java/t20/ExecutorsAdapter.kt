/*
 * Adapter for the executors list, showing executor rows and bottom element rows from one
 * LanriTroItem list. Each item's subtype picks a view type, onCreateViewHolder turns that type
 * into the matching holder, and onBindViewHolder casts the item back to that subtype. setItems
 * replaces the whole list and triggers a full rebind.
 */
package t20

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceProvider
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.designSystem.view.HelpButton
import com.zalmefen.lanriTroImpl.presentation.LanriTroView.LanriTroItem

internal class ExecutorsAdapter(
    private val callback: ExecutorsAdapterCallback,
    private val resourcesManager: ResourceProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<LanriTroItem> = listOf()

    init {
        // Stable ids let RecyclerView match rows across full refreshes; they come from getItemId.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are derived from each item's hashCode, so two items with equal hash codes share an
        // id.
        return items[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch. A new LanriTroItem subtype will not compile until it gets
        // a view type here.
        return when (items[position]) {
            is LanriTroItem.Executor -> EXECUTOR_ITEM
            is LanriTroItem.BottomElement -> MESSAGE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder type is created only for its own view type; any other
        // holder is left unbound.
        when (holder) {
            is ExecutorViewHolder -> holder.bind(items[position] as LanriTroItem.Executor)
            is ExecutorBottomViewHolder -> holder.bind(items[position] as LanriTroItem.BottomElement)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types throw UnknownViewTypeException instead of returning a holder.
        return when (viewType) {
            EXECUTOR_ITEM -> ExecutorViewHolder(parent, callback)
            MESSAGE_ITEM -> ExecutorBottomViewHolder(parent, callback, resourcesManager)
            else -> throw UnknownViewTypeException(viewType)
        }
    }

    fun setItems(value: List<LanriTroItem>) {
        items = value
        // Every change redraws all rows; the list is kept by reference, not copied.
        notifyDataSetChanged()
    }

    /**
     * Implemented by the list's host; the holders call it for help, profile, retry and contact
     * taps, passing user ids as Long.
     */
    interface ExecutorsAdapterCallback {
        fun onHelpClick(helpView: HelpButton)

        fun onUserClick(userId: Long)

        fun onRetryClick()

        fun onContactClick(userIdForContact: Long)
    }

    companion object {
        /**
         * View type codes shared by getItemViewType and onCreateViewHolder; they must stay
         * distinct.
         */
        private const val EXECUTOR_ITEM = 0
        private const val MESSAGE_ITEM = 1
    }
}
