// Stand-in for the fendatia CBR SDK's applicant data view model (ru.fendatia.cbr.internal.presentation.screen.applicantdata
// .CBRApplicantDataDocumentViewModel; missing from the vendored SDK; in the app's sources, not stubs/, as it is built on
// the SDK's DataRepository, which the tree holds): the document it fills in, what it is built
// on, and its view state (whether the form's content is shown, the form's items).
package ru.fendatia.cbr.internal.presentation.screen.applicantdata

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ru.fendatia.cbr.internal.core.common.DispatcherProvider
import ru.fendatia.cbr.internal.core.data.model.Document
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository
import ru.fendatia.cbr.internal.core.domain.DocumentFieldsUseCase
import ru.fendatia.cbr.internal.core.presentation.form.model.FormItem
import ru.fendatia.cbr.internal.domain.ApplicantDataInteractor

class CBRApplicantDataDocumentViewModel(
    val document: Document,
    val savedStateHandle: SavedStateHandle,
    val repository: DataRepository,
    val dispatchers: DispatcherProvider,
    val applicantDataInteractor: ApplicantDataInteractor,
    val documentFieldsUseCase: DocumentFieldsUseCase,
    val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    data class ViewState(val contentShown: Boolean = false, val items: List<FormItem> = emptyList())

    val state = MutableStateFlow(ViewState())
}
