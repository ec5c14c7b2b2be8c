/*
 * Reads every stored certificate while holding the DataLocker lock, then maps each repository
 * entity into a plain Certificate value and wraps the list in a Result. Only the repository read
 * runs under the lock. The mapping happens after unlock, so callers receive new Certificate
 * objects rather than repository entities.
 */
package com.zalmefen.myProfileImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import myprofile.CertificateRepository

class GetCertificates(
  private val locker: DataLocker,
  private val repository: CertificateRepository
) {
  data class Result(
    val certificates: List<Certificate>
  )

  data class Certificate(
    val url: String,
    val originalUrl: String,
    val description: String
  )

  suspend operator fun invoke(): Result {
    AppLogger.log(locker, "DataLocker, before lock", "DataStore")
    // The lock is released even when locking or reading fails.
    val entities = try {
      locker.lock()
      AppLogger.log(locker, "DataLocker, before block", "DataStore")
      repository.getAll().also {
        AppLogger.log(locker, "DataLocker, after block", "DataStore")
      }
    } finally {
      AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
      locker.unlock()
      AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
    }
    /**
     * An empty repository yields a Result with an empty list, not an error.
     */
    return entities
      .map {
        Certificate(
          it.url,
          it.originalUrl,
          it.description
        )
      }
      .let {
        Result(it)
      }
  }
}
