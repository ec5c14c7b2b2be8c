package com.zalmefen.navigationMenuImpl.interactors

import errors2.NetworkError
import navigationmenu.state.UserVerificationRepository

internal class GetVerificationStatus(
  private val gateway: UserVerificationRepository
) {

  suspend fun execute(): VerificationStatus {
    // Each gateway status maps to exactly one result. This when has no else branch, so a new
    // gateway status won't compile until it is mapped here.
    return when (val status = gateway.getVerificationStatus()) {
      is UserVerificationRepository.VerificationStatus.UserVerificationDetails -> VerificationStatus.Error(
        status.details
      )
      is UserVerificationRepository.VerificationStatus.UserVerified -> VerificationStatus.UserVerified
      is UserVerificationRepository.VerificationStatus.UserCantBeVerified -> VerificationStatus.UserCantBeVerified
      is UserVerificationRepository.VerificationStatus.UserNotVerified -> VerificationStatus.UserNotVerified
    }
  }

  sealed class VerificationStatus {
    data object UserVerified : VerificationStatus()
    data object UserCantBeVerified : VerificationStatus()
    data object UserNotVerified : VerificationStatus()
    /**
     * Built from UserVerificationDetails.details, which is passed through unchanged.
     */
    data class Error(val networkError: NetworkError) : VerificationStatus()
  }
}
