// Stand-in for the fendatia CBR SDK's applicant data view model (ru.fendatia.cbr.internal.presentation.screen.applicantdata.CBRApplicantDataDocumentViewModel; missing from the vendored SDK): its view state, whether the form's content is shown.
package ru.fendatia.cbr.internal.presentation.screen.applicantdata

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class CBRApplicantDataDocumentViewModel : ViewModel() {

    data class ViewState(val contentShown: Boolean = false)

    val state = MutableStateFlow(ViewState())
}
