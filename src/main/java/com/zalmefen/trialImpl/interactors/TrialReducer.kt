/*
 * The state has a single value, so every reduction yields TrialState.Value.
 */
package com.zalmefen.trialImpl.interactors

import com.zalmefen.presentation.updater.BaseReducer

internal class TrialReducer : BaseReducer<TrialReducer.TrialState>() {

  override suspend fun reduceState(): TrialState = TrialState.Value

  sealed class TrialState {
    data object Value: TrialState()
  }
}
