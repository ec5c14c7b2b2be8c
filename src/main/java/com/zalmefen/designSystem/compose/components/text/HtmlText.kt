package com.zalmefen.designSystem.compose.components.text

import theme.AppColors

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils

/**
 * Shows text formatted by htmlToAnnotatedString. Tapping where a "URL" annotation covers the
 * offset passes that annotation's item to onLinkClick. Taps anywhere else do nothing.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    type: AnnotatedStringUtils.LinkType = AnnotatedStringUtils.LinkType.UNDERLINE,
    linkColor: Color = AppColors.textSecondary,
    textColor: Color,
    style: TextStyle,
    onLinkClick: (url: String) -> Unit
) {
    val annotatedString = AnnotatedStringUtils.htmlToAnnotatedString(text, type, linkColor, textColor)
    // ClickableText is deprecated in Compose, and this silences that warning.
    @Suppress("DEPRECATION")
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            // Passes the URL annotated at the tapped offset, if any
            annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset).firstOrNull()
                ?.also { annotation ->
                    onLinkClick(annotation.item)
                }
        }
    )
}
