/*
 * Reducer that clears the error of one form field in the view state, leaving the other items as
 * they are.
 */
package ru.fendatia.cbr.internal.presentation.screen.applicantdata

import ru.fendatia.cbr.internal.core.presentation.form.model.FormItem
import ru.fendatia.cbr.internal.core.presentation.form.model.resetError
import ru.fendatia.cbr.internal.presentation.screen.questionnary.model.fieldKey

internal class ResetCurrentFieldErrorSuspend(
    private val item: FormItem,
) : suspend (CBRApplicantDataDocumentViewModel.ViewState) -> CBRApplicantDataDocumentViewModel.ViewState {
    override suspend fun invoke(
        state: CBRApplicantDataDocumentViewModel.ViewState,
    ): CBRApplicantDataDocumentViewModel.ViewState {
        // Matching is by fieldKey, so an item counts as this field whenever the keys agree; every
        // item with that key is reset.
        val newItems = state.items.map { current ->
            if (current.fieldKey() != item.fieldKey()) current else current.resetError(null)
        }
        return state.copy(items = newItems)
    }
}
