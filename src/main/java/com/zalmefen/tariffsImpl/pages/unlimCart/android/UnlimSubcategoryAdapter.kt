/*
 * Shows a head row followed by a mixed list of subcategories and tariffs. update sets the head and
 * items together and redraws everything; until a head is set, the adapter reports no rows even if
 * items exist. Position 0 is always the head and position n maps to items[n - 1]. View types are 1
 * for the head, 2 for a tariff and 3 for a subcategory. The holders are nested rather than inner
 * classes, so each one receives the listener through its constructor and reports the id of the
 * item it last bound.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.android

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemCategoryHeadBinding
import bindings.ItemSelectableCategoryBinding
import bindings.ItemTariffBinding
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartView.Head
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartView.Item
import com.zalmefen.utils.ViewUtils
import recycler.BaseViewHolder

class UnlimSubcategoryAdapter(
    private val listener: SubcategoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SubcategoryListener {

        fun onCategoryClick(categoryId: Long)
        fun onSubcategoryChecked(subcategoryId: Long, isChecked: Boolean)
        fun onTariffClick(tariffId: Long)
    }

    // region: Data
    private var head: Head? = null
    private var items: List<Item> = emptyList()

    /**
     * Head and items are swapped together, then the whole list is redrawn.
     */
    fun update(headItem: Head, items: List<Item>) {
        head = headItem
        this.items = items
        notifyDataSetChanged()
    }
    // endregion

    init {
        setHasStableIds(true)
    }

    // region: overridden RecyclerView.Adapter
    override fun getItemCount(): Int {
        // The extra 1 is the head row; for example, a head with 3 items gives 4 rows.
        return if (head != null) {
            1 + items.size
        } else {
            0
        }
    }

    override fun getItemId(position: Int): Long {
        return if (position == 0) {
            // Position 0 exists only when head is non-null, as getItemCount returns 0 otherwise.
            head!!.id
        } else {
            // Shifts past the head row; for example, position 3 reads items[2].
            when (val item = items[position - 1]) {
                is Item.Subcategory -> item.id
                is Item.Tariff -> item.id
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            // These numbers must match the branches in onCreateViewHolder.
            1
        } else {
            when (items[position - 1]) {
                is Item.Subcategory -> 3
                is Item.Tariff -> 2
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder is only one of these classes, so at most one branch runs. The casts hold
        // because the holder was created from the view type of the same position.
        if (holder is HeadViewHolder) {
            holder.bind(head!!)
        }
        if (holder is SubcategoryViewHolder) {
            holder.bind(items[position - 1] as Item.Subcategory)
        }
        if (holder is SubcategoryItemViewHolder) {
            holder.bind(items[position - 1] as Item.Tariff)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> HeadViewHolder(parent, listener)
            2 -> SubcategoryItemViewHolder(parent, listener)
            3 -> SubcategoryViewHolder(parent, listener)
            else -> throw UnknownViewTypeException(viewType)
        }
    }
    // endregion

    // region: HeadViewHolder
    class HeadViewHolder(
        parent: ViewGroup,
        callback: SubcategoryListener
    ) : BaseViewHolder(parent, tariffs.Layouts.itemCategoryHead) {

        private val binding = ItemCategoryHeadBinding.bind(itemView)
        /**
         * Holds -1 until the first bind, then the id of the bound head.
         */
        private var itemId = -1L
        /**
         * Set to true only during bind, so that programmatic checkbox changes are not reported as
         * user clicks.
         */
        private var suppressCallbacks = false


        init {
            // The handlers live in the companion object and get this holder passed in, so they can
            // read its binding, id and flag.
            binding.headRow.setOnClickListener { onRowClick(this, it) }
            binding.checkBox.setOnCheckedChangeListener { v, state ->
                onCheckChanged(this, callback, v, state)
            }
        }

        fun bind(subcategoryVO: Head) {
            suppressCallbacks = true
            itemId = subcategoryVO.id
            binding.titleText.setText(subcategoryVO.title)
            // setChecked fires the checkbox listener, which returns early because
            // suppressCallbacks is still true at this point.
            binding.checkBox.setChecked(subcategoryVO.checked)
            ViewUtils.setTextOrGone(binding.descriptionText, subcategoryVO.description)
            suppressCallbacks = false
        }

        private companion object {

            fun onRowClick(holder: HeadViewHolder, view: View) {
                with(holder.binding.checkBox) {
                    // Toggling the checkbox fires onCheckChanged, so tapping the row and tapping
                    // the box go through one reporting path.
                    isChecked = !isChecked
                }
            }

            fun onCheckChanged(
                holder: HeadViewHolder,
                callback: SubcategoryListener,
                view: CompoundButton,
                checked: Boolean
            ) {
                // The change is reported only when ViewUtils.hasPosition accepts the holder and no
                // bind is running.
                if (ViewUtils.hasPosition(holder) && !holder.suppressCallbacks) {
                    // Only the head id is sent, not the new checked state.
                    callback.onCategoryClick(holder.itemId)
                }
            }
        }
    }
    // endregion

    // region: SubcategoryViewHolder
    class SubcategoryViewHolder(
        parent: ViewGroup,
        callback: SubcategoryListener
    ) : BaseViewHolder(parent, tariffs.Layouts.itemSelectableCategory) {

        private lateinit var subcategory: Item.Subcategory

        private val binding = ItemSelectableCategoryBinding.bind(itemView)

        init {
            // Unlike HeadViewHolder, this holder keeps no suppression flag. The handler reads the
            // subcategory last bound, so it must not fire before the first bind, because the
            // lateinit field would throw.
            binding.selectableView.setOnCheckedChangedListener {
                if (ViewUtils.hasPosition(this)) {
                    callback.onSubcategoryChecked(subcategory.id, it)
                }
            }
        }

        fun bind(subcategoryVO: Item.Subcategory) {
            subcategory = subcategoryVO
            binding.selectableView.setTitle(subcategoryVO.title)
            binding.selectableView.setComment(subcategoryVO.comment)
            binding.selectableView.setChecked(subcategoryVO.checked)
        }
    }
    // endregion

    // region: SubcategoryItemViewHolder
    class SubcategoryItemViewHolder(
        parent: ViewGroup,
        callback: SubcategoryListener
    ) : BaseViewHolder(parent, tariffs.Layouts.itemTariff) {

        private val binding = ItemTariffBinding.bind(itemView)
        private lateinit var subcategory: Item.Tariff

        init {
            itemView.setOnClickListener {
                // Sends the id of the tariff last bound to this recycled holder.
                callback.onTariffClick(subcategory.id)
            }
        }

        fun bind(subcategoryVO: Item.Tariff) {
            subcategory = subcategoryVO
            binding.titleText.setText(subcategoryVO.title)
            binding.descriptionText.setText(subcategoryVO.description)
        }
    }
    // endregion
}
