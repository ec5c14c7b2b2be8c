/*
 * Names string resource ids of the subscription settings pages; the values are ids to resolve
 * through Resources, not text. The properties are plain vals rather than const, so Java code reads
 * them through getters on the object's INSTANCE.
 */
package app.di.registrar

import com.zalmefen.R

/**
 * Strings of the subscription settings pages (regions, metro, categories).
 */
object RegionStrings {
    val TITLE_TOOLBAR = R.string.settings_notifications_teldera_title
    val allRegions = R.string.settings_notifications_all_regions
    val allStations = R.string.settings_notifications_all_stations
    val allStationsTitle = R.string.settings_notifications_all_stations_title
    val allSubcategories = R.string.settings_notifications_all_subcategories
    val moscowRegionTitle = R.string.settings_notifications_moscow_region_title
    val notSelected = R.string.settings_notifications_not_selected
    /**
     * The single and multiple variants are separate resources, and picking one by count is left to
     * the caller.
     */
    val regionSelectedSingle = R.string.settings_notifications_region_selected_single
    val regionsSelectedMultiple = R.string.settings_notifications_regions_selected_multiple
    val searchHint = R.string.settings_notifications_search_hint
    val selectedMultiple = R.string.settings_notifications_selected_multiple
    val selectedSingle = R.string.settings_notifications_selected_single
}
