/*
 * Constructs the region page's objects from plain arguments: a ZenreRiaRegionCache over the
 * repository delegate, then a reducer and three interactors that take that cache with the
 * saved-region repository and data locker. It also builds a controller running on the IO
 * dispatcher joined with the screen job, and a presenter factory bound to the reducer. No function
 * here carries a Dagger annotation, so callers supply every argument. The pieces share state only
 * when the caller hands each the same cache and reducer.
 */
package app.region.di

import app.cache.tasks.ZenreRiaRegionCache
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.users.PostDistrictSubscriptions
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository
import com.zalmefen.zenreRiaSettingsImpl.pages.region.android.RegionFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.InitRegion
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.RegionReducer
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.UpdateRegion
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.UploadRegions
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionController
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionPresenter
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionPresenterFactory
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator
import kotlinx.coroutines.Job

/**
 * Region page module; [screenJob] bounds the controller's coroutines.
 */
class RegionModule(private val screenJob: Job) {

    fun provideRepository(delegate: RepositoryDelegate): ZenreRiaRegionCache = ZenreRiaRegionCache(delegate)

    fun provideReducer(
        dataLocker: DataLocker,
        regionRepository: ZenreRiaRegionCache,
        savedRegionsRepository: SavedRegionRepository
    ): RegionReducer = RegionReducer(dataLocker, regionRepository, savedRegionsRepository)

    fun provideInitRegion(
        dataLocker: DataLocker,
        regionRepository: ZenreRiaRegionCache,
        savedRegionsRepository: SavedRegionRepository
    ): InitRegion = InitRegion(dataLocker, regionRepository, savedRegionsRepository)

    fun provideUpdateRegion(dataLocker: DataLocker, regionRepository: ZenreRiaRegionCache): UpdateRegion =
        UpdateRegion(dataLocker, regionRepository)

    fun provideUploadRegions(
        regionRepository: ZenreRiaRegionCache,
        savedRegionsRepository: SavedRegionRepository,
        dataLocker: DataLocker,
        postDistrictSubscriptions: PostDistrictSubscriptions
    ): UploadRegions = UploadRegions(regionRepository, savedRegionsRepository, dataLocker, postDistrictSubscriptions)

    /**
     * The controller's context is the IO dispatcher plus screenJob, so coroutines launched in it
     * become children of that job and cancelling screenJob stops them. The other arguments are
     * passed on in a different order than this method receives them.
     */
    fun provideController(
        reducer: RegionReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        teldeRaRouter: TeldeRaNavigator,
        initRegion: InitRegion,
        updateRegion: UpdateRegion,
        uploadRegions: UploadRegions
    ): RegionController = RegionController(
        applicationIoCoroutineDispatcher + screenJob,
        reducer,
        baseControllerDependencies,
        teldeRaRouter,
        initRegion,
        updateRegion,
        uploadRegions
    )

    /**
     * Each create call makes a new RegionPresenter over the same reducer. The fragment fills two
     * constructor parameters, so it must satisfy both roles the presenter asks for.
     */
    fun providePresenter(reducer: RegionReducer): RegionPresenterFactory = object : RegionPresenterFactory {
        override fun create(fragment: RegionFragment): RegionPresenter = RegionPresenter(reducer, fragment, fragment)
    }
}
