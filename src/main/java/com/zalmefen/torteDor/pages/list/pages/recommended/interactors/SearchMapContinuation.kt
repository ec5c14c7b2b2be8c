/*
 * Resumes a suspended RecommendedTaskCollector.emit call. Each resume records the value, flags the
 * label and calls emit again with itself as the continuation.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchMapContinuation protected constructor() : ContinuationImpl(null) {
  /**
   * Must be assigned before any resume, or invokeSuspend throws.
   */
  public lateinit var collector: RecommendedTaskCollector

  public var label: Int = 0
  public var result: Any? = null
  protected override fun invokeSuspend(`$result`: Any?): Any? {
    result = `$result`
    // Sign bit marks the continuation as resumed
    label = label or Int.MIN_VALUE
    return collector.emit(null, this)
  }
}
