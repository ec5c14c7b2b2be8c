/*
 * Shows an offered-task banner as an icon plus a title rendered with a link, and sends taps to the
 * action callback with the banner's id. bind stores the item and builds the text. The badge and
 * label click handlers read the stored item at tap time, so they act on whatever was bound last.
 */
package app.tellanex.holders

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.IconTitleBinding
import app.imageLoading.loadImage
import app.resourceids.ColorIds
import app.features2.LayoutIds
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListView.TaskListItem.OfferedTaskBanner
import com.zalmefen.utils.HtmlLinkFormatter
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.hasAdapterPosition
import common.viewholder.BaseViewHolder

class ActionLinkHolder(
    parent: ViewGroup,
    private val callback: HolderCallbacks.ActionCallback,
) : BaseViewHolder(parent, LayoutIds.icon_title) {

    private val binding = IconTitleBinding.bind(itemView)
    /**
     * Null until the first bind; while it is null, the click handlers do nothing.
     */
    private var item: OfferedTaskBanner? = null

    fun bind(item: OfferedTaskBanner) {
        this.item = item

        // The link lambda captures the item from this bind, so that item's id goes to
        // onSecondaryAction.
        val string = HtmlLinkFormatter.format(
            item.title,
            { callback.onSecondaryAction(item.id) },
            LinkStyle(
                type = LinkStyle.LinkType.NORMAL,
                color = ContextCompat.getColor(itemView.context, ColorIds.link)
            )
        )

        binding.label.text = string
        binding.icon.loadImage(item.categoryIconUrl)
    }

    private fun onActionClick() {
        val item = item
        if (item != null && hasAdapterPosition)
            callback.onPrimaryAction(item.id)
    }

    private fun onSecondaryClick() {
        val item = item
        if (item != null && hasAdapterPosition)
            callback.onSecondaryAction(item.id)
    }

    init {
        // Runs once when the holder is constructed, before any bind.
        callback.onAttach()
        binding.badge.setOnClickListener { onActionClick() }
        binding.label.setOnClickListener { onSecondaryClick() }
    }
}
