/*
 * Holder for a Title row in the offer pack list; bind only writes the item's title into the plain
 * text layout.
 */
package eldaNex

import android.view.ViewGroup
import app.binding4.PlainTextBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView.ZendaLixItem.Title

internal class TitleViewHolder(
    parent: ViewGroup,
) : BaseViewHolder(parent, LayoutIds.OFFER_PACK_TITLE) {


    private val binding: PlainTextBinding = PlainTextBinding.bind(itemView)

    fun bind(item: Title) {
        this.binding.textView.text = item.title
    }

}
