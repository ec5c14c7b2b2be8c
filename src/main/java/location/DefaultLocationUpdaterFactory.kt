/*
 * Builds a new PlayServicesLocationUpdater on every create() call, passing along the held context
 * and location callback.
 */
package location

import analytics.core.LocationCallback2
import android.content.Context

class DefaultLocationUpdaterFactory(
    private val context: Context,
    private val crashAnalytics: LocationCallback2,
) : LocationUpdaterFactory {
    override fun create(): LocationUpdater = PlayServicesLocationUpdater(
        context,
        crashAnalytics,
    )
}
