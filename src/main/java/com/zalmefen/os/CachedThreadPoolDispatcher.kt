/*
 * A coroutine dispatcher that hands each block to a cached thread pool, which creates threads when
 * needed and reuses idle ones.
 */
package com.zalmefen.os

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class CachedThreadPoolDispatcher : CoroutineDispatcher() {

    private val dispatcher = Executors.newCachedThreadPool().asCoroutineDispatcher()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatch(context, block)
    }
}
