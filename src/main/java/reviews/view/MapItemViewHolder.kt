/*
 * Shows the map snapshot as a rounded image and reports any tap on it through
 * MapClickListener.onMapClick, which carries no item data.
 */
package reviews.view

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.features2.R
import com.zalmefen.utils.dpToPixels
import common.viewholder.BaseViewHolder
import app.binding4.ShapeImageBinding

class MapItemViewHolder(
    parent: ViewGroup,
    private val clickListener: MapClickListener
) : BaseViewHolder(parent, R.layout.shape_image) {

    interface MapClickListener {
        fun onMapClick()
    }

    private val binding = ShapeImageBinding.bind(itemView)

    init {
        binding.imageView.setOnClickListener { onMapClicked(it) }
    }

    fun bindMap(mapSnapshot: Bitmap?) {
        with(binding.imageView) {
            // The 24 dp corner radius, converted to pixels, is applied again on every bind. A null
            // snapshot clears the image.
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setAllCorners(0, itemView.dpToPixels(24).toFloat())
                .build()
        }
        binding.imageView.setImageBitmap(mapSnapshot)
    }

    private fun onMapClicked(v: View) {
        clickListener.onMapClick()
    }

}
