/*
 * Lists WelvoMexView.PriceLineVo rows in a RecyclerView and reports a tapped row's periodDays
 * through onPeriodClick. setPrices swaps the whole list and rebinds every row. Each holder keeps
 * the periodDays of the row it last bound, so its click handler can report it.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.android

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding3.FrameTextsBinding
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexView.PriceLineVo
import com.zalmefen.app.modules.BackgroundRes
import app.modules.Layouts
import app.modules.MiscResourceIds
import common.viewholder.BaseViewHolder
import com.zalmefen.utils.hasAdapterPosition

class PriceAdapter(private val onPeriodClick: (Int) -> Unit) :
    RecyclerView.Adapter<PriceAdapter.PriceViewHolder>() {

    private var prices = emptyList<PriceLineVo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        return PriceViewHolder(onPeriodClick, parent)
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        holder.bind(prices[position])
    }

    fun setPrices(newPrices: List<PriceLineVo>) {
        prices = newPrices
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return prices.size
    }

    class PriceViewHolder(
        private val onPeriodClick: (Int) -> Unit,
        parent: ViewGroup
    ) : BaseViewHolder(parent, Layouts.priceItem) {

        private val binding = FrameTextsBinding.bind(itemView)
        /**
         * Set in bind, which runs before the row can be tapped; it stores periodDays, not an offer
         * count.
         */
        private var selectedOffersCount: Int? = null

        fun bind(priceVo: PriceLineVo) {
            selectedOffersCount = priceVo.periodDays
            binding.secondText.text = priceVo.periodText
            // The end drawable appears only for best sellers; passing 0 clears it on a recycled
            // holder.
            binding.secondText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (priceVo.isBestSeller) MiscResourceIds.resId else 0,
                0
            )
            binding.firstText.text = priceVo.discountText
            binding.firstText.setTextColor(priceVo.discountColor)
            binding.thirdText.text = priceVo.priceTextMinusDiscount
            if (priceVo.isSelected) {
                itemView.setBackgroundResource(BackgroundRes.selected)
            } else {
                // The background has to be cleared here because a holder reused from a selected
                // row would otherwise keep the highlight.
                itemView.background = null
            }
        }

        init {
            itemView.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            // Taps are dropped when hasAdapterPosition() is false.
            if (hasAdapterPosition()) {
                onPeriodClick.invoke(selectedOffersCount!!)
            }
        }
    }
}
