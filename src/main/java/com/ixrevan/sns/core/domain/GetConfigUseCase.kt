/*
 * Fetches the applicant configuration for a flow name that is fixed when the use case is built.
 * The secondary constructor takes that name from the SDK config.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either
import applicant.ApplicantConfig

internal class GetConfigUseCase(
    commonRepository: CommonRepository,
    private val flowName: String?
) : BaseUseCase<ApplicantConfig, GetConfigUseCase.GetConfigParams>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.commonRepository,
        serviceLocator.sdkConfig.flowName
    )

    /**
     * Has no fields, because the flow name is bound at construction and not given per call.
     */
    class GetConfigParams

    override suspend fun run(params: GetConfigParams): Either<Exception, ApplicantConfig> = try {
        Either.Right(commonRepository.getConfig(flowName = flowName))
    } catch (e: Exception) {
        Either.Failure(handleError(e))
    }

}
