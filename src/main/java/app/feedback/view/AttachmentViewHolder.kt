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
    private var item: PhotoItem.ImageItem? = null

    /**
     * Listeners read the current item at click time, so they follow rebinding. Before the first
     * bind, clicks are ignored.
     */
    init {
        binding.imageSecond.setOnClickListener {
            item?.let { callback.onOpen(it.itemId) }
        }
        binding.imageThird.setOnClickListener {
            // Too-big images report onUnselect and all others report onSelect.
            item?.let {
                if (it.imageTooBig) {
                    callback.onUnselect(it.itemId)
                } else {
                    callback.onSelect(it.itemId)
                }
            }
        }
        binding.imageFirst.setOnClickListener {
            item?.let { callback.onDelete(it.itemId) }
        }
    }

    fun bind(item: PhotoItem.ImageItem) {
        this.item = item
        // Cleared first so a recycled row doesn't show the previous image while the new one loads.
        binding.shapeFirst.setImageDrawable(null)
        if (item.hasError) {
            ImageLoaderHolder.imageLoader.loadRemote(binding.shapeFirst, item.url)
        } else {
            ImageLoaderHolder.imageLoader.loadWithLocal(binding.shapeFirst, item.url, item.localUri)
        }
        binding.textLabel.text = if (item.imageTooBig) {
            binding.textLabel.context.getString(StringIds.attachmentTooBig)
        } else {
            binding.textLabel.context.getString(StringIds.attachmentDefault)
        }
        // Label, shapeSecond and imageThird appear only on error. imageFirst shows while loading
        // and imageSecond otherwise.
        setVisible(binding.textLabel, item.hasError)
        setVisible(binding.shapeSecond, item.hasError)
        setVisible(binding.imageSecond, !item.hasLoading)
        setVisible(binding.imageFirst, item.hasLoading)
        setVisible(binding.imageThird, item.hasError)
    }
}
