/*
 * Supplies the objects for the executor card-change info page from a code and a Job given at
 * construction. Data flows from a gateway, built from the config form loader, the escrow config
 * loader and the code, into GetChangeCardForExecutorFormInfo. That use case goes into the
 * controller, together with a reducer and an IO dispatcher bound to the job. The presenter factory
 * builds presenters for a fragment over a reducer it receives.
 */
package app.changecard.di

import app.data.results.EscrowConfigLoader
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.data.ChangeCardForExecutorInfoGateway
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android.ChangeCardForExecutorInfoFragment
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors.ChangeCardForExecutorFormReducer
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors.GetChangeCardForExecutorFormInfo
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoController
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoPresenterFactory
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoProgressPresenter
import com.zalmefen.network.interactors.config.GetFormInfoForConfig
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * code is used only by provideGateway, and job only by provideController's coroutine context.
 */
class ChangeCardInfoModule(
    private val code: String,
    private val job: Job
) {
    /**
     * Adding job to the IO dispatcher makes coroutines launched with this context children of that
     * job, so cancelling the job cancels them; the reducer becomes the controller's updater.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        getFormInfo: GetChangeCardForExecutorFormInfo,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: ChangeCardForExecutorFormReducer
    ) = ChangeCardForExecutorInfoController(
        baseControllerDependencies = baseControllerDependencies,
        updater = reducer,
        defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
        getChangeCardForExecutorFormInfo = getFormInfo
    )

    /**
     * A new reducer per call; provideController and providePresenterFactory each take one as a
     * parameter, so their caller decides whether the two share an instance.
     */
    fun provideReducer(): ChangeCardForExecutorFormReducer = ChangeCardForExecutorFormReducer()

    fun providePresenterFactory(
        reducer: ChangeCardForExecutorFormReducer
    ): ChangeCardForExecutorInfoPresenterFactory = object :
        ChangeCardForExecutorInfoPresenterFactory {
        // The fragment serves as both lifecycle owner and view, and every presenter made here uses
        // the reducer captured when the factory was provided.
        override fun createPresenter(fragment: ChangeCardForExecutorInfoFragment) =
            ChangeCardForExecutorInfoProgressPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment
            )
    }

    fun provideGetFormInfo(gateway: ChangeCardForExecutorInfoGateway) =
        GetChangeCardForExecutorFormInfo(gateway)

    /**
     * The module's code reaches the gateway here, alongside the form config and escrow config
     * loaders.
     */
    fun provideGateway(
        getFormInfo: GetFormInfoForConfig,
        getEscrowConfig: EscrowConfigLoader,
    ) = ChangeCardForExecutorInfoGateway(
        getFormInfoForConfig = getFormInfo,
        getEscrowConfig = getEscrowConfig,
        code = code
    )
}
