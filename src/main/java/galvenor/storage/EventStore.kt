/*
 * Holds Event objects: add one or many, list all, remove by transaction ID, or clear.
 */
package galvenor.storage

import cloud.galvenor.mobile_sdk.models.Event

/**
 * generic event store
 */
interface EventStore {
    fun remove(transactionId: String)
    fun clear()
    fun add(event: Event)
    fun addAll(events: List<Event>)
    fun getAll(): List<Event>
}
