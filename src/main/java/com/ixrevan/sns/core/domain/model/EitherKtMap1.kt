/*
 * Callable that turns its argument into an Either.Right by calling right on the receiver cast to
 * Either.
 */
package com.ixrevan.sns.core.domain.model

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EitherKtMap1 protected constructor() :
    FunctionReferenceImpl(0, null, null, null, 0), (Any?) -> Either.Right<Any?> {

    override fun invoke(p1: Any?): Either.Right<Any?> {
        return (receiver as Either<*, *>).right(p1)
    }
}
