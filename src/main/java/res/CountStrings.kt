/*
 * Plain vals of plural ids; Java callers need CountStrings.INSTANCE getters.
 */
package res

import com.zalmefen.R

/**
 * Plurals of the subscription settings' counts.
 */
object CountStrings {
    val categories = R.plurals.settings_notifications_categories
    val regions = R.plurals.settings_notifications_regions
    val stations = R.plurals.settings_notifications_stations
    /**
     * The same plural id as RegionPlurals.subcategoriesCount.
     */
    val subcategories = R.plurals.settings_notifications_subcategories
}
