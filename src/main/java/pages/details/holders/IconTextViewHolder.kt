/*
 * Shows an address row with a marker icon and the address text, with the icon drawn in blue by the
 * shared MarkerDrawables.
 */
package pages.details.holders

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding4.IconBadgeBinding
import app.features2.ColorRes
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.android.MarkerDrawables
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class IconTextViewHolder(
    parent: ViewGroup,
    private val iconFactory: MarkerDrawables
) : BaseViewHolder(parent, LayoutIds.item_details_address) {

    /**
     * Resolved once per holder, not per bind, and reused across recycling.
     */
    private val color = ContextCompat.getColor(itemView.context, ColorRes.blue)
    private val binding = IconBadgeBinding.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.AddressItem) {
        // A row with a pinLetter gets a lettered marker, while a null pinLetter falls through the
        // elvis to the plain badge.
        val drawable = item.pinLetter?.let {
            iconFactory.createLetterDrawable(it, color)
        } ?: iconFactory.createBadgeDrawable(color)
        binding.iconImage.setImageDrawable(drawable)
        binding.labelText.text = item.addressText
    }
}
