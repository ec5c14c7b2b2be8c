/*
 * Loads the agreement from the common repository and wraps it as an Either; Params carries no
 * data.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.core.data.model.Agreement

internal class GetAgreementUseCase(commonRepository: CommonRepository) :
    BaseUseCase<Agreement, GetAgreementUseCase.Params>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.commonRepository)

    /**
     * Failures go through the base class's handleError before they are wrapped.
     */
    override suspend fun run(params: Params): Either<Exception, Agreement> =
        try {
            Either.Right(commonRepository.getAgreement())
        } catch (e: Exception) {
            Either.Failure(handleError(e))
        }

    class Params

}
