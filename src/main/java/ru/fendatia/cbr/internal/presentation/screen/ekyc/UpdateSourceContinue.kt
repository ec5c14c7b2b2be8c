/*
 * Moves the source form to its next stage: the reducer takes the form state the view model derives
 * from the current state and overwrites its title, continue label, stage name and items with new
 * values.
 */
package ru.fendatia.cbr.internal.presentation.screen.ekyc

import ru.fendatia.cbr.internal.core.presentation.form.model.FormItem

internal class UpdateSourceContinue(
    private val viewModel: CBREkycViewModel,
    private val stage: String,
    private val items: ArrayList<FormItem>
) : suspend (CBREkycViewModel.EkycViewState) -> CBREkycViewModel.EkycViewState {

    override suspend fun invoke(current: CBREkycViewModel.EkycViewState): CBREkycViewModel.EkycViewState {
        val sourceState = viewModel.formStateFor(current)
        val title = viewModel.sourceTitle()
        val actionText = viewModel.localize("sns_ekyc_action_continue")

        return sourceState.copy(
            title = title,
            actionText = actionText,
            stage = stage,
            items = items
        )
    }
}
