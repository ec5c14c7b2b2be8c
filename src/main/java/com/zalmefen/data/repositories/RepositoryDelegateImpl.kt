/*
 * Implements RepositoryDelegate by turning entities into JSON with Gson and storing the bytes in a
 * DataStore under the key. Reads parse the bytes back into the requested class or a List of it.
 * They return null both for a missing key and for a parse failure, which is logged. Change
 * subscriptions wrap the store's channel as a Flow of Unit.
 */
package com.zalmefen.data.repositories

import com.google.gson.Gson

import com.zalmefen.utils.AppLogger

import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow

class RepositoryDelegateImpl(
    private val dataStore: DataStore,
    private val gson: Gson
) : RepositoryDelegate {

    override suspend fun <T : Any> save(key: String, entity: T, entityClass: KClass<T>) {
        val json: String = gson.toJson(entity, entityClass.java)
        dataStore.save(key, json.toByteArray())
    }

    override suspend fun <T : Any> saveList(key: String, entity: T) {
        // No class is passed here, so Gson serializes with the entity's runtime class.
        val json: String = gson.toJson(entity)
        dataStore.save(key, json.toByteArray())
    }

    override suspend fun <T : Any> get(key: String, entityClass: KClass<T>): T? {
        val data: ByteArray = dataStore.get(key) ?: return null
        // Any read or parse error is logged and ends as null, the same result as a missing key.
        try {
            InputStreamReader(ByteArrayInputStream(data)).use {
                return gson.fromJson(it, entityClass.java)
            }
        } catch (e: Throwable) {
            AppLogger.logThrowable(this, e)
        }
        return null
    }

    override suspend fun <T : Any> getList(key: String, entityClass: KClass<T>): List<T>? {
        // Builds the type List<entityClass> at runtime, because the generic T is erased. Without
        // it Gson would not know the element class.
        val parametrizedType: ParameterizedType = object : ParameterizedType {
            override fun getRawType(): Type = List::class.java
            override fun getOwnerType(): Type? = null
            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(entityClass.java)
            }
        }
        val data: ByteArray = dataStore.get(key) ?: return null
        try {
            InputStreamReader(ByteArrayInputStream(data)).use {
                return gson.fromJson(it, parametrizedType)
            }
        } catch (e: Throwable) {
            AppLogger.logThrowable(this, e)
        }
        return null
    }

    override suspend fun hasValue(key: String): Boolean {
        return dataStore.hasValue(key)
    }

    override suspend fun clear(key: String) {
        dataStore.delete(key)
    }

    override fun getChangeSubscription(key: String): Flow<Unit> {
        // The store's channel is only opened when the flow is collected, and each new collection
        // opens its own subscription.
        return flow {
            dataStore.subscribeChanges(key).consumeAsFlow().collect {
                emit(Unit)
            }
        }
    }

}
