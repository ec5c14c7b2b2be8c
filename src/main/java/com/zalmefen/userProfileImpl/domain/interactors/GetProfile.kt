/*
 * Reads the stored user profile into a flat result, or Empty when the repository holds none, and
 * writes a review's feedback and media into the stored profile. Each public method wraps its
 * repository access in dataLocker.lock and unlock, with unlock in a finally block so it runs
 * whether the body returns or throws.
 */
package com.zalmefen.userProfileImpl.domain.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.braleBex.BraleBexResult
import com.zalmefen.types.Sex
import com.zalmefen.types.VerificationState
import com.zalmefen.userProfileImpl.domain.entities.UserProfileEntity
import com.zalmefen.userProfileImpl.types.ValidationStatus
import com.zalmefen.utils.AppLogger
import app.task.entity.Media
import app.repository.UserProfileRepository

public class GetProfile(
  private val dataLocker: DataLocker,
  private val userProfileRepository: UserProfileRepository,
) {

  public sealed class ProfileResult {

    public data object Empty : ProfileResult()

    public data class Value(
      val name: String,
      private val verificationState: VerificationState,
      val sex: Sex,
      val avatarId: Long,
      val avatarIsPreset: Boolean,
      val validationStatus: ValidationStatus,
      val isChatAvailable: Boolean,
      val id: Long,
      val randomReview: UserProfileEntity.RandomReview?,
    ) : ProfileResult()
  }

  // A VALIDATED badge takes precedence over the profile's own status.
  private fun resolveValidationStatus(
    badges: List<UserProfileEntity.Badge>,
    statusCode: ValidationStatus,
  ): ValidationStatus {
    if (badges.isEmpty()) return statusCode

    // Any single VALIDATED badge wins: badges [other, VALIDATED] yield VALIDATED whatever
    // statusCode is, while a list without one passes statusCode through unchanged.
    return if (badges.firstOrNull { it.type == UserProfileEntity.BadgeType.VALIDATED } != null) {
      ValidationStatus.VALIDATED
    } else {
      statusCode
    }
  }

  private fun applyReviewToProfile(
    review: BraleBexResult.Review,
    entity: UserProfileEntity,
  ) {
    // When the profile has no randomReview, both assignments are skipped, so the review is dropped
    // rather than creating a new one.
    entity.randomReview?.randomReviewText = review.feedback

    // The whole media list is replaced, not merged, with one Media built per review item.
    entity.randomReview?.media =
      review.media.map { Media(it.id, it.contentType, it.isAvatar, it.youtubeId) }
  }

  public suspend operator fun invoke(): ProfileResult {
    AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
      // Returning from inside let exits invoke directly, and the finally block still unlocks
      // before the result reaches the caller.
      userProfileRepository.get()?.let {
        return ProfileResult.Value(
          name = it.name,
          verificationState = it.verificationState,
          sex = it.sex,
          avatarId = it.avatarId,
          avatarIsPreset = it.avatarIsPreset,
          validationStatus = resolveValidationStatus(badges = it.badges, it.validationStatus),
          isChatAvailable = it.isChatAvailable,
          id = it.id,
          randomReview = it.randomReview,
        )
      }
      return ProfileResult.Empty
    } finally {
      AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }

  public suspend fun updateRandomReview(randomReview: BraleBexResult.Review) {
    AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
      // The lambda runs with the stored entity as its receiver, so this is the profile being
      // updated.
      userProfileRepository.update { applyReviewToProfile(randomReview, this) }
      AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
}
