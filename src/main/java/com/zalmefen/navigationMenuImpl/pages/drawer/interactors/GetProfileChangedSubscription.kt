/*
 * Pushes each change of the current profile into the support chat user listener. Null profiles are
 * dropped and consecutive equal profiles are skipped, so updateUser runs once per distinct
 * non-null profile, and only while the returned flow is collected.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.interactors

import drawer.SupportChatUserListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import profile.ObserveCurrentProfile

class GetProfileChangedSubscription(
    private val observeCurrentProfile: ObserveCurrentProfile,
    private val supportChatGateway: SupportChatUserListener,
) {
    /**
     * Each emitted Unit only signals that an update was pushed; collectors never see the profile
     * itself.
     */
    suspend fun execute(): Flow<Unit> {
        return observeCurrentProfile.execute()
                .filterNotNull()
                .distinctUntilChanged()
                .onEach { user ->
                    supportChatGateway.updateUser(
                            userEmail = user.personalInfo.email,
                            userId = user.id,
                            userFirstName = user.personalInfo.firstName,
                            userPhone = user.personalInfo.phone.value
                    )
                }
                .map { }
    }
}
