/*
 * Stores and reads a list of one entity type by passing each call to a RepositoryDelegate under
 * the key from getKey(). The entity class is found once by reflection at construction and given to
 * reads so the delegate can return typed items.
 */
package com.zalmefen.data.repositories

import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

abstract class BaseListRepositoryImpl<T : Any>(
    private val repositoryDelegate: RepositoryDelegate,
) : ListRepository<T> {

    protected abstract suspend fun getKey(): String

    /**
     * Runs during construction, so the runtime class must directly extend this class with a
     * concrete type argument, or the cast throws.
     */
    private val entityClass: KClass<T> = getKotlinClass()

    override suspend fun saveAll(entity: List<T>) = repositoryDelegate.saveList(
        key = getKey(),
        entity = entity,
    )

    /**
     * A missing list from the delegate becomes an empty list.
     */
    override suspend fun getAll(): List<T> = repositoryDelegate.getList(
        key = getKey(),
        entityClass = entityClass,
    ).orEmpty()

    override suspend fun clear() = repositoryDelegate.clear(getKey())

    override suspend fun hasValue(): Boolean = repositoryDelegate.hasValue(getKey())

    override suspend fun changeSignalFlow(): Flow<*> = repositoryDelegate.getChangeSubscription(getKey())

    // Entity class is taken from the first type argument of the concrete subclass's generic superclass.
    @Suppress("UNCHECKED_CAST")
    private fun getKotlinClass(): KClass<T> {
        val type = (javaClass.genericSuperclass as ParameterizedType)
        val clazz = type.actualTypeArguments[0] as Class<T>
        return clazz.kotlin
    }
}
