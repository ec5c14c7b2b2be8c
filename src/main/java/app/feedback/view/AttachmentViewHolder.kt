/*
 * Shows one image attachment in a list. bind stores the PhotoItem.Image, loads its picture and
 * shows or hides the label, overlay and three buttons by the item's error and loading flags. Click
 * listeners are set once in init and read the stored item, so taps before the first bind do
 * nothing and later taps report the id of the most recently bound item.
 */
package app.feedback.view

import android.view.ViewGroup
import app.binding5.AnimatedAvatarBinding
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackView.PhotoItem
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import finishtask.LayoutIds
import finishtask.StringIds

internal class AttachmentViewHolder(
    parent: ViewGroup,
    private val callback: AttachmentListener,
) : BaseViewHolder(parent, LayoutIds.feedbackAttachmentItem) {

    interface AttachmentListener {
        fun onOpen(id: String)
        fun onSelect(id: String)
        fun onUnselect(id: String)
        fun onDelete(id: String)
    }

    private val binding: AnimatedAvatarBinding = AnimatedAvatarBinding.bind(itemView)
    private var item: PhotoItem.Image? = null

    init {
        binding.imageSecond.setOnClickListener {
            item?.let { callback.onOpen(it.id) }
        }
        // Toggle: an item flagged imageToBig reports onUnselect, any other reports onSelect.
        binding.imageThird.setOnClickListener {
            item?.let {
                if (it.imageToBig) {
                    callback.onUnselect(it.id)
                } else {
                    callback.onSelect(it.id)
                }
            }
        }
        binding.imageFirst.setOnClickListener {
            item?.let { callback.onDelete(it.id) }
        }
    }

    fun bind(item: PhotoItem.Image) {
        this.item = item
        // Clearing first keeps a recycled view from showing the previous item's picture while the
        // new load runs.
        binding.shapeFirst.setImageDrawable(null)
        // Items with an error load only from url; otherwise the loader also gets localUri as a
        // fallback.
        if (item.hasError) {
            ImageLoaderHolder.loadImageOrPlaceholder(binding.shapeFirst, item.url)
        } else {
            ImageLoaderHolder.getImageLoader().loadWithFallback(binding.shapeFirst, item.url, item.localUri)
        }
        // The text is chosen by imageToBig but is visible only when hasError is set.
        binding.textLabel.text = if (item.imageToBig) {
            binding.textLabel.context.getString(StringIds.attachmentTooBig)
        } else {
            binding.textLabel.context.getString(StringIds.attachmentDefault)
        }
        binding.textLabel.setVisible(item.hasError)
        binding.shapeSecond.setVisible(item.hasError)
        // imageSecond and imageFirst are shown in opposite loading states: while loading, only
        // imageFirst, which deletes, is visible.
        binding.imageSecond.setVisible(!item.hasLoading)
        binding.imageFirst.setVisible(item.hasLoading)
        binding.imageThird.setVisible(item.hasError)
    }
}
