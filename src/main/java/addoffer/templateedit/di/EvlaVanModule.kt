/*
 * Builds the template-edit screen's objects from two constructor values, a Job and an
 * EvlaVanRequest. One EvlaVanRepository wraps a RepositoryDelegate and is shared, together with a
 * DataLocker, by the reducer and the init, update and upload interactors. The request reaches the
 * presenter, the upload interactor and the controller. The job is joined with the IO dispatcher to
 * form the controller's coroutine context, so cancelling the job cancels coroutines that run in
 * that context.
 */
package addoffer.templateedit.di

import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.EvlaVanReducer
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.InitEvlaVan
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.UpdateEvlaVan
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.UploadEvlaVan
import com.zalmefen.addOfferImpl.pages.templateEdit.navigation.EvlaVanRequest
import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanController
import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanPresenter
import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanPresenterFactory
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.drareRia.UpdateTemplate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.templates2.NeedUpdateTemplatesRepository
import evlaVan.EvlaVanRepository
import app.welrobex.EvlaVanRepository as EvlaVanRepositoryImpl
import kotlinx.coroutines.Job
import drareria.cache.NeedUpdateRepository

class EvlaVanModule(
    private val job: Job,
    private val request: EvlaVanRequest
) {
    /**
     * The fragment fills two of the presenter's parameters, and each call to the factory creates a
     * new presenter.
     */
    fun provideEditPresenterFactory(reducer: EvlaVanReducer) =
        EvlaVanPresenterFactory { fragment ->
            EvlaVanPresenter(fragment, reducer, fragment, request)
        }

    /**
     * Returns the interface type, so consumers depend on EvlaVanRepository; the implementation
     * with the same simple name is imported under an alias.
     */
    fun provideTemplateRepository(repositoryDelegate: RepositoryDelegate): EvlaVanRepository =
        EvlaVanRepositoryImpl(
            repositoryDelegate
        )

    /**
     * Reducer, init, update and upload all take the same DataLocker and
     * EvlaVanRepository types.
     */
    fun provideReducer(dataLocker: DataLocker, repository: EvlaVanRepository) =
        EvlaVanReducer(
            dataLocker, repository
        )

    fun provideInitEvlaVan(dataLocker: DataLocker, repository: EvlaVanRepository) =
        InitEvlaVan(
            dataLocker, repository
        )

    /**
     * Unlike the other interactors, this one takes the NeedUpdateTemplatesRepository built by
     * providerWelroBexRepository, not the EvlaVanRepository.
     */
    fun provideSetNeedUpdateInfo(dataLocker: DataLocker, repository: NeedUpdateTemplatesRepository) =
        SetNeedUpdateInfo(
            dataLocker, repository
        )

    fun providerWelroBexRepository(repositoryDelegate: RepositoryDelegate): NeedUpdateTemplatesRepository =
        NeedUpdateRepository(
            repositoryDelegate
        )

    fun provideUpdateEvlaVan(
        dataLocker: DataLocker,
        repository: EvlaVanRepository
    ) = UpdateEvlaVan(
        dataLocker, repository
    )

    /**
     * Upload is the only interactor that also receives UpdateTemplate and the screen request.
     */
    fun provideUploadEvlaVan(
        dataLocker: DataLocker,
        repository: EvlaVanRepository,
        updateTemplate: UpdateTemplate
    ) = UploadEvlaVan(
        dataLocker, repository, updateTemplate, request
    )

    /**
     * The AddOfferPresenter is handed over as the controller's page router, and the context passed
     * first is job plus IO dispatcher.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: EvlaVanReducer,
        initEvlaVan: InitEvlaVan,
        updateEvlaVan: UpdateEvlaVan,
        uploadEvlaVan: UploadEvlaVan,
        pageRouter: AddOfferPresenter,
        setNeedUpdateInfo: SetNeedUpdateInfo
    ): EvlaVanController = EvlaVanController(
        baseControllerDependencies, job + ioCoroutineDispatcher, reducer, request, initEvlaVan,
        updateEvlaVan, uploadEvlaVan, pageRouter, setNeedUpdateInfo
    )
}
