/*
 * Dialog request describing an info dialog. By default every text field is empty and every button
 * label is null, HTML in the message is off, links use the Default style and the accent is
 * DEFAULT.
 */
package com.zalmefen.designSystem.dialogs

import androidx.compose.ui.graphics.Color
import com.zalmefen.navigation.requests.ComposeDialogRequest

data class ComposeInfoDialogRequest(
    val title: String = "",
    val message: String = "",
    val messageSupportHtml: Boolean = false,
    val positiveButtonLabel: String? = null,
    val negativeButtonLabel: String? = null,
    val neutralButtonLabel: String? = null,
    val htmlLinkStyle: LinkStyle2 = LinkStyle2.Default,
    val accent: AccentType = AccentType.DEFAULT
) : ComposeDialogRequest {

    /**
     * Default carries no color, while Normal and Underline each carry one. Underline's color
     * defaults to Color.Transparent.
     */
    sealed class LinkStyle2 {
        data object Default : LinkStyle2()
        data class Normal(val color: Color) : LinkStyle2()
        data class Underline(val color: Color = Color.Transparent) : LinkStyle2()
    }

    /**
     * Chooses whether the positive button, the negative button or neither is accented.
     */
    enum class AccentType {
        DEFAULT, POSITIVE_ACCENTED, NEGATIVE_ACCENTED
    }
}
