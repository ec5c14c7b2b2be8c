/*
 * Renders a receipt documents row on the same layout as the cargo cost row: the icon goes to the
 * right image and the description to the caption. A tap on the left image sends the item's helpUrl
 * through ReceiptDocumentListener.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.ImagePairBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class ReceiptDocumentsViewHolder(
    parent: ViewGroup,
    private val onDocumentsForReceiptClickListener: ReceiptDocumentListener
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_cargo_cost) {

    interface ReceiptDocumentListener {
        fun onUrlOpened(url: String)
    }

    /**
     * Set by bind and read by the click handler from init, so a tap before the first bind would
     * fail on the uninitialized lateinit property.
     */
    private lateinit var documentsItem: DetailsView.DetailsItem.DocumentsForReceiptItem

    private val binding = ImagePairBinding.bind(itemView)

    init {
        binding.leftImage.setOnClickListener {
            documentsItem.run {
                onDocumentsForReceiptClickListener.onUrlOpened(helpUrl)
            }
        }
    }

    fun bind(item: DetailsView.DetailsItem.DocumentsForReceiptItem) {
        documentsItem = item

        binding.rightImage.setImageResource(item.icon)
        binding.captionText.text = item.description
    }

}
