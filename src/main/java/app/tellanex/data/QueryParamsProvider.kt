/*
 * Reads the stored filter from AppSettings, reports its latitude and longitude to
 * LocationCallback2, and returns a copy of the filter.
 */
package app.tellanex.data

import analytics.core.LocationCallback2
import filters.FilterSettings
import app.prefs.AppSettings

class QueryParamsProvider(
    private val userPreference: AppSettings,
    private val crashAnalytics: LocationCallback2,
) {
    var query = ""

    fun buildQueryParams(): FilterSettings {
        // The not-null assertion throws NullPointerException when no filter is stored, before any
        // location is reported.
        val filter  = userPreference.getFilter()!!
        val latitude = filter.sLatitude
        val longitude = filter.sLongitude

        crashAnalytics.onLocation(
            latitude = latitude,
            longitude = longitude,
            where = "QueryParamContainer class"
        )

        // The stored filter's fields are copied one to one.
        return filter.copy()
    }
}
