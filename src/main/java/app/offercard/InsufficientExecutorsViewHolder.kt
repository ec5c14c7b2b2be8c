/*
 * Shows the insufficient-executors banner for InsufficientExecutorsWarning items, with its
 * disclosure hidden, and routes only the close tap to the listener.
 */
package app.offercard

import android.view.ViewGroup
import app.binding4.AttentionBannerBinding2
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class InsufficientExecutorsViewHolder(
    parent: ViewGroup,
    private val onInsufficientExecutorsClickListener: InsufficientExecutorsListener
) : BaseViewHolder(parent, LayoutIds.insufficientExecutors) {

    private val binding = AttentionBannerBinding2.bind(itemView)

    interface InsufficientExecutorsListener {
        fun onCloseClick()
    }

    init {
        // Configured once in init because the adapter never binds item data into this holder.
        binding.banner.setDisclosureVisible(false)
        binding.banner.onCloseClickListener = { onInsufficientExecutorsClickListener.onCloseClick() }
    }
}
