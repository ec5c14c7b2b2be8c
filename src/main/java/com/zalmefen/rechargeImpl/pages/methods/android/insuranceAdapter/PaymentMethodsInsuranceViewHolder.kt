/*
 * Binds one insurance option row: a checkbox with title and comment, plus text with a clickable
 * link. Checkbox changes and link clicks go to an InsuranceActionListener.
 */
package com.zalmefen.rechargeImpl.pages.methods.android.insuranceAdapter

import adapter.BaseRecyclerViewHolder
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalmefen.rechargeImpl.R
import com.zalmefen.rechargeImpl.databinding.FpRechargeItemInsuranceBinding
import com.zalmefen.rechargeImpl.pages.methods.android.insuranceAdapter.InsuranceAdapterModels.InsuranceItem
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.setLinkedText

internal class PaymentMethodsInsuranceViewHolder(
    parent: ViewGroup,
    onClickListener: InsuranceActionListener
) : BaseRecyclerViewHolder(parent, R.layout.fp_recharge_item_insurance) {

    private val listener: InsuranceActionListener = onClickListener
    private val binding: FpRechargeItemInsuranceBinding = FpRechargeItemInsuranceBinding.bind(itemView)

    /**
     * The check listener is attached once in init, so the current item id is kept here. This way a
     * recycled holder reports the id of the item it now shows. It stays 0 until the first bind.
     */
    private var savedId: Long = 0

    init {
        with(binding) {
            checkboxInsuranceView.setOnCheckedChangedListener { isChecked ->
                listener.onItemChecked(savedId, isChecked)
            }
        }
    }

    fun bind(item: InsuranceItem) {
        // Updated before setChecked, so any check callback fired from here carries this item's id.
        savedId = item.id
        val linkStyle = LinkStyle(
            LinkStyle.LinkType.NORMAL,
            ContextCompat.getColor(itemView.context, R.color.uiAppColorLTTextLink)
        )

        with(binding) {
            with(checkboxInsuranceView) {
                setTitle(item.title)
                setComment(item.comment)
                setChecked(item.checked)
            }
            // The click lambda captures this item's link, so rebinding replaces it with the new
            // item's link.
            textInsuranceView.setLinkedText(
                item.text,
                { listener.onLinkClicked(item.link) },
                linkStyle
            )
        }
    }

    interface InsuranceActionListener {
        fun onItemChecked(itemId: Long, checked: Boolean)
        fun onLinkClicked(link: String)
    }
}
