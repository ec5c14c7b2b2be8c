/*
 * Turns an optional request into an IxtaRoData record and saves it to the repository while the
 * DataLocker lock is held. When the request is null, the defaults apply: collapsed, editable, no
 * albums and an empty description. The B2B status always starts as UNKNOWN.
 */
package com.zalmefen.ixtaRoImpl.interactors

import ixtaro.IxtaRoData
import ixtaro.IxtaRoRepository
import com.zalmefen.ixtaRo.IxtaRoRequest
import com.zalmefen.ixtaRoImpl.types.IxtaRoB2bStatus
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import com.zalmefen.torbeNo.TorbeNoRequest

internal class InitIxtaRoFromRequest(
  private val dataLocker: DataLocker,
  private val repository: IxtaRoRepository
) {

  suspend fun execute(request: IxtaRoRequest?) {
    dataLocker.log("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.log("DataLocker, before block", "DataStore")
      // Example: a request with isVisible = null and isEditable = null gives isExpanded = false
      // and isEditable = true.
      val ixtaRoInfo = IxtaRoData(
        isExpanded = request?.isVisible ?: false,
        isEditable = request?.isEditable ?: true,
        albums = request?.albums?.mapAlbums() ?: emptyList(),
        headline = request?.headline,
        description = request?.description ?: "",
        b2bStatus = IxtaRoB2bStatus.UNKNOWN,
        yearsOfExperience = request?.yearsOfExperience
      )
      repository.save(ixtaRoInfo)
      dataLocker.log("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.log("DataLocker, before unlock", "DataStore")
      // Because this is in the finally block, the lock is released even when save throws, and the
      // exception then propagates to the caller.
      dataLocker.unlock()
      dataLocker.log("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * Copies each album's fields one to one, keeping the order of the list.
   */
  private fun Iterable<TorbeNoRequest.Album>.mapAlbums() = map {
    IxtaRoData.IxtaRoAlbumData(
      title = it.title,
      imageUrl = it.imageUrl,
      year = it.year,
      description = it.description,
      tags = it.tags
    )
  }

}
