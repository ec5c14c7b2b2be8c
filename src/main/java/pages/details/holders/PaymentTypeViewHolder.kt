/*
 * Shows a payment method icon and caption, and turns taps on the left image into an openUrl call
 * with the bound item's help link and browser flag.
 */
package pages.details.holders

import android.view.View
import android.view.ViewGroup
import app.binding4.ImagePairBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class PaymentTypeViewHolder(
    parent: ViewGroup,
    private val paymentTypeClickListener: OnPaymentTypeClickListener
) : BaseViewHolder(parent, LayoutIds.item_details_payment_type) {
    private val binding = ImagePairBinding.bind(itemView)
    /**
     * Set by bind, so a tap before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: DetailsView.DetailsItem.PaymentTypeWithHelpItem

    init {
        binding.leftImage.setOnClickListener(::onPayButtonClick)
    }

    private fun onPayButtonClick(v: View) {
        // Reads the item at tap time, so after recycling the click uses whichever item was bound
        // last.
        paymentTypeClickListener.openUrl(item.helpUrl, item.openAsExternalBrowser)
    }

    fun bind(item: DetailsView.DetailsItem.PaymentTypeWithHelpItem) {
        this.item = item
        binding.run {
            rightImage.setImageResource(item.icon)
            captionText.text = item.methodText
        }
    }

    interface OnPaymentTypeClickListener {
        fun openUrl(url: String, openAsExternalBrowser: Boolean)
    }
}
