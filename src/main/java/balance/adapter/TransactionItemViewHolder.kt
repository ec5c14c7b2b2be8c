/*
 * Binds one transaction row: payment name, date and sum, plus an optional bonus line that shares
 * the sum's text colour.
 */
package balance.adapter

import android.view.ViewGroup
import app.res.refs.ItemLayouts
import app.viewbinding.main.PriceCardBinding
import com.zalmefen.balanceImpl.main.presentation.BalanceView.BalanceViewItem.Transaction
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

internal class TransactionItemViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent, ItemLayouts.TRANSACTION_ITEM) {

    private val binding = PriceCardBinding.bind(itemView)

    fun bind(item: Transaction) {
        binding.priceText.setText(item.paymentName)
        binding.subtitleText.setText(item.date)
        binding.footerText.setText(item.sum)
        // A null bonus hides the title. The else branch is needed because a recycled holder may
        // still show the previous row's bonus.
        if (item.bonusDescription != null) {
            binding.titleText.setText(item.bonusDescription)
            binding.titleText.setVisible(true)
        } else {
            binding.titleText.setVisible(false)
        }
        binding.footerText.setTextColor(item.sumColor)
        binding.titleText.setTextColor(item.sumColor)
    }
}
