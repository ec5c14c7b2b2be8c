/*
 * Returns a copy of the view state with the strings-ready flag cleared and every other field
 * unchanged.
 */
package ru.fendatia.cbr.internal.core.presentation.base

object ClearFlagsStateLambda : Function1<CBRViewModel.ViewState, CBRViewModel.ViewState> {
    override fun invoke(state: CBRViewModel.ViewState): CBRViewModel.ViewState {
        return state.copy(isStringsReady = false)
    }
}
