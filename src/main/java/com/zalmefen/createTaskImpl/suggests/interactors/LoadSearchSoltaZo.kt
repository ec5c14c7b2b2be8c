/*
 * Loads suggestions for the stored text from the gateway and writes them back into the repository.
 * The lock is held only around repository access: once to read the stored data, released during
 * the network call, then taken again to reread and update. If nothing is stored the result is
 * NotFound, a cancelled coroutine yields Empty, a gateway failure becomes Error, and a completed
 * write yields Loaded.
 */
package com.zalmefen.createTaskImpl.suggests.interactors

import soltazo.SuggestRepository
import soltazo.SoltaZoGateway
import network.NetworkError
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

internal class LoadSearchSoltaZo(
    private val locker: DataLocker,
    private val repository: SuggestRepository,
    private val gateway: SoltaZoGateway
) {

    /**
     * Outcome of execute; Error keeps the gateway's network error in a private property.
     */
    sealed class Result {
        object Empty : Result()
        data class Error(private val networkError: NetworkError) : Result()
        object NotFound : Result()
        object Loaded : Result()
    }

    suspend fun execute(): Result {
        DataStoreLogger.log(locker, "DataLocker, before lock", "DataStore")
        val data = try {
            locker.lock()
            DataStoreLogger.log(locker, "DataLocker, before block", "DataStore")
            // Returning from inside try still runs finally, so NotFound is reported with the lock
            // already released.
            val stored = repository.get() ?: return Result.NotFound
            DataStoreLogger.log(locker, "DataLocker, after block", "DataStore")
            stored
        } finally {
            DataStoreLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            DataStoreLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // This text comes from the snapshot read under the lock and is used both for the request
        // and for the later update.
        val text = data.text()
        // The gateway call runs outside the lock, so other users of the locker are not held up
        // during network access.
        return when (
            val result = gateway.load(text)
        ) {
            is SoltaZoGateway.GatewayResult.GatewayFound -> {
                // Результат не применяется, если корутина уже отменена.
                when (coroutineContext.isActive) {
                    true -> {
                        DataStoreLogger.log(locker, "DataLocker, before lock", "DataStore")
                        try {
                            locker.lock()
                            DataStoreLogger.log(locker, "DataLocker, before block", "DataStore")
                            // Повторно читаем сохранённые данные под блокировкой.
                            val newData = repository.get()
                            val suggestsInstance = when {
                                // При пустом тексте берём подсказки из ответа, иначе оставляем сохранённые.
                                text.isEmpty() -> result.suggests()
                                else -> newData.suggests()
                            }
                            val historyInstance = when {
                                // При пустом тексте история пуста, иначе заполняется подсказками из ответа.
                                text.isEmpty() -> emptyList()
                                else -> result.suggests()
                            }
                            // Text and query are both set to the text read before the gateway
                            // call, even if the stored text changed meanwhile; info always comes
                            // from the response.
                            repository.update {
                                it.setText(text)
                                it.setQuery(text)
                                it.setHistory(historyInstance)
                                it.setSuggests(suggestsInstance)
                                it.setInfo(result.info())
                            }
                            DataStoreLogger.log(locker, "DataLocker, after block", "DataStore")
                        } finally {
                            DataStoreLogger.log(locker, "DataLocker, before unlock", "DataStore")
                            locker.unlock()
                            DataStoreLogger.log(locker, "DataLocker, after unlock", "DataStore")
                        }
                        // Loaded is returned only after the update and unlock have completed.
                        Result.Loaded
                    }
                    else -> Result.Empty
                }
            }
            is SoltaZoGateway.GatewayResult.GatewayFailure -> {
                // A failure arriving after cancellation is reported as Empty rather than Error,
                // matching the found branch.
                when (coroutineContext.isActive) {
                    true -> Result.Error(result.error())
                    else -> Result.Empty
                }
            }
        }
    }
}
