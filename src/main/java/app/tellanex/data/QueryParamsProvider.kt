package app.tellanex.data

import analytics.core.LocationCallback2
import app.filter.FilterSettings
import app.prefs.AppSettings

class QueryParamsProvider(
    private val userPreference: AppSettings,
    private val crashAnalytics: LocationCallback2,
) {
    var query = ""

    /**
     * Builds a new FilterSettings from the saved filter on every call, so preference changes apply
     * on the next call.
     */
    fun buildQueryParams(): FilterSettings {
        val filter  = userPreference.filter
        val latitude = filter.latitude
        val longitude = filter.longitude

        // Coordinates are reported before the settings are built, with a fixed tag naming this
        // call site.
        crashAnalytics.onLocation(
            latitude = latitude,
            longitude = longitude,
            tag = "QueryParamContainer class"
        )

        // Fields are copied one to one. A new filter field must be added here too, or it is
        // dropped.
        return FilterSettings(
            searchText = filter.searchText,
            latitude = latitude,
            longitude = longitude,
            radius = filter.radius,
            distance = filter.distance,
            isOnlineOnly = filter.isOnlineOnly,
            cityName = filter.cityName,
            minBudget = filter.minBudget,
            maxBudget = filter.maxBudget,
            isSafeDeal = filter.isSafeDeal,
            rating = filter.rating,
            categoryIds = filter.categoryIds,
            subcategoryIds = filter.subcategoryIds,
            isNearby = filter.isNearby,
            isFeatured = filter.isFeatured,
            isUrgent = filter.isUrgent,
            isVerified = filter.isVerified,
            isRemote = filter.isRemote,
            columnCount = filter.columnCount,
            minPrice = filter.minPrice,
            maxPrice = filter.maxPrice,
        )
    }
}
