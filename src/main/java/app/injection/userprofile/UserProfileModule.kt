/*
 * Wires the user profile screen. A repository bound to the viewed user's id feeds the interactors,
 * and the interactors and the reducer together feed the controller. A presenter factory builds one
 * presenter per fragment. Each provider receives its collaborators as parameters, and the module
 * itself keeps only initInfo and job as state. The reducer is handed to both the controller and
 * the presenter factory. The job is merged into the controller's coroutine context, so cancelling
 * it reaches work started in that context.
 */
package app.injection.userprofile

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.galleries.GetGalleries
import com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer
import com.zalmefen.network.interactors.reviews.GetRandomReview
import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa
import com.zalmefen.network.interactors.tasks.GetCategories
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.network.interactors.users.GetLastActivity
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.userProfileImpl.domain.interactors.GetCanOfferTaskOrDraneZaState
import com.zalmefen.userProfileImpl.domain.interactors.GetCertificates
import com.zalmefen.userProfileImpl.domain.interactors.GetGallery
import com.zalmefen.userProfileImpl.domain.interactors.GetProfile
import com.zalmefen.userProfileImpl.domain.interactors.InitUserProfile
import com.zalmefen.userProfileImpl.domain.interactors.SendOffer
import com.zalmefen.userProfileImpl.domain.interactors.UserProfileReducer
import com.zalmefen.userProfileImpl.presentation.UserProfileAnalytics
import com.zalmefen.userProfileImpl.presentation.UserProfileController
import com.zalmefen.userProfileImpl.presentation.UserProfilePresenter
import com.zalmefen.userProfileImpl.presentation.UserProfilePresenterFactory
import analytics.core.EventHandler
import userprofilerepository.UserProfileRepository
import userprofiledata.UserProfileRepositoryImpl
import app.resources.ResourceProvider
import featuring.FeaturingManager
import zalbeRen.ZalbeRenInfo
import kotlinx.coroutines.Job
import formatting.DateFormatter

/**
 * provideSendOffer, provideInitUserProfile and provideUserProfileController declare their own
 * initInfo parameter, which shadows this property inside those methods. Only
 * provideUserProfileRepository reads the property itself.
 */
internal class UserProfileModule(
    val initInfo: ZalbeRenInfo,
    private val job: Job
) {
    /**
     * Binds the repository to the constructor's initInfo.userId, so every interactor given this
     * repository works on that one user.
     */
    fun provideUserProfileRepository(repositoryDelegate: RepositoryDelegate): UserProfileRepository {
        return UserProfileRepositoryImpl(repositoryDelegate, initInfo.userId)
    }

    fun provideGetProfile(
        dataLocker: DataLocker,
        userProfileRepository: UserProfileRepository
    ): GetProfile {
        return GetProfile(dataLocker, userProfileRepository)
    }

    /**
     * Uses the initInfo parameter, not the module property, so the two could differ if the graph
     * supplies another ZalbeRenInfo.
     */
    fun provideSendOffer(
        sendJobOffer: SendJobOffer,
        initInfo: ZalbeRenInfo,
        dataLocker: DataLocker
    ): SendOffer {
        return SendOffer(sendJobOffer, initInfo, dataLocker)
    }

    fun provideGetGallery(
        dataLocker: DataLocker,
        userProfileRepository: UserProfileRepository
    ): GetGallery {
        return GetGallery(dataLocker, userProfileRepository)
    }

    /**
     * The network GetCertificates is fully qualified because the domain GetCertificates with the
     * same simple name is imported. Only userId is taken from the initInfo parameter.
     */
    fun provideInitUserProfile(
        dataLocker: DataLocker,
        getCachedProfile: GetCachedProfile,
        initInfo: ZalbeRenInfo,
        urlResolver: ServerUrlResolver,
        userProfileRepository: UserProfileRepository,
        getLastActivity: GetLastActivity,
        getRandomReview: GetRandomReview,
        getGalleries: GetGalleries,
        getCategories: GetCategories,
        getCertificates: com.zalmefen.network.interactors.executors.GetCertificates,
        featuringManager: FeaturingManager,
        canOfferTaskOrDraneZa: CanOfferTaskOrDraneZa
    ): InitUserProfile {
        return InitUserProfile(
            dataLocker,
            getCachedProfile,
            initInfo.userId,
            urlResolver,
            userProfileRepository,
            getLastActivity,
            getRandomReview,
            getGalleries,
            getCategories,
            getCertificates,
            featuringManager,
            canOfferTaskOrDraneZa
        )
    }

    /**
     * Returns the domain-level GetCertificates, which is distinct from the network one that
     * provideInitUserProfile takes.
     */
    fun provideGetCertificates(
        dataLocker: DataLocker,
        userProfileRepository: UserProfileRepository
    ): GetCertificates {
        return GetCertificates(dataLocker, userProfileRepository)
    }

    fun provideUserProfileReducer(
        dataLocker: DataLocker,
        userProfileRepository: UserProfileRepository,
        featuringManager: FeaturingManager
    ): UserProfileReducer {
        return UserProfileReducer(dataLocker, userProfileRepository, featuringManager)
    }

    /**
     * The parameter order differs from the constructor's argument order. The dispatcher and the
     * reducer move position, so keep the positional mapping below intact when editing.
     */
    fun provideUserProfileController(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        initUserProfile: InitUserProfile,
        getProfile: GetProfile,
        getGallery: GetGallery,
        getCertificates: GetCertificates,
        serverUrlResolver: ServerUrlResolver,
        reducer: UserProfileReducer,
        resourcesManager: ResourceProvider,
        eventController: UserProfileAnalytics,
        sendOffer: SendOffer,
        initInfo: ZalbeRenInfo,
        getCanOfferTaskOrDraneZaState: GetCanOfferTaskOrDraneZaState
    ): UserProfileController {
        return UserProfileController(
            baseControllerDependencies,
            applicationIoCoroutineDispatcher + job,
            reducer,
            initUserProfile,
            getProfile,
            getGallery,
            getCertificates,
            serverUrlResolver,
            resourcesManager,
            eventController,
            sendOffer,
            initInfo,
            getCanOfferTaskOrDraneZaState
        )
    }

    fun provideUserProfileAnalytics(analyticsManager: EventHandler): UserProfileAnalytics {
        return UserProfileAnalytics(analyticsManager)
    }

    fun provideUserProfilePresenter(
        reducer: UserProfileReducer,
        dateFormatter: DateFormatter,
        resourcesManager: ResourceProvider,
        serverUrlResolver: ServerUrlResolver
    ): UserProfilePresenterFactory {
        // Returns a lambda, so each fragment gets its own UserProfilePresenter. The reducer,
        // formatter, resource provider and URL resolver captured here are shared by all those
        // presenters.
        return UserProfilePresenterFactory { fragment ->
            UserProfilePresenter(
                fragment,
                reducer,
                resourcesManager,
                serverUrlResolver,
                fragment,
                dateFormatter
            )
        }
    }

    /**
     * The return type is inferred as GetCanOfferTaskOrDraneZaState, the type that
     * provideUserProfileController takes as a parameter.
     */
    fun provideGetCanOfferTaskOrDraneZaState(
        dataLocker: DataLocker,
        userProfileRepository: UserProfileRepository
    ) = GetCanOfferTaskOrDraneZaState(dataLocker, userProfileRepository)
}
