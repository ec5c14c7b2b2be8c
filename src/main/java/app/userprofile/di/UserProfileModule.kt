/*
 * Supplies the user profile screen's objects: an analytics wrapper, a repository, four
 * interactors, a state reducer, and the view model that takes all of them. The only value the
 * module owns is the request given at construction. That request goes into the repository, the
 * loading interactor and the view model, so everything built from one module serves a single
 * profile request. Every provider only calls a constructor. Most interactors and the reducer take
 * a repository, so the result of provideRepository must exist before they can be built.
 */
package app.userprofile.di

import analytics.core.EventHandler
import app.data.results.CategoriesLoader
import app.resources.ResourceProvider
import app.userprofile.repo.UserProfileRedesignRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.executors.GetCertificates
import com.zalmefen.network.interactors.galleries.GetGalleries
import com.zalmefen.network.interactors.reviews.GetUserReviews
import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.network.interactors.users.GetLastActivity
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.userProfileRedesignImpl.main.interactors.GetUserProfile
import com.zalmefen.userProfileRedesignImpl.main.interactors.InitUserProfile
import com.zalmefen.userProfileRedesignImpl.main.interactors.LoadUserProfile
import com.zalmefen.userProfileRedesignImpl.main.interactors.UpdateUserProfile
import com.zalmefen.userProfileRedesignImpl.main.interactors.UserProfileAnalytics
import com.zalmefen.userProfileRedesignImpl.main.presentation.UserProfileUiStateReducer
import com.zalmefen.userProfileRedesignImpl.main.presentation.UserProfileViewModel
import featuring.FeaturingManager
import formatting.DateFormatter
import supportchat.SupportChatManager

/**
 * Holds the profile request for the module's lifetime. No provider takes a request as a parameter,
 * so callers cannot supply a different one per object.
 */
internal class UserProfileModule(
    private val request: UserProfileRequest,
) {
    /**
     * Wraps the app-wide event handler in the profile's own analytics type, which the view model
     * later receives as eventController.
     */
    fun provideEventController(
        analyticsManager: EventHandler
    ): UserProfileAnalytics {
        return UserProfileAnalytics(analyticsManager)
    }

    fun provideGetUserProfile(
        dataLocker: DataLocker,
        repository: UserProfileRedesignRepository
    ): GetUserProfile {
        return GetUserProfile(dataLocker, repository)
    }

    fun provideInitUserProfile(
        dataLocker: DataLocker,
        repository: UserProfileRedesignRepository
    ): InitUserProfile {
        return InitUserProfile(dataLocker, repository)
    }

    /**
     * Gathers the cached profile, last activity, galleries, certificates, reviews, categories,
     * feature flags and the task-offer check, and passes them on with the module's request. The
     * parameters serverUrlResolver and categoriesLoader map onto the constructor's urlResolver and
     * getCategories.
     */
    fun provideLoadUserProfile(
        dataLocker: DataLocker,
        repository: UserProfileRedesignRepository,
        getCachedProfile: GetCachedProfile,
        serverUrlResolver: ServerUrlResolver,
        getLastActivity: GetLastActivity,
        getGalleries: GetGalleries,
        getCertificates: GetCertificates,
        featuringManager: FeaturingManager,
        getUserReviews: GetUserReviews,
        categoriesLoader: CategoriesLoader,
        canOfferTaskOrDraneZa: CanOfferTaskOrDraneZa,
    ): LoadUserProfile {
        return LoadUserProfile(
            dataLocker = dataLocker,
            repository = repository,
            request = request,
            getCachedProfile = getCachedProfile,
            urlResolver = serverUrlResolver,
            getLastActivity = getLastActivity,
            getGalleries = getGalleries,
            getCertificates = getCertificates,
            featuringManager = featuringManager,
            getUserReviews = getUserReviews,
            getCategories = categoriesLoader,
            canOfferTaskOrDraneZa = canOfferTaskOrDraneZa,
        )
    }

    /**
     * The repository is built with the same request that the loader and the view model receive.
     */
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate,
    ): UserProfileRedesignRepository {
        return UserProfileRedesignRepository(
            repositoryDelegate = repositoryDelegate,
            request = request,
        )
    }

    /**
     * The reducer's constructor names its resource parameter resourcesManager, and the
     * ResourceProvider is passed there by name.
     */
    fun provideUiStateReducer(
        dataLocker: DataLocker,
        repository: UserProfileRedesignRepository,
        resourceProvider: ResourceProvider,
        dateFormatter: DateFormatter,
    ): UserProfileUiStateReducer {
        return UserProfileUiStateReducer(
            dataLocker = dataLocker,
            repository = repository,
            resourcesManager = resourceProvider,
            dateFormatter = dateFormatter,
        )
    }

    fun provideUpdateUserProfile(
        dataLocker: DataLocker,
        repository: UserProfileRedesignRepository,
    ): UpdateUserProfile {
        return UpdateUserProfile(dataLocker, repository)
    }

    fun provideViewModel(
        uiStateReducer: UserProfileUiStateReducer,
        dependencies: ComposeRootDependencies,
        initUserProfile: InitUserProfile,
        loadUserProfile: LoadUserProfile,
        getUserProfile: GetUserProfile,
        updateUserProfile: UpdateUserProfile,
        resourceProvider: ResourceProvider,
        eventController: UserProfileAnalytics,
        supportChatManager: SupportChatManager,
    ): UserProfileViewModel {
        // These arguments are positional, so their order must match the view model constructor's
        // parameter order, with the request in third place.
        return UserProfileViewModel(
            uiStateReducer,
            dependencies,
            request,
            initUserProfile,
            loadUserProfile,
            getUserProfile,
            updateUserProfile,
            resourceProvider,
            eventController,
            supportChatManager,
        )
    }
}
