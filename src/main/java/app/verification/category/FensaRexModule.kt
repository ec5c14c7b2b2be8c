/*
 * Supplies FensaRexUiStateReducer to the Dagger graph from a DataLocker, the verification cache
 * repository and the resource provider.
 */
package app.verification.category

import app.resources.ResourceProvider
import app.verification.VerificationCacheRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexUiStateReducer
import dagger.Module
import dagger.Provides

@Module
class FensaRexModule {

    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: VerificationCacheRepository,
        resourcesManager: ResourceProvider
    ): FensaRexUiStateReducer {
        // The arguments are positional. The provider is unscoped, so each injection request builds
        // a new reducer.
        return FensaRexUiStateReducer(dataLocker, repository, resourcesManager)
    }
}
