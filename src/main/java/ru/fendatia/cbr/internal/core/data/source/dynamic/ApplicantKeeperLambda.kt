package ru.fendatia.cbr.internal.core.data.source.dynamic

import ru.fendatia.cbr.internal.core.data.model.ApplicantData
import ru.fendatia.cbr.internal.core.data.model.remote.response.ApplicantResponseMapper

suspend fun DataRepositoryImpl.applicantKeeper(
        key: String?,
        value: ApplicantData?,
    ): ApplicantData? {
        // A null key falls back to applicantIdentity.applicantId(); value is ignored, so every
        // call fetches.
        val applicantId = key ?: applicantIdentity.applicantId()
        val response = commonDataSource.fetchApplicant(applicantId)
        return ApplicantResponseMapper.toDomain(response)
    }
