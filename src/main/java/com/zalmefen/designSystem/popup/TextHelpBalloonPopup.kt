/*
 * Shows one message in a help balloon: it inflates a fixed layout and fills its text view either
 * with plain text or with HTML whose links close the balloon before the URL is passed to the
 * caller.
 */
package com.zalmefen.designSystem.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.HtmlLinkFormatter
import com.zalmefen.utils.setHtmlText
import resources.Ids
import resources.Layouts

class TextHelpBalloonPopup(
    context: Context,
    private val balloon: BalloonVO,
    private val onLinkClickListener: (String) -> Unit = {},
) : BaseHelpBalloonPopup(context) {
    // Plain-text shortcut: the BalloonVO defaults turn HTML off, and link clicks go to the empty
    // default listener.
    constructor(
        context: Context,
        text: CharSequence,
    ) : this(context, BalloonVO(text))

    override fun createContentView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): View = layoutInflater.inflate(Layouts.textHelpBalloon, parent, false)

    override fun bindContent(contentView: View) {
        val textView: TextView = contentView.findViewById(Ids.balloonText)
        // The HTML path converts the message to a String, so spans on a Spanned message are
        // dropped; the plain path keeps them.
        if (balloon.supportsHtml) {
            textView.setHtmlText(
                html = balloon.message.toString(),
                onLinkClickedListener = ::handleLinkClick,
                linkStyle = balloon.htmlLinkStyle,
            )
        } else {
            textView.text = balloon.message
        }
    }

    private fun handleLinkClick(url: String) {
        // Dismissing first means the balloon is already closed when the caller reacts to the URL.
        dismissPopup()
        onLinkClickListener.invoke(url)
    }

    data class BalloonVO(
        val message: CharSequence,
        val supportsHtml: Boolean = false,
        val htmlLinkStyle: LinkStyle = HtmlLinkFormatter.defaultLinkStyle,
    )
}
