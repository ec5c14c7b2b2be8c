/*
 * Callback for a clicked badge, passing its code with an optional link and title.
 */
package app.badges3

import com.zalmefen.types.BadgeCode

interface BadgeClickListener {

    fun onBadgeClicked(
        badgeCode: BadgeCode,
        url: String?,
        title: String?,
    )

}
