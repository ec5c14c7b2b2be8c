/*
 * Asks the applicant repository to send a code to an identifier supplied by the caller, for the
 * applicant whose id is stored in settings. The repository's ApplicantResponse is returned
 * unchanged as Right.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantResponse
import com.ixrevan.sns.core.data.source.applicant.remote.CodeRequest
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either
import settings.SettingsRepository

internal class RequestCodeUseCase(
    commonRepository: CommonRepository,
    private val settingsRepository: SettingsRepository,
    private val applicantRepository: ApplicantRepository,
) : BaseUseCase<ApplicantResponse, RequestCodeUseCase.Params>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.commonRepository,
        serviceLocator.settingsRepository,
        serviceLocator.applicantRepository
    )

    /**
     * Both fields are forwarded unchanged as the second and third CodeRequest arguments. Being a
     * data class, Params compares by value.
     */
    data class Params(
        val identifierType: String,
        val identifier: String
    )

    override suspend fun run(params: Params): Either<Exception, ApplicantResponse> = try {
        val applicantId = settingsRepository.getApplicantId()

        val response = applicantRepository.requestCode(
            applicantId = applicantId,
            codeRequest = CodeRequest(
                "applicant",
                params.identifierType,
                params.identifier
            )
        )
        Either.Right(response)
    } catch (e: Exception) {
        // Here the exception is wrapped directly, without going through handleError as the other
        // base-class use cases do.
        Either.Failure(e)
    }

}
