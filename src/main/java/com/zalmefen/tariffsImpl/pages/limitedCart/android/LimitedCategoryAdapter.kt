/*
 * Shows a flat list of LimitedCartView items in a RecyclerView: categories as checkable rows and
 * tariffs as clickable rows. setCategories replaces the list and redraws it. getItemViewType maps
 * Category to 2 and Tariff to 1, and these numbers choose both the holder that onCreateViewHolder
 * builds and the subtype that onBindViewHolder casts to. Each holder reports user actions to the
 * CategoryListener, using the id of the item it last bound.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemSelectableCategoryBinding
import bindings.ItemTariffBinding
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartView
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartView.Item.Category
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartView.Item.Tariff
import recycler.BaseViewHolder

class LimitedCategoryAdapter(
    private val listener: CategoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CategoryListener {

        fun onTariffSelected(tariffId: Long)
        fun onCategoryChecked(categoryId: Long, checked: Boolean)
    }

    init {
        // Stable ids come from getItemId, which uses category and tariff ids alike, so a category
        // and a tariff with the same id number would collide.
        setHasStableIds(true)
    }

    private var categories: List<LimitedCartView.Item> = emptyList()

    fun setCategories(value: List<LimitedCartView.Item>) {
        categories = value
        // The whole list is redrawn with no diffing, so no item animations run.
        notifyDataSetChanged()
    }

    // region: overridden
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemId(position: Int): Long {
        // The when has no else branch, so it compiles only if Category and Tariff cover every Item
        // subtype.
        return when (val item = categories[position]) {
            is Category -> item.id
            is Tariff -> item.id
        }
    }

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the branches in onCreateViewHolder, or creation throws
        // UnknownViewTypeException.
        return when (categories[position]) {
            is Category -> 2
            is Tariff -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type follows the view type of the same position, so each cast matches the
        // item. For example, a Tariff gives type 1, which creates a CategoryViewHolder, which is
        // then bound as a Tariff.
        when (holder) {
            is CategoryViewHolder -> holder.bind(categories[position] as Tariff)
            is SelectableCategoryViewHolder -> holder.bind(categories[position] as Category)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CategoryViewHolder(parent)
            2 -> SelectableCategoryViewHolder(parent)
            else -> throw UnknownViewTypeException(viewType)
        }
    }
    // endregion

    inner class SelectableCategoryViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder(parent, tariffs.Layouts.itemSelectableCategory) {

        private val binding = ItemSelectableCategoryBinding.bind(itemView)

        private lateinit var category: Category

        init {
            // The listener is set once per holder and reads whichever category was bound last, so
            // a recycled holder reports the id of its current item.
            binding.selectableView.setOnCheckedChangedListener { checked ->
                listener.onCategoryChecked(category.id, checked)
            }
        }

        fun bind(categoryVO: Category) {
            category = categoryVO
            binding.selectableView.setTitle(categoryVO.title)
            binding.selectableView.setComment(categoryVO.comment)
            binding.selectableView.setChecked(categoryVO.checked)
        }
    }

    inner class CategoryViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder(parent, tariffs.Layouts.itemTariff) {

        private val binding = ItemTariffBinding.bind(itemView)

        private lateinit var category: Tariff

        init {
            itemView.setOnClickListener {
                // Sends the id of the tariff last bound to this recycled holder.
                listener.onTariffSelected(category.id)
            }
        }

        fun bind(categoryVO: Tariff) {
            category = categoryVO
            binding.titleText.setText(categoryVO.title)
            binding.descriptionText.setText(categoryVO.description)
        }
    }
}
