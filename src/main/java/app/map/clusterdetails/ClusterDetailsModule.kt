/*
 * Builds the cluster details screen's controller, presenter factory, reducer, repository, gateway
 * and interactors through plain constructor calls, and keeps no state except the job given at
 * construction. Every create call returns a new object and nothing is cached. The wiring code
 * therefore decides which instances are shared by passing the same repository, gateway or
 * DataLocker into several creators. The job is joined to the controller's dispatcher, which ties
 * the controller's coroutine work to the module's lifetime.
 */
package app.map.clusterdetails

import android.content.Context
import app.cluster.ClusterDataSource
import app.cluster.ClusterRepository
import app.resources.ResourceProvider
import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.tasks.GetMapTasks
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torteDor.pages.map.clusterDetails.android.ClusterDetailsBottomSheetDialogFragment
import com.zalmefen.torteDor.pages.map.clusterDetails.data.ClusterDetailsCacheRepositoryImpl
import com.zalmefen.torteDor.pages.map.clusterDetails.data.ClusterDetailsGatewayImpl
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.ClusterDetailsReducer
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.InitClusterDetails
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.LoadClusterDetailsAd
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.LoadMoreClusterDetails
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsController
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsPresenter
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsPresenterFactory
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import taskmap.LansaTorRepository
import formatting.ClusterDetailsFormatter
import featuring.FeaturingManager
import kotlinx.coroutines.Job

internal class ClusterDetailsModule(private val job: Job) {
    /**
     * The controller receives the dispatcher plus the module's job as a single coroutine context,
     * so cancelling that job cancels coroutines the controller starts in it. The dispatcher
     * argument itself is not altered.
     */
    fun createClusterDetailsController(
        baseControllerDependencies: BaseControllerDependencies,
        clusterDetailsReducer: ClusterDetailsReducer,
        initClusterDetails: InitClusterDetails,
        loadMoreClusterDetails: LoadMoreClusterDetails,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        loadClusterDetailsAd: LoadClusterDetailsAd
    ) = ClusterDetailsController(
        baseControllerDependencies,
        applicationIoCoroutineDispatcher.plus(job),
        clusterDetailsReducer,
        initClusterDetails,
        loadMoreClusterDetails,
        loadClusterDetailsAd
    )

    /**
     * The implementation is exposed only as ClusterDataSource, which is the type
     * createInitClusterDetails and createLoadMoreClusterDetails take as their gateway.
     */
    fun createClusterDetailsGateway(getMapTasks: GetMapTasks): ClusterDataSource = ClusterDetailsGatewayImpl(getMapTasks)
    /**
     * Returns a factory instead of a presenter because each presenter is built around a fragment
     * passed to create. The formatter, resources and reducer captured here are shared by every
     * presenter the factory makes.
     */
    fun createClusterDetailsPresenter(
        clusterDetailsReducer: ClusterDetailsReducer,
        formatter: ClusterDetailsFormatter,
        resourcesManager: ResourceProvider
    ): ClusterDetailsPresenterFactory = object : ClusterDetailsPresenterFactory {
        // The same fragment fills both the first and the last constructor arguments of
        // ClusterDetailsPresenter.
        override fun create(fragment: ClusterDetailsBottomSheetDialogFragment): ClusterDetailsPresenter =
            ClusterDetailsPresenter(
                fragment,
                formatter,
                resourcesManager,
                clusterDetailsReducer,
                fragment
            )
    }

    /**
     * The reducer, InitClusterDetails and LoadMoreClusterDetails each take a ClusterRepository and
     * a DataLocker. They work on shared state only when the caller passes the same instances to
     * all three creators.
     */
    fun createClusterDetailsReducer(
        dataLocker: DataLocker,
        clusterDetailsRepository: ClusterRepository,
        featuringManager: FeaturingManager
    ): ClusterDetailsReducer = ClusterDetailsReducer(dataLocker, clusterDetailsRepository, featuringManager)

    /**
     * Backs ClusterRepository with a cache implementation built on the RepositoryDelegate that is
     * passed in.
     */
    fun createClusterDetailsRepository(repositoryDelegate: RepositoryDelegate): ClusterRepository =
        ClusterDetailsCacheRepositoryImpl(repositoryDelegate)

    /**
     * The initial load needs the filter mapper, the selected-cluster repository and the gateway,
     * as well as the cache repository it shares with the reducer.
     */
    fun createInitClusterDetails(
        lansaTorFilterSettingsContainer: LansaTorFilterSettingsMapper,
        dataLocker: DataLocker,
        lansaTorSelectedClusterRepository: LansaTorRepository,
        clusterDetailsRepository: ClusterRepository,
        clusterDetailsGateway: ClusterDataSource
    ): InitClusterDetails = InitClusterDetails(
        lansaTorFilterSettingsContainer,
        dataLocker,
        lansaTorSelectedClusterRepository,
        clusterDetailsRepository,
        clusterDetailsGateway
    )

    /**
     * The ad loader is the only piece built here that needs an Android Context.
     */
    fun createLoadClusterDetailsAd(
        context: Context,
        getCachedOrLoadAdfoxConfig: GetCachedOrLoadAdfoxConfig
    ): LoadClusterDetailsAd = LoadClusterDetailsAd(context, getCachedOrLoadAdfoxConfig)

    /**
     * Takes the same four collaborators as the initial load, except the selected-cluster
     * repository.
     */
    fun createLoadMoreClusterDetails(
        dataLocker: DataLocker,
        clusterDetailsRepository: ClusterRepository,
        clusterDetailsGateway: ClusterDataSource,
        lansaTorFilterSettingsContainer: LansaTorFilterSettingsMapper
    ): LoadMoreClusterDetails = LoadMoreClusterDetails(
        dataLocker,
        clusterDetailsRepository,
        clusterDetailsGateway,
        lansaTorFilterSettingsContainer
    )
}
