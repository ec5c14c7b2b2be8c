/*
 * Shows a promo row in the reviews list: bind puts a WarningMessage's message into the text view,
 * and a tap on the image view calls PromoActionListener.onActionClick. The click listener is set
 * once in init, since it needs no item data.
 */
package reviews.view

import android.view.ViewGroup
import app.binding4.ImageTextBinding
import app.features2.LayoutIds
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView
import common.viewholder.BaseViewHolder

class ReviewsPromoViewHolder(
    parent: ViewGroup,
    onClickListener: PromoActionListener
) : BaseViewHolder(parent, LayoutIds.itemReviewsPromo) {

    /**
     * View binding of the item layout.
     */
    private val binding = ImageTextBinding.bind(itemView)

    interface PromoActionListener {
        fun onActionClick()
    }

    init {
        binding.imageView.setOnClickListener {
            onClickListener.onActionClick()
        }
    }

    /**
     * Bind promo to the view holder views.
     * @param item Promo.
     */
    fun bind(item: PelneVelView.DetailsItem.WarningMessage) {
        binding.textView.text = item.message
    }
}
