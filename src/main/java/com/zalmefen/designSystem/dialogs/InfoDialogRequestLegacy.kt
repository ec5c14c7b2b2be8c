/*
 * Groups a dialog request, DialogVO, with the Serializable link style and button types and the
 * enums it is built from; the outer class has no members of its own.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.DialogRequest
import java.io.Serializable

class InfoDialogRequestLegacy {

    /**
     * Plain class with no defaults, so every field must be passed and equality is by reference;
     * each entry in buttons pairs a ButtonType with a label.
     */
    class DialogVO(
        val title: String,
        val message: String,
        val extraObj: Serializable?,
        val messageSupportHtml: Boolean,
        val buttons: Array<DialogButton>,
        val htmlLinkStyle: LinkStyle?,
        val accent: AccentedButton,
        val hostType: HostType,
        val isCancelable: Boolean,
    ) : DialogRequest


    data class LinkStyle(
        val linkType: LinkType,
        val linkColor: Int? = null
    ) : Serializable {
        enum class LinkType {
            UNDERLINE, NORMAL
        }
    }


    class DialogButton(
        val type: ButtonType,
        val buttonLabel: String
    ) : Serializable


    enum class ButtonType {
        POSITIVE, NEGATIVE, NEUTRAL
    }


    enum class AccentedButton {
        NONE, POSITIVE, NEGATIVE
    }


    enum class HostType {
        ACTIVITY,
        PARENT_FRAGMENT
    }
}
