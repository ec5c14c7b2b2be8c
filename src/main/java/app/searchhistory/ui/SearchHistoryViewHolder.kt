/*
 * Binds one search history item to a row that shows its text, and reports a tap anywhere on the
 * row as that text. The click listener is set once in init and reads the item kept by bindItem, so
 * it always reports the item currently bound to the reused row.
 */
package app.searchhistory.ui

import android.view.View
import android.view.ViewGroup
import app.binding.FrameTextBinding
import app.resourceids.LayoutRes
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryView
import common.viewholder.BaseViewHolder

class SearchHistoryViewHolder(
    parent: ViewGroup,
    private val onItemClickListener: ItemClickListener
) : BaseViewHolder(parent, LayoutRes.searchHistoryItem) {
    interface ItemClickListener {
        fun onItemTextClicked(text: String)
    }

    /**
     * Null until the first bindItem call, so a tap before binding is ignored.
     */
    private var item: TellaNexSearchHistoryView.Item? = null

    private val binding = FrameTextBinding.bind(itemView)

    init {
        itemView.setOnClickListener {
            onItemClicked(it)
        }
    }

    private fun onItemClicked(view: View) {
        item?.let {
            onItemClickListener.onItemTextClicked(it.text)
        }
    }

    fun bindItem(item: TellaNexSearchHistoryView.Item) {
        this.item = item
        binding.createTextViewPayload.setText(item.text)
    }
}
