/*
 * RecyclerView adapter for a list of task-creation items. Each item kind maps to one of four view
 * types, and a matching holder is created for that type. Holders for the placeholder, button and
 * task types route clicks to one shared `ItemClickListener`. `setItems` replaces the whole list
 * and redraws everything.
 */
package app.telrovan

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskView.TelroVanCreatingTaskItem

class TelroVanCreatingAdapter(private val onItemClickListener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the count is 0 until `setItems` is called.
     */
    private var items = listOf<TelroVanCreatingTaskItem>()

    init {
        // With stable ids, the `itemId` values must be unique and constant per item so
        // RecyclerView can keep views matched across full redraws.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].itemId

    /**
     * `Header` is shown as a placeholder and `Spacer` as the loading row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        TelroVanCreatingTaskItem.GoToMyTasks -> ViewType.TYPE_BUTTON
        is TelroVanCreatingTaskItem.Header -> ViewType.TYPE_PLACEHOLDER
        is TelroVanCreatingTaskItem.Task2 -> ViewType.TYPE_TASK
        TelroVanCreatingTaskItem.Spacer -> ViewType.TYPE_LOADING
    }

    /**
     * Only task and placeholder holders carry data; button and loading rows are static layouts and
     * need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TelroVanCreatingTaskViewHolder -> {
                holder.bind(items[position] as TelroVanCreatingTaskItem.Task2)
            }
            is TelroVanCreatingPlaceholderViewHolder -> {
                holder.bind(items[position] as TelroVanCreatingTaskItem.Header)
            }
        }
    }

    /**
     * The `else` branch throws `UnknownViewTypeException` for any view type other than the four
     * constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ViewType.TYPE_BUTTON -> {
            TelroVanCreatingButtonViewHolder(parent, onItemClickListener)
        }
        ViewType.TYPE_PLACEHOLDER -> {
            TelroVanCreatingPlaceholderViewHolder(parent, onItemClickListener)
        }
        ViewType.TYPE_TASK -> {
            TelroVanCreatingTaskViewHolder(parent, onItemClickListener)
        }
        ViewType.TYPE_LOADING -> {
            TelroVanCreatingLoadingViewHolder(parent)
        }
        else -> throw UnknownViewTypeException(viewType)
    }

    /**
     * This is a full refresh with no diffing, so all rows are rebound.
     */
    fun setItems(value: List<TelroVanCreatingTaskItem>) {
        items = value
        notifyDataSetChanged()
    }

    /**
     * Combines the three holder listener contracts so the adapter needs a single listener object.
     */
    interface ItemClickListener : TelroVanCreatingPlaceholderViewHolder.PlaceholderClickListener,
        TelroVanCreatingButtonViewHolder.ButtonClickListener,
        TelroVanCreatingTaskViewHolder.TaskClickListener

    companion object ViewType {
        private const val TYPE_PLACEHOLDER = 0
        private const val TYPE_BUTTON = 1
        private const val TYPE_TASK = 2
        private const val TYPE_LOADING = 3
    }
}
