/*
 * Applies onboarding-tour edits through the repository's update block while holding the data
 * locker, so each change to the stored entity runs between lock and unlock. Both public methods
 * follow the same sequence (log, lock, update, log) and unlock in finally, with the private
 * helpers changing the entity handed to the update lambda.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.interactors

import app.tour.TourOnboardingEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import tour.onboarding.TourOnboardingRepository

class UpdateTourOnboarding(
    private val repository: TourOnboardingRepository,
    private val dataLocker: DataLocker
) {

    suspend fun addVisitedPage(page: Int) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Inside the lambda, this is the entity supplied by update, and appendPage changes
            // that receiver.
            repository.update {
                appendPage(page, this)
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            // The lock is released even when locking or the update fails.
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Overwrites the stored progress with the given value; no range check is made here.
     */
    suspend fun changeCurrentProgress(progress: Float) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                setProgress(progress, this)
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    private fun appendPage(page: Int, data: TourOnboardingEntity) {
        // The result of + is assigned back to the field instead of changing the collection in
        // place.
        data.visitedPages = data.visitedPages + page
    }

    private fun setProgress(progress: Float, data: TourOnboardingEntity) {
        data.currentProgress = progress
    }
}
