/*
 * Drives the notifications screen by turning view connections, stream emissions and user taps into
 * interactor calls, then redrawing. On the first connection it sends an analytics event for one
 * opening source and initialises state with the email-verification flag. It also starts two
 * long-lived collectors: one for the unverified email, and one for the unread count that reloads
 * the list and sets error and progress flags. Later connections only re-read the verification
 * flag. Each user action launches a task that calls an interactor, writes flags through
 * updateNotifications and redraws. Load-more requests are serialised by a one-permit semaphore.
 */
package com.zalmefen.notificationsImpl.presentation

import analytics.core.EventHandler
import appservices.ServiceAccess
import com.zalmefen.analytics.events.PushNotificationsEnableShowEvent
import com.zalmefen.analytics.events.PushNotificationsEnableTapEvent
import com.zalmefen.zaldeMex.ZaldeMexRequest
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.changeCard.ChangeCardForCreatorRequest
import com.zalmefen.changeCard.ChangeCardForExecutorRequest
import com.zalmefen.changePassword.ChangePasswordRequest
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.myProfile.MyProfileActivityRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.users.SendActivationEmail
import com.zalmefen.notifications.NotificationsRequest
import com.zalmefen.notificationsImpl.interactors.CheckIfNeedLoadMoreNotifications
import com.zalmefen.notificationsImpl.interactors.GetNotificationsInfo
import com.zalmefen.notificationsImpl.interactors.InitNotifications
import com.zalmefen.notificationsImpl.interactors.LoadAndUpdateNotifications
import com.zalmefen.notificationsImpl.interactors.LoadMoreNotifications
import com.zalmefen.notificationsImpl.interactors.MarkAllNotificationsRead
import com.zalmefen.notificationsImpl.interactors.MarkNotificationRead
import com.zalmefen.notificationsImpl.interactors.ObserveUnreadNotificationsNumber
import com.zalmefen.notificationsImpl.interactors.ObserveUnverifiedEmail
import com.zalmefen.notificationsImpl.interactors.ReloadNotifications
import com.zalmefen.notificationsImpl.interactors.UpdateNotifications
import com.zalmefen.notificationsImpl.types.NotificationTransitionScreen
import com.zalmefen.personalInformation.PersonalInfoRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.logError
import com.zalmefen.webView.WebViewRequest
import errors2.NetworkError
import app.analytics.events.NotificationsOpenEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.CoroutineContext
import app.prefs.AppSettings
import profile.GetCurrentProfile

class NotificationsController(
  baseControllerDependencies: BaseControllerDependencies,
  defaultCoroutineContext: CoroutineContext,
  updater: UiUpdater,
  private val request: NotificationsRequest,
  private val userPreference: AppSettings,
  private val initNotifications: InitNotifications,
  private val updateNotifications: UpdateNotifications,
  private val observeUnverifiedEmail: ObserveUnverifiedEmail,
  private val sendActivationEmail: SendActivationEmail,
  private val observeUnreadNotificationsNumber: ObserveUnreadNotificationsNumber,
  private val getNotificationsInfo: GetNotificationsInfo,
  private val reloadNotifications: ReloadNotifications,
  private val loadAndUpdateNotifications: LoadAndUpdateNotifications,
  private val loadMoreNotifications: LoadMoreNotifications,
  private val markAllNotificationsRead: MarkAllNotificationsRead,
  private val markNotificationRead: MarkNotificationRead,
  private val checkIfNeedLoadMoreNotifications: CheckIfNeedLoadMoreNotifications,
  private val currentProfile: GetCurrentProfile,
  private val analyticsManager: EventHandler
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

  /**
   * Holds one permit, so at most one load-more task runs at a time. onLoadMoreRequested takes it
   * with tryAcquire, and the task gives it back after checking or loading. A request that arrives
   * while another is in flight is dropped, not queued.
   */
  private val semaphore: Semaphore = Semaphore(1)

  override fun onViewConnected(isFirstConnection: Boolean) {
    if (isFirstConnection) {
      // The event is sent only when the screen was opened from JOB_OFFER_BANNER, and only on the
      // first connection, so reconnecting to the same controller does not count again.
      if (request.openingSource == NotificationsRequest.OpeningSource.JOB_OFFER_BANNER) {
        analyticsManager.handleEvent(NotificationsOpenEvent())
      }
      // The verification lookup must finish before initNotifications, which takes its result.
      launchTaskAndUpdate {
        val isVerified = isVerified()
        initNotifications.execute(isVerified)
        // Splash progress stays on until the unread-count collector clears it in its success or
        // error branch, so the first list load always shows the splash.
        updateNotifications.setSplashProgress(true)
      }
      //обрабатываем подтверждение email
      observeEmailVerification()
      //обрабатываем новые нотификации
      observeUnreadNotificationsNumber()
    } else {
      // Reconnection only re-reads the profile and updates the verified flag, leaving the loaded
      // list untouched. Because launchTask is used here, updateUi is called explicitly.
      launchTask {
        val isVerified = isVerified()
        updateNotifications.setVerified(isVerified)
        updateUi()
      }
    }
  }

  /**
   * A failed profile load is reported through handleNetworkError and counts as unverified (false),
   * so callers never see an exception from here.
   */
  private suspend fun isVerified(): Boolean {
    return when (val result = currentProfile.execute()) {
      is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
        //если не удалось загрузить профиль, то не проверяем верификацию
        handleNetworkError(result.error)
        false
      }
      is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> result.profile.verifiedContacts.isEmailVerified
    }
  }

  /**
   * Maps the notification's transition screen to a navigation request. Cases that need an id or
   * url log an error and stay on the screen when it is null. For example, TASK_OFFER with taskId 5
   * and a null offerId logs "No offerId provided" and does not navigate.
   */
  private suspend fun navigateOnNotificationClick(notificationInfo: GetNotificationsInfo.NotificationInfo) {
    when (notificationInfo.notificationTransitionScreen) {
      NotificationTransitionScreen.TASK -> {
        // A plain task notification opens the task card with offerId 0L rather than a real offer.
        notificationInfo.taskId?.let { taskId ->
          navigateTo(request = TaskCardRequest(taskId, offerId = 0L, openingSource = TaskCardRequest.OpeningSource.NOTIFICATIONS))
        } ?: run {
          logError("taskId is null in notificationId=${notificationInfo.notificationId}")
        }
      }
      NotificationTransitionScreen.TASK_OFFER -> {
        // Both taskId and offerId must be present, and each missing value has its own log message.
        notificationInfo.taskId?.let { taskId ->
          notificationInfo.offerId?.let { offerId ->
            navigateTo(request = TaskCardRequest(taskId, offerId = offerId, openingSource = TaskCardRequest.OpeningSource.NOTIFICATIONS))
          } ?: run {
            logError("No offerId provided")
          }
        } ?: run {
          logError("No taskId provided to show offer, notificationId=${notificationInfo.notificationId}")
        }
      }
      NotificationTransitionScreen.TASK_REVIEW -> {
        // The review case opens the same task card with focusOnReview set and no offerId argument.
        notificationInfo.taskId?.let { taskId ->
          navigateTo(request = TaskCardRequest(taskId, focusOnReview = true, openingSource = TaskCardRequest.OpeningSource.NOTIFICATIONS))
        } ?: run {
          logError("taskId is null in notificationId=${notificationInfo.notificationId}")
        }
      }
      NotificationTransitionScreen.PROFILE -> {
        notificationInfo.userId?.let { userId ->
          val request = if (userId != ServiceAccess.readLong()) UserProfileRequest(userId) else MyProfileActivityRequest() //если мой профиль, то открываем без id
          navigateTo(request = request)
        } ?: run {
          logError("userId is null in notificationId=${notificationInfo.notificationId}")
        }
      }
      NotificationTransitionScreen.BALANCE -> {
        navigateTo(request = BalanceRequest(source = BalanceRequest.BalanceRequestOrigin.NOTIFICATION))
      }
      NotificationTransitionScreen.PACKAGES -> {
        // Fetches the profile again instead of using a cached flag. The tariffs screen opens only
        // for a verified email. An unverified email or a failed fetch does nothing, and no error
        // is reported.
        when (val result = currentProfile.execute()) {
          is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
            if (result.profile.verifiedContacts.isEmailVerified) {
              navigateTo(TariffsRequest(fromType = TariffsRequest.FromType.NOTIFICATIONS))
            } else {
              //email не подтверждён
            }
          }
          is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
          }
        }
      }
      NotificationTransitionScreen.VERIFICATION -> {
        navigateTo(request = NavigationMenuRequest(navigationAction = NavigationAction.ShowVerification))
      }
      NotificationTransitionScreen.DOCUMENT_VALIDATION -> {
        navigateTo(request = DalbeDexRequest.ShowGreetings)
      }
      NotificationTransitionScreen.VALIDATION_SUCCEED -> {
        navigateTo(request = DalbeDexRequest.ShowSuccess)
      }
      NotificationTransitionScreen.VALIDATION_FAILED -> {
        // The notification's description is handed to the reject screens, so they show the text
        // that came with the notification.
        navigateTo(request = DalbeDexRequest.ShowReject(notificationInfo.description))
      }
      NotificationTransitionScreen.VALIDATION_FINALLY_REJECTED -> {
        navigateTo(request = DalbeDexRequest.ShowFinalReject(notificationInfo.description))
      }
      NotificationTransitionScreen.ARBITRATION_FORM -> {
        // A missing url is passed as an empty one, unlike WEB_PAGE, which requires it.
        navigateTo(request = ZaldeMexRequest(url = notificationInfo.url.orEmpty()))
      }
      NotificationTransitionScreen.WEB_PAGE -> {
        notificationInfo.url?.let { url ->
          navigateTo(request = WebViewRequest(toolbarTitle = notificationInfo.title, url = url))
        } ?: run {
          logError("url is null in notificationId=${notificationInfo.notificationId}")
        }
      }
      NotificationTransitionScreen.PAYMENT_FAILED -> {
        // Only changeCardCode is required. taskId is passed through as is, even when it is null.
        notificationInfo.changeCardCode?.let { changeCardCode ->
          navigateTo(ChangeCardForExecutorRequest(taskId = notificationInfo.taskId, code = changeCardCode))
        } ?: run {
          logError("changeCardCode is null in notificationId=${notificationInfo.notificationId}")
        }
      }
      NotificationTransitionScreen.REFUND_FAILED -> {
        notificationInfo.changeCardCode?.let { changeCardCode ->
          navigateTo(ChangeCardForCreatorRequest(taskId = notificationInfo.taskId, code = changeCardCode))
        } ?: run {
          logError("changeCardCode is null in notificationId=${notificationInfo.notificationId}")
        }
      }
      NotificationTransitionScreen.CHANGE_PASSWORD -> {
        navigateTo(ChangePasswordRequest)
      }
      NotificationTransitionScreen.NONE -> {
        //nothing
      }
    }.exhaustive
  }

  private fun observeEmailVerification() {
    // Each emitted email starts its own task, so emissions are applied and redrawn one update at a
    // time.
    launch {
      observeUnverifiedEmail.execute().collect { email ->
        launchTaskAndUpdate {
          updateNotifications.setEmail(email)
        }
      }
    }
  }

  private fun observeUnreadNotificationsNumber() {
    // This collector is the main loader of the list: every unread-count emission decides whether
    // to fetch records, mark them read locally, or show an error.
    launch {
      observeUnreadNotificationsNumber.execute()
        .collect { result ->
          launchTaskAndUpdate {
            // An empty local list counts as the first page. Errors are surfaced only then, so a
            // failed update keeps already loaded items visible instead of covering them with an
            // error.
            val isFirstPage = getNotificationsInfo.getCurrentNotificationsNumber() == 0
            when (result) {
              is ObserveUnreadNotificationsNumber.Result.Error -> {
                //обрабатываем ошибки только тогда, когда ничего не загружено
                if (isFirstPage) {
                  updateNotifications.setNetworkError(true)
                  updateNotifications.setSplashProgress(false)
                  updateNotifications.setRefreshProgress(false)
                }
              }
              is ObserveUnreadNotificationsNumber.Result.Success -> {
                // For example, an unread count of 3 triggers a load. A count of 0 with an empty
                // list also loads, to fill the first page. A count of 0 with 20 loaded items skips
                // the network and only marks the local items read.
                if (result.unreadNotificationsNumber > 0 || isFirstPage) {
                  if (isFirstPage) {
                    //загрузка на первой странице
                    updateNotifications.setSplashProgress(true)
                    // Redraws before the blocking load so the splash shows while the request runs.
                    updateUi()
                  }
                  //получаем записи и рисуем их
                  val updateNotificationsResult = loadAndUpdateNotifications.execute()
                  when (updateNotificationsResult) {
                    is LoadAndUpdateNotifications.Result.Success -> {
                      updateNotifications.setNetworkError(false)
                    }
                    is LoadAndUpdateNotifications.Result.Error -> {
                      //обрабатываем ошибку только тогда, когда ничего там не загружено
                      if (isFirstPage) {
                        updateNotifications.setNetworkError(true)
                      }
                    }
                  }
                  // Both splash and refresh flags are cleared after either result. This also ends
                  // a pull-to-refresh spinner started by onRefreshRequested.
                  updateNotifications.setSplashProgress(false)
                  updateNotifications.setRefreshProgress(false)
                } else {
                  //если непрочитанных уведомлений нет, то помечаем все записи прочитанными
                  updateNotifications.markAllRead()
                }
              }
            }
          }
        }
    }
  }

  fun onCloseDisabledNotificationOnboarding() {
    launchTaskAndUpdate {
      // Closing the disabled-notifications onboarding writes the current time in milliseconds to
      // installTime.
      userPreference.installTime = System.currentTimeMillis()
    }
  }

  fun onDisabledNotificationOnboardingTap() {
    launchTaskAndUpdate {
      analyticsManager.handleEvent(PushNotificationsEnableTapEvent(PushNotificationsEnableTapEvent.Location.NOTIFICATIONS))
    }
  }

  fun onDisabledNotificationOnboardingShown() {
    // Sends the event directly on the caller rather than in a launched task.
    analyticsManager.handleEvent(PushNotificationsEnableShowEvent(PushNotificationsEnableShowEvent.Location.NOTIFICATIONS))
  }

  fun onEmailActionClick() {
    // This is the only action here that passes an explicit update reason, EmailNotificationToggle.
    launchTaskAndUpdate(NotificationsUpdateReason.EmailNotificationToggle) {
      updateNotifications.toggle()
    }
  }

  /**
   * Returns the Job from launch. The permit is tried in the outer coroutine, and the work runs in
   * the task launched inside it.
   */
  fun onLoadMoreRequested() = launch {
    //обеспечиваем одновременную загрузку только одной страницы
    if (semaphore.tryAcquire()) {
      launchTask {
        val needLoadMore = checkIfNeedLoadMoreNotifications.execute()
        // When no more pages are needed, no progress is shown and the permit is released straight
        // away.
        if (needLoadMore) {
          updateNotifications.setLoadMoreProgress(true)
          updateUi()
          val result = loadMoreNotifications.execute()
          when (result) {
            is LoadMoreNotifications.Result.Success, LoadMoreNotifications.Result.Empty -> {
              //nothing
            }
            is LoadMoreNotifications.Result.Error -> {
              // Success and Empty both leave state alone. Only errors are reported, and the
              // progress flag is cleared afterwards in every case.
              handleNetworkError(result.networkError)
            }
          }
          updateNotifications.setLoadMoreProgress(false)
          updateUi()
        }
        // Releases the permit whether or not a page was loaded, so the next scroll can request
        // again.
        semaphore.release()
      }
    }
  }

  fun onMarkAllReadClicked() {
    launchTaskAndUpdate {
      // Nothing is changed locally on success. The unread-count stream later emits zero and the
      // collector marks the items read.
      val result = markAllNotificationsRead.execute()
      when (result) {
        is MarkAllNotificationsRead.Result.Success -> {
          //nothing, тут по событию в обсерве поставим items.markAllRead
        }
        is MarkAllNotificationsRead.Result.Error -> {
          handleNetworkError(result.networkError)
        }
      }
    }
  }

  fun onNotificationClick(id: Long) {
    launchTaskAndUpdate {
      // A null lookup means the id is not in the loaded list. It is reported as a generic network
      // error with no cause.
      val notificationInfo = getNotificationsInfo.getNotificationInfo(id)
      if (notificationInfo != null) {
        // Navigation happens before marking the item read, so a failing mark-read call does not
        // block opening the target.
        navigateOnNotificationClick(notificationInfo)
        // Only unread items cause a network call, so tapping an already read notification costs no
        // request.
        if (!notificationInfo.isRead) {
          //помечаем уведомление, как прочитанное
          val result = markNotificationRead.execute(id)
          when (result) {
            is MarkNotificationRead.Result.Success -> {
              //nothing
            }
            is MarkNotificationRead.Result.Error -> {
              handleNetworkError(result.networkError)
            }
          }
        }
      } else {
        handleNetworkError(NetworkError.GenericNetworkError(null))
      }
    }
  }

  fun onChangeEmailClicked() {
    // Navigates directly without launching a task.
    navigateTo(request = PersonalInfoRequest(action = PersonalInfoRequest.Action.EDIT_EMAIL))
  }

  fun onRefreshRequested() {
    launchTaskAndUpdate {
      //грузим первую страницу
      updateNotifications.setRefreshProgress(true)
      // A failed refresh is shown through handleNetworkError as a message, while the loaded list
      // and the network-error flag stay as they were.
      val result = reloadNotifications.execute()
      when (result) {
        is ReloadNotifications.Result.Success -> {
          //nothing
        }
        is ReloadNotifications.Result.Error -> {
          //показываем сообщение об ошибке
          handleNetworkError(result.networkError)
        }
      }
      updateNotifications.setRefreshProgress(false)
    }
  }

  fun onRetryClicked() {
    launchTaskAndUpdate {
      // Retry hides the error and shows the splash, then redraws before the reload so the change
      // is visible while the request runs.
      updateNotifications.setSplashProgress(true)
      updateNotifications.setNetworkError(false)
      updateUi()
      val result = reloadNotifications.execute()
      when (result) {
        is ReloadNotifications.Result.Success -> {
          //nothing
        }
        is ReloadNotifications.Result.Error -> {
          //показываем ошибку сети
          updateNotifications.setNetworkError(true)
        }
      }
      updateNotifications.setSplashProgress(false)
      updateNotifications.setRefreshProgress(false)
    }
  }

  fun onSendEmailAgainClicked() {
    launchTask {
      // The sent state is set and drawn before the request starts, and the result of execute is
      // not read.
      updateNotifications.setWasSent(true)
      updateUi()
      sendActivationEmail.execute()
    }
  }
}
