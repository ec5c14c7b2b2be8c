package registrar

import com.zalmefen.R

/**
 * Plurals of the subscription settings' category page.
 */
object RegionPlurals {
    val subcategoriesCount = R.plurals.settings_notifications_subcategories
}
