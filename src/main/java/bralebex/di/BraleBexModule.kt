/*
 * Supplies the BraleBex interactors, UI state reducer and cache repository. Most of them are built
 * from the shared DataLocker and a BraleBexCacheRepository, and some also take a network
 * interactor. The BraleBexRequest passed to the constructor goes into GetBraleBex, LoadBraleBex,
 * LoadBraleBexCount and the repository, so one module instance is tied to one request. No provider
 * carries a scope, so each dependent gets the repository from its own call to
 * provideBraleBexRepository, and anything they share must go through RepositoryDelegate.
 */
package bralebex.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.reviews.GetUserReviews
import com.zalmefen.network.interactors.reviews.GetUserReviewsSummary
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.braleBexImpl.main.interactors.ChangeReviewVisibility
import com.zalmefen.braleBexImpl.main.interactors.GetBraleBex
import com.zalmefen.braleBexImpl.main.interactors.InitBraleBex
import com.zalmefen.braleBexImpl.main.interactors.LoadBraleBex
import com.zalmefen.braleBexImpl.main.interactors.LoadBraleBexCount
import com.zalmefen.braleBexImpl.main.interactors.UpdateBraleBex
import com.zalmefen.braleBexImpl.main.presentation.BraleBexUiStateReducer
import dagger.Module
import dagger.Provides
import app.bralebex.BraleBexCacheRepository
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility as NetworkChangeReviewVisibility
import app.resources.ResourceProvider
import formatting.DateFormatter

@Module
internal class BraleBexModule(private val request: BraleBexRequest) {

    /**
     * The network interactor is imported under the alias NetworkChangeReviewVisibility because it
     * has the same simple name as the domain ChangeReviewVisibility returned here.
     */
    @Provides
    fun provideChangeReviewVisibility(
        dataLocker: DataLocker,
        repository: BraleBexCacheRepository,
        changeReviewVisibility: NetworkChangeReviewVisibility
    ): ChangeReviewVisibility {
        return ChangeReviewVisibility(
            dataLocker,
            repository,
            changeReviewVisibility
        )
    }

    /**
     * Getting cached BraleBex data needs the request but no network interactor.
     */
    @Provides
    fun provideGetBraleBex(
        dataLocker: DataLocker,
        repository: BraleBexCacheRepository
    ): GetBraleBex {
        return GetBraleBex(
            dataLocker,
            repository,
            request
        )
    }

    @Provides
    fun provideInitBraleBex(
        dataLocker: DataLocker,
        repository: BraleBexCacheRepository
    ): InitBraleBex {
        return InitBraleBex(
            dataLocker,
            repository
        )
    }

    /**
     * Loading pairs the GetUserReviews network interactor with the locker, the repository and this
     * module's request.
     */
    @Provides
    fun provideLoadBraleBex(
        getUserReviews: GetUserReviews,
        dataLocker: DataLocker,
        repository: BraleBexCacheRepository
    ): LoadBraleBex {
        return LoadBraleBex(
            getUserReviews,
            dataLocker,
            repository,
            request
        )
    }

    @Provides
    fun provideLoadBraleBexCount(
        dataLocker: DataLocker,
        repository: BraleBexCacheRepository,
        getUserReviewsSummary: GetUserReviewsSummary
    ): LoadBraleBexCount {
        // The argument order differs from LoadBraleBex here: the request comes first, then
        // GetUserReviewsSummary, then the locker and the repository.
        return LoadBraleBexCount(
            request,
            getUserReviewsSummary,
            dataLocker,
            repository
        )
    }

    /**
     * Of the providers in this module, only the reducer also takes a ResourceProvider and a
     * DateFormatter alongside the locker and the repository.
     */
    @Provides
    fun provideUiStateReducer(
        dataLocker: DataLocker,
        repository: BraleBexCacheRepository,
        resourcesManager: ResourceProvider,
        dateFormatter: DateFormatter
    ): BraleBexUiStateReducer {
        return BraleBexUiStateReducer(
            dataLocker,
            repository,
            resourcesManager,
            dateFormatter
        )
    }

    /**
     * Builds a new cache repository on each call from the delegate and this module's request.
     */
    @Provides
    fun provideBraleBexRepository(
        repositoryDelegate: RepositoryDelegate
    ): BraleBexCacheRepository {
        return BraleBexCacheRepository(
            repositoryDelegate,
            request
        )
    }

    @Provides
    fun provideUpdateBraleBex(
        dataLocker: DataLocker,
        repository: BraleBexCacheRepository
    ): UpdateBraleBex {
        return UpdateBraleBex(
            dataLocker,
            repository
        )
    }
}
