/*
 * Sends an applicant's agreement through the common repository only when none is attached yet,
 * returning the outcome as a Result with exceptions mapped by ErrorMapper.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.ErrorMapper
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.Applicant

internal class SendAgreementUseCase(
    private val commonRepository: CommonRepository,
) {

    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.commonRepository)

    suspend fun invoke(applicant: Applicant, agreement: Agreement): Result<Applicant> {
        return try {
            val signApplicant = when {
                // An applicant already holding an agreement is returned as is, so no second send
                // happens.
                applicant.agreement == null -> commonRepository.sendAgreement(applicant, agreement)
                else -> applicant
            }
            Result.success(signApplicant)
        } catch (e: Exception) {
            Result.failure(ErrorMapper.map(commonRepository, e))
        }
    }
}
