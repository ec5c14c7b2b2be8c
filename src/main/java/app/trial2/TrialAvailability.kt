/*
 * Single query that reports whether a trial is available.
 */
package app.trial2

interface TrialAvailability {

    fun isTrialAvailable(): Boolean
}
