package com.zalmefen.balanceImpl.about.android

import app.balance.about2.MellaRioView
import android.view.ViewGroup
import app.res.refs.ItemLayouts
import app.viewbinding.main.TwoTextBinding
import com.zalmefen.utils.setHtmlText
import common.viewholder.BaseViewHolder

class MellaRioViewHolder(
    parent: ViewGroup,
    private val linkClickListener: (link: String) -> Unit,
) : BaseViewHolder(parent = parent, resource = ItemLayouts.mellaRioParagraph) {

    /**
     * Bound once per holder and reused across rebinds.
     */
    private val binding = TwoTextBinding.bind(itemView)

    /**
     * Title is rendered as HTML in firstText, with description passed as orientation. secondText
     * shows linkStyle as plain text.
     */
    fun bind(paragraph: MellaRioView.Paragraph) {
        binding
            .secondText
            .text = paragraph.linkStyle
        binding
            .firstText
            .setHtmlText(
                text = paragraph.title,
                linkClickListener = linkClickListener,
                orientation = paragraph.description
            )
    }
}
