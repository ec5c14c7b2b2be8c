/*
 * Returns a copy of the view state whose strings-ready flag is set to the value given at
 * construction.
 */
package ru.fendatia.cbr.internal.core.presentation.base

class SetFlagStateLambda(
    private val value: Boolean
) : Function1<CBRViewModel.ViewState, CBRViewModel.ViewState> {
    override fun invoke(state: CBRViewModel.ViewState): CBRViewModel.ViewState {
        return state.copy(isStringsReady = value)
    }
}
