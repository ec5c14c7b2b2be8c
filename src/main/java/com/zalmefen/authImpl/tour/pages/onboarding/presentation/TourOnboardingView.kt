/*
 * Receives the visited page indices and the progress fraction that the presenter renders.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.presentation

interface TourOnboardingView {

    fun showVisitedPages(visitedPages: Set<Int>)

    fun setProgress(progress: Float)
}
