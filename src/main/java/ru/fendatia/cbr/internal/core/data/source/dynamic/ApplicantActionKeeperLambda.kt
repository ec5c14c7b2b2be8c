/*
 * Loads the applicant action for the given key, or for the identity's action id when the key is
 * null, and maps the fetched response to ApplicantData.
 */
package ru.fendatia.cbr.internal.core.data.source.dynamic

import ru.fendatia.cbr.internal.core.data.model.ApplicantData
import ru.fendatia.cbr.internal.core.data.model.remote.response.ApplicantResponseMapper

suspend fun DataRepositoryImpl.applicantActionKeeper(
        key: String?,
        value: ApplicantData?,
    ): ApplicantData? {
        val applicantId = key ?: applicantIdentity.actionId()
        val response = commonDataSource.fetchApplicantAction(applicantId)
        return ApplicantResponseMapper.toActionDomain(response)
    }
