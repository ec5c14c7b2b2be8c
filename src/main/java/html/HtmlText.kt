/*
 * Shows an HTML string as clickable Compose text. The HTML is turned into an AnnotatedString with
 * styled links. A tap is mapped back to the URL annotation under the tapped offset, and that URL
 * is handed to onLinkClick.
 */
package html

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.designsystem.DesignColors
import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    html: String,
    linkType: AnnotatedStringUtils.LinkType = AnnotatedStringUtils.LinkType.UNDERLINE,
    linkColor: Long = DesignColors.color62,
    textColor: Long,
    style: TextStyle,
    onLinkClick: (String) -> Unit
) {
    // Not wrapped in remember, so the conversion runs again on every recomposition.
    val annotatedString = AnnotatedStringUtils.htmlToAnnotatedString(html, linkType, linkColor, textColor)

    // Keyed on the text and the callback, so the click lambda is rebuilt only when either of them
    // changes.
    val onClick: (Int) -> Unit = remember(annotatedString, onLinkClick) {
        { offset -> onUrlClick(annotatedString, onLinkClick, offset) }
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = onClick
    )
}

// Passes the first "URL" annotation at the clicked offset, if there is one, to onLinkClick.
private fun onUrlClick(text: AnnotatedString, onLinkClick: (String) -> Unit, offset: Int) {
    // Querying the range offset..offset returns the annotations tagged "URL" that cover that
    // position. A tap on plain text finds none and does nothing.
    text.getStringAnnotations("URL", offset, offset)
        .firstOrNull()
        ?.let { annotation -> onLinkClick(annotation.item) }
}
