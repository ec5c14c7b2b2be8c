/*
 * Shows a TotalDistanceItem's distance string in a single text view. Nothing is stored and no
 * clicks are handled.
 */
package pages.details.holders

import android.view.ViewGroup
import app.binding4.TextViewBinding
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView

class NoteTextViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent = parent, layoutId = LayoutIds.item_details_note_text) {

    private val binding = TextViewBinding.bind(itemView)

    fun bind(item: DetailsView.DetailsItem.TotalDistanceItem) {
        binding.textView.text = item.distance
    }

}
