/*
 * Contract for one stored entity whose get returns a non-null value, with a value subscription and
 * change signals.
 */
package com.zalmefen.data.repositories

import kotlinx.coroutines.flow.Flow

interface NonNullRepository<T> {

    suspend fun hasValue(): Boolean

    suspend fun get(): T

    suspend fun save(entity: T)

    suspend fun clear()

    val subscription: Flow<T>

    suspend fun changeSignalFlow(): Flow<Unit>
}
