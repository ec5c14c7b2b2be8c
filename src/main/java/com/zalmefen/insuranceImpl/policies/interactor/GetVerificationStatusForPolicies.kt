/*
 * Reports whether the current profile is verified, requesting the profile with the cache not
 * preferred.
 */
package com.zalmefen.insuranceImpl.policies.interactor

import profile.GetCurrentProfile

class GetVerificationStatusForPolicies(
    private val currentProfile: GetCurrentProfile
) {
   suspend fun isCurrentProfileVerified(): Boolean {
      return when (val result = currentProfile.execute(isCachePreferred = false)) {
         is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
            result.profile.verification.isVerified
         }
         is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
            // A failed profile fetch counts as unverified, so callers get false instead of an
            // error.
            false
         }
      }
   }
}
