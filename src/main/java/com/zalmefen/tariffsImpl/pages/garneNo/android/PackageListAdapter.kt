/*
 * Shows a list of PackageItem in two row kinds: UnlimPackage entries become tappable
 * PackageViewHolder rows, and DiscountMessage entries become a static header. setItems swaps the
 * whole list and redraws every row. A tap on a package row reports its daysCount through
 * OnDaysSelectedListener.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.android

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import com.zalmefen.tariffsImpl.R
import app.feature.binding.SixTextBinding
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoView.PackageItem
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

internal class PackageListAdapter(
    private val callback: OnDaysSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = listOf<PackageItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so the compiler requires these two cases to cover every
        // PackageItem.
        return when (items[position]) {
            is PackageItem.UnlimPackage -> TYPE_TARIFF
            is PackageItem.DiscountMessage -> TYPE_HEADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Headers carry no data and are not bound. The cast holds because only UnlimPackage items
        // get TYPE_TARIFF, which creates PackageViewHolder.
        return when (holder) {
            is PackageViewHolder -> {
                val item = items[position] as PackageItem.UnlimPackage
                holder.bind(item)
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TARIFF -> PackageViewHolder(parent, callback)
            TYPE_HEADER -> HeaderViewHolder(parent)
            else -> throw UnknownViewTypeException(viewType)
        }
    }

    fun setItems(value: List<PackageItem>) {
        // Keeps the given list as is and rebinds every row, so a change such as a new selection
        // redraws the whole list.
        items = value
        notifyDataSetChanged()
    }

    interface OnDaysSelectedListener {
        fun onDaysSelected(daysCount: Int)
    }

    companion object {
        const val TYPE_TARIFF = 0
        const val TYPE_HEADER = 1
    }

    class HeaderViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_package_header)

    class PackageViewHolder(parent: ViewGroup, callback: OnDaysSelectedListener) : BaseViewHolder(parent, R.layout.six_text) {

        private val binding = SixTextBinding.bind(itemView)

        /**
         * The item last bound, which the click listener reads.
         */
        private var pack: PackageItem.UnlimPackage? = null

        init {
            itemView.setOnClickListener {
                // Taps count only while hasAdapterPosition() is true.
                if (hasAdapterPosition()) {
                    callback.onDaysSelected(pack!!.daysCount)
                }
            }
            // The original price is shown struck through
            binding.footerView.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        fun bind(pack: PackageItem.UnlimPackage) {
            this.pack = pack

            binding.noteView.setTextIfChanged(pack.daysText)
            binding.detailView.setTextIfChanged(pack.priceText)
            binding.labelView.setTextIfChanged(pack.pricePerDayText)

            binding.titleView.setVisible(pack.isHit)
            binding.valueView.text = pack.bonusDaysText
            // The bonus text is hidden only when it is empty, but the original price is hidden
            // when it is blank, so " " shows an empty bonus view yet hides the footer.
            binding.valueView.setVisible(pack.bonusDaysText.isNotEmpty())
            binding.footerView.text = pack.originPriceText
            binding.footerView.setVisible(pack.originPriceText.isNotBlank())
            // Marks the chosen package so the row's selected state can be styled.
            itemView.isSelected = pack.isSelected
        }
    }
}
