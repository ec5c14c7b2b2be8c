/*
 * Binds one place row. bindPlace stores the item and sets its name as the cell text, bolding the
 * first case-insensitive match of the query. Clicks report the stored item to the listener only
 * while hasAdapterPosition returns true.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.android

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.ViewGroup
import com.zalmefen.torteDor.R
import app.binding.CellCommentBinding
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressView
import com.zalmefen.utils.hasAdapterPosition
import common.viewholder.BaseViewHolder

internal class PlaceViewHolder(parent: ViewGroup, onPlaceSelectedListener: AddressListAdapter.OnPlaceSelectedListener) :
    BaseViewHolder(parent, R.layout.cell_comment) {

    private val binding = CellCommentBinding.bind(itemView)

    private lateinit var place: FilterAddressView.PlaceItem

    init {
        itemView.setOnClickListener {
            if (hasAdapterPosition()) {
                onPlaceSelectedListener.onPlaceSelected(place)
            }
        }
    }

    private fun highlightQuery() {
        // Example: the name "Main Street" with the query "street" gives index 5, so characters 5
        // to 11 are bolded. An empty query matches at 0 with zero length. When there is no match,
        // the plain name is shown.
        val index = place.name.indexOf(place.query, 0, true)

        if (index != -1) {
            val spannable = SpannableStringBuilder(place.name)
            val span = StyleSpan(Typeface.BOLD)
            spannable.setSpan(span, index, index + place.query.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.commentCell.setText(spannable)
        } else {
            binding.commentCell.setText(place.name)
        }
    }

    /**
     * This must run before any click, because the click listener reads the lateinit place.
     */
    fun bindPlace(place: FilterAddressView.PlaceItem) {
        this.place = place
        highlightQuery()
    }
}
