/*
 * Asks the server for an executor's contacts on an offer and turns the network result into a
 * ReloadResult. The UI-side ContactsRequestSource is first mapped one to one onto the network's
 * own source type. A network failure passes its NetworkError through unchanged. A successful
 * request yields Success only when the reloadTaskCard toggle reports enabled, and UpdateError
 * otherwise.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.network.interactors.solutions.RequestExecutorContacts
import com.zalmefen.taskCardImpl.pages.main.interactors.ToggleSource
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.ContactsRequestSource
import errors2.NetworkError

class RequestExecutorContactsAndReload(
    private val requestExecutorContacts: RequestExecutorContacts,
    private val reloadTaskCard: ToggleSource,
) {
    /**
     * Three outcomes: the contact data on Success, a wrapped network failure as Error, and
     * UpdateError when the request succeeded but the toggle was disabled.
     */
    sealed class ReloadResult {
        data class Success(
            val message: String,
            val phone: String?,
            val canChooseAsExecutor: Boolean,
        ) : ReloadResult()
        data class Error(val networkError: NetworkError) : ReloadResult()
        data object UpdateError : ReloadResult()
    }

    suspend fun execute(offerId: Long, contactsRequestSource: ContactsRequestSource): ReloadResult {
        // The when has no else branch, so adding a ContactsRequestSource value stops compilation
        // until a mapping is added here.
        val source = when (contactsRequestSource) {
            ContactsRequestSource.ChatButton -> RequestExecutorContacts.ContactsRequestSource.ChatButton
            ContactsRequestSource.PhoneButton -> RequestExecutorContacts.ContactsRequestSource.PhoneButton
            ContactsRequestSource.SelectButton -> RequestExecutorContacts.ContactsRequestSource.SelectButton
        }
        val result = requestExecutorContacts.execute(offerId, source)
        when (result) {
            is RequestExecutorContacts.Result.Success -> {
                return if (reloadTaskCard.isEnabled()) {
                    ReloadResult.Success(
                        message = result.message,
                        phone = result.phone,
                        canChooseAsExecutor = result.canChooseAsExecutor,
                    )
                } else {
                    // The message, phone and canChooseAsExecutor from the successful response are
                    // discarded on this path.
                    ReloadResult.UpdateError
                }
            }
            is RequestExecutorContacts.Result.Error -> {
                return ReloadResult.Error(result.networkError)
            }
        }
    }
}
