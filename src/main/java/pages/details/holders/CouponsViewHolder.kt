/*
 * Renders a coupon info row with an icon, a label and an optional help button. A tap on the button
 * sends the button view and the bound item's baloonText to CouponsListener. The handler reads
 * currentCoupon, so bind must run before the button can be tapped.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.HelpButtonBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.designSystem.view.HelpButton
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView
import com.zalmefen.utils.setVisible

class CouponsViewHolder(
    parent: ViewGroup,
    private val onCouponsClickListener: CouponsListener
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_coupons) {

    interface CouponsListener {
        fun onHelpClicked(helpButton: HelpButton, text: String?)
    }

    private lateinit var currentCoupon: DetailsView.DetailsItem.CouponsInfoItem

    private val binding = HelpButtonBinding.bind(itemView)

    init {
        binding.helpButton.setOnClickListener {
            onCouponsClickListener.onHelpClicked(binding.helpButton, currentCoupon.baloonText)
        }
    }

    fun bind(item: DetailsView.DetailsItem.CouponsInfoItem) {
        currentCoupon = item

        binding.iconImage.setImageResource(item.icon)
        binding.labelText.text = item.text

        // The help button shows only when baloonText is neither null nor empty, so a coupon
        // without hint text gets no button.
        binding.helpButton.setVisible(!item.baloonText.isNullOrEmpty())
    }

}
