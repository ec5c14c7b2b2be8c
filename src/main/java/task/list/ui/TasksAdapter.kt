/*
 * Feeds a list of TaskListItem values to a RecyclerView. Tasks entries map to TaskItemViewHolder
 * and CreateTaskBanner entries map to ActionViewHolder. A single listener that implements both
 * holder interfaces serves every row.
 */
package task.list.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaView.TaskListItem

class TasksAdapter(
    private val listener: TaskItemListeners
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list calls notifyDataSetChanged, so every visible row is rebound with no
     * diffing.
     */
    var items: List<TaskListItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface TaskItemListeners : TaskItemViewHolder.TaskItemClickListener, ActionViewHolder.ActionListener

    companion object {
        private const val TASK_ITEM = 0
        private const val BANNER_ITEM = 1
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val taskListItem = items[position]
        return when (taskListItem) {
            is TaskListItem.Tasks -> TASK_ITEM
            is TaskListItem.CreateTaskBanner -> BANNER_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TASK_ITEM -> TaskItemViewHolder(parent, listener)
            // Any other view type throws UnknownViewTypeException. getItemViewType returns only
            // the two constants above.
            BANNER_ITEM -> ActionViewHolder(parent, listener)
            else -> throw UnknownViewTypeException(viewType)
        }
    }

    /**
     * Banner rows need no binding, so only task rows receive their item. The cast holds because
     * the task view type comes only from Tasks entries.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is TaskItemViewHolder -> holder.bind(items[position] as TaskListItem.Tasks)
            else -> Unit
        }
}
