/*
 * Loads the escrow config, builds the change-card form address from it, fetches form info for that
 * address with the stored code, and turns the reply into a Result2.Success. The success carries
 * the reply's target url, an url-encoded form body, a POST flag, and success and failure urls from
 * the config. The config must load first because both the request address and the result urls come
 * from it. Either failure stops the flow and comes back as Result2.Error with its network error.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.data

import com.zalmefen.network.domain.config.entities.WebFormInfoMethod
import com.zalmefen.network.interactors.config.GetFormInfoForConfig
import errors2.NetworkError
import app.data.results.EscrowConfigLoader
import app.data.results.EscrowConfigLoader.EscrowConfigResult
import app.config.EscrowConfigEntity
import java.net.URLEncoder

class ChangeCardForCreatorFormInfoGateway(
    private val getFormInfoForConfig: GetFormInfoForConfig,
    private val getEscrowConfig: EscrowConfigLoader,
    private val code: String
) {

    sealed class Result2 {
        data class Success(
            val url: String,
            val urlEncodedPostParam: String,
            val successUrl: String,
            val failureUrl: String,
            val isPost: Boolean,
        ) : Result2()

        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun getChangeCardFormInfo(): Result2 {
        // A failed config load returns at once, so the form-info request is never sent.
        val escrowConfig = when (val escrowResult = this.getEscrowConfig.load()) {
            is EscrowConfigResult.Success -> escrowResult.escrowConfig
            is EscrowConfigResult.Error -> return Result2.Error(escrowResult.networkError)
        }

        // Form address is built from the escrow host and the change-card path
        val url = "https://" + escrowConfig.apiConfig.baseDomain + "/" +
            escrowConfig.apiConfig.getAuthorChangeCardData

        return when (val result = this.getFormInfoForConfig.execute(url, this.code)) {
            is GetFormInfoForConfig.Result.Success -> result.fromFormInfoEntity(escrowConfig)
            is GetFormInfoForConfig.Result.Error -> Result2.Error(result.networkError)
        }
    }


    /**
     * The url comes from the reply entity, not the built request address; isPost is true only for
     * POST, and any other method gives false.
     */
    private fun GetFormInfoForConfig.Result.Success.fromFormInfoEntity(
        escrowConfig: EscrowConfigEntity
    ): Result2.Success {
        return Result2.Success(
            url = this.entity.url,
            urlEncodedPostParam = this.entity.form.encodeForm(),
            isPost = this.entity.method == WebFormInfoMethod.POST,
            successUrl = escrowConfig.apiConfig.changeAuthorCardSuccess,
            failureUrl = escrowConfig.apiConfig.changeAuthorCardFail
        )
    }

    /**
     * Only values are encoded, keys go in as they are, in the map's iteration order; for example
     * {"a" to "x y", "b" to "1"} gives "a=x+y&b=1", and an empty map gives "".
     */
    private fun Map<String, String>.encodeForm(): String {
        return this.entries.joinToString("&") { (key, value) ->
            "$key=${URLEncoder.encode(value, "UTF-8")}"
        }
    }
}
