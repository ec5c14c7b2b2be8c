/*
 * Fetches all templates from the API, awaits the call and turns the outcome into either a list of
 * template entities or a network error. Mapping runs only on success, with one entity for each
 * returned item, kept in the same order.
 */
package com.zalmefen.network.interactors.drareRia

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import personalinfo.mapping.PersonalInformationMapper
import app.templates.TemplateEntity
import templatesapi.ApiInterface

class GetAllTemplates(
    private val apiInterface: ApiInterface
) {

    suspend fun execute(): Result {
        return apiInterface.getTemplates().await()
            .let { coroutineResult ->
                when (coroutineResult) {
                    is CoroutineResult.Success -> {
                        // An empty response yields an empty list, which is still reported as
                        // Success.
                        val templates: List<TemplateEntity> =
                            coroutineResult.value.map { PersonalInformationMapper.map(it) }
                        Result.Success(templates)
                    }
                    is CoroutineResult.Error -> Result.Error(coroutineResult.error)
                }
            }

    }

    sealed class Result {

        data class Success(
            val templates: List<TemplateEntity>
        ) : Result()

        data class Error(
            val networkError: NetworkError
        ) : Result()
    }
}
