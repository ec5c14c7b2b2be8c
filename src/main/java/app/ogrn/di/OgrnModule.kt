/*
 * Wires the OGRN input page by building an OgrnInputCacheRepository over a RepositoryDelegate.
 * That repository is passed with a DataLocker to the reducer and to the init, change and upload
 * interactors. The upload interactor additionally gets SaveOgrn, ReloadCurrentProfile and a
 * ResourceProvider. No provide method carries a scope annotation, so each request constructs new
 * objects.
 */
package app.ogrn.di

import app.cache.OgrnInputCacheRepository
import app.resources.ResourceProvider
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.ChangeInputOgrn
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.InitInputOgrn
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.UploadInputOgrn
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnUiStateReducer
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.users.SaveOgrn
import dagger.Module
import dagger.Provides
import profile.ReloadCurrentProfile

/**
 * The OGRN page's module, as its generated factories (OgrnRepositoryFactory, InitInputOgrnFactory,
 * ChangeInputOgrnFactory, InputOgrnUiStateReducerFactory, UploadInputOgrnFactory) call it.
 */
@Module
class OgrnModule {

    /**
     * Being unscoped, the reducer and each interactor may get separate repository objects over the
     * same delegate, so any shared state has to live behind the RepositoryDelegate.
     */
    @Provides
    fun ogrnRepository(repositoryDelegate: RepositoryDelegate): OgrnInputCacheRepository =
        OgrnInputCacheRepository(repositoryDelegate)

    @Provides
    fun inputOgrnUiStateReducer(dataLocker: DataLocker, repository: OgrnInputCacheRepository): InputOgrnUiStateReducer =
        InputOgrnUiStateReducer(dataLocker, repository)

    @Provides
    fun initInputOgrn(dataLocker: DataLocker, repository: OgrnInputCacheRepository): InitInputOgrn =
        InitInputOgrn(dataLocker, repository)

    @Provides
    fun changeInputOgrn(dataLocker: DataLocker, repository: OgrnInputCacheRepository): ChangeInputOgrn =
        ChangeInputOgrn(dataLocker, repository)

    @Provides
    fun uploadInputOgrn(
        dataLocker: DataLocker,
        repository: OgrnInputCacheRepository,
        saveOgrn: SaveOgrn,
        reloadCurrentProfile: ReloadCurrentProfile,
        resourceProvider: ResourceProvider,
    ): UploadInputOgrn = UploadInputOgrn(dataLocker, repository, saveOgrn, reloadCurrentProfile, resourceProvider)
}
