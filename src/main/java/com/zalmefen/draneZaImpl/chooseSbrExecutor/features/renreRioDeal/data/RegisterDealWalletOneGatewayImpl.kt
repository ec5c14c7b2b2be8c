/*
 * Implements SuspendRequest as a chain of three steps: load the escrow config, post the deal
 * registration, then request the payment form for the same task. Each step ends the chain on
 * failure by wrapping its network error in an ErrorResult, so later steps run only after earlier
 * ones succeed. On success, the form's url, fields and method are passed back to the caller as one
 * SuccessResult.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.data

import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.config.entities.WebFormInfoMethod
import com.zalmefen.network.interactors.config.GetFormInfoForConfig
import app.data.results.EscrowConfigLoader
import app.network.request.SuspendRequest

internal class RegisterDealWalletOneGatewayImpl(
    private val registerDealWalletOneApiInterface: RegisterDealApi,
    private val getEscrowConfig: EscrowConfigLoader,
    private val request: RegisterDealWalletOneRequest,
    private val getFormInfoForConfig: GetFormInfoForConfig,
) : SuspendRequest {

    // Registers the deal on the escrow host, then loads the payment form for the task
    override suspend fun execute(): SuspendRequest.Result {
        val escrowConfigResult = getEscrowConfig.load()
        // Any result other than Success is cast to Error, so this holds only while those are the
        // loader's two result kinds. After the return, the value is smart-cast to Success for the
        // URL building below.
        if (escrowConfigResult !is EscrowConfigLoader.EscrowConfigResult.Success) {
            return (escrowConfigResult as EscrowConfigLoader.EscrowConfigResult.Error).let {
                SuspendRequest.Result.ErrorResult(it.networkError)
            }
        }

        // isSbr is always sent as true, and price takes the amount without commission.
        val registerDealRequest = RegisterDealApi.RegisterDealRequestDto(
            taskId = request.taskId,
            offer = RegisterDealApi.RegisterDealRequestDto.RegisterDealOfferDto(
                id = request.offerId,
                description = request.description,
                price = request.priceWithoutCommission,
                dateActual = request.actualityDate,
                isSbr = true,
                version = request.version,
            ),
            cardId = request.cardId,
        )

        val formInfoUrl = "https://" + escrowConfigResult.escrowConfig.apiConfig.baseDomain +
                "/" + escrowConfigResult.escrowConfig.apiConfig.getPayData

        val registerDealUrl = "https://" + escrowConfigResult.escrowConfig.apiConfig.baseDomain +
                "/" + escrowConfigResult.escrowConfig.apiConfig.registerDeal
        // await suspends until the registration call completes. Only an Error result stops the
        // flow here.
        val result = registerDealWalletOneApiInterface.postRegisterDeal(registerDealUrl, registerDealRequest).await()
        if (result is CoroutineResult.Error) {
            return SuspendRequest.Result.ErrorResult(result.error)
        }

        // The form request reuses the task id that was just registered.
        return when (val res = getFormInfoForConfig.execute(formInfoUrl, taskId = request.taskId)) {
            is GetFormInfoForConfig.Result.Error -> SuspendRequest.Result.ErrorResult(res.networkError)
            is GetFormInfoForConfig.Result.Success -> {
                // isPost is true only when the form's method is POST.
                SuspendRequest.Result.SuccessResult(
                    url = res.entity.url,
                    postParams = res.entity.form,
                    isPost = res.entity.method == WebFormInfoMethod.POST,
                )
            }
        }
    }
}
