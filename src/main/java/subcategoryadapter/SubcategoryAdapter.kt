package subcategoryadapter

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.utils.dpToPixels
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.presentation.SubcategoryView

/**
 * The simplified verification's subcategory rows: a "select all" header row, then a ticked or
 * unticked row a subcategory; a tap on the header asks to (un)select them all, on a row to toggle it.
 */
class SubcategoryAdapter(private val callback: Callback) : RecyclerView.Adapter<SubcategoryAdapter.Holder>() {

    interface Callback {
        fun onReloadRequested()
        fun onItemSelected(id: Long)
    }

    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)

    private var items: List<SubcategoryView.Item> = emptyList()

    fun submit(items: List<SubcategoryView.Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context).apply {
        val padding = parent.dpToPixels(16)
        setPadding(padding, padding, padding, padding)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position == 0) {
            holder.box.setText(app.businessstatus.res.StringResources.allSubcategoriesSelected)
            holder.box.isChecked = items.isNotEmpty() && items.all { it.isSelected }
            holder.box.setOnClickListener { callback.onReloadRequested() }
        } else {
            val item = items[position - 1]
            holder.box.text = item.title
            holder.box.isChecked = item.isSelected
            holder.box.setOnClickListener { callback.onItemSelected(item.id) }
        }
    }
}
