/*
 * Exposes read-only slices of the user profile as small result types. Each public method reads the
 * repository inside withDataLock and keeps the state only when it is ProfileState.Success.
 * Otherwise it returns null, so callers get null both when the profile is not loaded successfully
 * and when a requested piece is absent. Only the read and the cast run under the lock, and mapping
 * to result types happens after it is released. Apart from the lock the methods share no state, so
 * they can be called in any order.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.types.BadgeCode
import com.zalmefen.types.Sex
import com.zalmefen.types.UserValidationStatus
import com.zalmefen.types.VerificationState
import com.zalmefen.userProfileRedesignImpl.types.VerifiedContactType
import com.zalmefen.utils.log
import app.userprofile.repo.UserProfileRedesignRepository
import app.userprofile.ProfileState

internal class GetUserProfile(
  private val dataLocker: DataLocker,
  private val repository: UserProfileRedesignRepository
) {

  data class BadgesInfoResult(
    val badges: List<BadgeItem>
  ) {
    /**
     * imageText is filled only for the badge codes listed in getBadgesInfo and is null for every
     * other code.
     */
    data class BadgeItem(
      val badgeCode: BadgeCode,
      val imageText: String?
    )
  }

  data class CertificatesResult(
    val certificates: List<Certificate>
  ) {
    data class Certificate(
      val imageUrl: String,
      val description: String
    )
  }

  data class ScoreSummaryResult(
    val qualityScore: Float,
    val politenessScore: Float,
    val priceScore: Float,
    val adequacyScore: Float,
    val punctualityScore: Float,
    val hasExecutorReviews: Boolean,
    val hasCreatorReviews: Boolean
  )

  data class UserInfoResult(
    val sex: Sex,
    val firstName: String?,
    val lastName: String?
  )

  /**
   * validationStatus is filled from the state's validationState field; the other fields are copied
   * one to one.
   */
  data class BriraTroResult(
    val verificationState: VerificationState?,
    val validationStatus: UserValidationStatus?,
    val verifiedContacts: List<VerifiedContactType>,
    val sex: Sex
  )

  data class TorbeNoResult(
    val torbeNo: List<RalteTecAlbum>
  ) {
    data class RalteTecAlbum(
      val albumId: Long,
      val avatarId: Long?,
      val title: String,
      val description: String?,
      val photoIds: List<Long>
    )
  }

  data class TorbeNoGalleryResult(
    val photosIds: List<Long>
  )

  // Runs the block while holding the data lock, logging each step; the lock is released even on failure.
  private suspend inline fun <T> withDataLock(block: () -> T): T {
    val locker = dataLocker
    locker.log("DataLocker, before lock", "DataStore")
    /**
     * lock is taken inside try, so the finally block runs unlock even if lock itself throws.
     */
    try {
      locker.lock()
      locker.log("DataLocker, before block", "DataStore")
      val result = block()
      locker.log("DataLocker, after block", "DataStore")
      return result
    } finally {
      locker.log("DataLocker, before unlock", "DataStore")
      locker.unlock()
      locker.log("DataLocker, after unlock", "DataStore")
    }
  }

  suspend fun getBadgesInfo(): BadgesInfoResult? {
    // The elvis return covers both a null read and any non-Success state.
    val state = withDataLock { repository.get() as? ProfileState.Success } ?: return null

    val items = state.badges.map { badge ->
      val caption = when (badge.badgeCode) {
        BadgeCode.PERCENTAGE,
        BadgeCode.BKS,
        BadgeCode.CLEAN,
        BadgeCode.COMPLETED -> badge.badgeData
        else -> null
      }
      BadgesInfoResult.BadgeItem(
        badgeCode = badge.badgeCode,
        imageText = caption
      )
    }
    return BadgesInfoResult(items)
  }

  suspend fun getCertificates(): CertificatesResult? {
    val state = withDataLock { repository.get() as? ProfileState.Success } ?: return null

    return CertificatesResult(
      certificates = state.certificates.map { cert ->
        CertificatesResult.Certificate(
          imageUrl = ServerUrlResolver.certOriginalUrl(cert.code),
          description = cert.description ?: ""
        )
      }
    )
  }

  suspend fun getOriginalAvatarUrl(): String? {
    val state = withDataLock { repository.get() as? ProfileState.Success } ?: return null

    return state.originalAvatarUrl
  }

  suspend fun getScoreSummary(): ScoreSummaryResult? {
    // Returns null both for a non-Success state and for a Success state whose reviews are null.
    val reviews = withDataLock { (repository.get() as? ProfileState.Success)?.reviews } ?: return null

    return ScoreSummaryResult(
      qualityScore = reviews.qualityScore.toFloat(),
      politenessScore = reviews.politenessScore.toFloat(),
      priceScore = reviews.priceScore.toFloat(),
      adequacyScore = reviews.adequacyScore.toFloat(),
      punctualityScore = reviews.punctualityScore.toFloat(),
      hasExecutorReviews = reviews.reviews.any { !it.isFromCreator },
      hasCreatorReviews = reviews.reviews.any { it.isFromCreator }
    )
  }

  suspend fun getUserInfo(): UserInfoResult? {
    val state = withDataLock { repository.get() as? ProfileState.Success } ?: return null

    return UserInfoResult(
      sex = state.sex,
      firstName = state.firstName,
      lastName = state.lastName
    )
  }

  suspend fun getBriraTro(): BriraTroResult? {
    val state = withDataLock { repository.get() as? ProfileState.Success } ?: return null

    return BriraTroResult(
      verificationState = state.verificationState,
      validationStatus = state.validationState,
      verifiedContacts = state.verifiedContacts,
      sex = state.sex
    )
  }

  suspend fun getTorbeNo(): TorbeNoResult? {
    val state = withDataLock { repository.get() as? ProfileState.Success } ?: return null

    return TorbeNoResult(
      torbeNo = state.torbeNo.map { album ->
        TorbeNoResult.RalteTecAlbum(
          albumId = album.id,
          avatarId = album.avatarId,
          title = album.title,
          description = album.description,
          photoIds = album.photoIds
        )
      }
    )
  }

  suspend fun getTorbeNoGallery(id: Long): TorbeNoGalleryResult? {
    val state = withDataLock { repository.get() as? ProfileState.Success } ?: return null
    // If several albums share the id, only the first one in list order is used.
    val album = state.torbeNo.firstOrNull { it.id == id }

    // An unknown id returns null rather than an empty gallery, while a found album with no photos
    // gives a result with an empty list.
    return TorbeNoGalleryResult(album?.photoIds ?: return null)
  }
}
