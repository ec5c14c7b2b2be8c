// Stand-in for the fendatia CBR SDK's e-KYC view model (ru.fendatia.cbr.internal.presentation.screen.ekyc.CBREkycViewModel; missing from the vendored SDK): its view states (content, OAuth request, failure, the code's resend, the source form), the state shown now, the session's configuration and the screen's strings by key.
package ru.fendatia.cbr.internal.presentation.screen.ekyc

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ru.fendatia.cbr.internal.core.data.model.SnsConfig
import ru.fendatia.cbr.internal.core.data.source.applicant.remote.ApplicantRemoteData
import ru.fendatia.cbr.internal.core.presentation.form.model.FormItem

class CBREkycViewModel(
    private val strings: Map<String, String>,
    private val config: SessionConfig? = null,
) : ViewModel() {

    sealed class EkycViewState {
        data object ContentState : EkycViewState()
        data class OAuthRequestState(val url: String, val token: String) : EkycViewState()
        data class FailureState(
            val title: String,
            val error: String,
            val imageName: String,
            val actionText: String?,
            val canRetry: Boolean,
        ) : EkycViewState()

        /** The confirmation code's page: its resend label, the error shown, the seconds left until a resend. */
        data class ResendCodeState(
            val resendText: String? = null,
            val error: String? = null,
            val timer: Long = 0L,
            val applicant: ApplicantRemoteData? = null,
        ) : EkycViewState()

        /** The form of the data source chosen: its title, action, the stage and its fields. */
        data class FormState(
            val title: String? = null,
            val actionText: String? = null,
            val stage: String? = null,
            val items: List<FormItem> = emptyList(),
        ) : EkycViewState()
    }

    /** The session the screen runs in: the SDK's configuration. */
    class SessionConfig(val snsConfig: SnsConfig?)

    val state = MutableStateFlow<EkycViewState>(EkycViewState.ContentState)

    fun stringMap(): Map<String, String> = strings

    fun currentStrings(): Map<String, String> = strings

    fun localize(key: String): String? = strings[key]

    fun sessionConfig(): SessionConfig? = config

    fun resendCodeStateFor(current: EkycViewState): EkycViewState.ResendCodeState =
        current as? EkycViewState.ResendCodeState ?: EkycViewState.ResendCodeState()

    fun currentResendCodeState(): EkycViewState.ResendCodeState = resendCodeStateFor(state.value)

    fun formStateFor(current: EkycViewState): EkycViewState.FormState =
        current as? EkycViewState.FormState ?: EkycViewState.FormState()

    /** The countdown label: the resend text with the time left as m:ss in place of {time}. */
    fun resendTimerText(timeout: Long): String? =
        localize("sns_confirmation_code_resendCountdown")?.replace("{time}", "%d:%02d".format(timeout / 60, timeout % 60))

    fun sourceTitle(): String? = localize("sns_ekyc_source_title")
}
