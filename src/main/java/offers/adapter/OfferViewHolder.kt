/*
 * Inflates a row with an image and two texts, fills it from a Badge and reports row clicks to the
 * listener.
 */
package offers.adapter

import android.view.View
import android.view.ViewGroup
import app.binding4.LinearImageTextBinding
import app.features2.R
import app.imageLoading.loadImage
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexView.Badge

class OfferViewHolder(
    parent: ViewGroup,
    private val callback: OfferClickListener
) : BaseViewHolder(parent, R.layout.linear_image_text) {
    /**
     * onClick has no arguments, so the listener is not told which badge was tapped.
     */
    interface OfferClickListener {
        fun onClick()
    }

    private var item: Badge? = null
    private val binding = LinearImageTextBinding.bind(itemView)

    init {
        // The listener is registered once when the holder is created, so rebinding the holder to
        // other items does not add listeners.
        itemView.setOnClickListener { onClick(it) }
    }

    private fun onClick(view: View) {
        callback.onClick()
    }

    fun bind(item: Badge) {
        this.item = item

        // Every field of the row is set on each bind, so a reused holder shows no values from its
        // previous item.
        binding.imageView.loadImage(item.imageUrl)
        binding.titleText.text = item.imageText
        binding.subtitleText.text = item.text
        binding.subtitleText.setTextColor(item.textColor)
        itemView.background.setTint(item.backgroundColor)
    }
}
