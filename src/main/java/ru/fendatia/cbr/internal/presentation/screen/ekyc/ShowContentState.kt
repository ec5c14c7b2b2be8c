/*
 * A reducer that always replaces whatever state is current with the ContentState object.
 */
package ru.fendatia.cbr.internal.presentation.screen.ekyc

internal class ShowContentState : suspend (CBREkycViewModel.EkycViewState) -> CBREkycViewModel.EkycViewState {
    override suspend fun invoke(current: CBREkycViewModel.EkycViewState): CBREkycViewModel.EkycViewState {
        return CBREkycViewModel.EkycViewState.ContentState
    }
}
