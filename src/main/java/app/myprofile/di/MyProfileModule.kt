/*
 * Dagger module for the profile screen whose static companion providers build the use cases,
 * analytics wrapper, presenter factory and repository, then assemble them into the controller. The
 * screen coroutine context combines the shared IO dispatcher, the screen Job given to the
 * component factory, and a no-op exception handler, so cancelling that Job cancels coroutines
 * started in this context. Presenters are not bound directly: the graph provides a factory,
 * because each presenter also takes a fragment and context passed in at call time.
 */
package app.myprofile.di

import analytics.core.EventHandler
import android.content.Context
import myprofile.CertificateRepository
import myprofile.RandomReviewRepo
import app.prefs.AppSettings
import profile.GetCurrentProfile
import profile.ObserveCurrentProfile
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.myProfileImpl.android.MyProfileFragment
import com.zalmefen.myProfileImpl.data.UserDiscountsRepositoryImpl
import com.zalmefen.myProfileImpl.interactor.GetCertificates
import com.zalmefen.myProfileImpl.interactor.GetMyProfile
import com.zalmefen.myProfileImpl.interactor.GetMyRandomReview
import com.zalmefen.myProfileImpl.interactor.GetProfileGalleries
import com.zalmefen.myProfileImpl.interactor.InitMyProfile
import com.zalmefen.myProfileImpl.interactor.MyProfileReducer
import com.zalmefen.myProfileImpl.interactor.ProfileAnalytics
import com.zalmefen.myProfileImpl.presentation.MyProfileController
import com.zalmefen.myProfileImpl.presentation.MyProfilePresenter
import com.zalmefen.network.interactors.userReferrals.CreateReferrer
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo
import dagger.Module
import dagger.Provides
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

@Module
internal abstract class MyProfileModule {

    companion object {

        /**
         * Arguments reach the constructor by position, and it takes initMyProfile before
         * getMyProfile, unlike this parameter list, so keep the constructor's order when editing.
         */
        @Provides
        @JvmStatic
        fun provideMyProfileController(
            baseControllerDependencies: BaseControllerDependencies,
            screenCoroutineContext: CoroutineContext,
            updater: UiUpdater,
            getMyProfile: GetMyProfile,
            initMyProfile: InitMyProfile,
            getGalleries: GetProfileGalleries,
            getCertificates: GetCertificates,
            getCachedTorbeNo: GetTorbeNo,
            observeTorbeNoChanges: ObserveTorbeNo,
            loadTorbeNo: LoadTorbeNo,
            observeCurrentProfile: ObserveCurrentProfile,
            resourcesManager: ResourceProvider,
            myProfileAnalyticsManager: ProfileAnalytics,
            createReferrer: CreateReferrer,
            getCurrentProfile: GetCurrentProfile,
            getMyRandomReview: GetMyRandomReview,
            userPreference: AppSettings
        ): MyProfileController =
            MyProfileController(
                baseControllerDependencies,
                screenCoroutineContext,
                updater,
                initMyProfile,
                getMyProfile,
                getGalleries,
                getCertificates,
                getCachedTorbeNo,
                observeTorbeNoChanges,
                loadTorbeNo,
                observeCurrentProfile,
                resourcesManager,
                myProfileAnalyticsManager,
                createReferrer,
                getCurrentProfile,
                getMyRandomReview,
                userPreference
            )

        @Provides
        @JvmStatic
        fun provideGetCertificates(
            dataLocker: DataLocker,
            repo: CertificateRepository
        ): GetCertificates = GetCertificates(dataLocker, repo)

        /**
         * The constructor takes the URL resolver first and the cached TorbeNo getter second, which
         * is the reverse of the parameter order here.
         */
        @Provides
        @JvmStatic
        fun provideGetGalleries(
            getCachedTorbeNo: GetTorbeNo,
            urlResolver: ServerUrlResolver
        ): GetProfileGalleries = GetProfileGalleries(urlResolver, getCachedTorbeNo)

        @Provides
        @JvmStatic
        fun provideGetMyRandomReview(
            dataLocker: DataLocker,
            randomReviewRepository: RandomReviewRepo
        ): GetMyRandomReview = GetMyRandomReview(dataLocker, randomReviewRepository)

        /**
         * Wraps the shared EventHandler in the profile analytics type that the controller
         * receives.
         */
        @Provides
        @JvmStatic
        fun provideMyProfileAnalyticsManager(
            analyticsManager: EventHandler
        ): ProfileAnalytics = ProfileAnalytics(analyticsManager)

        /**
         * The parameter named updater is the reducer; the resulting factory keeps it and the
         * resource provider for every presenter it creates.
         */
        @Provides
        @JvmStatic
        fun providePresenterFactory(
            updater: MyProfileReducer,
            resourcesManager: ResourceProvider
        ): PresenterFactory = MyProfilePresenterFactoryImpl(updater, resourcesManager)

        /**
         * Dispatcher, Job and handler each sit under their own context key, so combining them with
         * plus overrides nothing. Coroutines launched in this context become children of screenJob
         * and are cancelled with it. The handler only sees uncaught failures from launch-style
         * coroutines, while async failures still surface on await.
         */
        @Provides
        @JvmStatic
        fun provideScreenCoroutineContext(
            screenJob: Job,
            applicationIoCoroutineDispatcher : CachedThreadPoolDispatcher,
        ): CoroutineContext = applicationIoCoroutineDispatcher +
            screenJob +
            IgnoringExceptionHandler(CoroutineExceptionHandler.Key)

        /**
         * Returns the concrete class rather than an interface, so consumers must inject
         * UserDiscountsRepositoryImpl itself.
         */
        @Provides
        @JvmStatic
        fun provideMyProfileRepository(repositoryDelegate: RepositoryDelegate): UserDiscountsRepositoryImpl =
            UserDiscountsRepositoryImpl(repositoryDelegate)
    }

    /**
     * Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery find
     * this element as the context's exception handler.
     */
    private class IgnoringExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        // Swallows uncaught exceptions of the screen scope
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }

    /**
     * Not a Dagger binding itself; providePresenterFactory constructs it with the graph's reducer
     * and resource provider.
     */
    class MyProfilePresenterFactoryImpl(
        private val reducer: MyProfileReducer,
        private val resourcesManager: ResourceProvider
    ) : PresenterFactory {
        /**
         * A new presenter is built on each call, and the fragment is passed twice, in the first
         * and fourth positions, so it fills two constructor roles.
         */
        override fun createPresenter(fragment: MyProfileFragment, context: Context) =
            MyProfilePresenter(
                fragment,
                context,
                reducer,
                fragment,
                resourcesManager
            )
    }
}
