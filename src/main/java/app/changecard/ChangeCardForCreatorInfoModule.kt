/*
 * Builds the change-card info page's objects from two values fixed at construction: the code,
 * which reaches only the gateway, and the job, which is joined to the IO dispatcher for the
 * controller's coroutine context. Data flows from gateway to interactor to controller, while the
 * reducer is handed to both the controller and the renderer factory. Each provide method
 * constructs a new object per call, so any sharing of one reducer depends on the caller passing
 * the same instance.
 */
package app.changecard

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android.ChangeCardForCreatorInfoFragment
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.data.ChangeCardForCreatorFormInfoGateway
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors.ChangeCardForCreatorFormInfoReducer
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors.GetChangeCardForCreatorFormInfo
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoController
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoRenderer
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoRendererFactory
import com.zalmefen.network.interactors.config.GetFormInfoForConfig
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.data.results.EscrowConfigLoader
import kotlinx.coroutines.Job

class ChangeCardForCreatorInfoModule(
    private val code: String,
    private val job: Job
) {

    /**
     * The controller's context adds the job to the IO dispatcher, so cancelling that job cancels
     * coroutines started in it.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        getChangeCardForCreatorFormInfo: GetChangeCardForCreatorFormInfo,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: ChangeCardForCreatorFormInfoReducer
    ) = ChangeCardForCreatorInfoController(
        baseControllerDependencies,
        reducer,
        applicationIoCoroutineDispatcher + job,
        getChangeCardForCreatorFormInfo
    )

    fun provideGateway(
        getFormInfoForConfig: GetFormInfoForConfig,
        getEscrowConfig: EscrowConfigLoader
    ): ChangeCardForCreatorFormInfoGateway =
        ChangeCardForCreatorFormInfoGateway(getFormInfoForConfig, getEscrowConfig, code)

    fun provideInteractor(
        gateway: ChangeCardForCreatorFormInfoGateway
    ): GetChangeCardForCreatorFormInfo =
        GetChangeCardForCreatorFormInfo(gateway)

    fun provideControllerContract(
        reducer: ChangeCardForCreatorFormInfoReducer
    ): ChangeCardForCreatorInfoRendererFactory =
        ChangeCardForCreatorControllerFactory(reducer)

    /**
     * Renderer factory that holds one reducer and gives it to every renderer it makes.
     */
    class ChangeCardForCreatorControllerFactory(
        private val reducer: ChangeCardForCreatorFormInfoReducer
    ) :
        ChangeCardForCreatorInfoRendererFactory {
        // Each call builds a new renderer; the fragment fills both of its last two parameters.
        override fun createRenderer(fragment: ChangeCardForCreatorInfoFragment) =
            ChangeCardForCreatorInfoRenderer(reducer, fragment, fragment)
    }

    fun provideReducer(): ChangeCardForCreatorFormInfoReducer = ChangeCardForCreatorFormInfoReducer()
}
