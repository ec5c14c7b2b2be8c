/*
 * Creates the page's presenter for the fragment passed as host, which keeps presenter construction
 * out of the fragment itself.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation

import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.android.ScoringDeclinedForExecutorFragment

interface ScoringDeclinedForExecutorPresenterFactory {
    fun createPresenter(host: ScoringDeclinedForExecutorFragment): ScoringDeclinedForExecutorPresenter
}
