/*
 * Deletes a template on the server, then mirrors the deletion in the local store. The local store
 * is changed only after the network call reports success. On a network error it stays untouched,
 * and the NetworkError is returned. The local update runs under the DataLocker lock, which finally
 * always releases.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.drareRia.RemoveTemplate as RemoveTemplateNetwork
import com.zalmefen.utils.log
import errors2.NetworkError
import app.templates2.DrareRiaRepository

/** Удалить шаблон */
public class RemoveTemplate(
  private val dataLocker: DataLocker,
  private val repository: DrareRiaRepository,
  private val removeTemplate: RemoveTemplateNetwork
) {

  public suspend fun execute(templateId: Long): RemoveResult {
    return when(val result = removeTemplate.execute(templateId)) {
      is RemoveTemplateNetwork.Result.Error ->
        RemoveResult.Error(result.networkError)
      is RemoveTemplateNetwork.Result.Success -> {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
          dataLocker.lock()
          dataLocker.log("DataLocker, before block", "DataStore")
          // When nothing is stored, nothing is saved, yet the result is still Success. Filtering
          // drops every entry with the id, and an absent id saves the list unchanged.
          repository.get()?.let { templates ->
            templates.templates = templates.templates.filter { template ->
              template.id != templateId
            }
            // Saving happens before unlocking, so the read, filter and write share one lock hold.
            repository.save(templates)
          }
          dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
          dataLocker.log("DataLocker, before unlock", "DataStore")
          dataLocker.unlock()
          dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        // Reached only if get and save finish without throwing; otherwise the exception propagates
        // after the unlock.
        RemoveResult.Success
      }
    }
  }

  public sealed class RemoveResult {
    public data object Success : RemoveResult()

    public data class Error(
      val networkError: NetworkError
    ) : RemoveResult()
  }
}
