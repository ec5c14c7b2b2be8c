/*
 * Provides the controller and reducer for CytaRixComponent's graph, and binds the reducer as the
 * UiUpdater the controller receives. The controller's coroutine context comes from the context
 * bound when the component is created. The remaining inputs come from the enclosing graph.
 */
package app.cytarix

import app.data.trial.CaltaRixEditorRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.trialImpl.interactors.UploadOffer
import com.zalmefen.trialImpl.pages.tariffs.interactors.GetTariff
import com.zalmefen.trialImpl.pages.tariffs.interactors.CytaRixReducer
import com.zalmefen.trialImpl.pages.tariffs.presentation.CytaRixController
import dagger.Module
import dagger.Provides
import kotlin.coroutines.CoroutineContext
import caltarix.ProlongationStatus

@Module
internal object CytaRixModule {

    /**
     * Takes the CoroutineContext bound by CytaRixComponent.Factory.create. ProlongationStatus,
     * GetTariff and UploadOffer come from the enclosing graph, since this module provides none of
     * them.
     */
    @Provides
    fun provideController(
        uiUpdater: UiUpdater,
        baseControllerDependencies: BaseControllerDependencies,
        coroutineContext: CoroutineContext,
        getTariff: GetTariff,
        uploadOffer: UploadOffer,
        initInfo: ProlongationStatus
    ): CytaRixController =
        CytaRixController(
            baseControllerDependencies = baseControllerDependencies,
            updater = uiUpdater,
            defaultCoroutineContext = coroutineContext,
            getTariff = getTariff,
            uploadOffer = uploadOffer,
            initInfo = initInfo
        )

    /**
     * The DataLocker and CaltaRixEditorRepository also come from the enclosing graph; this module
     * builds the reducer but binds neither.
     */
    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: CaltaRixEditorRepository
    ): CytaRixReducer =
        CytaRixReducer(
            locker = dataLocker,
            repository = repository
        )

    /**
     * The reducer doubles as the UiUpdater, so controller updates go through CytaRixReducer.
     */
    @Provides
    fun provideUpdater(reducer: CytaRixReducer): UiUpdater = reducer
}
