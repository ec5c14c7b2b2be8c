/*
 * Feeds the onboarding start-creating list to a RecyclerView, giving each of the four item kinds
 * its own view type and holder class. setItems replaces the whole list and triggers a full rebind,
 * and stable ids come from each item's own id. Only task and spacer holders are bound to their
 * item; go-to-my-tasks and onboarding holders keep whatever they were built with. Unknown view
 * types throw UnknownViewTypeException.
 */
package onboarding

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import chat.ui.ActionViewHolder

import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingView

import onboardingholders.GoToMyTasksViewHolder
import onboardingholders.SpacerViewHolder
import onboardingholders.TaskViewHolder

/** RecyclerView adapter for the Onboarding start creating task screen. */
class OnboardingAdapter(
    private val listener: OnboardingClickListener,
    parentRecyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = emptyList<StartCreatingWithOnboardingView.Item>()

    init {
        // Stable ids require getItemId to return the same unique id for an item across setItems
        // calls, and items[position].id is relied on for that.
        setHasStableIds(true)
    }

    // Created up front for the parent list and handed out once for the first onboarding item
    private var cachedViewHolder: ActionViewHolder? = createCachedViewHolder(parentRecyclerView)

    private fun createCachedViewHolder(parent: ViewGroup) = ActionViewHolder(parent, listener)

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].id

    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        StartCreatingWithOnboardingView.Item.GoToMyTasks -> VIEW_TYPE_GO_TO_MY_TASKS
        is StartCreatingWithOnboardingView.Item.Task -> VIEW_TYPE_TASK
        is StartCreatingWithOnboardingView.Item.Onboarding -> VIEW_TYPE_ONBOARDING
        is StartCreatingWithOnboardingView.Item.Spacer -> VIEW_TYPE_SPACER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TaskViewHolder) {
            // The cast holds only because getItemViewType maps Task items to the view type that
            // creates TaskViewHolder; changing that mapping would throw ClassCastException here.
            holder.bind(items[position] as StartCreatingWithOnboardingView.Item.Task)
        } else if (holder is SpacerViewHolder) {
            holder.bind(items[position] as StartCreatingWithOnboardingView.Item.Spacer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_GO_TO_MY_TASKS -> GoToMyTasksViewHolder(parent, listener)
        VIEW_TYPE_TASK -> TaskViewHolder(parent, listener)
        // First onboarding row: the cached holder is returned and the field is set to null. Second
        // onboarding row: the field is null, so a new holder is built against the parent passed
        // here.
        VIEW_TYPE_ONBOARDING -> cachedViewHolder.takeIf { it != null }?.run {
            cachedViewHolder = null
            this
        } ?: createCachedViewHolder(parent)
        VIEW_TYPE_SPACER -> SpacerViewHolder(parent, listener)
        else -> throw UnknownViewTypeException(viewType)
    }

    fun setItems(value: List<StartCreatingWithOnboardingView.Item>) {
        items = value
        notifyDataSetChanged()
    }

    /**
     * Listener for clicks on objects in the onboarding screen
     */
    interface OnboardingClickListener :
        GoToMyTasksViewHolder.ClickListener,
        TaskViewHolder.ClickListener,
        ActionViewHolder.ClickListener,
        SpacerViewHolder.ClickListener

    companion object {
        private const val VIEW_TYPE_GO_TO_MY_TASKS = 1
        private const val VIEW_TYPE_TASK = 2
        private const val VIEW_TYPE_ONBOARDING = 3
        private const val VIEW_TYPE_SPACER = 4
    }
}
