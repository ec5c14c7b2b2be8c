/*
 * Observes a notifications reducer and turns each successful state into calls on
 * NotificationsView. Progress changes go straight to the view. A result is dropped unless it is a
 * Success state. A Success state goes to handleResult in three steps: first the email banner and
 * toggle are set, then the item list is rebuilt, then the screen-level visibility flags are set.
 * The presenter keeps no state of its own. Every view call is derived again from the current
 * reducer state and update reason, so repeated updates simply overwrite earlier ones.
 */
package com.zalmefen.notificationsImpl.presentation

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.notificationsImpl.interactors.NotificationsReducer
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.utils.decapitalize
import formatting.DateFormatter
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import texts.NotificationTexts

class NotificationsPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: NotificationsReducer,
    private val view: NotificationsView,
    private val resourcesManager: ResourceProvider,
    private val dateFormatter: DateFormatter
) : ReducerObserver<NotificationsReducer.State>(reducer, lifecycleOwner) {


    /**
     * Builds the onboarding row from resource texts; it has no id and is always prepended, never
     * merged with notifications.
     */
    private fun createDisabledNotificationItem(): NotificationsView.NotificationItem {
        val title = resourcesManager.getString(NotificationTexts.disabledNotificationsTitle)
        val description = resourcesManager.getString(NotificationTexts.disabledNotificationsDescription)
        return NotificationsView.NotificationItem.DisabledNotification(
            title = title,
            description = description
        )
    }

    /**
     * Bolds only the first occurrence of email inside text. For example, a five-character email
     * found at index 10 gets a span from 10 to 15. Inclusive-inclusive means characters later
     * inserted at either edge also turn bold.
     */
    private fun highlightEmail(email: String, text: String): Spannable {
        val builder = SpannableString(text)
        val emailStartIndex = text.indexOf(email)
        val emailEndIndex = email.length + emailStartIndex
        val boldStyle = StyleSpan(Typeface.BOLD)
        builder.setSpan(boldStyle, emailStartIndex, emailEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }

    /**
     * Branch order matters: splash progress wins over every email state, and an empty unverified
     * email wins over the sent flag. In the two banner branches, toggle checked mirrors
     * !notificationIsHidden. For example, with a network error and notificationIsHidden false, the
     * toggle is checked but both banner visibility calls get false. The banner animates only when
     * the reason is EmailNotificationToggle.
     */
    private fun applyEmailStatus(
        emailStatus: NotificationsReducer.State.Success.EmailStatus,
        updateReason: NotificationsUpdateReason?,
        hasNetworkError: Boolean,
        hasSplashProgress: Boolean
    ) {
        when {
            hasSplashProgress -> view.apply {
                setEmailBannerVisible(false)
                setEmailToggleChecked(false)
                setEmailBannerVisibility(
                    isVisible = false,
                    animate = updateReason is NotificationsUpdateReason.EmailNotificationToggle
                )
            }
            emailStatus.unverifiedEmail.isEmpty() -> view.apply {
                setEmailBannerVisible(false)
                setEmailToggleChecked(false)
                setEmailBannerVisibility(
                    isVisible = false,
                    animate = updateReason is NotificationsUpdateReason.EmailNotificationToggle
                )
            }
            // After a verification email was sent, the sent text is shown and the toggle is locked
            // against changes.
            emailStatus.emailVerificationWasSend -> view.apply {
                setEmailBannerVisible(!hasNetworkError)
                setEmailToggleChecked(!emailStatus.notificationIsHidden)
                setEmailBannerVisibility(
                    isVisible = !emailStatus.notificationIsHidden && !hasNetworkError,
                    animate = updateReason is NotificationsUpdateReason.EmailNotificationToggle
                )
                setEmailBannerText(
                    highlightEmail(
                        emailStatus.unverifiedEmail,
                        resourcesManager.getString(
                            NotificationTexts.emailVerificationSent,
                            emailStatus.unverifiedEmail
                        )
                    )
                )
                setEmailToggleEnabled(false)
            }
            else -> view.apply {
                // Unverified email with no verification sent yet: the not-verified text is shown
                // and the toggle stays usable.
                setEmailBannerVisible(!hasNetworkError)
                setEmailToggleChecked(!emailStatus.notificationIsHidden)
                setEmailBannerVisibility(
                    isVisible = !emailStatus.notificationIsHidden && !hasNetworkError,
                    animate = updateReason is NotificationsUpdateReason.EmailNotificationToggle
                )
                setEmailBannerText(
                    highlightEmail(
                        emailStatus.unverifiedEmail,
                        resourcesManager.getString(
                            NotificationTexts.emailNotVerified,
                            emailStatus.unverifiedEmail
                        )
                    )
                )
                setEmailToggleEnabled(true)
            }
        }
    }

    /**
     * Items go in a fixed order: the optional disabled-notifications row, then one row per
     * notification, then a LoadMore row. A null list contributes no rows. Each row's time is its
     * date formatted as a relative date and decapitalized, or an empty string when the date is
     * null.
     */
    private fun showNotifications(
        isNeedToShowDisabledNotificationsOnboarding: Boolean,
        notifications: List<NotificationsReducer.State.Success.Notification>?,
        hasLoadMoreProgress: Boolean
    ) {

        val resultItems = ArrayList<NotificationsView.NotificationItem>()

        if (isNeedToShowDisabledNotificationsOnboarding) {
            resultItems.add(createDisabledNotificationItem())
        }

        if (notifications != null) {
            notifications.forEach {
                resultItems.add(
                    NotificationsView.NotificationItem.Notification(
                        notificationId = it.notificationId,
                        attitudeIcon = it.notificationType.attitude.iconResId,
                        notificationIcon = it.notificationType.iconResId,
                        title = it.title,
                        description = it.description,
                        time = it.date?.let { date ->
                            dateFormatter.formatRelativeDate(date.toLong()).decapitalize()
                        } ?: "",
                        isRead = it.isRead
                    )
                )
            }
        }

        // LoadMore is appended last, so it always follows the real notifications.
        if (hasLoadMoreProgress) {
            resultItems.add(NotificationsView.NotificationItem.LoadMore)
        }

        view.showItems(resultItems)
    }

    /**
     * The email banner is applied before the list is shown, and the screen flags are set last, all
     * from one Success state.
     */
    private fun handleResult(
        result: NotificationsReducer.State.Success,
        updateReason: NotificationsUpdateReason?
    ) {
        applyEmailStatus(
            emailStatus = result.emailStatus,
            updateReason = updateReason,
            hasNetworkError = result.screenStatus.hasNetworkError,
            hasSplashProgress = result.screenStatus.hasSplashProgress
        )
        showNotifications(
            isNeedToShowDisabledNotificationsOnboarding = result.isNeedToShowDisabledNotificationsOnboarding,
            notifications = result.notifications,
            hasLoadMoreProgress = result.screenStatus.hasLoadMoreProgress
        )

        val list = result.notifications
        // A null notifications list counts as having no unread items, so this yields false.
        val hasUnreadItems = list?.count { !it.isRead }?.let { it > 0 } ?: false

        view.setListVisible(hasUnreadItems)
        view.setEmailToggleVisible(result.screenStatus.hasNetworkError)
        // The empty state requires a loaded but empty list; a null list leaves it hidden.
        view.setEmptyStateVisible(list != null && list.isEmpty())
        view.setMarkAllReadVisible(result.screenStatus.hasSplashProgress)
        view.setFooterVisible(result.screenStatus.hasRefreshProgress)
    }

    /**
     * Only the progress indicator reacts to progress changes; the result rendering is untouched.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason) {
        view.setProgressVisible(isProgress)
    }

    /**
     * Any UpdateReason other than NotificationsUpdateReason becomes null here, which turns banner
     * animation off.
     */
    override fun onResultUpdated(result: NotificationsReducer.State, updateReason: UpdateReason) {
        if (result !is NotificationsReducer.State.Success) return
        handleResult(result, updateReason as? NotificationsUpdateReason)
    }

}
