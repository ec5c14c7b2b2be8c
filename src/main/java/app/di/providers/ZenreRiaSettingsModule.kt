/*
 * Supplies the objects for the TeldeRa settings screen: a controller that also serves as its
 * navigator, a coroutine context tied to the screen's job, a new updater and lifecycle listener on
 * each call, and repositories that each wrap the shared RepositoryDelegate. The repository methods
 * return concrete classes through the filter interfaces. The request mapper takes whichever
 * SearchFilterRepository it is given, and this module binds that interface to
 * AllMetroStationsRepository.
 */
package app.di.providers

import app.filters.ItemRepository
import app.filters.RegionRepository
import app.filters.SearchFilterRepository
import app.filters.SubscriptionRepository
import app.filters.TaskCategoryRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.zenreRiaSettingsImpl.data.AllCategoriesRepository
import com.zalmefen.zenreRiaSettingsImpl.data.AllMetroStationsRepository
import com.zalmefen.zenreRiaSettingsImpl.data.SavedMetroStationsRepository
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository
import com.zalmefen.zenreRiaSettingsImpl.data.SavedSubcategoriesRepository
import com.zalmefen.zenreRiaSettingsImpl.data.SubscriptionsRepository
import com.zalmefen.zenreRiaSettingsImpl.data.UploadMetroSubscriptionRequestMapper
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaController
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaLifecycleListener
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class ZenreRiaSettingsModule(private val screenJob: Job) {

    /**
     * Returns the controller itself typed as TeldeRaNavigator, so navigation calls reach the same
     * controller object rather than a separate one.
     */
    fun provideSubscriptionController(teldeRaController: TeldeRaController): TeldeRaNavigator {
        return teldeRaController
    }

    /**
     * Adding screenJob makes coroutines launched with this context children of that job, so
     * cancelling screenJob cancels them; without it they would not be bound to the screen's job.
     */
    fun provideCoroutineContext(applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher): CoroutineContext {
        return applicationIoCoroutineDispatcher + screenJob
    }

    fun provideInitialState(): TeldeRaLifecycleListener {
        return TeldeRaLifecycleListener()
    }

    /**
     * Each repository method below builds a new instance over the given delegate; the returned
     * interface type, not the method name, decides which dependency it satisfies.
     */
    fun provideSubscriptionDataSource(repositoryDelegate: RepositoryDelegate): SavedRegionRepository {
        return SavedRegionRepository(repositoryDelegate)
    }

    fun provideMetroSubscriptionRepository(repositoryDelegate: RepositoryDelegate): TaskCategoryRepository {
        return AllCategoriesRepository(repositoryDelegate)
    }

    fun provideSubscriptionRepository(repositoryDelegate: RepositoryDelegate): SubscriptionRepository {
        return SavedMetroStationsRepository(repositoryDelegate)
    }

    fun provideMetroRepository(repositoryDelegate: RepositoryDelegate): RegionRepository {
        return SavedSubcategoriesRepository(repositoryDelegate)
    }

    fun provideSettingsRepository(repositoryDelegate: RepositoryDelegate): SearchFilterRepository {
        return AllMetroStationsRepository(repositoryDelegate)
    }

    fun provideTeldeRaController(
        baseControllerDependencies: BaseControllerDependencies,
        coroutineContext: CoroutineContext,
        updater: TeldeRaUpdater
    ): TeldeRaController {
        return TeldeRaController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = coroutineContext,
            updater = updater,
        )
    }

    fun provideMetroSubscriptionsRepository(repositoryDelegate: RepositoryDelegate): ItemRepository {
        return SubscriptionsRepository(
            repositoryDelegate = repositoryDelegate
        )
    }

    /**
     * Combines DataLocker with the SearchFilterRepository passed in, which this module maps to
     * AllMetroStationsRepository.
     */
    fun provideRequestMapper(
        dataLocker: DataLocker,
        metroStationsRepository: SearchFilterRepository
    ): UploadMetroSubscriptionRequestMapper {
        return UploadMetroSubscriptionRequestMapper(dataLocker, metroStationsRepository)
    }

    /**
     * Creates a new updater on every call, so the controller and any other consumer share one only
     * if the caller reuses the result.
     */
    fun provideUpdater(): TeldeRaUpdater {
        return TeldeRaUpdater()
    }
}
