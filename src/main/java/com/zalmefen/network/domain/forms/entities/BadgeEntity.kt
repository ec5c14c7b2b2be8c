/*
 * A badge with code, title, optional data and a USUAL or SPECIAL position.
 */
package com.zalmefen.network.domain.forms.entities

data class BadgeEntity(
    val code: String,
    val title: String,
    val position: BadgePosition,
    val data: String?
) {
    enum class BadgePosition {
        USUAL,
        SPECIAL
    }
}
