/*
 * Keeps at most one pending client message as repository state and mirrors it into shared storage
 * as JSON. Each change goes through updateStateInRepositoryThread, where transform builds the new
 * state and doAfter writes storage. An empty stored string stands for no message.
 */
package com.fensanix.sdk.model.repository.pending

import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.repository.StateRepository
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.support.async.Schedulers
import com.fensanix.sdk.support.vm.StateLiveData
import com.squareup.moshi.Moshi

/**
 * Initial state comes from storage: a null or empty stored string gives a state with no message;
 * otherwise the JSON is decoded with Moshi.
 */
internal class PendingRepositoryImpl constructor(
    schedulers: Schedulers,
    private val storage: SharedStorage,
    private val moshi: Moshi
) :
    StateRepository<PendingState>(
        schedulers,
        "Pending",
        PendingState(storage.clientMessage.takeIf { !it.isNullOrEmpty() }
            ?.let { moshi.adapter(ClientMessage::class.java).fromJson(it) })
    ),
    PendingRepository {

    override fun addMessage(clientMessage: ClientMessage) =
        updateStateInRepositoryThread {
            transform { copy(message = clientMessage) }
            doAfter {
                storage.clientMessage = moshi.adapter(ClientMessage::class.java).toJson(clientMessage)
            }
        }

    override fun clear() =
        updateStateInRepositoryThread {
            doBefore {
                // Predicate passed to doBefore; it is true only when a message is currently held.
                it.message != null
            }
            transform { PendingState() }
            doAfter { storage.clientMessage = "" }
        }

    override fun getObservableState(): StateLiveData<PendingState> = _stateLive

    override fun removeMessage() =
        updateStateInRepositoryThread {
            transform { copy(message = null) }
            doAfter { storage.clientMessage = "" }
        }
}
