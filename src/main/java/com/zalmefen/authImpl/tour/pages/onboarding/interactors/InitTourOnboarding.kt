/*
 * Resets the stored tour onboarding to no visited pages and zero progress, saving it while
 * DataLocker is held. Each step around the lock, save and unlock is logged.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import tour.onboarding.TourOnboardingRepository
import app.tour.TourOnboardingEntity

class InitTourOnboarding(
    private val repository: TourOnboardingRepository,
    private val dataLocker: DataLocker
) {
    suspend fun execute() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(
                entity = TourOnboardingEntity(
                    visitedPages = setOf(),
                    currentProgress = 0f
                )
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
