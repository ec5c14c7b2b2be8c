/*
 * Returns a copy of the view state with the powered-by and loading flags both switched on; the
 * prepare error handler applies it.
 */
package ru.fendatia.cbr.internal.core.presentation.base

object ResetDialogStateLambda : Function1<CBRViewModel.ViewState, CBRViewModel.ViewState> {
    override fun invoke(state: CBRViewModel.ViewState): CBRViewModel.ViewState {
        return state.copy(showPoweredBy = true, showLoading = true)
    }
}
