/*
 * Base for use cases whose suspend run returns an Either; callers go through execute, which turns
 * thrown exceptions into Failures via ErrorMapper and the shared repository.
 */
package com.ixrevan.sns.core.domain.base

import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.model.Either

internal abstract class BaseUseCase<out Type, in Params>(
    commonRepository: CommonRepository
) {

    protected val commonRepository: CommonRepository = commonRepository

    abstract suspend fun run(params: Params): Either<Exception, Type>

    /**
     * Exceptions thrown by run become mapped Failures; a Failure it returns itself passes
     * through unmapped.
     */
    open suspend fun execute(params: Params): Either<Exception, Type> {
        return try {
            run(params)
        } catch (e: Exception) {
            Either.Failure(handleError(e))
        }
    }

    /**
     * Subclasses may also call this to map exceptions they catch themselves.
     */
    protected suspend fun handleError(exception: Exception): Exception = ErrorMapper.map(commonRepository, exception)
}
