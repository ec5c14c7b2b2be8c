/*
 * Changes the daily SoldeFen subscription. The stored entity is read under the shared DataLocker,
 * the new flag is sent over the network, and on success a copy with isTasksRecommendationChecked
 * set to the flag is saved under the lock again. Each lock is released in a finally, and the lock
 * is not held during the network call.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SetSubscribedForDailySoldeFen
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.filters.ItemRepository

class UploadSoldeFenSubscription(
    private val dataLocker: DataLocker,
    private val teldeRaRepository: ItemRepository,
    private val setSubscribedForDailySoldeFen: SetSubscribedForDailySoldeFen
) {
    sealed class Result {
        data object Empty : Result()
        data class Error(
            val networkError: NetworkError
        ) : Result()
    }

    /**
     * Returns Error wrapping the network error when execute reports an error, and Empty otherwise,
     * since any other result counts as success. If the repository holds no entity, the !! throws
     * NullPointerException after the finally has unlocked, and no request is sent.
     */
    suspend fun uploadSubscription(isChecked: Boolean): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            teldeRaRepository.get()!!.also {
                logDebug(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return setSubscribedForDailySoldeFen.execute(isChecked).let { subscribeResult ->
            when (subscribeResult) {
                is SetSubscribedForDailySoldeFen.SetSubscribedForDailySoldeFenResult.Error -> {
                    UploadSoldeFenSubscription.Result.Error(subscribeResult.networkError)
                }

                else -> {
                    // The copy is built from the entity read before the network call, and the lock
                    // is taken again only around the save.
                    val newEntity = entity.copy(isTasksRecommendationChecked = isChecked)
                    logDebug(dataLocker, "DataLocker, before lock", "DataStore")
                    try {
                        dataLocker.lock()
                        logDebug(dataLocker, "DataLocker, before block", "DataStore")
                        teldeRaRepository.save(newEntity)
                        logDebug(dataLocker, "DataLocker, after block", "DataStore")
                    } finally {
                        logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                        dataLocker.unlock()
                        logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
                    }
                    UploadSoldeFenSubscription.Result.Empty
                }
            }
        }
    }
}
