/*
 * Shows one header row followed by the subcategory rows, so every position above 0 maps to
 * items[position - 1]. Nothing is shown until setItems supplies a head: getItemCount returns 0
 * while headItem is null, and that keeps the headItem!! reads in binding and in ids from running
 * early. A header tap toggles a check box that reports onAllCategorySelected, Active rows report
 * onTariffClick, and Selectable rows report onSubcategoryChecked with their new state. The holders
 * are nested rather than inner classes and receive the listener explicitly.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.tariffsImpl.R
import app.feature.binding.CheckBoxCommentBinding
import app.feature.binding.CheckBoxItemBinding
import com.zalmefen.tariffsImpl.databinding.ImageTextBinding
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartView
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

internal class SubcategoryAdapter(private val listener: Listener) :
   RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   private var headItem: UnlimCartView.SubcategoryHead? = null
   private var items: List<UnlimCartView.SubcategoryItem> = emptyList()

   init {
      setHasStableIds(true)
   }

   // View types: 1 - header, 2 - active subcategory, 3 - selectable subcategory
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return when (viewType) {
         1 -> HeaderViewHolder(parent, listener)
         2 -> SubcategoryViewHolder(parent, listener)
         3 -> ToggleViewHolder(parent, listener)
         else -> throw UnknownViewTypeException(viewType)
      }
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // Exactly one of these checks matches, because onCreateViewHolder built the holder from
      // getItemViewType. The casts below depend on that same mapping, and position - 1 skips the
      // header.
      if (holder is HeaderViewHolder) {
         holder.bind(headItem!!)
      }
      if (holder is SubcategoryViewHolder) {
         holder.bind(items[position - 1] as UnlimCartView.SubcategoryItem.Active)
      }
      if (holder is ToggleViewHolder) {
         holder.bind(items[position - 1] as UnlimCartView.SubcategoryItem.Selectable)
      }
   }

   override fun getItemCount() =
      if (headItem != null) items.size + 1 else 0

   override fun getItemViewType(position: Int): Int {
      // Position 0 is always the header, and position 2, for example, reads items[1].
      return if (position == 0) 1
      else when (items[position - 1]) {
         is UnlimCartView.SubcategoryItem.Active -> 2
         is UnlimCartView.SubcategoryItem.Selectable -> 3
      }
   }

   override fun getItemId(position: Int): Long {
      // The header's id is its categoryId, Active rows use tariffId and Selectable rows use
      // subcategoryId; with stable ids, RecyclerView expects all of these to be distinct across
      // the list.
      return if (position == 0) headItem!!.categoryId else when (val item = items[position - 1]) {
         is UnlimCartView.SubcategoryItem.Active -> item.tariffId
         is UnlimCartView.SubcategoryItem.Selectable -> item.subcategoryId
      }
   }

   fun setItems(head: UnlimCartView.SubcategoryHead, subcategories: List<UnlimCartView.SubcategoryItem>) {
      headItem = head
      items = subcategories
      notifyDataSetChanged()
   }

   class HeaderViewHolder(parent: ViewGroup, private val listener: Listener) : BaseViewHolder(parent, R.layout.check_box_item) {

      private val binding = CheckBoxItemBinding.bind(itemView)

      /**
       * True while bind pushes state into the views, so the programmatic isChecked change is not
       * reported back as a user selection.
       */
      private var isUpdating = false
      /**
       * Holds -1 until the first bind copies the head's categoryId.
       */
      private var categoryId: Long = -1

      init {
         binding.layout.setOnClickListener {
            // A tap anywhere on the row flips the check box, and that change then reaches the
            // checked-change listener below instead of calling the listener directly.
            binding.checkBox.isChecked = !binding.checkBox.isChecked
         }
         // Reports only changes made outside bind, and only while hasAdapterPosition() holds. Just
         // categoryId is passed on, not the new checked state.
         binding.checkBox.setOnCheckedChangeListener { _, _ ->
            if (hasAdapterPosition() && !isUpdating) {
               listener.onAllCategorySelected(categoryId)
            }
         }
      }

      fun bind(headItem: UnlimCartView.SubcategoryHead) {
         isUpdating = true
         categoryId = headItem.categoryId
         binding.titleView.text = headItem.description
         binding.checkBox.isChecked = headItem.isSelected
         binding.subtitleView.setVisible(headItem.hasDiscount)
         binding.subtitleView.text = headItem.discountText
         isUpdating = false
      }
   }

   class SubcategoryViewHolder(parent: ViewGroup, private val listener: Listener) : BaseViewHolder(parent, R.layout.image_text) {

      private val binding = ImageTextBinding.bind(itemView)

      private var subcategory: UnlimCartView.SubcategoryItem.Active? = null

      init {
         itemView.setOnClickListener {
            // Reads the item set by bind with !!, so a click depends on bind having run first.
            listener.onTariffClick(subcategory!!.tariffId)
         }
      }

      fun bind(item: UnlimCartView.SubcategoryItem.Active) {
         subcategory = item
         binding.valueView.text = item.name
         binding.titleView.text = item.description
      }
   }

   class ToggleViewHolder(parent: ViewGroup, private val listener: Listener) : BaseViewHolder(parent, R.layout.check_box_comment) {
      private val binding = CheckBoxCommentBinding.bind(itemView)

      private var subcategory: UnlimCartView.SubcategoryItem.Selectable? = null

      init {
         // Passes the new checked state along with the bound subcategoryId. subcategory is read
         // with !!, so this also relies on bind having run first.
         binding.checkBoxCommentView.onCheckedChangedListener = { isChecked ->
            if (hasAdapterPosition()) {
               listener.onSubcategoryChecked(subcategory!!.subcategoryId, isChecked)
            }
         }
      }

      fun bind(item: UnlimCartView.SubcategoryItem.Selectable) {
         subcategory = item
         binding.checkBoxCommentView.title = item.name
         binding.checkBoxCommentView.comment = item.description
         binding.checkBoxCommentView.setChecked(item.isSelected)
      }
   }

   interface Listener {
      fun onTariffClick(tariffId: Long)
      fun onAllCategorySelected(categoryId: Long)
      fun onSubcategoryChecked(subcategoryId: Long, isChecked: Boolean)
   }
}
