/*
 * Keeps a stored result and a label as resumption state for a suspend function, extending the
 * internal ContinuationImpl that this suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixrevan.sns.core.domain

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetSdkStateUseCaseRun1 : ContinuationImpl {

    protected constructor() : super(null)

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        throw NullPointerException()
    }
}
