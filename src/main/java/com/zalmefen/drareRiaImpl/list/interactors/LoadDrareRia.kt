/*
 * Fetches all templates from the network and, on success, saves them through the repository while
 * holding the DataLocker lock. A network error returns Result.Error before the lock is touched, so
 * nothing is saved in that case. Each server template's id, name and description is copied into a
 * DrareRiaEntity before saving.
 */
package com.zalmefen.drareRiaImpl.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.drareRia.GetAllTemplates
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import offer.templates.DrareRiaEntity
import offer.templates.DrareRiaRepository

public class LoadDrareRia(
  private val locker: DataLocker,
  private val repository: DrareRiaRepository,
  private val getAllTemplates: GetAllTemplates
) {

  public sealed class Result {
    public data class Error(val networkError: NetworkError) : Result()
    public data object Success : Result()
  }

  public suspend fun execute(): Result {
    // The when covers both result kinds, and the Error branch returns from the whole method, so
    // serverInfo is always the fetched template list.
    val serverInfo = when (val result = getAllTemplates.execute()) {
      is GetAllTemplates.Result.Error -> return Result.Error(result.networkError)
      is GetAllTemplates.Result.Success -> result.templates
    }

    AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
    try {
      locker.lock()
      AppLogger.debug(locker, "DataLocker, before block", "DataStore")

      val templatesEntity = DrareRiaEntity(
        templates = serverInfo.map { translate ->
          DrareRiaEntity.Template(
            id = translate.id,
            name = translate.name,
            description = translate.description
          )
        }
      )

      repository.save(templatesEntity)

      AppLogger.debug(locker, "DataLocker, after block", "DataStore")
    } finally {
      // The lock is released even when locking or saving fails.
      AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
      locker.unlock()
      AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
    }

    return Result.Success
  }
}
