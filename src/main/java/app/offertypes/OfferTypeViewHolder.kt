/*
 * Uses ItemLayouts.offerTypeItem via BaseViewHolder, binds its view once and fills the icon and
 * label from an OfferTypeItem's resource ids.
 */
package app.offertypes

import activityNavigation.ItemLayouts
import android.view.ViewGroup
import app.view.binding.IconTextBinding
import common.viewholder.BaseViewHolder

class OfferTypeViewHolder(
  parent: ViewGroup

) : BaseViewHolder(parent, ItemLayouts.offerTypeItem) {

  private val binding = IconTextBinding.bind(itemView)

  fun bind(item: OfferTypeAdapter.OfferTypeItem) {
    binding.icon.setImageResource(item.imageId)
    binding.label.setText(item.textId)
  }
}
