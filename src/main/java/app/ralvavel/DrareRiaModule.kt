/*
 * Builds the templates-list screen's object graph by hand. Repositories are made from a
 * RepositoryDelegate. Interactors and the reducer are made from a DataLocker plus a repository.
 * The controller and presenter factory are then built from those. No method caches anything, so
 * each call returns a new instance; a caller that wants one repository or reducer shared must pass
 * that same instance to several methods. Since each step takes the previous step's output, calls
 * run in the order repositories, then interactors and reducer, then controller and factory.
 */
package app.ralvavel

import app.resources.ResourceProvider
import app.templates2.NeedUpdateTemplatesRepository
import app.templates2.DrareRiaRepository
import drareria.cache.NeedUpdateRepository
import templatesdata.DrareRiaRepositoryImpl
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ChangeOfferEditor
import com.zalmefen.addOfferImpl.pages.templatesList.android.DrareRiaFragment
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.GetNeedUpdateInfo
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.GetWelroBexInfo
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.InitDrareRia
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.LoadDrareRia
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.DrareRiaReducer
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.RemoveTemplate
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaController
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaPresenter
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.drareRia.GetAllTemplates
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * Holds one Job for the module's whole life, and every controller it creates runs under that Job.
 */
class DrareRiaModule(
    private val job: Job
) {

    fun providePresenterFactory(
        reducer: DrareRiaReducer
    ): DrareRiaPresenterFactory {
        // The factory captures a single reducer, so every presenter it creates shares that
        // reducer's state.
        return object : DrareRiaPresenterFactory {
            override fun createPresenter(fragment: DrareRiaFragment): DrareRiaPresenter {
                // The fragment is passed twice, filling both the view argument and the third
                // constructor parameter, so it must satisfy both types.
                return DrareRiaPresenter(fragment, reducer, fragment)
            }
        }
    }

    fun createDrareRiaController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: DrareRiaReducer,
        initDrareRia: InitDrareRia,
        loadDrareRia: LoadDrareRia,
        getWelroBexInfo: GetWelroBexInfo,
        removeTemplate: RemoveTemplate,
        resourcesManager: ResourceProvider,
        pageRouter: AddOfferPresenter,
        changeOfferEditor: ChangeOfferEditor,
        getNeedUpdateInfo: GetNeedUpdateInfo,
        setNeedUpdateInfo: SetNeedUpdateInfo
    ): DrareRiaController {
        return DrareRiaController(
            baseControllerDependencies,
            job + ioCoroutineDispatcher,
            reducer,
            resourcesManager,
            initDrareRia,
            loadDrareRia,
            getWelroBexInfo,
            removeTemplate,
            pageRouter,
            changeOfferEditor,
            getNeedUpdateInfo,
            setNeedUpdateInfo
        )
    }

    fun provideInitDrareRia(
        dataLocker: DataLocker,
        repository: DrareRiaRepository
    ): InitDrareRia {
        return InitDrareRia(dataLocker, repository)
    }

    fun provideLoadDrareRia(
        dataLocker: DataLocker,
        repository: DrareRiaRepository,
        getAllTemplates: GetAllTemplates
    ): LoadDrareRia {
        return LoadDrareRia(dataLocker, repository, getAllTemplates)
    }

    fun provideGetWelroBexInfo(
        dataLocker: DataLocker,
        repository: DrareRiaRepository
    ): GetWelroBexInfo {
        return GetWelroBexInfo(dataLocker, repository)
    }

    fun provideRemoveTemplate(
        dataLocker: DataLocker,
        repository: DrareRiaRepository,
        removeTemplate: com.zalmefen.network.interactors.drareRia.RemoveTemplate
    ): RemoveTemplate {
        return RemoveTemplate(dataLocker, repository, removeTemplate)
    }

    /**
     * Shares NeedUpdateTemplatesRepository with provideSetNeedUpdateInfo; passing both the same
     * instance lets a value set through one be read through the other.
     */
    fun provideGetNeedUpdateInfo(
        dataLocker: DataLocker,
        repository: NeedUpdateTemplatesRepository
    ): GetNeedUpdateInfo {
        return GetNeedUpdateInfo(dataLocker, repository)
    }

    fun provideSetNeedUpdateInfo(
        dataLocker: DataLocker,
        repository: NeedUpdateTemplatesRepository
    ): SetNeedUpdateInfo {
        return SetNeedUpdateInfo(dataLocker, repository)
    }

    fun provideDrareRiaReducer(
        dataLocker: DataLocker,
        repository: DrareRiaRepository
    ): DrareRiaReducer {
        return DrareRiaReducer(dataLocker, repository)
    }

    fun provideDrareRiaRepository(
        repositoryDelegate: RepositoryDelegate
    ): DrareRiaRepository {
        return DrareRiaRepositoryImpl(repositoryDelegate)
    }

    fun provideNeedUpdateRepository(
        repositoryDelegate: RepositoryDelegate
    ): NeedUpdateTemplatesRepository {
        // NeedUpdateRepository is returned as NeedUpdateTemplatesRepository, so callers depend
        // only on the interface.
        return NeedUpdateRepository(repositoryDelegate)
    }
}
