/*
 * Switches on the powered-by footer and fills the powered-by and progress texts by key from the
 * view model's strings.
 */
package ru.fendatia.cbr.internal.core.presentation.base

class PoweredByStateLambda(
    private val viewModel: CBRViewModel<*>
) : Function1<CBRViewModel.ViewState, CBRViewModel.ViewState> {
    override fun invoke(state: CBRViewModel.ViewState): CBRViewModel.ViewState {
        // Both texts are looked up when the lambda is invoked, not when it is constructed.
        return state.copy(
            showPoweredBy = true,
            poweredByText = viewModel.requireStrings().getResource("sns_general_poweredBy"),
            progressText = viewModel.requireStrings().getResource("sns_general_progress_text")
        )
    }
}
