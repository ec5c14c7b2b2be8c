/*
 * Shows a single label for ExecutorCountItem rows, built from item.count.
 */
package app.offercard

import android.view.ViewGroup
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem
import app.binding4.TitleBinding2
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class TitleViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, LayoutIds.title) {

    private val binding = TitleBinding2.bind(itemView)

    fun bindTitle(item: OffersItem.ExecutorCountItem) {
        // A fixed literal with the count interpolated rather than a string resource; for example,
        // count 3 puts 3 into the sentence.
        binding.label.text = "Предложите задание ${item.count} исполнителям:"
    }
}
