/*
 * Tracking restriction provider whose flag is always false, so nothing is restricted.
 */
package app.advertising

class UnrestrictedTrackingProvider : TrackingRestrictionProvider {
    override val isRestricted: Boolean
        get() = false
}
