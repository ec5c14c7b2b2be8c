/*
 * Resumes a suspended SearchObservableProvider.getSearchObservable call. Each resume stores the
 * result, flags the label and calls getSearchObservable again, passing itself as the continuation.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SearchObservableContinuation protected constructor() : ContinuationImpl(null) {
  public var label: Int = 0
  public var result: Any? = null
  protected override fun invokeSuspend(`$result`: Any?): Any? {
    result = `$result`
    // Sign bit marks the continuation as resumed
    label = label or Int.MIN_VALUE
    return SearchObservableProvider.getSearchObservable(null, this)
  }
}
