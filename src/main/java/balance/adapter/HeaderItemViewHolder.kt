/*
 * Binds the balance header row's totals, operation type and date range, and forwards taps on three
 * areas to an action listener.
 */
package balance.adapter

import android.view.ViewGroup
import app.res.refs.ItemLayouts
import app.viewbinding.main.CommentCellBinding
import com.zalmefen.balanceImpl.main.presentation.BalanceView.BalanceViewItem.Header
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

internal class HeaderItemViewHolder(
    parent: ViewGroup,
    private val clickListener: ItemActionListener
) : BaseViewHolder(parent, ItemLayouts.HEADER_ITEM) {

    /**
     * Declared before the init block, so it is already initialised when the click listeners are
     * attached there.
     */
    private val binding = CommentCellBinding.bind(itemView)

    fun bind(item: Header) {
        binding.titleText.setText(item.balanceTotal)
        // The subtitle is hidden when balanceWithCoupons is empty. Visibility is set on every bind
        // because holders are reused between rows.
        binding.subtitleText.setVisible(item.balanceWithCoupons.isNotEmpty())

        binding.subtitleText.setText(item.balanceWithCoupons)
        binding.commentView.setText(item.operationTypeText)
        binding.commentView.setIconRes(item.operationTypeIcon)
        binding.timeText.setText(item.fromDate)
        binding.statusText.setText(item.toDate)
    }

    init {
        // Listeners are attached once per holder, not on each bind. The comment view is primary,
        // the avatar container is secondary and the action container is tertiary.
        binding.commentView.setOnClickListener {
            clickListener.onPrimaryActionClick()
        }
        binding.avatarContainer.setOnClickListener {
            clickListener.onSecondaryActionClick()
        }
        binding.actionContainer.setOnClickListener {
            clickListener.onTertiaryActionClick()
        }
    }

    interface ItemActionListener {
        fun onSecondaryActionClick()
        fun onTertiaryActionClick()
        fun onPrimaryActionClick()
    }
}
