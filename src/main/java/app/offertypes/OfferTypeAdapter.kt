/*
 * Shows a fixed list of three offer types, each an image and text resource pair, binding each
 * position's item into an OfferTypeViewHolder.
 */
package app.offertypes

import activityNavigation.DrawableRes
import activityNavigation.ItemTexts
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class OfferTypeAdapter : RecyclerView.Adapter<OfferTypeViewHolder>() {

  private val items = listOf(
    OfferTypeItem(DrawableRes.offerTypeFirstImage, ItemTexts.offerTypeFirstText),
    OfferTypeItem(DrawableRes.offerTypeSecondImage, ItemTexts.offerTypeSecondText),
    OfferTypeItem(DrawableRes.offerTypeThirdImage, ItemTexts.offerTypeThirdText)
  )

  init {
    // Called in init because RecyclerView rejects this change once the adapter has observers; ids
    // come from getItemId.
    setHasStableIds(true)
  }

  override fun onBindViewHolder(holder: OfferTypeViewHolder, position: Int) {
    // position stays within 0..2 because getItemCount reports items.size.
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferTypeViewHolder {
    return OfferTypeViewHolder(parent)
  }

  override fun getItemCount(): Int = items.size

  override fun getItemId(position: Int): Long = items[position].imageId.toLong()   // imageId is unique here

  data class OfferTypeItem(
    val imageId: Int,
    val textId: Int
  )
}
