/*
 * Works out which document kinds the user may pick for a country. It reads the flow config, checks
 * the requested country against the config's countries dictionary, and intersects that country's
 * configured document types with the sub-types the extra applicant already holds for the requested
 * document type. The result also carries the validated country key.
 */
package com.ixrevan.sns.core.domain

import com.google.gson.Gson
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.UseCase
import com.ixrevan.sns.core.data.model.Applicant
import models.DocumentKey
import models.getApplicantCountriesToType

internal class DocumentsUseCase(
    private val commonRepository: CommonRepository,
    private val gson: Gson,
    private val flowName: String?
) : UseCase<DocumentsUseCase.Result, DocumentsUseCase.Params>() {

    constructor(serviceLocator: ServiceLocator) : this(
            serviceLocator.commonRepository,
            serviceLocator.gson,
            serviceLocator.flowName
    )

    suspend fun run(params: Params): Result {
        val config = commonRepository.getConfig(flowName)

        val applicantTypeToTypes = getApplicantCountriesToType(config, gson)

        // A key missing from the countries dictionary, or a config without dictionaries, becomes
        // null and so yields no documents.
        val countryKey = params.countryKey?.takeIf {
            config.dictionaries?.get("countries")?.containsKey(it) == true
        }

        // A missing type or applicant gives an empty list, which empties the intersection below.
        val documentSubTypes = params.extraDocumentType?.let { type ->
            params.extraApplicant?.getDocuments(DocumentType(type))?.map { it.value }
        } ?: listOf()

        // For example, configured keys {PASSPORT, ID_CARD} and sub-types [ID_CARD] give [ID_CARD];
        // a country entry that is not a map gives an empty list.
        @Suppress("UNCHECKED_CAST")
        val result = (applicantTypeToTypes?.get(countryKey) as? Map<String, *>)?.keys?.intersect(documentSubTypes)
        /**
         * Keep only the document types configured for the country that the applicant also has for the requested type
         */
        return Result(
            currentCountryKey = countryKey,
            documents = result?.map { DocumentKey(it) } ?: listOf()
        )
    }

    class Params(
        val countryKey: String?,
        val extraApplicant: Applicant?,
        val extraDocumentType: String?
    )

    data class Result(
        val currentCountryKey: String? = null,
        val documents: List<DocumentKey> = listOf()
    )

}
