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
) : BaseViewHolder(parent = parent, layoutId = ItemLayouts.mellaRioParagraph) {

    /**
     * Bound once per holder and reused across rebinds.
     */
    private val binding = TwoTextBinding.bind(itemView)

    /**
     * The title is plain text in firstText; the description is rendered as HTML in secondText,
     * its links styled by linkStyle.
     */
    fun bind(paragraph: MellaRioView.Paragraph) {
        binding
            .firstText
            .text = paragraph.title
        binding
            .secondText
            .setHtmlText(
                html = paragraph.description,
                onLinkClickedListener = linkClickListener,
                linkStyle = paragraph.linkStyle
            )
    }
}
