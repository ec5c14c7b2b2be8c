// Stand-in for the ixrevan SNS SDK's result type (com.ixrevan.sns.core.domain.model.Either; missing from the vendored SDK).
package com.ixrevan.sns.core.domain.model

/** A use case's outcome: Failure with the error, or Right with the value. */
sealed class Either<out L, out R> {
    data class Failure<out L>(val error: L) : Either<L, Nothing>()

    data class Right<out R>(val value: R) : Either<Nothing, R>()

    /** A Right holding value. */
    fun <T> right(value: T): Right<T> = Right(value)
}
