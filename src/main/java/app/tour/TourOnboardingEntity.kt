/*
 * Holds the set of visited tour page numbers and a progress value; both properties can be
 * reassigned.
 */
package app.tour

data class TourOnboardingEntity(
    var visitedPages: Set<Int>,
    var currentProgress: Float
)
