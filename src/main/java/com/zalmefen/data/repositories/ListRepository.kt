/*
 * Contract for saving and reading a whole list of entities at once, plus a change-signal flow.
 */
package com.zalmefen.data.repositories

import kotlinx.coroutines.flow.Flow

interface ListRepository<T> {

    suspend fun saveAll(entity: List<T>)

    suspend fun hasValue(): Boolean

    suspend fun getAll(): List<T>

    suspend fun clear()

    suspend fun changeSignalFlow(): Flow<*>
}
