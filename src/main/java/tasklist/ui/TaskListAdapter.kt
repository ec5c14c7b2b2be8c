/*
 * Adapter for the task list: each item kind maps to a view type code, each code to a holder class,
 * and only task rows are bound with data. One listener serves both the task rows and the banner
 * button.
 */
package tasklist.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.tasksListImpl.presentation.TasksListView.TasksListViewItem

internal class TaskListAdapter(
    private val listener: TaskListListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = emptyList<TasksListViewItem>()

    override fun getItemCount() = items.size

    /**
     * This mapping and onCreateViewHolder must stay in step; a code with no branch there throws
     * UnknownViewTypeException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TasksListViewItem.Task -> VIEW_TYPE_TASK_ITEM
            is TasksListViewItem.Progress -> VIEW_TYPE_PROGRESS_ITEM
            is TasksListViewItem.CreateTaskBanner -> VIEW_TYPE_BUTTON_ITEM
        }
    }

    /**
     * The cast holds because Task positions get view type 0 and thus a TaskViewHolder; progress
     * and banner rows show layout content only.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position]) {
            is TasksListViewItem.Task -> (holder as TaskViewHolder).bind(items[position] as TasksListViewItem.Task)
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_TASK_ITEM -> TaskViewHolder(parent, listener)
            VIEW_TYPE_PROGRESS_ITEM -> PlaceholderViewHolder(parent)
            VIEW_TYPE_BUTTON_ITEM -> ButtonViewHolder(parent, listener)
            else -> throw UnknownViewTypeException(viewType)
        }

    /**
     * Stores the list reference as given and redraws every row, with no diffing between old and
     * new items.
     */
    fun setItems(value: List<TasksListViewItem>) {
        items = value
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    interface TaskListListener : TaskViewHolder.TaskClickListener, ButtonViewHolder.ClickListener

    companion object {
        private const val VIEW_TYPE_TASK_ITEM = 0
        private const val VIEW_TYPE_PROGRESS_ITEM = 1
        private const val VIEW_TYPE_BUTTON_ITEM = 2
    }
}
