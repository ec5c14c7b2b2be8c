/*
 * Supplies the reducer and controller for the CaltaRix details page. The reducer is built from the
 * editor repository, the DataLocker and a ProlongationStatus taken from the enclosing graph. The
 * same reducer type is also returned as UiUpdater, so the controller's updater is a
 * CaltaRixReducer. The controller runs in the coroutine context bound when the subcomponent is
 * created.
 */
package trial.details.di

import app.data.trial.CaltaRixEditorRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.trialImpl.interactors.UploadOffer
import com.zalmefen.trialImpl.pages.details.interactors.InitCaltaRix
import com.zalmefen.trialImpl.pages.details.interactors.CaltaRixReducer
import com.zalmefen.trialImpl.pages.details.presentation.CaltaRixController
import dagger.Module
import dagger.Provides
import caltarix.ProlongationStatus
import kotlin.coroutines.CoroutineContext

@Module
internal object CaltaRixProviders {

    @Provides
    @JvmStatic
    fun provideReducer(
        repository: CaltaRixEditorRepository,
        dataLocker: DataLocker,
        initInfo: ProlongationStatus
    ): CaltaRixReducer {
        return CaltaRixReducer(repository, dataLocker, initInfo)
    }

    @Provides
    @JvmStatic
    fun provideController(
        uiUpdater: UiUpdater,
        baseControllerDependencies: BaseControllerDependencies,
        initInfo: ProlongationStatus,
        coroutineContext: CoroutineContext,
        initCaltaRix: InitCaltaRix,
        uploadOffer: UploadOffer
    ): CaltaRixController {
        return CaltaRixController(
            baseControllerDependencies = baseControllerDependencies,
            updater = uiUpdater,
            defaultCoroutineContext = coroutineContext,
            initInfo = initInfo,
            initCaltaRix = initCaltaRix,
            uploadOffer = uploadOffer,
        )
    }

    /**
     * With no scope declared, this goes through provideReducer again, so the controller gets its
     * own reducer instance.
     */
    @Provides
    @JvmStatic
    fun provideUiUpdater(reducer: CaltaRixReducer): UiUpdater {
        return reducer
    }
}
