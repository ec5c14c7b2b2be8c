/*
 * Immutable request for an info dialog in which every parameter has a default, so
 * InfoDialogRequest() gives an empty title and message, no button labels, the Default link style,
 * the DEFAULT accent and a cancelable dialog.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.DialogRequest
import java.io.Serializable

data class InfoDialogRequest(
    val title: String = "",
    val message: String = "",
    val extraSerializable: Serializable? = null,

    val messageSupportHtml: Boolean = false,
    val positiveButtonLabel: String? = null,
    val negativeButtonLabel: String? = null,
    val neutralButtonLabel: String? = null,

    val htmlLinkStyle: HtmlLinkStyle = HtmlLinkStyle.Default,
    val accent: AccentType = AccentType.DEFAULT,
    val isCancelable: Boolean = true,
) : DialogRequest {

    /**
     * Sealed, so a when over it covers exactly Default, Underline and Normal, and only the last
     * two carry a color Int.
     */
    sealed class HtmlLinkStyle {
        data object Default : HtmlLinkStyle()
        data class Underline(var color: Int) : HtmlLinkStyle()
        data class Normal(val color: Int) : HtmlLinkStyle()

    }

    enum class AccentType {
        DEFAULT, POSITIVE_ACCENTED, NEGATIVE_ACCENTED
    }
}
