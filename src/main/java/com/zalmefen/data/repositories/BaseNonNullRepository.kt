/*
 * Wraps a RepositoryDelegate as a single-key store whose reads never return null: each call asks
 * the subclass for its key, and a missing value becomes the subclass's default. The entity class
 * passed to the delegate comes from the subclass's generic superclass.
 */
package com.zalmefen.data.repositories

import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

abstract class BaseNonNullRepository<T : Any>(
  private val repositoryDelegate: RepositoryDelegate
) : NonNullRepository<T> {

  /**
   * Runs during construction, so the concrete class must directly extend this one with a concrete
   * type argument, or the casts fail.
   */
  private val entityClass = getKotlinClass()
  /**
   * Built on the first miss in get, then reused.
   */
  private val defaultValue: T by lazy { provideDefaultValue() }

  protected abstract suspend fun getKey(): String

  protected abstract fun provideDefaultValue(): T

  override suspend fun hasValue(): Boolean {
    return repositoryDelegate.hasValue(getKey())
  }

  override suspend fun get(): T {
    return repositoryDelegate.get(this.getKey(), this.entityClass) ?: defaultValue
  }

  override val subscription: Flow<T>
    get() = throw UnsupportedOperationException()

  override suspend fun save(entity: T) {
    return repositoryDelegate.save(this.getKey(), entity, this.entityClass)
  }

  override suspend fun clear() {
    return this.repositoryDelegate.clear(this.getKey())
  }

  override suspend fun changeSignalFlow(): Flow<Unit> {
    return this.repositoryDelegate.getChangeSubscription(this.getKey())
  }

  // Resolves the entity type from the subclass's generic superclass argument.
  @Suppress("UNCHECKED_CAST")
  private fun getKotlinClass(): KClass<T> {
    val type = javaClass.genericSuperclass as ParameterizedType
    return (type.actualTypeArguments[0] as Class<T>).kotlin
  }
}
