package com.fensanix.sdk.support.usecase

import androidx.lifecycle.LiveData

import com.fensanix.sdk.Jivo
import com.fensanix.sdk.api.SdkApi
import com.fensanix.sdk.model.pojo.history.HistoryMessage
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.network.resource.NetworkResource
import com.fensanix.sdk.network.resource.Resource
import com.fensanix.sdk.support.async.Schedulers
import com.fensanix.sdk.support.ext.loadSilentlyResource

/**
 * Retrieving chat history from the server.
 */
internal class HistoryUseCase(
    private val schedulers: Schedulers,
    private val sdkApi: SdkApi,
    private val storage: SharedStorage,
    private val historyRepository: HistoryRepository
) : UseCase {

    /**
     * Create a network request retrieving chat history from the server.
     *
     * @param clientId current user identifier.
     * @param siteId current identifier of the site.
     * @param widgetId current identifier of the widget.
     *
     * @return a [NetworkResource] wrapper providing callbacks that could
     * be used to process response result.
     */
    private fun createRequest(clientId: String, siteId: Long, widgetId: String): LiveData<Resource<List<HistoryMessage>>> =
        NetworkResource.Builder(schedulers)
            .createCall {
                Jivo.i("Create request to get message history, parameters: clientId = $clientId, siteId = $siteId,  widgetId = $widgetId")
                sdkApi.getHistory(clientId, siteId, widgetId)
            }
            .handleResponse {
                // A null result or a null message list becomes an empty list, so the success block
                // always gets a non-null list.
                it.result?.messages ?: listOf()
            }.build().asLiveData()

    /**
     * Create request to get chat history and run it.
     */
    override fun execute() {
        val clientId = storage.clientId

        // With no client id, no request is built or scheduled.
        if (clientId.isBlank()) {
            return
        }

        val widgetId = storage.widgetId
        // The request is built and handled on the ui scheduler.
        schedulers.ui.execute {
            // The API takes siteId as a Long, so the stored value is converted here.
            createRequest(clientId, storage.siteId.toLong(), widgetId).loadSilentlyResource {
                result { messages ->
                    Jivo.i("Successful request to get message history")
                    // Only the last entry in the list is compared, and an empty list changes
                    // nothing.
                    val lastMessage = messages.lastOrNull()
                    if (lastMessage != null) {
                        // For example, with lastReadMsgId 40 and a last message id of 42, the flag
                        // is set. This code only ever sets it to true, never back to false.
                        if (historyRepository.state.lastReadMsgId < lastMessage.msgId) {
                            historyRepository.hasUnreadMessages = true
                        }
                    }
                }
                // Failures are only logged, and hasUnreadMessages keeps its previous value.
                error {
                    Jivo.e("An unsuccessful request to get history, error - $it")
                }
            }
        }
    }
}
