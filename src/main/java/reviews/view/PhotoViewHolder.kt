/*
 * Shows one photo URL in a rounded image and loads it through the image loader from
 * ImageLoaderHolder, with a placeholder drawable.
 */
package reviews.view

import android.view.ViewGroup
import app.features2.R
import com.zalmefen.utils.dpToPixels
import common.viewholder.BaseViewHolder
import app.imageLoading.ImageLoaderHolder
import app.binding4.AvatarImageBinding

class PhotoViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.avatar_image) {
    private val binding = AvatarImageBinding.bind(itemView)

    fun bindPhoto(url: String) {

        with(binding.image) {
            // The 8 dp corner radius is applied again on every bind and converted to pixels for
            // the current display.
            shapeAppearanceModel = shapeAppearanceModel
                .toBuilder()
                .setAllCorners(0, itemView.dpToPixels(8).toFloat())
                .build()
        }

        ImageLoaderHolder.getImageLoader().load(
            imageView = binding.image,
            url = url,
            placeHolder = R.drawable.photo_placeholder
        )

    }

}
