/*
 * Function object composing two functions: applies inner to the argument, then outer to that
 * result.
 */
package com.ixrevan.sns.core.domain.model

import kotlin.jvm.internal.Lambda

internal class EitherKtCompose1 protected constructor() : Lambda<Any?>(0), (Any?) -> Any? {

    lateinit var outer: (Any?) -> Any?

    lateinit var inner: (Any?) -> Any?

    override fun invoke(receiver: Any?): Any? {
        return outer.invoke(inner.invoke(receiver))
    }
}
