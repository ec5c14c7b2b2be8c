/*
 * Reads the cached region list and the saved regions, each under the data locker, then derives a
 * district subscription type from how many cached regions are selected. It posts that type with
 * region ids to the server. Only when the post succeeds are the cached regions, with their
 * selection flags, written back as the saved regions under the locker again. The network outcome
 * becomes a Success or an Error.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.PostDistrictSubscriptions
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository
import com.zalmefen.utils.log
import errors2.NetworkError
import app.cache.tasks.ZenreRiaRegionCache
import app.regionSearch.RegionSearchEntity
import subscription.entity.RegionsEntity

class UploadRegions(
    private val regionRepository: ZenreRiaRegionCache,
    private val savedRegionsRepository: SavedRegionRepository,
    private val dataLocker: DataLocker,
    private val postDistrictSubscriptions: PostDistrictSubscriptions
) {

  suspend fun execute(): Result {
    // Every repository access runs while the data locker is held.
    log(dataLocker, "DataLocker, before lock", "DataStore")
    val regions: List<RegionSearchEntity.Region> = try {
      dataLocker.lock()
      log(dataLocker, "DataLocker, before block", "DataStore")
      // The `!!` throws when the cache holds nothing, and the finally block still releases the
      // locker.
      val value = regionRepository.get()!!.regions
      log(dataLocker, "DataLocker, after block", "DataStore")
      value
    } finally {
      log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      log(dataLocker, "DataLocker, after unlock", "DataStore")
    }

    log(dataLocker, "DataLocker, before lock", "DataStore")
    val savedRegions = try {
      dataLocker.lock()
      log(dataLocker, "DataLocker, before block", "DataStore")
      val value = savedRegionsRepository.get()!!.regions
      log(dataLocker, "DataLocker, after block", "DataStore")
      value
    } finally {
      log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      log(dataLocker, "DataLocker, after unlock", "DataStore")
    }

    val checkedRegions = regions.filter { it.isSelected }
    val type: PostDistrictSubscriptions.DistrictsSubscriptionType = when {
      // Only counts are compared, not ids, and FULL is tested before NONE. Out of 3 saved regions,
      // 3 selected gives FULL, 0 gives NONE and 2 gives SELECTIVE. With no saved regions and none
      // selected, the counts match, so FULL wins.
      checkedRegions.size == savedRegions.size -> {
        PostDistrictSubscriptions.DistrictsSubscriptionType.FULL
      }
      checkedRegions.isEmpty() -> {
        PostDistrictSubscriptions.DistrictsSubscriptionType.NONE
      }
      else -> {
        PostDistrictSubscriptions.DistrictsSubscriptionType.SELECTIVE
      }
    }
    // Ids are sent only for SELECTIVE, for example [4, 7], while FULL and NONE send an empty list.
    val regionsIds: List<Long> = when (type) {
      PostDistrictSubscriptions.DistrictsSubscriptionType.FULL,
      PostDistrictSubscriptions.DistrictsSubscriptionType.NONE -> {
        emptyList()
      }
      else -> {
        checkedRegions.map { it.id }
      }
    }
    val result = postDistrictSubscriptions.execute(type, regionsIds)
    return when (result) {
      is PostDistrictSubscriptions.PostDistrictSubscriptionsResult.PostDistrictSubscriptionsSuccess -> {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
          dataLocker.lock()
          log(dataLocker, "DataLocker, before block", "DataStore")
          // The saved list is replaced wholesale by the regions read at the start, unselected ones
          // included with isSelected false. It is not re-read after the network call.
          savedRegionsRepository.update {
            this.regions = regions.map { region ->
              RegionsEntity.Region(
                id = region.id,
                name = region.name,
                isSelected = region.isSelected
              )
            }
          }
          log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
          log(dataLocker, "DataLocker, before unlock", "DataStore")
          dataLocker.unlock()
          log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        Result.Success
      }
      is PostDistrictSubscriptions.PostDistrictSubscriptionsResult.PostDistrictSubscriptionsError -> {
        // On a network error the saved regions stay unchanged.
        Result.Error(result.networkError)
      }
    }
  }

  /**
   * Gives callers only two outcomes, success or the network error from the post.
   */
  sealed class Result {
    data object Success : Result()
    data class Error(val networkError: NetworkError) : Result()
  }

}
