/*
 * Reducer that sets hideLogo to the value given at construction, so HideLogoUpdate(true) hides the
 * logo.
 */
package ru.fendatia.cbr.core.presentation.base

internal data class HideLogoUpdate(private val hideLogo: Boolean) :
    (CBRViewModel.CBRViewModelInternalState) -> CBRViewModel.CBRViewModelInternalState {

    override fun invoke(state: CBRViewModel.CBRViewModelInternalState) = state.copy(hideLogo = hideLogo)
}
