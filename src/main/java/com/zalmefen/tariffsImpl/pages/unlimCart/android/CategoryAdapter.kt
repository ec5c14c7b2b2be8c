/*
 * Shows a flat list of category rows, choosing one of two row layouts from the subtype of each
 * UnlimCartView.CategoryItem. getItemViewType, onCreateViewHolder and onBindViewHolder must keep
 * the same 1/2 mapping, because binding casts the holder back by subtype. Row clicks go out
 * through Listener: Active rows report their tariffId via onTariffClick, and Selectable rows
 * report their id via onCategoryClick.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.databinding.ImageTextBinding
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartView
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setTextIfChanged
import common.viewholder.BaseViewHolder

internal class CategoryAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<UnlimCartView.CategoryItem> = emptyList()

    init {
        // getItemId supplies the ids; with stable ids on, RecyclerView expects each id to be
        // distinct within the list.
        setHasStableIds(true)
    }

    // View types: 1 - active category, 2 - selectable category
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CategoryViewHolder(parent)
            2 -> TariffViewHolder(parent)
            else -> throw UnknownViewTypeException(viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because getItemViewType gave this position's subtype the type that
        // built the holder. For example, an Active item gives type 1, so a CategoryViewHolder is
        // created and then cast back here.
        when (val item = items[position]) {
            is UnlimCartView.CategoryItem.Active -> (holder as CategoryViewHolder).bind(item)
            is UnlimCartView.CategoryItem.Selectable -> (holder as TariffViewHolder).bind(item)
        }.exhaustive
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is UnlimCartView.CategoryItem.Active -> 1
            is UnlimCartView.CategoryItem.Selectable -> 2
        }
    }

    override fun getItemCount() =
        items.size

    override fun getItemId(position: Int): Long {
        // Active rows use tariffId and Selectable rows use id, so an Active row and a Selectable
        // row with the same number would give duplicate ids.
        return when (val item = items[position]) {
            is UnlimCartView.CategoryItem.Active -> item.tariffId
            is UnlimCartView.CategoryItem.Selectable -> item.id
        }
    }

    fun setItems(value: List<UnlimCartView.CategoryItem>) {
        // Replaces the whole list with no diffing; stable ids let RecyclerView keep matching rows
        // by id across this full refresh.
        items = value
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.image_text) {
        private val binding = ImageTextBinding.bind(itemView)

        /**
         * Set by bind and read with !! by the click listener installed once in init, so a click
         * relies on bind having run first.
         */
        private var category: UnlimCartView.CategoryItem.Active? = null

        init {
            itemView.setOnClickListener {
                listener.onTariffClick(category!!.tariffId)
            }
        }

        fun bind(item: UnlimCartView.CategoryItem.Active) {
            category = item
            binding.valueView.text = item.name
            binding.titleView.text = item.description
        }
    }

    inner class TariffViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.cell_comment) {
        private val commentView = itemView.findViewById<CellCommentView>(R.id.commentView)

        /**
         * Same pattern as CategoryViewHolder, except that the listener sits on commentView rather
         * than on the whole row.
         */
        private var selectable: UnlimCartView.CategoryItem.Selectable? = null

        init {
            commentView.setOnClickListener {
                listener.onCategoryClick(selectable!!.id)
            }
        }

        fun bind(item: UnlimCartView.CategoryItem.Selectable) {
            selectable = item
            commentView.setTextIfChanged(item.name)
        }
    }

    interface Listener {
        fun onCategoryClick(categoryId: Long)
        fun onTariffClick(tariffId: Long)
    }
}
