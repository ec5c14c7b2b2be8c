/*
 * Fetches string resources for one language and narrows them to a plain String-to-String map. The
 * secondary constructor takes that language from the SDK config locale.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

internal class GetStringResourcesUseCase(
    commonRepository: CommonRepository,
    private val language: String
) : BaseUseCase<Map<String, String>, GetStringResourcesUseCase.GetStringResourcesParams>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.commonRepository,
        serviceLocator.sdkConfig.locale.language
    )

    class GetStringResourcesParams

    override suspend fun run(params: GetStringResourcesParams): Either<Exception, Map<String, String>> =
        try {
            Either.Right(commonRepository.getStringResources(language)
                .mapNotNull {
                    if (it.value is String) {
                        // The explicit cast is written out because the entry's value is not
                        // smart-cast after the check.
                        it.key to it.value as String
                    } else {
                        null
                    }
                }
                .toMap()
            )
        } catch (e: Exception) {
            // Any failure in fetching or filtering becomes a Failure after handleError.
            Either.Failure(handleError(e))
        }

}
