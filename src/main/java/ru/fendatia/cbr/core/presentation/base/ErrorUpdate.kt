/*
 * Reducer that sets the error flag and copies every other field unchanged.
 */
package ru.fendatia.cbr.core.presentation.base

internal data object ErrorUpdate :
    (CBRViewModel.CBRViewModelInternalState) -> CBRViewModel.CBRViewModelInternalState {

    override fun invoke(state: CBRViewModel.CBRViewModelInternalState) = state.copy(isError = true)
}
