/*
 * Builds the current user's profile summary from two sources: the stored profile entity, read
 * under the DataLocker lock, and the cached current profile, read after the lock is released. If
 * either source returns null, checkNotNull throws IllegalStateException, so both must already be
 * loaded before this is invoked. The profile and avatar URLs are derived through ServerUrlResolver
 * from the cached profile's ids.
 */
package com.zalmefen.myProfileImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.myProfileImpl.types.DocumentsStatus
import com.zalmefen.utils.AppLogger
import profile.GetCachedCurrentProfile
import myprofile.ProfileRepository2

class GetMyProfile(
  private val locker: DataLocker,
  private val repository: ProfileRepository2,
  private val getCachedCurrentProfile: GetCachedCurrentProfile,
  private val serverUrlResolver: ServerUrlResolver
) {
  data class Result(
    val userId: Long,
    val isVerified: Boolean,
    val profileUrl: String?,
    val originalAvatarUrl: String?,
    val documentsStatus: DocumentsStatus,
    val rejectReasonForDalbeDex: String,
    val isPayedForDalbeDex: Boolean,
    val needSetCitezenshipForDalbeDex: Boolean,
    val canBeVerified: Boolean,
    val aboutMeText: String,
    val aboutVideoId: String?,
    val workExperience: Int?,
    val createdTasksCount: Long,
    val needsBecomeExecutor: Boolean,
    )

  suspend operator fun invoke(): Result {
    AppLogger.log(locker, "DataLocker, before lock", "DataStore")
    // The lock is released even when locking or reading fails.
    val profileEntity = try {
      locker.lock()
      AppLogger.log(locker, "DataLocker, before block", "DataStore")
      // When checkNotNull throws inside the try, the finally block still unlocks before the
      // exception propagates.
      checkNotNull(repository.get()) { "the profile is not loaded" }.also {
        AppLogger.log(locker, "DataLocker, after block", "DataStore")
      }
    } finally {
      AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
      locker.unlock()
      AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
    }
    /**
     * The cached profile is read after unlock, so only the repository access is guarded by the
     * locker.
     */
    val profile = checkNotNull(getCachedCurrentProfile.execute()) { "no current profile" }

    /**
     * userId, documentsStatus, the DalbeDex fields and createdTasksCount come from the stored
     * entity. Verification, the about text and video, work experience and both URLs come from the
     * cached profile.
     */
    return Result(
      userId = profileEntity.userId,
      isVerified = profile.verification.isVerified,
      profileUrl = serverUrlResolver.userUrl(profile.id),
      originalAvatarUrl = serverUrlResolver.originalAvatarUrl(profile.avatar.id, profile.avatar.isPreset),
      documentsStatus = profileEntity.documentsStatus,
      rejectReasonForDalbeDex = profileEntity.rejectReasonForDalbeDex,
      isPayedForDalbeDex = profileEntity.isPayedForDalbeDex,
      needSetCitezenshipForDalbeDex = profileEntity.needSetCitezenshipForDalbeDex,
      canBeVerified = profile.verification.canBeVerified,
      aboutMeText = profile.executorAbout,
      aboutVideoId = profile.aboutVideoId,
      workExperience = profile.personalInfo.workExperience,
      createdTasksCount = profileEntity.createdTasksCount,
      needsBecomeExecutor = !profile.user.isExecutor,
    )
  }
}
