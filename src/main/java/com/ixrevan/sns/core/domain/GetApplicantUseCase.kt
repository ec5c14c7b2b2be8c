/*
 * Fetches the applicant through the shared use-case base class. The applicant id is read from the
 * settings repository and passed, with the caller's force flag, to the common repository.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.core.data.model.Applicant
import settings.SettingsRepository

internal class GetApplicantUseCase(
    commonRepository: CommonRepository,
    private val settingsRepository: SettingsRepository,
) : BaseUseCase<Applicant, GetApplicantUseCase.GetApplicantParams>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.commonRepository, serviceLocator.settingsRepository)

    class GetApplicantParams(val force: Boolean = false)

    override suspend fun run(params: GetApplicantParams): Either<Exception, Applicant> = try {
        val applicantId = settingsRepository.getApplicantId()
        Either.Right(commonRepository.getApplicant(applicantId, params.force))
    } catch (e: Exception) {
        // Exceptions from either repository call go through handleError and come back as a Failure
        // instead of being thrown.
        Either.Failure(handleError(e))
    }

}
