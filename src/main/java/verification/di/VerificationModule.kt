/*
 * Supplies the verification screen's request, its route holder, its cached form repository, the
 * UI-state reducer, and the interactors built on that repository and the data locker, along with
 * the analytics. None of the methods carries a scope, so Dagger calls them for every injection. As
 * a result, the reducer and each interactor receive their own VerificationCacheRepository, all
 * over the same RepositoryDelegate, and the reducer gets its own route holder.
 */
package verification.di

import analytics.core.EventHandler
import app.data.results.CategoriesLoader
import profile.GetCurrentProfile
import app.resources.ResourceProvider
import app.verification.VerificationCacheRepository
import app.verification.VerificationRoutesHolder
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.userverification.GetPersonalInfo
import com.zalmefen.verificationImpl.main.interactors.GetVerification
import com.zalmefen.verificationImpl.main.interactors.InitVerification
import com.zalmefen.verificationImpl.main.interactors.LoadVerification
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationImpl.main.interactors.VerificationChangeSubscription
import com.zalmefen.verificationImpl.main.presentation.VerificationUiStateReducer
import com.zalmefen.verificationSimplified.VerificationRequest
import dagger.Module
import dagger.Provides

/**
 * The verification graph's module: the request the screen was opened with and the form's data
 * layer, under the names its generated factories call.
 */
@Module
class VerificationModule(private val request: VerificationRequest) {

    /**
     * Returns the instance the module was built with, so every consumer sees the same request
     * object.
     */
    @Provides
    fun provideVerificationRequest(): VerificationRequest = request

    /**
     * Yields a new VerificationRoutesHolder on each call, which the reducer receives as its
     * current-screen holder.
     */
    @Provides
    fun provideVerificationService(): VerificationRoutesHolder = VerificationRoutesHolder()

    @Provides
    fun provideVerificationRepository(repositoryDelegate: RepositoryDelegate): VerificationCacheRepository =
        VerificationCacheRepository(repositoryDelegate)

    /**
     * Named arguments map the route holder to currentScreenHolder and the ResourceProvider to
     * resourcesManager.
     */
    @Provides
    fun provideVerificationUiStateReducer(
        verificationService: VerificationRoutesHolder,
        localizer: ResourceProvider,
        dataLocker: DataLocker,
        verificationRepository: VerificationCacheRepository
    ): VerificationUiStateReducer = VerificationUiStateReducer(
        dataLocker = dataLocker,
        repository = verificationRepository,
        currentScreenHolder = verificationService,
        resourcesManager = localizer
    )

    @Provides
    fun provideInitVerification(verificationRepository: VerificationCacheRepository, dataLocker: DataLocker): InitVerification =
        InitVerification(verificationRepository, dataLocker)

    /**
     * The broadest interactor: besides the repository and the locker, it takes the profile,
     * personal-info, server-URL and categories sources. The categories loader is passed as
     * getCategories.
     */
    @Provides
    fun provideLoadVerification(
        verificationRepository: VerificationCacheRepository,
        dataLocker: DataLocker,
        getCurrentProfile: GetCurrentProfile,
        getPersonalInfo: GetPersonalInfo,
        serverUrlResolver: ServerUrlResolver,
        categoriesLoader: CategoriesLoader
    ): LoadVerification = LoadVerification(
        repository = verificationRepository,
        dataLocker = dataLocker,
        getCurrentProfile = getCurrentProfile,
        getPersonalInfo = getPersonalInfo,
        serverUrlResolver = serverUrlResolver,
        getCategories = categoriesLoader
    )

    /**
     * Arguments are passed by name, so the locker goes first here although the parameter list puts
     * the repository first.
     */
    @Provides
    fun provideUpdateVerification(verificationRepository: VerificationCacheRepository, dataLocker: DataLocker): UpdateVerification =
        UpdateVerification(dataLocker = dataLocker, repository = verificationRepository)

    /**
     * Takes the same two dependencies as InitVerification, passed positionally in
     * repository-then-locker order.
     */
    @Provides
    fun provideGetVerification(verificationRepository: VerificationCacheRepository, dataLocker: DataLocker): GetVerification =
        GetVerification(verificationRepository, dataLocker)

    @Provides
    fun provideVerificationChangeSubscription(verificationRepository: VerificationCacheRepository): VerificationChangeSubscription =
        VerificationChangeSubscription(verificationRepository)

    /**
     * The only provider here that needs no repository; it takes just the event handler.
     */
    @Provides
    fun provideVerificationInteractor(eventHandler: EventHandler): VerificationAnalytics = VerificationAnalytics(eventHandler)
}
