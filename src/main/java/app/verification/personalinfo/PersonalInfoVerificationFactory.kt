/*
 * Builds the personal info verification interactors and the UI state reducer from dependencies the
 * caller supplies. The factory keeps no state, so each call constructs a new object. Passing the
 * same repository and dataLocker to all three methods lets the built objects share them.
 */
package app.verification.personalinfo

import formatting.DateFormatter
import app.resources.ResourceProvider
import app.verification.VerificationCacheRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.userverification.SavePersonalInfoSimplified
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.UploadPersonalInfo
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.ValidatePersonalInfo
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoVerificationUiStateReducer

class PersonalInfoVerificationFactory {
    /**
     * Passes all three arguments by name to UploadPersonalInfo's constructor.
     */
    fun createUploadPersonalInfo(
        repository: VerificationCacheRepository,
        dataLocker: DataLocker,
        savePersonalInfoSimplified: SavePersonalInfoSimplified
    ): UploadPersonalInfo =
        UploadPersonalInfo(
            repository = repository,
            dataLocker = dataLocker,
            savePersonalInfoSimplified = savePersonalInfoSimplified
        )

    /**
     * The parameter order differs from the constructor's, but named arguments keep each value in
     * its right place.
     */
    fun createValidatePersonalInfo(
        repository: VerificationCacheRepository,
        dataLocker: DataLocker,
        resourcesManager: ResourceProvider
    ): ValidatePersonalInfo =
        ValidatePersonalInfo(
            dataLocker = dataLocker,
            repository = repository,
            resourcesManager = resourcesManager
        )

    /**
     * Unlike the other two methods, this one takes a DateFormatter rather than a resource provider
     * or a save interactor.
     */
    fun createUiStateReducer(
        dataLocker: DataLocker,
        repository: VerificationCacheRepository,
        dateFormatter: DateFormatter
    ): PersonalInfoVerificationUiStateReducer =
        PersonalInfoVerificationUiStateReducer(
            dataLocker = dataLocker,
            repository = repository,
            dateFormatter = dateFormatter
        )
}
