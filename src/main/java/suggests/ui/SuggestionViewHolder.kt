/*
 * Binds one suggestion item into a list row, sets a typeface span over each highlighted range of
 * its text, and reports clicks to a listener. bind stores the item so the row's click handler can
 * forward its text, type, id and location. A click that comes before any bind does nothing.
 */
package suggests.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import app.bootstrap.IdIds
import app.bootstrap.LayoutRes
import app.quanero.QuaneRo
import common.viewholder.BaseViewHolder
import com.zalmefen.createTaskImpl.suggests.android.TypefaceSpan
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoView
import ui.viewbinding2.ConstraintTextImageAltBinding

class SuggestionViewHolder(
    parent: ViewGroup,
    private val listener: SuggestionClickListener
) : BaseViewHolder(
    parent,
    LayoutRes.suggestItem
) {

    private var item: SoltaZoView.SuggestItem? = null

    private val highlightSpan: TypefaceSpan = TypefaceSpan(
        QuaneRo.getTypeface(
            itemView.context,
            IdIds.primaryViewId
        )
    )

    private val binding = ConstraintTextImageAltBinding.bind(itemView)

    init {
        itemView.setOnClickListener(this::onItemClick)
    }

    private fun onItemClick(view: View) {
        item?.let { item ->
            listener.onSuggestionClick(
                item.text,
                item.type,
                item.suggestId,
                item.location
            )
        }
    }

    fun bind(item: SoltaZoView.SuggestItem) {
        this.item = item
        binding.subtitleView.text = buildHighlightedText(item)
    }

    private fun buildHighlightedText(item: SoltaZoView.SuggestItem): Spannable {
        val subtitleText = SpannableStringBuilder(item.text)
        // Each highlight gets its own span object, because setting one span object again on a
        // Spannable moves it instead of adding a second range.
        item.highlights.forEach { highlight ->
            val span = TypefaceSpan(QuaneRo.getTypeface(itemView.context, IdIds.primaryViewId))
            // Example: for text "plumber" with a highlight of begin 0 and end 4, "plum" gets the
            // typeface. Begin and end must fall within the text or setSpan throws.
            subtitleText.setSpan(span, highlight.begin, highlight.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return subtitleText
    }


    interface SuggestionClickListener {
        fun onSuggestionClick(
            suggestionText: String,
            suggestionType: Int,
            suggestionId: Long,
            suggestionLocation: String?
        )
    }
}
