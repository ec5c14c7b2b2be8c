/*
 * Shows a map image inside a bordered view and reports taps on it through MapListener. The image
 * comes in separately through showMap, not through a bind method.
 */
package pages.details.holders

import android.graphics.Bitmap
import android.view.ViewGroup
import app.binding4.DetailsBorderBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class MapViewHolder(
    parent: ViewGroup,
    clickListener: MapListener
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_map) {

    interface MapListener {
        fun onMapClicked()
    }

    private val binding = DetailsBorderBinding.bind(itemView)

    init {
        binding.borderView.setOnClickListener {
            clickListener.onMapClicked()
        }
    }

    /**
     * A null bitmap clears the image.
     */
    fun showMap(mapBitmap: Bitmap?) {
        binding.borderView.setImageBitmap(mapBitmap)
    }

}
