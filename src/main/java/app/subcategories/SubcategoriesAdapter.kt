/*
 * Renders the subcategory list with two row kinds, one select-all row and one row per subcategory,
 * choosing the view holder from the item type. setItems replaces the whole list and rebinds
 * everything. A single callback object serves clicks from both holders, which is why
 * SubcategoryCallback extends both listener interfaces.
 */
package app.subcategories

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesView

class SubcategoriesAdapter(
    private val callback: SubcategoryCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = emptyList<TasksSubcategoriesView.ListItem>()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    /**
     * Stable ids: the select-all row always gets -1 and each subcategory gets its own id. Ids must
     * therefore be unique across the list and must not equal -1.
     */
    override fun getItemId(position: Int) = when (val item = items[position]) {
        is TasksSubcategoriesView.ListItem.SelectAllSubcategories -> -1L
        is TasksSubcategoriesView.ListItem.TaskSubcategory -> item.id
    }

    override fun getItemViewType(position: Int) = when (items[position]) {
        is TasksSubcategoriesView.ListItem.SelectAllSubcategories -> VIEW_TYPE_SELECT_ALL
        is TasksSubcategoriesView.ListItem.TaskSubcategory -> VIEW_TYPE_SUBCATEGORY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_SELECT_ALL -> SelectAllViewHolder(parent, callback)
        VIEW_TYPE_SUBCATEGORY -> SubcategoryViewHolder(parent, callback)
        else -> throw UnknownViewTypeException(viewType)
    }

    /**
     * The casts rely on getItemViewType having created the holder type that matches this
     * position's item. Any other holder is ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit.let {
        when (holder) {
            is SelectAllViewHolder -> holder.bind(items[position] as TasksSubcategoriesView.ListItem.SelectAllSubcategories)
            is SubcategoryViewHolder -> holder.bind(items[position] as TasksSubcategoriesView.ListItem.TaskSubcategory)
            else -> Unit
        }
    }

    fun setItems(value: List<TasksSubcategoriesView.ListItem>) {
        items = value
        // This marks every row as changed; because stable ids are on, RecyclerView can still match
        // existing rows to items by id.
        notifyDataSetChanged()
    }

    interface SubcategoryCallback :
        SubcategoryViewHolder.SubcategoryClickListener,
        SelectAllViewHolder.SelectAllListener

    companion object {
        private const val VIEW_TYPE_SELECT_ALL: Int = 0
        private const val VIEW_TYPE_SUBCATEGORY: Int = 1
    }
}
