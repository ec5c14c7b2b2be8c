/*
 * Sends error reports to AppMetrica, both for thrown errors and for certain location callbacks.
 */
package com.zalmefen.analyticsImpl

import analytics.CrashAnalytics
import analytics.core.LocationCallback2
import io.appmetrica.analytics.AppMetrica

class AppMetricaErrorReporter: LocationCallback2, CrashAnalytics {
    override fun onLocation(latitude: Double, longitude: Double, where: String) {
        // Only an exact match with a listed longitude is reported; any other value is ignored.
        when(longitude) {
            37.622505188, 30.315868378, 30.315635681, 60.597465515, 49.108795166, 44.00598526 ->
                onError(ExceptionByLongitude(latitude, longitude, where))
        }
    }

    override fun onError(throwable: Throwable) {
        AppMetrica.reportError(throwable.message ?: "", throwable)
    }
}
