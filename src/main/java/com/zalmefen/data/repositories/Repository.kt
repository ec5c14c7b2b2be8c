/*
 * Contract for one optional stored entity: get may return null, and update takes a block run on
 * the entity.
 */
package com.zalmefen.data.repositories

import kotlinx.coroutines.flow.Flow

interface Repository<T : Any> {

    suspend fun save(entity: T)

    suspend fun update(block: T.() -> Unit)

    suspend fun hasValue(): Boolean

    suspend fun get(): T?

    suspend fun clear()

    suspend fun changeSignalFlow(): Flow<Unit>
}
