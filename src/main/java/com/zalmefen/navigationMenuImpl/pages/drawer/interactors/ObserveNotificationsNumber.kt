/*
 * Produces a live count for the drawer badge by merging a one-off fetched notification count with
 * counts pushed over the socket, then adding one when the current profile has an unverified,
 * non-empty email. observeNumber runs the initial fetch before it builds the flow, so the caller
 * suspends on that request first. Socket updates pass through numberFromEvent, which drops
 * connection-state events and fetches the count again after a restart. Because the merged count is
 * combined with the profile flow, nothing is emitted until both sides have produced a value.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.interactors

import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber
import com.zalmefen.socketIo.SocketEventSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import profile.ObserveCurrentProfile
import app.profile.CurrentProfileEntity

class ObserveNotificationsNumber(
        private val socketIoManager: SocketEventSource,
        private val getNewNotificationsNumber: GetNewNotificationsNumber,
        private val observeCurrentProfile: ObserveCurrentProfile,
) {

    suspend fun observeNumber(): Flow<Int> {
        val newNotificationNumber: Int? = loadNewNotifications()
        // A failed fetch yields an empty flow, so counts start only with the first socket event;
        // for example, a fetched 3 plus a badge of 1 emits 4.
        return listOf(listOfNotNull(newNotificationNumber).asFlow(),
                observeNotificationNumber())
                .asFlow()
                .flattenMerge()
                .let { numberNotViewedFlow ->
                    return combine(numberNotViewedFlow, observeNeedShowBadgeForCurrentProfile()) { numberNotViewed: Int, needShowBadge: Int ->
                        numberNotViewed + needShowBadge
                    }
                }
    }

    private suspend fun loadNewNotifications(): Int? {
        return when (val newNotificationsResult: GetNewNotificationsNumber.Result = getNewNotificationsNumber.execute()) {
            is GetNewNotificationsNumber.Result.Error -> null
            is GetNewNotificationsNumber.Result.Success -> newNotificationsResult.newNotificationsNumber
        }
    }

    private fun observeNotificationNumber(): Flow<Int> {
        return socketIoManager
                .observeEvents(setOf("notifyNumber"))
                .mapNotNull(::numberFromEvent)
    }

    private suspend fun observeNeedShowBadgeForCurrentProfile(): Flow<Int> {
        return observeCurrentProfile.execute()
            .map { profile: CurrentProfileEntity ->
                return@map try {
                    // Any exception while reading the profile fields counts as no badge instead of
                    // failing the flow.
                    if (!profile.verifiedContacts.isEmailVerified && profile.personalInfo.email.isNotEmpty()) 1 else 0
                } catch (e: Exception) {
                    0
                }
            }
    }

    private suspend fun numberFromEvent(event: SocketEventSource.ConnectionState): Int? {
        return when (event) {
            is SocketEventSource.ConnectionState.JsonValue -> error("Unexpected event: ${event.name}")
            is SocketEventSource.ConnectionState.LongValue -> event.takeIf { it.name == "notifyNumber" }?.value?.toInt()
                    ?: error("Unexpected event: ${event.name}")
            SocketEventSource.ConnectionState.Started -> null
            SocketEventSource.ConnectionState.Stopped -> null
            SocketEventSource.ConnectionState.ConnectionError -> null
            // After a restart the count is fetched again; a failed fetch returns null, which
            // mapNotNull drops.
            SocketEventSource.ConnectionState.Restarted -> loadNewNotifications()
            SocketEventSource.ConnectionState.Connected -> null
        }
    }
}
