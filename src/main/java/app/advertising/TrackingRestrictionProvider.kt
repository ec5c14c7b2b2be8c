/*
 * Reports whether tracking is restricted, as a single boolean flag.
 */
package app.advertising

interface TrackingRestrictionProvider {
    val isRestricted: Boolean
}
