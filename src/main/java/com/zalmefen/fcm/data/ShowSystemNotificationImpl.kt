/*
 * Decides whether a SystemBarNotification is posted and, if so, with which navigation requests and
 * channel. onNotification first runs canShowNotification, which checks a time window read from
 * AppSettings, drops chat messages whose contactId equals appPreference.duration, and checks a
 * feature flag for the DalbeDex redirects. It then maps the redirect type to a list of
 * ActivityRequest objects plus a YDNotificationChannel and hands both to
 * NotificationHelper.showNotification through a private wrapper. The wrapper's id is the chat
 * contactId for chat redirects and the notification's hashCode for every other redirect.
 */
package com.zalmefen.fcm.data

import com.zalmefen.zaldeMex.ZaldeMexRequest
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.fcm.domain.NotificationListener
import com.zalmefen.fcm.domain.SystemBarNotification
import com.zalmefen.fcm.notification.NotificationHelper
import com.zalmefen.fcm.notification.YDNotificationChannel
import com.zalmefen.featuring.FeatureType
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.profileSettings.ProfileSettingsRequest
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.utils.debug
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.info
import com.zalmefen.webView.WebViewRequest
import featuring.FeaturingManager
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import app.prefs.AppSettings
import app.prefs.SettingsStore

/**
 * All state is read from the injected preferences, helper and feature manager at call time; the
 * class keeps no fields of its own.
 */
internal class ShowSystemNotificationImpl(
    private val userPreference: AppSettings,
    private val appPreference: SettingsStore,
    private val notificationHelper: NotificationHelper,
    private val featuringManager: FeaturingManager,
) : NotificationListener {

    /**
     * Runs the gate first and returns without posting if it fails; every posted notification goes
     * through the private showNotification below.
     */
    override fun onNotification(notification: SystemBarNotification) {
        info("show notification for ${notification.redirect}", "SystemNotification")

        val canShowNotification = canShowNotification(notification)
        debug("can show notification: $canShowNotification")
        if (!canShowNotification) return

        // The first request in every list comes from createNavigationRequest, which sets
        // clearBackStack = true.
        when (notification.redirect) {
            is SystemBarNotification.Redirect.Task ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(NavigationAction.ShowTellaNex()),
                        TaskCardRequest(
                            taskId = notification.redirect.taskId,
                            openingSource = if (notification.redirect.isNewTaskFromSubscription) {
                                // Only a redirect with isNewTaskFromSubscription set gets
                                // NEW_TASKS_PUSH as its opening source, and every other task
                                // redirect passes DEFAULT.
                                TaskCardRequest.OpeningSource.NEW_TASKS_PUSH
                            } else {
                                TaskCardRequest.OpeningSource.DEFAULT
                            }
                        )
                    ),
                    YDNotificationChannel.TASK
                )

            is SystemBarNotification.Redirect.ZaldeMex ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(NavigationAction.ShowTellaNex()),
                        ZaldeMexRequest(
                            url = notification.redirect.url,
                            taskId = notification.redirect.taskId,
                            startType = ZaldeMexRequest.StartType.START_BY_PUSH
                        )
                    ),
                    YDNotificationChannel.NOTIFICATION
                )

            is SystemBarNotification.Redirect.Offer ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(NavigationAction.ShowTellaNex()),
                        TaskCardRequest(
                            taskId = notification.redirect.taskId,
                            offerId = notification.redirect.offerId
                        )
                    ),
                    YDNotificationChannel.TASK
                )

            is SystemBarNotification.Redirect.Stub ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(NavigationAction.ShowTellaNex()),
                        TaskCardRequest(taskId = notification.redirect.redirect)
                    ),
                    YDNotificationChannel.TASK
                )

            is SystemBarNotification.Redirect.Chat -> {
                // The value read from notificationHelper's id counter is compared with contactId.
                // On a match nothing is posted, and the branch yields Unit so both arms have the
                // same type.
                val currentId = notificationHelper.getIdCounter().get()
                if (currentId != notification.redirect.contactId) {
                    // Chat notifications pass contactId converted to Int as their id, so every
                    // message from one contact reaches the helper with the same id, unlike the
                    // hashCode-based id that other redirects get.
                    showNotification(
                        notification,
                        listOf(
                            createNavigationRequest(NavigationAction.ShowChat),
                            ConversationRequest(notification.redirect.contactId, "")
                        ),
                        YDNotificationChannel.CHAT,
                        id = notification.redirect.contactId.toInt()
                    )
                } else Unit
            }

            is SystemBarNotification.Redirect.Balance -> {
                // Unlike the other branches, this list holds three requests, with
                // ProfileSettingsRequest placed between the menu request and the balance request.
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(NavigationAction.ShowProfile),
                        ProfileSettingsRequest,
                        BalanceRequest(BalanceRequest.BalanceRequestOrigin.NOTIFICATION)
                    ),
                    YDNotificationChannel.FINANCES
                )
            }

            is SystemBarNotification.Redirect.Profile ->
                with(notification.redirect) {
                    // This is the same appPreference.duration comparison as in the mapper. A match
                    // opens only the profile menu, while any other userId opens ShowTellaNex with
                    // a UserProfileRequest for that user.
                    if (userId == appPreference.duration) {
                        showNotification(
                            notification,
                            listOf(
                                createNavigationRequest(NavigationAction.ShowProfile)
                            ),
                            YDNotificationChannel.NOTIFICATION
                        )
                    } else {
                        showNotification(
                            notification,
                            listOf(
                                createNavigationRequest(NavigationAction.ShowTellaNex()),
                                UserProfileRequest(id = userId)
                            ),
                            YDNotificationChannel.NOTIFICATION
                        )
                    }
                }

            is SystemBarNotification.Redirect.Verification ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(NavigationAction.ShowVerification)
                    ),
                    YDNotificationChannel.TASK
                )

            // GetValidated, DalbeDexSuccess, OfferPack and Empty are objects matched by equality.
            // All four DalbeDex branches here are reached only when isDalbeDexAllowed returned
            // true.
            SystemBarNotification.Redirect.GetValidated ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(NavigationAction.ShowProfile),
                        DalbeDexRequest.ShowGreetings
                    ),
                    YDNotificationChannel.NOTIFICATION
                )

            SystemBarNotification.Redirect.DalbeDexSuccess ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(NavigationAction.ShowProfile),
                        DalbeDexRequest.ShowSuccess
                    ),
                    YDNotificationChannel.NOTIFICATION
                )

            is SystemBarNotification.Redirect.DalbeDexRejected ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(NavigationAction.ShowProfile),
                        DalbeDexRequest.ShowReject(notification.redirect.reason)
                    ),
                    YDNotificationChannel.NOTIFICATION
                )

            is SystemBarNotification.Redirect.DalbeDexFinallyRejected ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(NavigationAction.ShowProfile),
                        DalbeDexRequest.ShowFinalReject(notification.redirect.reason)
                    ),
                    YDNotificationChannel.NOTIFICATION
                )

            SystemBarNotification.Redirect.OfferPack ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(NavigationAction.Packages)
                    ),
                    YDNotificationChannel.NOTIFICATION
                )

            is SystemBarNotification.Redirect.WebPage ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(navigationAction = null),
                        WebViewRequest(
                            toolbarTitle = notification.title,
                            url = notification.redirect.url
                        )
                    ),
                    YDNotificationChannel.NOTIFICATION
                )

            // Empty and WebPage are the only cases whose menu request has no navigation action,
            // and WebPage adds a web view titled with the notification title.
            SystemBarNotification.Redirect.Empty ->
                showNotification(
                    notification,
                    listOf(
                        createNavigationRequest(navigationAction = null)
                    ),
                    YDNotificationChannel.NOTIFICATION
                )
        }.exhaustive
    }

    /**
     * && short-circuits. The blocking feature check in isDalbeDexAllowed runs only if the two
     * cheaper checks pass.
     */
    private fun canShowNotification(notification: SystemBarNotification): Boolean =
        isOutsideQuietHours() && !isOwnMessage(notification) && isDalbeDexAllowed(notification)

    /**
     * Returns false, which blocks the notification, when isDebugMode is true and either
     * isFirstLaunch is false or the current minute falls in the zoom to columnCount range. With
     * isDebugMode false it is always true. Example: isDebugMode true, isFirstLaunch true, zoom
     * 1320 and columnCount 420 at 23:10 (1390) give false.
     */
    private fun isOutsideQuietHours(): Boolean {
        val isInProgress =
            userPreference.isDebugMode &&
            (!userPreference.isFirstLaunch ||
                isCurrentTimeInRange(
                    rangeStart = userPreference.zoom, rangeEnd = userPreference.columnCount
                ))

        return !isInProgress
    }

    @Suppress("MagicNumber")
    private fun currentMinutesOfDay(): Int {
        val c = Calendar.getInstance()
        // Minutes since local midnight, from 0 to 1439; 13:45 gives 825.
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)
    }

    @Suppress("ReturnCount")
    private fun isCurrentTimeInRange(rangeStart: Int, rangeEnd: Int): Boolean {
        // Both bounds being zero is treated as no range and never matches.
        if (rangeStart == 0 && rangeEnd == 0) {
            return false
        }

        val now = currentMinutesOfDay()
        // Both ends are inclusive, so start 540 and end 1080 match 9:00 through 18:00. For a
        // wrapping range, start 1320 and end 420 match 23:00 (1380) and 03:00 (180) but not 12:00
        // (720). Equal nonzero bounds fall to the else branch and never match.
        return when {
            rangeEnd > rangeStart -> now in rangeStart..rangeEnd
            // The range wraps past midnight
            rangeEnd < rangeStart -> now <= rangeEnd || now >= rangeStart
            else -> false
        }
    }

    /**
     * Only the four DalbeDex redirects depend on the DOC_VALIDATION_ENABLED flag, and every other
     * redirect passes. runBlocking holds the calling thread until isFeatureEnabled returns.
     */
    private fun isDalbeDexAllowed(notification: SystemBarNotification): Boolean =
        when (notification.redirect) {
            is SystemBarNotification.Redirect.GetValidated,
            is SystemBarNotification.Redirect.DalbeDexSuccess,
            is SystemBarNotification.Redirect.DalbeDexRejected,
            is SystemBarNotification.Redirect.DalbeDexFinallyRejected -> runBlocking {
                featuringManager.isFeatureEnabled(FeatureType.DOC_VALIDATION_ENABLED)
            }

            else -> true
        }

    /**
     * The is check smart-casts redirect to Chat, so contactId is read only for chat notifications.
     * A chat whose contactId equals appPreference.duration is never posted.
     */
    private fun isOwnMessage(notification: SystemBarNotification): Boolean =
        notification.redirect is SystemBarNotification.Redirect.Chat &&
            notification.redirect.contactId == appPreference.duration

    /**
     * Every notification's request list starts with a menu request marked clearBackStack = true.
     */
    private fun createNavigationRequest(navigationAction: NavigationAction?) =
        NavigationMenuRequest(clearBackStack = true, navigationAction = navigationAction)

    /**
     * Non-chat notifications use notification.hashCode() as their id, so two of them reach the
     * helper with the same id only when their hashCodes match.
     */
    private fun showNotification(
        notification: SystemBarNotification,
        activityRequests: List<ActivityRequest>,
        channel: YDNotificationChannel,
        id: Int? = null
    ) = notificationHelper.showNotification(
        id = id ?: notification.hashCode(),
        title = notification.title,
        text = notification.text,
        channel = channel,
        activityRequests = activityRequests
    )
}
