/*
 * Stands in for the app's root graph during first-screen tests. install puts a dynamic proxy for
 * AppComponent into AppContainer, and each getter the screens call is looked up by its method name
 * in members. The real repository delegate runs over an in-memory byte map and the locker is a
 * coroutine mutex. Analytics events land in events and every request the root intent factory sees
 * lands in requests, so tests can read what the screens did. install must run before a screen
 * reads the container.
 */
package com.zalmefen.firstscreens

import analytics.core.EventHandler
import android.content.Context
import android.content.Intent
import app.analytics.events.AnalyticsEvent
import app.container.AppContainer
import app.di2.AppComponent
import com.google.gson.Gson
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.DataStore
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import intents.IntentFactory2
import java.lang.reflect.Proxy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Mutex

/**
 * The members of the root graph that the first screens read, in place of the graph's
 * implementation: the app's own repository delegate over an in-memory store, its data locker and
 * dispatcher, and a root intent factory that answers each activity request with an intent
 * carrying it (so no request's own activity is started). Any other member
 * the screens reach fails the test.
 */
class FirstScreensGraph {
    /**
     * Written by the analytics handler under a lock on the list itself, so adds from other threads
     * don't race each other.
     */
    val events = mutableListOf<AnalyticsEvent>()
    val requests = mutableListOf<NavigationRequest>()

    private val files = HashMap<String, ByteArray>()
    /**
     * Keeps every saved value as bytes in files; get returns null for a key never saved or already
     * deleted.
     */
    private val store = object : DataStore {
        override suspend fun save(key: String, data: ByteArray) { files[key] = data }
        override suspend fun hasValue(key: String) = key in files
        override suspend fun get(key: String) = files[key]
        // A fresh channel that nothing sends to, so subscribers never hear of a change.
        override suspend fun subscribeChanges(subscriptionKey: String): ReceiveChannel<Unit> = Channel()
        override suspend fun delete(key: String) { files.remove(key) }
    }
    /**
     * A kotlinx Mutex is not reentrant: a second lock call suspends until unlock, even from the
     * holder.
     */
    private val locker = object : DataLocker {
        private val mutex = Mutex()
        override suspend fun lock() = mutex.lock()
        override suspend fun unlock() = mutex.unlock()
    }
    val rootIntentFactory = object : IntentFactory2 {
        override fun createIntent(context: Context, request: NavigationRequest): Intent? {
            requests += request
            // Only activity requests become intents, with action REQUEST_ACTION and the request
            // put inside. Any other request is still recorded but gets null.
            return (request as? ActivityRequest)?.let { Intent(REQUEST_ACTION).apply { putActivityRequest(it) } }
        }
    }
    /**
     * Keys are the JVM getter names of AppComponent's properties, because those are the method
     * names the proxy sees.
     */
    private val members: Map<String, Any> = mapOf(
        "getBaseControllerDependencies" to BaseControllerDependencies(unused()),
        "getOsInfo" to CachedThreadPoolDispatcher(),
        "getRepositoryDelegate" to RepositoryDelegateImpl(store, Gson()),
        "getDataLocker" to locker,
        "getDealRepository" to object : EventHandler { override fun handleEvent(event: AnalyticsEvent) { synchronized(events) { events += event } } },
        "getRootIntentFactory" to rootIntentFactory,
    )

    /**
     * toString and hashCode are answered so that logging or hashing the graph works. Every other
     * name missing from members throws IllegalStateException naming the method.
     */
    fun install() {
        AppContainer.install(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { proxy, method, _ ->
                when (method.name) {
                    "toString" -> "first screens graph"
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> members[method.name] ?: error("not reached by the first screens: ${method.name}")
                }
            } as AppComponent
        )
    }

    companion object {
        /**
         * The action of every intent rootIntentFactory returns, so tests can tell that a started
         * intent came from this graph.
         */
        const val REQUEST_ACTION = "first-screens.request"
    }
}

/**
 * Makes a proxy for the interface T whose every method except toString throws. T must be an
 * interface, as Proxy requires, and reified gives its class at runtime. Use it for dependencies a
 * code path must never call.
 */
inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.name == "toString") "unused ${T::class.simpleName}" else error("not routed: ${method.name}")
    } as T
