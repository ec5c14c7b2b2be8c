/*
 * Holds one badge: a code, a title, a placement kind and optional extra data.
 */
package com.zalmefen.network.domain.users.entities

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
