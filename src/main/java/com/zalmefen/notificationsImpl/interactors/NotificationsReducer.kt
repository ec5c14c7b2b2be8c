/*
 * Builds the notifications screen state from the stored repository entity. reduceState reads the
 * entity under DataLocker, logging each lock step, then copies it field by field into
 * State.Success, or returns State.Empty when nothing is stored. It also works out whether to show
 * onboarding about disabled system notifications, which reads and can reset the installTime
 * preference.
 */
package com.zalmefen.notificationsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.notificationsImpl.data.NotificationType
import com.zalmefen.os.NotificationsEnabledChecker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import app.notifications.domain.NotificationsRepository
import app.prefs.AppSettings
import java.util.concurrent.TimeUnit

class NotificationsReducer(
    private val dataLocker: DataLocker,
    private val repository: NotificationsRepository,
    private val userPreference: AppSettings,
    private val pushNotificationsManager: NotificationsEnabledChecker,
) : BaseReducer<NotificationsReducer.State>() {

    /**
     * Empty means the repository returned null; Success mirrors the entity's fields plus one
     * derived onboarding flag.
     */
    sealed class State {
        data class Success(
            val emailStatus: EmailStatus,
            val screenStatus: ScreenStatus,
            val isNeedToShowDisabledNotificationsOnboarding: Boolean,
            val notifications: List<Notification>?,
        ) : State() {
            data class EmailStatus(
                val unverifiedEmail: String,
                val emailVerificationWasSend: Boolean,
                val notificationIsHidden: Boolean,
            )

            data class ScreenStatus(
                val hasNetworkError: Boolean,
                val hasSplashProgress: Boolean,
                val hasRefreshProgress: Boolean,
                val hasLoadMoreProgress: Boolean,
            )

            data class Notification(
                val notificationId: Long,
                val notificationType: NotificationType,
                val title: String,
                val description: String,
                val date: Long?,
                val isRead: Boolean,
            )
        }

        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        // The repository is read while holding the data lock; the result is mapped after unlocking.
        log(dataLocker, "DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // Returning from inside try still runs the finally block, so the lock is released; a
            // null entity yields Empty before any preference is read or written.
            val result = repository.get() ?: return State.Empty
            log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // With installTime at 0, the elapsed time below counts from the epoch and is far over 30
        // days, so if notifications are later disabled the age check no longer holds back
        // onboarding.
        if (pushNotificationsManager.areNotificationsEnabled()) {
            userPreference.installTime = 0
        }
        // True only when notifications are disabled, the entity is verified and more than 30 whole
        // days have passed since installTime. toDays truncates, so 30 days 23 hours gives 30 and
        // keeps the flag false, while 31 days gives true.
        val isNeedToShowDisabledNotificationsOnboarding = !(
            pushNotificationsManager.areNotificationsEnabled() ||
                !entity.isVerified ||
                TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - userPreference.installTime) <= 30
            )
        return State.Success(
            emailStatus = State.Success.EmailStatus(
                unverifiedEmail = entity.emailStatus.unverifiedEmail,
                emailVerificationWasSend = entity.emailStatus.emailVerificationWasSend,
                notificationIsHidden = entity.emailStatus.notificationIsHidden,
            ),
            screenStatus = State.Success.ScreenStatus(
                hasNetworkError = entity.screenStatus.hasNetworkError,
                hasSplashProgress = entity.screenStatus.hasSplashProgress,
                hasRefreshProgress = entity.screenStatus.hasRefreshProgress,
                hasLoadMoreProgress = entity.screenStatus.hasLoadMoreProgress,
            ),
            isNeedToShowDisabledNotificationsOnboarding = isNeedToShowDisabledNotificationsOnboarding,
            notifications = entity.notifications?.map {
                State.Success.Notification(
                    notificationId = it.notificationId,
                    notificationType = it.notificationType,
                    title = it.title,
                    description = it.description,
                    date = it.date,
                    isRead = it.isRead,
                )
            }
        )
    }
}
