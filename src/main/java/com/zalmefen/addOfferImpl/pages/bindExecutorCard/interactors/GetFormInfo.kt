/*
 * Prepares what the screen needs to open the web form that binds an executor card. execute first
 * loads the escrow config, then builds the form-info endpoint URL from the config's domain and
 * path and adds the request's task id. It then fetches the form info and merges it with the
 * config's success and failure URLs into one Success value. A network error from either load
 * returns Error at once, so the second request runs only after the config loads.
 */
package com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors

import android.net.Uri
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.navigation.BindExecutorCardRequest
import com.zalmefen.network.domain.config.entities.WebFormInfoMethod
import com.zalmefen.network.interactors.config.GetFormInfoForConfig
import app.config.EscrowConfigEntity
import errors2.NetworkError
import app.data.results.EscrowConfigLoader
import forminfo.FormInfoEntity
import java.net.URLEncoder

class GetFormInfo(
    private val getEscrowConfig: EscrowConfigLoader,
    private val request: BindExecutorCardRequest,
    private val getFormInfoForConfig: GetFormInfoForConfig
) {
    sealed class FormInfoResult {
        data class Error(val networkError: NetworkError) : FormInfoResult()

        data class Success(
            val url: String,
            val urlEncodedPostParam: String,
            val successUrl: String,
            val failureUrl: String,
            val isPost: Boolean
        ) : FormInfoResult()
    }

    /**
     * Builds "name=value" pairs joined by "&" in the map's iteration order; only values are UTF-8
     * form-encoded, names go in unchanged. For example, mapOf("a" to "x y", "b" to "1") gives
     * "a=x+y&b=1", and an empty map gives an empty string.
     */
    private fun encodeForm(form: Map<String, String>): String {
        return form.entries.joinToString("&") { (name, value) ->
            val encodedValue = URLEncoder.encode(value, "UTF-8")
            "$name=$encodedValue"
        }
    }

    /**
     * The success and failure URLs come from the escrow config, not from the form info. isPost is
     * true only for the POST method; any other method gives false.
     */
    private fun toFormResult(formInfo: FormInfoEntity, escrowConfigDto: EscrowConfigEntity): FormInfoResult {
        return FormInfoResult.Success(
            url = formInfo.url,
            urlEncodedPostParam = encodeForm(formInfo.form),
            successUrl = escrowConfigDto.apiConfig.addExecutorCardSuccess,
            failureUrl = escrowConfigDto.apiConfig.addExecutorCardFail,
            isPost = formInfo.method == WebFormInfoMethod.POST
        )
    }

    suspend fun execute(): FormInfoResult {
        val escrowConfigDto = when (val result = getEscrowConfig.load()) {
            is EscrowConfigLoader.EscrowConfigResult.Success -> result.escrowConfig
            is EscrowConfigLoader.EscrowConfigResult.Error -> return FormInfoResult.Error(result.networkError)
        }

        val urlBuilder = Uri.parse("https://${escrowConfigDto.apiConfig.baseDomain}/${escrowConfigDto.apiConfig.getAddExecutorCardData}").buildUpon()
        urlBuilder.appendQueryParameter("taskId", request.getTaskId().toString())

        // The config is kept in scope past this call because toFormResult needs it again for the
        // redirect URLs.
        val result = getFormInfoForConfig.execute(urlBuilder.toString())
        return when (result) {
            is GetFormInfoForConfig.Result.Success -> toFormResult(result.entity, escrowConfigDto)
            is GetFormInfoForConfig.Result.Error -> FormInfoResult.Error(result.networkError)
        }
    }
}
