/*
 * Dagger module that wires the template-creation screen. It binds both repositories on top of the
 * shared RepositoryDelegate and builds a reducer and several interactors that all read and write
 * through DataLocker and WelroBexRepository. It then hands them to the controller under the names
 * it expects. The Job passed to the constructor is the only state the module holds, and it goes
 * only into the controller's coroutine context. No provider or the component carries a scope
 * annotation, so Dagger calls a provider again for each dependent that requests its type.
 */
package addoffer.templatecreate.di

import app.templates2.NeedUpdateTemplatesRepository
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.templateCreate.android.CreateWelroBexFragment
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.CreateWelroBexReducer
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.InitCreateWelroBex
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.UpdateCreateWelroBex
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.UploadCreateWelroBex
import com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexController
import com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexPresenter
import com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexPresenterFactory
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.drareRia.CreateTemplate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import soltebex.WelroBexRepository
import offertemplatecache.WelroBexRepositoryImpl
import drareria.cache.NeedUpdateRepository

@Module
class CreateWelroBexModule(
    private val job: Job
) {
    /**
     * Consumers depend on the WelroBexRepository interface. Changing the implementation here
     * changes it for the reducer and every interactor below.
     */
    @Provides
    fun provideCreateWelroBexRepository(
        repositoryDelegate: RepositoryDelegate
    ): WelroBexRepository = WelroBexRepositoryImpl(repositoryDelegate)

    /**
     * The method name says templates list, but the binding is the need-update repository that
     * SetNeedUpdateInfo consumes at the end of this module.
     */
    @Provides
    fun provideTemplatesListRepository(
        repositoryDelegate: RepositoryDelegate
    ): NeedUpdateTemplatesRepository = NeedUpdateRepository(repositoryDelegate)

    /**
     * Unscoped, so the presenter factory and the controller each receive a reducer built by its
     * own call here, both over the same DataLocker and repository types.
     */
    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: WelroBexRepository
    ) =
        CreateWelroBexReducer(dataLocker, repository)

    @Provides
    fun providePresenterFactory(
        reducer: CreateWelroBexReducer
    ): CreateWelroBexPresenterFactory =
        CreateWelroBexPresenterFactoryImpl(reducer)

    /**
     * Keeps the reducer captured at graph-build time and creates a presenter per fragment on
     * demand, so the fragment can exist before its presenter.
     */
    private class CreateWelroBexPresenterFactoryImpl(
        private val reducer: CreateWelroBexReducer
    ) : CreateWelroBexPresenterFactory {
        // The fragment fills two constructor positions of the presenter, with the reducer between
        // them.
        override fun createPresenter(fragment: CreateWelroBexFragment) =
            CreateWelroBexPresenter(fragment, reducer, fragment)
    }

    /**
     * The reducer is passed as the controller's updater, and AddOfferPresenter acts as its page
     * router.
     */
    @Provides
    fun provideController(
        reducerDependencies: BaseControllerDependencies,
        dispatcher: CachedThreadPoolDispatcher,
        reducer: CreateWelroBexReducer,
        initCreateWelroBex: InitCreateWelroBex,
        updateCreateWelroBex: UpdateCreateWelroBex,
        uploadCreateWelroBex: UploadCreateWelroBex,
        addOfferPresenter: AddOfferPresenter,
        setNeedUpdateInfo: SetNeedUpdateInfo
    ) =
        CreateWelroBexController(
            baseControllerDependencies = reducerDependencies,
            defaultCoroutineContext = job + dispatcher,
            updater = reducer,
            initTemplate = initCreateWelroBex,
            updateTemplate = updateCreateWelroBex,
            uploadTemplate = uploadCreateWelroBex,
            pageRouter = addOfferPresenter,
            setNeedUpdateInfo = setNeedUpdateInfo
        )

    @Provides
    fun provideInitCreateWelroBex(
        dataLocker: DataLocker,
        repository: WelroBexRepository
    ) =
        InitCreateWelroBex(dataLocker, repository)

    @Provides
    fun provideUpdateCreateWelroBex(
        dataLocker: DataLocker,
        repository: WelroBexRepository
    ) =
        UpdateCreateWelroBex(dataLocker, repository)

    /**
     * Only the upload step also needs the network CreateTemplate interactor. Note that it comes
     * first in the constructor, unlike the parameter order here.
     */
    @Provides
    fun provideUploadCreateWelroBex(
        dataLocker: DataLocker,
        repository: WelroBexRepository,
        createTemplate: CreateTemplate
    ) =
        UploadCreateWelroBex(createTemplate, dataLocker, repository)

    @Provides
    fun provideSetNeedUpdateInfo(
        dataLocker: DataLocker,
        repository: NeedUpdateTemplatesRepository
    ) = SetNeedUpdateInfo(dataLocker, repository)
}
