/*
 * A reducer that ignores the current eKYC state and replaces it with an OAuthRequestState carrying
 * the given URL and token.
 */
package ru.fendatia.cbr.internal.presentation.screen.ekyc

internal class RequestOAuthState(
    private val url: String,
    private val token: String
) : suspend (CBREkycViewModel.EkycViewState) -> CBREkycViewModel.EkycViewState {
    override suspend fun invoke(current: CBREkycViewModel.EkycViewState): CBREkycViewModel.EkycViewState {
        return CBREkycViewModel.EkycViewState.OAuthRequestState(url = url, token = token)
    }
}
