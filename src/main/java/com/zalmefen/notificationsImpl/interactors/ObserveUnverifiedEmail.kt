package com.zalmefen.notificationsImpl.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import profile.ObserveCurrentProfile

/**
 * The signed-in user's email while it is not verified, and an empty string once it is (or when
 * the profile has none): the banner on the notifications screen shows only for a non-empty value.
 */
class ObserveUnverifiedEmail(private val observeCurrentProfile: ObserveCurrentProfile) {

    suspend fun execute(): Flow<String> = observeCurrentProfile.execute()
        .map { profile -> if (profile.verifiedContacts.isEmailVerified) "" else profile.personalInfo.email }
        .distinctUntilChanged()
}
