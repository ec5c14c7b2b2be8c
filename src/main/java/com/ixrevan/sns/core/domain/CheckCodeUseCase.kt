/*
 * Checks a verification code for the stored applicant and returns the outcome as an Either for the
 * shared use-case base. The applicant id is read from settings on every call, and the
 * ServiceLocator constructor only pulls the three repositories from the locator.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantResponse
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either
import settings.SettingsRepository

internal class CheckCodeUseCase(
    commonRepository: CommonRepository,
    private val settingsRepository: SettingsRepository,
    private val applicantRepository: ApplicantRepository
) : BaseUseCase<ApplicantResponse, CheckCodeUseCase.Params>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
            serviceLocator.commonRepository,
            serviceLocator.settingsRepository,
            serviceLocator.applicantRepository,
    )

    /**
     * Any exception from reading settings or from the check comes back as a Failure as it is,
     * without going through handleError.
     */
    override suspend fun run(params: Params): Either<Exception, ApplicantResponse> = try {
        val applicantId = settingsRepository.applicantId
        Either.Right(applicantRepository.checkCode(applicantId, params.verificationId, params.code))
    } catch (e: Exception) {
        Either.Failure(e)
    }

    data class Params(
        val verificationId: String,
        val code: String,
    )

}
