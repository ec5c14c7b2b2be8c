/*
 * Derives the verification status from the current profile, fetched with true. A verified profile
 * wins, then one that cannot be verified, and anything else, failed fetches included, counts as
 * not verified; UserVerificationDetails is never returned here.
 */
package com.zalmefen.navigationMenuImpl.data

import navigationmenu.state.UserVerificationRepository
import navigationmenu.state.UserVerificationRepository.VerificationStatus
import profile.GetCurrentProfile

internal class NavigationMenuGatewayImpl(private val getCurrentProfile: GetCurrentProfile) : UserVerificationRepository {

  override suspend fun getVerificationStatus(): VerificationStatus {
    return when (val result = getCurrentProfile.execute(true)) {
      is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> result.profile.verification.let { verification ->
        when {
          // Checked first, so isVerified outranks a false canBeVerified.
          verification.isVerified -> VerificationStatus.UserVerified
          !verification.canBeVerified -> VerificationStatus.UserCantBeVerified
          else -> VerificationStatus.UserNotVerified
        }
      }
      is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> VerificationStatus.UserNotVerified
    }
  }
}
