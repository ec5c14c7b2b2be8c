/*
 * Builds the contacts page's objects: a change check, an upload step, a validation step and a
 * state reducer. Each takes the DataLocker and the verification cache repository, so all of them
 * share whatever instances the caller passes. Upload also needs SavePersonalContacts, and
 * validation and the reducer also need a ResourceProvider.
 */
package lorleria.di

import app.resources.ResourceProvider
import app.verification.VerificationCacheRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.userverification.SavePersonalContacts
import com.zalmefen.verificationImpl.pages.contacts.interactors.IsContactsChanged
import com.zalmefen.verificationImpl.pages.contacts.interactors.UploadContacts
import com.zalmefen.verificationImpl.pages.contacts.interactors.ValidateContacts
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaUiStateReducer

class LorleRiaModule {
    fun provideIsContactsChanged(
        dataLocker: DataLocker,
        cacheRepository: VerificationCacheRepository
    ): IsContactsChanged {
        // Named arguments put the cache repository into the constructor's repository parameter,
        // regardless of argument order.
        return IsContactsChanged(
            repository = cacheRepository,
            dataLocker = dataLocker,
        )
    }

    fun provideUiStateReducer(
        dataLocker: DataLocker,
        repository: VerificationCacheRepository,
        resourceProvider: ResourceProvider,
    ): LorleRiaUiStateReducer {
        // The arguments here and in provideValidateContacts are positional, so they must follow
        // each constructor's parameter order.
        return LorleRiaUiStateReducer(dataLocker, repository, resourceProvider)
    }

    fun provideUploadContacts(
        dataLocker: DataLocker,
        cacheRepository: VerificationCacheRepository,
        savePersonalContacts: SavePersonalContacts
    ): UploadContacts {
        return UploadContacts(
            repository = cacheRepository,
            dataLocker = dataLocker,
            savePersonalContacts = savePersonalContacts
        )
    }

    fun provideValidateContacts(
        dataLocker: DataLocker,
        cacheRepository: VerificationCacheRepository,
        resourceProvider: ResourceProvider,
    ): ValidateContacts {
        return ValidateContacts(dataLocker, cacheRepository, resourceProvider)
    }
}
