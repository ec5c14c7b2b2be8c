/*
 * Collects the view ids that the my tasks screen and its rows look up, each read from the app's R
 * class. Because each field is marked @JvmField, Java code reads it directly as a static field of
 * the object, with no getter.
 */
package app.resources2

import com.zalmefen.R

/** View ids of the my tasks screen, its pages and their rows. */
object ViewIds {
    /**
     * Each id here is a generic R.id name, so its value matches a view with that name in any
     * layout of the app, not only the my tasks layouts.
     */
    @JvmField val toolbar = R.id.toolbar
    @JvmField val tabLayout = R.id.tabLayout
    @JvmField val contentFrame = R.id.contentFrame
    @JvmField val swipeRefresh = R.id.swipeRefresh
    @JvmField val viewPager = R.id.viewPager
    @JvmField val noInternetErrorView = R.id.noInternetErrorView
    @JvmField val overlayFrame = R.id.overlayFrame
    @JvmField val noInternetCloudMessage = R.id.noInternetCloudMessage
    @JvmField val emptyText = R.id.emptyText
    @JvmField val statusText = R.id.statusText
    @JvmField val itemsList = R.id.itemsList
    @JvmField val footerLayout = R.id.footerLayout
    @JvmField val actionsLayout = R.id.actionsLayout
    @JvmField val primaryIcon = R.id.primaryIcon
    @JvmField val primaryText = R.id.primaryText
    @JvmField val secondaryIcon = R.id.secondaryIcon
    @JvmField val secondaryText = R.id.secondaryText
    @JvmField val footerText = R.id.footerText
    @JvmField val categoriesTitle = R.id.categoriesTitle
    @JvmField val categoriesList = R.id.categoriesList
    @JvmField val suggestionsTitle = R.id.suggestionsTitle
    @JvmField val suggestionsList = R.id.suggestionsList
    @JvmField val tagsTitle = R.id.tagsTitle
    @JvmField val tagsList = R.id.tagsList
    @JvmField val bannerContainer = R.id.bannerContainer
    @JvmField val createTaskBanner = R.id.createTaskBanner
    @JvmField val divider = R.id.divider
    @JvmField val commentView = R.id.commentView
}
