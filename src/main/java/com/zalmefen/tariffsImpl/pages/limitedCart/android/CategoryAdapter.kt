/*
 * Shows cart categories in a RecyclerView with two row kinds. Active items use the category layout
 * and report taps as tariff selections. Selectable items use a checkbox row and report check
 * changes. setItems replaces the whole list, and both the view type and the stable id of a row
 * come from the item's sealed subtype, so the casts in onBindViewHolder depend on those mappings
 * agreeing.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartView.Category
import app.feature.binding.CheckBoxCommentBinding
import databinding.ItemCategoryBinding
import app.registrar.alt.LayoutRes
import common.viewholder.BaseViewHolder

internal class CategoryAdapter(
    private val listener: CategoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Category> = emptyList()

    init {
        // Stable ids come from getItemId: tariffId for Active items and id for Selectable ones, so
        // ids are expected to be unique across both kinds.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = when (val item = items[position]) {
        is Category.Active -> item.tariffId
        is Category.Selectable -> item.id
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Category.Active -> ViewType.CATEGORY
        is Category.Selectable -> ViewType.TARIFF
    }

    /**
     * getItemViewType only produces the two ViewType values; any other value throws
     * UnknownViewTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ViewType.CATEGORY -> CategoryViewHolder(parent)
        ViewType.TARIFF -> TariffViewHolder(parent)
        else -> throw UnknownViewTypeException(viewType)
    }

    /**
     * Each cast matches the holder type that getItemViewType chose for the same position; a holder
     * of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            holder.bind(items[position] as Category.Active)
        } else if (holder is TariffViewHolder) {
            holder.bind(items[position] as Category.Selectable)
        }
    }

    fun setItems(value: List<Category>) {
        items = value
        // Every update rebinds all rows, with no diffing.
        notifyDataSetChanged()
    }

    interface CategoryListener {
        fun onCategoryChecked(categoryId: Long, checked: Boolean)
        fun onTariffSelected(tariffId: Long)
    }

    object ViewType {
        const val CATEGORY = 1
        const val TARIFF = 2
    }

    inner class CategoryViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, LayoutRes.itemCategory) {
        private val binding = ItemCategoryBinding.bind(itemView)

        init {
            // The listener reads category at click time, so it reports whichever item was last
            // bound to this reused holder.
            itemView.setOnClickListener { listener.onTariffSelected(category.tariffId) }
        }

        private lateinit var category: Category.Active

        fun bind(categoryVO: Category.Active) {
            category = categoryVO
            binding.valueView.text = categoryVO.name
            binding.titleView.text = categoryVO.description
        }
    }

    inner class TariffViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, LayoutRes.itemCheckBoxComment) {
        private val binding = CheckBoxCommentBinding.bind(itemView)

        init {
            // Check changes report the id of the last bound Selectable item together with the new
            // checked state.
            binding.checkBoxCommentView.onCheckedChangedListener = { checked ->
                listener.onCategoryChecked(tariff.id, checked)
            }
        }

        private lateinit var tariff: Category.Selectable

        fun bind(categoryVO: Category.Selectable) {
            this.tariff = categoryVO
            binding.checkBoxCommentView.title = categoryVO.name
            binding.checkBoxCommentView.comment = categoryVO.description
            binding.checkBoxCommentView.setChecked(categoryVO.isSelected)
        }
    }
}
