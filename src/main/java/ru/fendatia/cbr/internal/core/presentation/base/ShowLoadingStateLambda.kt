/*
 * Returns a copy of the view state with only the loading flag switched on.
 */
package ru.fendatia.cbr.internal.core.presentation.base

object ShowLoadingStateLambda : Function1<CBRViewModel.ViewState, CBRViewModel.ViewState> {
    override fun invoke(state: CBRViewModel.ViewState): CBRViewModel.ViewState {
        return state.copy(showLoading = true)
    }
}
