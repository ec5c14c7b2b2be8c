/*
 * Key-based storage of typed entities and lists, where callers pass the entity class so stored
 * values can be read back as typed objects.
 */
package com.zalmefen.data.repositories

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

interface RepositoryDelegate {
    suspend fun <T : Any> save(key: String, entity: T, entityClass: KClass<T>)

    suspend fun <T : Any> get(key: String, entityClass: KClass<T>): T?

    suspend fun <T : Any> getList(key: String, entityClass: KClass<T>): List<T>?

    suspend fun <T : Any> saveList(key: String, entity: T)

    suspend fun hasValue(key: String): Boolean

    suspend fun clear(key: String)

    /**
     * Emits Unit for each change signal on the key.
     */
    fun getChangeSubscription(key: String): Flow<Unit>
}
