/*
 * Maps each repository verification status one to one onto the interactor's own sealed status:
 * details become VerificationFailed carrying their network error, verified becomes approved,
 * cannot-be-verified becomes rejected, and not-verified becomes pending.
 */
package com.zalmefen.navigationMenuImpl.interactors

import errors2.NetworkError
import navigationmenu.state.UserVerificationRepository

class GetVerificationStatus(
  private val gateway: UserVerificationRepository
) {

  suspend fun execute(): VerificationStatus {
    // This when has no else branch, so a status added to the repository type won't compile until
    // it is mapped here.
    return when (val status = gateway.getVerificationStatus()) {
      is UserVerificationRepository.VerificationStatus.UserVerificationDetails -> VerificationStatus.VerificationFailed(
        status.details
      )
      is UserVerificationRepository.VerificationStatus.UserVerified -> VerificationStatus.VerificationApproved
      is UserVerificationRepository.VerificationStatus.UserCantBeVerified -> VerificationStatus.VerificationRejected
      is UserVerificationRepository.VerificationStatus.UserNotVerified -> VerificationStatus.VerificationPending
    }
  }

  sealed class VerificationStatus {
    data object VerificationApproved : VerificationStatus()
    data object VerificationRejected : VerificationStatus()
    data object VerificationPending : VerificationStatus()
    data class VerificationFailed(val networkError: NetworkError) : VerificationStatus()
  }
}
