/*
 * Reducer that sets contentShown to the constructor flag, whatever it was before, leaving the rest
 * of the view state untouched.
 */
package ru.fendatia.cbr.internal.presentation.screen.applicantdata

/** Показывает/скрывает содержимое экрана. */
internal class ShowContentSuspend(
    private val visible: Boolean,
) : suspend (CBRApplicantDataDocumentViewModel.ViewState) -> CBRApplicantDataDocumentViewModel.ViewState {
    override suspend fun invoke(
        state: CBRApplicantDataDocumentViewModel.ViewState,
    ): CBRApplicantDataDocumentViewModel.ViewState = state.copy(contentShown = visible)
}
