/*
 * Loads the escrow config and then the change-card form info, merging both into one Result. The
 * form request URL is built from the config. The Success result takes its form URL, method and
 * encoded fields from the form info, but its success and failure URLs from the config. Either step
 * failing ends the call with that step's NetworkError.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.data

import com.zalmefen.network.domain.config.entities.WebFormInfoMethod
import com.zalmefen.network.interactors.config.GetFormInfoForConfig
import app.config.EscrowConfigEntity
import errors2.NetworkError
import forminfo.FormInfoEntity
import java.net.URLEncoder
import app.data.results.EscrowConfigLoader

class ChangeCardForExecutorInfoGateway(
        private val getFormInfoForConfig: GetFormInfoForConfig,
        private val getEscrowConfig: EscrowConfigLoader,
        private val code: String
) {

    sealed class Result {
        data class Success(
                val url: String,
                val urlEncodedPostParam: String,
                val isPost: Boolean,
                val successUrl: String,
                val failureUrl: String
        ) : Result()

        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * The two loads run in sequence, and the form info is fetched only after the config loads
     * successfully.
     */
    suspend fun getFormInfo(): Result =
            when (val result = getEscrowConfig.load()) {
                is EscrowConfigLoader.EscrowConfigResult.Success -> {
                    val escrowConfig = result.escrowConfig
                    val formInfoResult = getFormInfoForConfig.execute(
                            url = "https://${escrowConfig.apiConfig.baseDomain}/${escrowConfig.apiConfig.getExecutorChangeCardData}",
                            code = code
                    )
                    when (formInfoResult) {
                        is GetFormInfoForConfig.Result.Success -> buildResult(formInfoResult.entity, escrowConfig)
                        is GetFormInfoForConfig.Result.Error -> Result.Error(
                                networkError = formInfoResult.networkError
                        )
                    }
                }
                is EscrowConfigLoader.EscrowConfigResult.Error -> Result.Error(networkError = result.networkError)
            }

    private fun buildResult(
            formInfoForConfig: FormInfoEntity,
            escrowConfig: EscrowConfigEntity
    ) = Result.Success(
            url = formInfoForConfig.url,
            urlEncodedPostParam = encode(formInfoForConfig.form),
            isPost = formInfoForConfig.method == WebFormInfoMethod.POST,
            successUrl = escrowConfig.apiConfig.changeExecutorCardSuccess,
            failureUrl = escrowConfig.apiConfig.changeExecutorCardFail
    )

    /**
     * Only values are URL-encoded, and keys are joined unchanged. For example, {"a":"x
     * y","b":"1&2"} gives "a=x+y&b=1%262". An empty map gives "", and pair order follows the map's
     * iteration order.
     */
    private fun encode(form: Map<String, String>): String =
            form.map { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.joinToString("&")
}
