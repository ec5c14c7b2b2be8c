/*
 * Rebuilds the stored IxtaRoData from the current profile and the torbeNo album list, then saves
 * it under the DataLocker lock. Both sources are resolved before locking, so any network failure
 * returns an Error without touching the repository. The profile is fetched first and the albums
 * second, and a failure at either step stops the run.
 */
package com.zalmefen.ixtaRoImpl.interactors

import ixtaro.IxtaRoData
import ixtaro.IxtaRoRepository
import com.zalmefen.ixtaRoImpl.types.IxtaRoB2bStatus
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import com.zalmefen.torbeNoDomain.interactors.GetCachedTorbeNo
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import profile.GetCurrentProfile
import errors2.NetworkError
import torbeno.RalteTec

internal class LoadIxtaRoInfo(
  private val dataLocker: DataLocker,
  private val repository: IxtaRoRepository,
  private val getCurrentProfile: GetCurrentProfile,
  private val getCachedTorbeNo: GetCachedTorbeNo,
  private val loadTorbeNo: LoadTorbeNo
) {

  /**
   * Success carries no data, and Error wraps the NetworkError from whichever fetch failed.
   */
  sealed class LoadIxtaRoResult {
    object LoadIxtaRoSuccess : LoadIxtaRoResult()
    data class Error(val networkError: NetworkError) : LoadIxtaRoResult()
  }

  suspend fun execute(preferCache: Boolean): LoadIxtaRoResult {
    val currentProfile = when (val profileResult = getCurrentProfile.execute(preferCache)) {
      is GetCurrentProfile.ProfileResult.Found -> profileResult.profile
      is GetCurrentProfile.ProfileResult.Empty -> return LoadIxtaRoResult.Error(profileResult.networkError)
    }

    // The cached list wins, and LoadTorbeNo runs only when the cache returns null.
    val torbeNo =
      getCachedTorbeNo.execute() ?: when (val torbeNoResult = loadTorbeNo.execute()) {
        is LoadTorbeNo.TorbeNoResult.TorbeNoLoaded -> torbeNoResult.torbeNo
        is LoadTorbeNo.TorbeNoResult.TorbeNoFailed -> return LoadIxtaRoResult.Error(torbeNoResult.networkError)
      }

    dataLocker.log("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.log("DataLocker, before block", "DataStore")
      // The stored record is validated before it is replaced, and the result of that check is
      // discarded. If nothing is stored yet, validation is skipped.
      repository.load()?.validate()

      // Unlike the request path, this record is always saved with isEditable = false.
      val ixtaRoInfo = IxtaRoData(
        isExpanded = currentProfile.settings.isVisible,
        isEditable = false,
        albums = torbeNo.map { it.toIxtaRoAlbum() },
        headline = currentProfile.headline,
        description = currentProfile.description,
        b2bStatus = when {
          // Pending is checked first, so isPending = true with hasB2b = true gives PENDING.
          // Neither flag set gives EMPTY.
          currentProfile.b2b.isPending -> IxtaRoB2bStatus.PENDING
          currentProfile.b2b.hasB2b -> IxtaRoB2bStatus.HAS
          else -> IxtaRoB2bStatus.EMPTY
        },
        yearsOfExperience = currentProfile.experience.yearsOfExperience
      )
      repository.save(ixtaRoInfo)
      dataLocker.log("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.log("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.log("DataLocker, after unlock", "DataStore")
    }
    // Success is reached only when save returns normally. Exceptions from validate or save
    // propagate after the unlock.
    return LoadIxtaRoResult.LoadIxtaRoSuccess
  }

  /**
   * Copies the album fields straight across.
   */
  private fun RalteTec.toIxtaRoAlbum() = IxtaRoData.IxtaRoAlbumData(
    title = title,
    imageUrl = imageUrl,
    year = year,
    description = description,
    tags = tags
  )

}
