/*
 * Holds a suspending call's step label and resumed value. Each resume through invokeSuspend
 * records the value and flags the label.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FilterMapContinuation protected constructor() : ContinuationImpl(null) {
  /**
   * Step counter whose sign bit is set on resume.
   */
  public var label: Int = 0
  public var result: Any? = null
  protected override fun invokeSuspend(`$result`: Any?): Any? {
    result = `$result`
    // Sign bit marks the continuation as resumed
    label = label or Int.MIN_VALUE
    throw NullPointerException()
  }
}
