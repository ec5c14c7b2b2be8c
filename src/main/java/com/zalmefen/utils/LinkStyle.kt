/*
 * Serializable link appearance: underline or plain, with an optional colour override.
 */
package com.zalmefen.utils

import java.io.Serializable

data class LinkStyle(
    val linkType: LinkType,
    val linkColor: Int? = null,
) : Serializable {
    enum class LinkType {
        UNDERLINE,
        NORMAL
    }
}
