/*
 * Reducer that shows the logo by clearing hideLogo and leaves the other fields unchanged.
 */
package ru.fendatia.cbr.core.presentation.base

internal data object ShowLogoUpdate :
    (CBRViewModel.CBRViewModelInternalState) -> CBRViewModel.CBRViewModelInternalState {

    override fun invoke(state: CBRViewModel.CBRViewModelInternalState) = state.copy(hideLogo = false)
}
