/*
 * Supplies the bindings for the certificates pager screen. A repository built on the shared
 * RepositoryDelegate feeds a reducer and three interactors, each also given the DataLocker. The
 * controller combines these with a coroutine context built from the screen's Job, and the
 * presenter factory pairs a reducer with the fragment. Only InitCertificatesPager reads the
 * initial certificate list and index from Dependencies.
 */
package app.certificates.di

import app.certificates2.CertificatesRepository
import app.certificates2.CertificatesRepositoryImpl
import app.resources.ResourceProvider
import com.zalmefen.certificatesPagerImpl.android.CertificatesPagerFragment
import com.zalmefen.certificatesPagerImpl.interactors.CertificatesPagerReducer
import com.zalmefen.certificatesPagerImpl.interactors.GetInitialCertificatesPagerInfo
import com.zalmefen.certificatesPagerImpl.interactors.InitCertificatesPager
import com.zalmefen.certificatesPagerImpl.interactors.UpdateCertificatesPager
import com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerController
import com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerPresenter
import com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides

@Module
internal object CertificatesPagerModule {

    @Provides
    fun provideRepository(repositoryDelegate: RepositoryDelegate): CertificatesRepository = CertificatesRepositoryImpl(repositoryDelegate)

    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: CertificatesRepository
    ): CertificatesPagerReducer = CertificatesPagerReducer(dataLocker, repository)

    /**
     * Receives the caller's InitInfo, so the certificates and starting index given when the
     * component is created reach the pager through this interactor.
     */
    @Provides
    fun provideInitCertificatesPager(
        dataLocker: DataLocker,
        repository: CertificatesRepository,
        dependencies: CertificatesPagerComponent.Dependencies
    ): InitCertificatesPager = InitCertificatesPager(dataLocker, repository, dependencies.initInfo)

    @Provides
    fun provideUpdateCertificatesPager(
        dataLocker: DataLocker,
        repository: CertificatesRepository
    ): UpdateCertificatesPager = UpdateCertificatesPager(dataLocker, repository)

    @Provides
    fun provideGetInitialCertificatesPagerInfo(
        dataLocker: DataLocker,
        repository: CertificatesRepository
    ): GetInitialCertificatesPagerInfo = GetInitialCertificatesPagerInfo(dataLocker, repository)

    /**
     * Adding the screen's Job to the IO dispatcher yields one CoroutineContext, so coroutines the
     * controller launches in it run on the cached thread pool and are cancelled when that Job is
     * cancelled.
     */
    @Provides
    fun provideCertificatesPagerController(
        dependencies: CertificatesPagerComponent.Dependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        reducer: CertificatesPagerReducer,
        initCertificatesPager: InitCertificatesPager,
        updateCertificatesPager: UpdateCertificatesPager,
        getInitialCertificatesPagerInfo: GetInitialCertificatesPagerInfo,
    ): CertificatesPagerController = CertificatesPagerController(
        baseControllerDependencies,
        dependencies.job + applicationIoCoroutineDispatcher,
        reducer,
        initCertificatesPager,
        updateCertificatesPager,
        getInitialCertificatesPagerInfo,
    )

    /**
     * Returns an anonymous factory so the presenter is built later from a fragment; each
     * createPresenter call makes a new presenter and passes the same fragment for two of its
     * parameters.
     */
    @Provides
    fun providePresentationFactory(
        reducer: CertificatesPagerReducer,
        resourcesManager: ResourceProvider
    ): CertificatesPagerPresenterFactory = object : CertificatesPagerPresenterFactory {
        override fun createPresenter(fragment: CertificatesPagerFragment): CertificatesPagerPresenter = CertificatesPagerPresenter(
            reducer, fragment, fragment,
            resourcesManager,
        )
    }
}
