/*
 * Callback for opening a badge's page, given its code, URL and title.
 */
package app.userbadges

import com.zalmefen.types.BadgeCode

interface BadgeNavigator {
    fun openBadgeUrl(badgeCode: BadgeCode, url: String, title: String)
}
