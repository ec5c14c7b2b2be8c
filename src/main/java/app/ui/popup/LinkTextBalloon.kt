/*
 * Balloon popup that shows one message in the balloon_text view of item_balloon, anchored through
 * AnchoredPopup. When the BalloonVO enables HTML, the text is rendered with setHtmlText in the
 * given link style, and link clicks go to handleLinkClick; otherwise the message is set as plain
 * text.
 */
package app.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalmefen.utils.HtmlLinkFormatter
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.setHtmlText
import res.LayoutRes
import res.ViewIdRes

class LinkTextBalloon(
	context: Context,
	private val balloonVo: BalloonVO,
	private val onLinkClick: (String) -> Unit = ::noOpLinkClick
) : AnchoredPopup(context) {

	/**
	 * Plain-text balloon: supportsHtml defaults to false, and link clicks go to the no-op handler.
	 */
	constructor(context: Context, message: CharSequence) : this(context, BalloonVO(message))

	override fun inflateContent(inflater: LayoutInflater, parent: ViewGroup): View {
		return inflater.inflate(LayoutRes.item_balloon, parent, false)
	}

	override fun bindContent(root: View) {
		val textView = root.findViewById<TextView>(ViewIdRes.balloon_text)
		if (balloonVo.supportsHtml) {
			textView.setHtmlText(balloonVo.message.toString(), this::handleLinkClick, balloonVo.htmlLinkStyle)
		} else {
			textView.text = balloonVo.message
		}
	}

	private fun handleLinkClick(url: String) {
		// Dismisses the balloon first, so the callback runs after the close has been requested.
		dismiss()
		onLinkClick.invoke(url)
	}

	data class BalloonVO(
		val message: CharSequence,
		val supportsHtml: Boolean = false,
		val htmlLinkStyle: LinkStyle = HtmlLinkFormatter.defaultLinkStyle
	)

	companion object {
		/**
		 * Default link callback that ignores the URL.
		 */
		private fun noOpLinkClick(@Suppress("UNUSED_PARAMETER") url: String) = Unit
	}
}
