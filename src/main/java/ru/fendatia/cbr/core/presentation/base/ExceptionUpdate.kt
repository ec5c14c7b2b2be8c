/*
 * Reducer for a thrown exception that flags the error and also marks strings as ready.
 */
package ru.fendatia.cbr.core.presentation.base

internal data object ExceptionUpdate :
    (CBRViewModel.CBRViewModelInternalState) -> CBRViewModel.CBRViewModelInternalState {

    override fun invoke(
        state: CBRViewModel.CBRViewModelInternalState,
    ) = state.copy(areStringsReady = true, isError = true)
}
