/*
 * Fetches the user's profile, a random review when the profile has reviews, certificates,
 * categories and user discounts, in that fixed order, and writes each result to its repository.
 * Every write runs between dataLocker.lock() and dataLocker.unlock(), with debugLog calls marking
 * each stage. A failure from the profile, review, certificates or categories request ends the run
 * at once with Result2.Error carrying that NetworkError, and any data saved by earlier steps stays
 * saved. The discounts step can't fail the run: a success is saved, and any other result clears
 * the stored discounts.
 */
package com.zalmefen.myProfileImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.myProfileImpl.data.UserDiscountsRepositoryImpl
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts
import com.zalmefen.network.interactors.reviews.GetRandomReview
import com.zalmefen.utils.debugLog
import errors2.NetworkError
import featuring.FeaturingManager
import myprofile.CategoriesGateway
import myprofile.CategoriesRepository
import myprofile.CertificateRepository
import myprofile.CertificatesGateway
import myprofile.ProfileRepository2
import myprofile.RandomReviewRepo
import myprofile.RandomReviewTarget
import myprofile.MyProfileGateway
import app.prefs.SettingsStore

internal class InitMyProfile(
    private val dataLocker: DataLocker,
    private val profileGateway: MyProfileGateway,
    private val certificatesGateway: CertificatesGateway,
    private val categoriesGateway: CategoriesGateway,
    private val profileRepo: ProfileRepository2,
    private val certificatesRepo: CertificateRepository,
    private val randomReviewRepo: RandomReviewRepo,
    private val categoriesRepository: CategoriesRepository,
    private val getRandomReview: GetRandomReview,
    private val appPreference: SettingsStore,
    private val getUserDiscounts: GetUserDiscounts,
    private val userDiscountRepository: UserDiscountsRepositoryImpl,
    private val featuringManager: FeaturingManager
) {
    /**
     * Outcome of invoke: Error carries the first NetworkError met, and Success means every step up
     * to the discounts step completed.
     */
    sealed class Result2 {
        data class Error(val networkError: NetworkError) : Result2()
        data object Success : Result2()
    }

    /**
     * Steps run one after another, each waiting for its suspend call, so the later requests only
     * start once the earlier data is stored.
     */
    suspend operator fun invoke(): Result2 {
        val profileOutCome = profileGateway.getProfile()
        if (profileOutCome is MyProfileGateway.ProfileResult.Error) return Result2.Error(profileOutCome.networkError)
        // Any result other than Error is cast to Success, so a new MyProfileGateway.ProfileResult variant
        // would throw ClassCastException here.
        val userProfile = (profileOutCome as MyProfileGateway.ProfileResult.Success).entity.apply {
            // Runs inside apply, so this is the profile entity and apply hands the same entity on
            // to userProfile.
            debugLog(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                // The lock is taken inside try so that unlock in finally still runs when save
                // throws, keeping the locker from staying held.
                dataLocker.lock()
                debugLog(dataLocker, "DataLocker, before block", "DataStore")
                profileRepo.save(this)
                debugLog(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }

        // A review is only requested when the profile has at least one review; with a count of 0
        // the step is skipped and the run goes on to certificates.
        if (userProfile.reviewsScore.reviewsCount > 0) {
            val userId = appPreference.duration
            val randomReviewOutCome = getRandomReview.execute(userId)
            if (randomReviewOutCome is GetRandomReview.Result.Error) return Result2.Error(
                randomReviewOutCome.networkError
            )
            // A Success may hold a null review, which is not an error: nothing is saved and the
            // run continues.
            val review = (randomReviewOutCome as GetRandomReview.Result.Success).review
            if (review != null) {
                debugLog(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    debugLog(dataLocker, "DataLocker, before block", "DataStore")
                    // Null first or last names are stored as empty strings through orEmpty, so
                    // RandomReviewTarget always gets non-null names.
                    randomReviewRepo.save(
                        RandomReviewTarget(
                            id = review.id,
                            text = review.text,
                            firstName = review.user.firstName.orEmpty(),
                            lastName = review.user.lastName.orEmpty(),
                            media = review.media
                        )
                    )
                    debugLog(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
        }

        val certificatesOutcome = certificatesGateway.getCertificates()
        // A certificates error returns here, so the profile and any review saved above stay in
        // their repositories.
        if (certificatesOutcome is CertificatesGateway.CertificatesResult.CertificatesError) return Result2.Error(certificatesOutcome.networkError)
        val certificatesList = (certificatesOutcome as CertificatesGateway.CertificatesResult.CertificatesLoaded).certificates

        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            // Saves the whole list in one call under a single lock.
            certificatesRepo.saveAll(certificatesList)
            debugLog(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val categoriesOutcome = categoriesGateway.getCategories()
        // Same pattern as certificates: an error stops the run before the discounts step.
        if (categoriesOutcome is CategoriesGateway.CategoriesOutcome.CategoriesError) return Result2.Error(categoriesOutcome.networkError)
        val categoriesList = (categoriesOutcome as CategoriesGateway.CategoriesOutcome.CategoriesLoaded).categories

        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            categoriesRepository.saveAll(categoriesList)
            debugLog(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // The feature flag is read on every call and passed to the discounts request, so a flag
        // change shows up on the next run.
        val isFirstOfferPackDiscountEnabled = featuringManager
            .isFeatureEnabled(FeatureType.FIRST_OFFER_PACK_DISCOUNT_ENABLED)
        val userDiscountResult = getUserDiscounts.execute(isFirstOfferPackDiscountEnabled)
        // Only the Success variant is saved; any other result, failure included, falls to the else
        // branch.
        if (userDiscountResult is GetUserDiscounts.UserDiscountsResult.Success) {
            debugLog(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                dataLocker.lock()
                debugLog(dataLocker, "DataLocker, before block", "DataStore")
                userDiscountRepository.save(userDiscountResult.entity)
                debugLog(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        } else {
            // On a failed request the stored discounts are cleared
            debugLog(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                dataLocker.lock()
                debugLog(dataLocker, "DataLocker, before block", "DataStore")
                // Clearing stops discounts saved by an earlier run from being kept after this
                // request fails, and the run still returns Success.
                userDiscountRepository.clear()
                debugLog(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }

        // Reached only when the profile, review, certificates and categories steps did not return
        // an error, whatever the discounts result was.
        return Result2.Success
    }
}
