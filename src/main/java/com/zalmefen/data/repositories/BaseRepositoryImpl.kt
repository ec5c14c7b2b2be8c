/*
 * Forwards each repository operation for one stored value of type T to the RepositoryDelegate
 * under the key from getKey, passing T's class, found by reflection, on reads and writes.
 */
package com.zalmefen.data.repositories

import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * A subclass should extend this class directly with a concrete T, since getKotlinClass casts its
 * generic superclass to ParameterizedType.
 */
abstract class BaseRepositoryImpl<T : Any>(private val repositoryDelegate: RepositoryDelegate) : Repository<T> {
    override suspend fun get(): T? {
        return repositoryDelegate.get(getKey(), getKotlinClass())
    }

    override suspend fun save(entity: T) {
        repositoryDelegate.save(getKey(), entity, getKotlinClass())
    }

    override suspend fun clear() {
        repositoryDelegate.clear(getKey())
    }

    override suspend fun hasValue(): Boolean {
        return repositoryDelegate.hasValue(getKey())
    }

    /**
     * When nothing is stored, get returns null and the block never runs.
     */
    override suspend fun update(block: T.() -> Unit) {
        get()?.let {
            block(it)
            save(it)
        }
    }

    override suspend fun changeSignalFlow(): Flow<Unit> {
        return repositoryDelegate.getChangeSubscription(getKey())
    }

    protected abstract suspend fun getKey(): String

    // Class of the type argument the subclass passes to BaseRepositoryImpl
    @Suppress("UNCHECKED_CAST")
    private fun getKotlinClass(): KClass<T> = (javaClass.genericSuperclass as ParameterizedType)
        .actualTypeArguments[0]
        .let { (it as Class<T>).kotlin }
}
