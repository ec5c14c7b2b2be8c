/*
 * Reducer that marks strings as ready and copies the powered-by and progress texts from the view
 * model's strings into state.
 */
package ru.fendatia.cbr.core.presentation.base

internal data class StringsReadyUpdate(
    private val model: CBRViewModel<*>,
) : (CBRViewModel.CBRViewModelInternalState) -> CBRViewModel.CBRViewModelInternalState {

    /**
     * The strings are read when the reducer runs, not when it is constructed.
     */
    override fun invoke(
        state: CBRViewModel.CBRViewModelInternalState,
    ) = state.copy(
        areStringsReady = true,
        poweredBy = model.strings.getString("sns_general_poweredBy"),
        progressText = model.strings.getString("sns_general_progress_text"),
    )
}
