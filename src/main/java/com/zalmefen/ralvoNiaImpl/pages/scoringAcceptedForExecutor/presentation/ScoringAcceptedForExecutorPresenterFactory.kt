/*
 * Functional interface that builds the presenter for a given ScoringAcceptedForExecutorFragment
 * host, so it can be supplied as a lambda.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation

import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.android.ScoringAcceptedForExecutorFragment

fun interface ScoringAcceptedForExecutorPresenterFactory {
    fun createPresenter(host: ScoringAcceptedForExecutorFragment): ScoringAcceptedForExecutorPresenter
}
