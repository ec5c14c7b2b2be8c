/*
 * Builds the WalletOne deal registration page's objects: a Retrofit API, a gateway that registers
 * the module's deal request, an interactor over that gateway, and the page's controller. Each
 * provider takes what the one before it returns, so they run in the order registerDealApi,
 * suspendRequest, initWalletOneDeal, registerDealWalletOneController. The module holds only two
 * values, the job and the request, and hands the same request to both the gateway and the
 * controller.
 */
package app.renrerio.component

import app.data.results.EscrowConfigLoader
import app.network.request.SuspendRequest
import app.prefs.AppSettings
import app.resources.ResourceProvider
import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.data.RegisterDealApi
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.data.RegisterDealWalletOneGatewayImpl
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.interactors.InitWalletOneDeal
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation.NoOpUpdater
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation.RegisterDealWalletOneController
import com.zalmefen.network.interactors.config.GetFormInfoForConfig
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import retrofit2.Retrofit

/**
 * The WalletOne deal registration page's module: job scopes the controller's coroutines, request
 * is the deal that the gateway registers.
 */
internal class AutoModule(
    private val job: Job,
    private val request: RegisterDealWalletOneRequest
) {

    fun registerDealApi(apiService: Retrofit): RegisterDealApi = apiService.create(RegisterDealApi::class.java)

    fun suspendRequest(
        api: RegisterDealApi,
        escrowConfigLoader: EscrowConfigLoader,
        getFormInfoForConfig: GetFormInfoForConfig
    ): SuspendRequest = RegisterDealWalletOneGatewayImpl(api, escrowConfigLoader, request, getFormInfoForConfig)

    /**
     * The parameter named request is the gateway returned by suspendRequest; it shadows the
     * module's deal request, which is not used here.
     */
    fun initWalletOneDeal(request: SuspendRequest): InitWalletOneDeal = InitWalletOneDeal(request)

    /**
     * The dispatcher is combined with the module's job before it reaches the controller, so the
     * controller's coroutines run under that job, and the controller is given a NoOpUpdater.
     */
    fun registerDealWalletOneController(
        dependencies: BaseControllerDependencies,
        controllerFactory: CachedThreadPoolDispatcher,
        initWalletOneDeal: InitWalletOneDeal,
        resourceProvider: ResourceProvider,
        appSettings: AppSettings
    ): RegisterDealWalletOneController = RegisterDealWalletOneController(
        dependencies,
        controllerFactory + job,
        NoOpUpdater(),
        resourceProvider,
        initWalletOneDeal,
        appSettings,
        request
    )
}
