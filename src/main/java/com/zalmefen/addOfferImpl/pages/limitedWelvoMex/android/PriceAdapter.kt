/*
 * Lists price lines, showing three texts and the selected state for each row. Tapping a row passes
 * that row's offersCount to the callback from the fragment. setPrices replaces the whole list and
 * redraws every row.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding3.ConstraintTextsBinding
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexView.PriceLineVo
import com.zalmefen.utils.hasAdapterPosition
import app.modules.Layouts
import common.viewholder.BaseViewHolder

class PriceAdapter(
    private var prices: List<PriceLineVo>,
    private val onPeriodClickListener: (Int) -> Unit
) : RecyclerView.Adapter<PriceAdapter.PriceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder =
        PriceViewHolder(parent, onPeriodClickListener)

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        holder.bind(prices[position])
    }

    override fun getItemCount(): Int = prices.size

    fun setPrices(newPrices: List<PriceLineVo>) {
        prices = newPrices
        // Rebinds all rows without diffing, so row changes are not animated.
        notifyDataSetChanged()
    }

    class PriceViewHolder(
        parent: ViewGroup,
        private val onPeriodClick: (Int) -> Unit
    ) : BaseViewHolder(parent, Layouts.itemLimitedPackagePrice) {

        /**
         * Set in bind to the offersCount of the item last bound; the click handler reads it here
         * because the holder has no reference to the adapter's list.
         */
        private var selectedPeriod: Int? = null

        private val binding = ConstraintTextsBinding.bind(itemView)

        init {
            itemView.setOnClickListener(::handleItemClick)
        }

        private fun handleItemClick(view: View) {
            // Ignores the click when hasAdapterPosition returns false.
            if (hasAdapterPosition()) onPeriodClick(selectedPeriod!!)
        }

        fun bind(priceVo: PriceLineVo) {
            selectedPeriod = priceVo.offersCount
            binding.firstText.text = priceVo.offersCountText
            binding.secondText.text = priceVo.priceForOfferText
            binding.thirdText.text = priceVo.priceForPackText
            // Sets the view's selected state, which is what marks the chosen row.
            itemView.isSelected = priceVo.isSelected
        }
    }
}
