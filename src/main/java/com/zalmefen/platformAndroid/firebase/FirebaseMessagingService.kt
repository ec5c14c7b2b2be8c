/*
 * Receives FCM pushes and token changes, logs every incoming message and, only while
 * ServiceAccess.readFlag() is true, routes each push to a single handler. Injection runs in
 * attachBaseContext, before onMessageReceived or onNewToken use the lateinit fields. Galvenor
 * pushes become system notifications with one main click request plus one request per button. The
 * two fbtype routes open a web view over the default screen or an external URL. Remaining pushes
 * go through the two mappers, whose failures are logged with a dump of the data rather than
 * thrown.
 */
package com.zalmefen.platformAndroid.firebase

import android.content.Context
import appservices.ServiceAccess
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.firebase.messaging.RemoteMessage
import com.fensanix.sdk.Jivo
import com.zalmefen.app.navigation.ExternalUrlRequest
import com.zalmefen.fcm.data.NotificationDataMapper
import com.zalmefen.fcm.data.PushNotificationMapper
import com.zalmefen.fcm.domain.ApplicationEvent
import com.zalmefen.fcm.domain.NotificationListener
import com.zalmefen.fcm.domain.ProcessApplicationEvent
import com.zalmefen.fcm.domain.SystemBarNotification
import com.zalmefen.fcm.notification.NotificationHelper
import com.zalmefen.fcm.notification.YDNotificationChannel
import com.zalmefen.galveNor.handler.ButtonRequest
import com.zalmefen.galveNor.handler.GalveNorRequest
import com.zalmefen.galveNor.handler.NotificationRequest
import com.zalmefen.galveNor.handler.data.GalvenorHelper
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.utils.AppLogger
import com.zalmefen.webView.WebViewRequest
import app.di2.AppComponent
import app.di2.FcmDependencies
import app.prefs.SettingsStore
import app.workers.scheduling.WorkScheduler
import supportchat.SupportChatManager

/**
 * Each push is tried in a fixed order: Galvenor, Jivo, "webpage", "externalwebpage", then the
 * generic mappers. The first handler that takes it stops the rest.
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Carries the data dump, so a mapping failure is logged as a throwable whose message is the
     * push payload.
     */
    class PushMappingError(message: String) : Exception(message)

    lateinit var pushDataSource: NotificationDataMapper
    lateinit var pushSettingsStore: PushNotificationMapper
    lateinit var pushEventHandler: NotificationListener
    lateinit var processApplicationEvent: ProcessApplicationEvent
    lateinit var tokenRegistrar: WorkScheduler
    lateinit var notificationSender: NotificationHelper
    lateinit var pushCallbackHandler: SettingsStore
    lateinit var pushCallbackRegistry: SupportChatManager
    /**
     * Created at construction, not injected, so it is usable even before attachBaseContext runs.
     */
    private val galvenorHelper = GalvenorHelper()

    /**
     * Runs the injector at the earliest lifecycle callback, ahead of any message or token
     * callback.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        DaggerFirebaseComponent.builder()
            .create(AppComponent.get(), FcmDependencies.factory())
            .inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        handleRemoteMessage(remoteMessage)
    }

    /**
     * With the flag off the new token is dropped: no sync is scheduled and Jivo is not told.
     */
    override fun onNewToken(token: String) {
        if (!ServiceAccess.readFlag()) {
            return
        }
        tokenRegistrar.scheduleFcmTokenSync()
        Jivo.updatePushToken(token)
    }

    private fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        val id: String? = remoteMessage.messageId
        val from: String? = remoteMessage.from
        val to: String? = remoteMessage.to
        val type: String? = remoteMessage.messageType
        val sentTime: Long = remoteMessage.sentTime
        val title: String? = remoteMessage.notification?.title
        val body: String? = remoteMessage.notification?.body

        // Logging comes before the flag check, so even pushes that are then ignored are recorded
        // with all their data.
        AppLogger.log(this, message = """|
            |<------------
            |Push message received
            |Id: $id
            |From: $from
            |To: $to
            |Type: $type
            |Sent time: $sentTime
            |Notification:
            |   title: $title
            |   body: $body
            |Data:
            |${remoteMessage.data.entries.joinToString("\n") { (key, value) -> "[$key] = $value" }}
            |------------>
            |
        """.trimMargin())

        if (!ServiceAccess.readFlag()) {
            return
        }

        val galvenorData = remoteMessage.data
        // Galvenor payloads are checked first, so they never reach Jivo or the fbtype handlers.
        if (galvenorHelper.isGalvenorPayload(galvenorData)) {
            showGalvenorNotification(galvenorData)
            return
        }

        // Jivo reports whether it consumed the message; true ends handling here.
        val isJivoNotification = Jivo.handleRemoteMessage(remoteMessage)

        if (isJivoNotification) {
            return
        }

        // Both fbtype routes return here even when the push lacks a notification block or a "url"
        // entry, so such pushes are dropped without reaching the mappers.
        if (remoteMessage.data["fbtype"] == "webpage") {
            handleWebPageMessage(remoteMessage)
            return
        }

        if (remoteMessage.data["fbtype"] == "externalwebpage") {
            handleExternalUrlMessage(remoteMessage)
            return
        }

        // Mapping runs under runCatching, so an exception from either mapper or listener is logged
        // as PushMappingError instead of escaping the service.
        runCatching {
            val mappedPushNotification: SystemBarNotification? =
                pushSettingsStore.map(remoteMessage.data)
            if (mappedPushNotification != null) {
                if (mappedPushNotification.title.isBlank() && mappedPushNotification.text.isBlank()) {
                    // Because runCatching is inline, this return leaves handleRemoteMessage
                    // itself. A mapped notification with blank title and text therefore also skips
                    // the application-event mapping below; for example, title "" and text " " ends
                    // handling with nothing shown and no event.
                    return
                }
                pushEventHandler.onNotification(notification = mappedPushNotification)
            }
            // Runs whether or not a notification was mapped, so one push can yield a notification,
            // an event, both or neither.
            val applicationEvent: ApplicationEvent? =
                pushDataSource.map(remoteMessage.data)
            if (applicationEvent != null) {
                processApplicationEvent.onApplicationEvent(event = applicationEvent)
            }
        }.onFailure {
            AppLogger.logThrowable(this, PushMappingError(remoteMessage.data.formatDataDump()))
        }
    }

    private fun showGalvenorNotification(data: Map<String, String>) {
        val galvenorData = galvenorHelper.parse(data)
        // The main request gets an empty button key, which keeps it apart from the button requests
        // that share the same uniqueKey.
        val notificationRequest = NotificationRequest(galvenorData.uniqueKey, "")
        val mainRequest = listOf(
            GalveNorRequest(
                notificationRequest,
                galvenorData.clickUrl
            )
        )
        val buttonRequests = galvenorData.buttons.map { button ->
            ButtonRequest(
                NotificationRequest(galvenorData.uniqueKey, button.uniqueKey),
                button.url,
                button.text
            )
        }
        // When title, message and image URL are all blank, nothing is shown and Galvenor.onPushReceived is not
        // called.
        if (galvenorData.title.isBlank() && galvenorData.message.isBlank() && galvenorData.imageUrl.isBlank()) {
            return
        }
        // The push is reported to Galvenor only once it is known to show something.
        Galvenor.onPushReceived(this, galvenorData.uniqueKey)
        if (galvenorData.imageUrl.isNotBlank()) {
            // A non-blank image URL picks the image layout. In both branches the notification id
            // is the hash of uniqueKey, so the same key always maps to the same id.
            notificationSender.showImageNotification(
                galvenorData.uniqueKey.hashCode(),
                galvenorData.title,
                galvenorData.message,
                galvenorData.imageUrl,
                YDNotificationChannel.OTHER,
                mainRequest,
                buttonRequests
            )
        } else {
            notificationSender.showNotification(
                galvenorData.uniqueKey.hashCode(),
                galvenorData.title,
                galvenorData.message,
                YDNotificationChannel.OTHER,
                mainRequest,
                buttonRequests
            )
        }
    }

    private fun handleWebPageMessage(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification ?: return
        val urlString = remoteMessage.data["url"] ?: return
        val title = notification.title ?: ""
        val text = notification.body ?: ""
        if (title.isBlank() && text.isBlank()) {
            return
        }
        // Two requests are passed in order: first the default screen with the back stack cleared,
        // then the web view titled with the notification title.
        val mainScreenRequest = NavigationMenuRequest(
            clearBackStack = true,
            navigationAction = NavigationAction.DefaultScreen
        )
        val webViewRequest = WebViewRequest(
            toolbarTitle = title,
            url = urlString
        )
        notificationSender.showNotification(
            notification.hashCode(),
            title,
            text,
            YDNotificationChannel.NOTIFICATION,
            listOf(
                mainScreenRequest,
                webViewRequest
            )
        )
    }

    private fun handleExternalUrlMessage(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification ?: return
        val urlString = remoteMessage.data["url"] ?: return
        val title = notification.title ?: ""
        val text = notification.body ?: ""
        if (title.isBlank() && text.isBlank()) {
            return
        }
        val externalUrlRequest = ExternalUrlRequest(
            url = urlString
        )
        notificationSender.showNotification(
            notification.hashCode(),
            title,
            text,
            YDNotificationChannel.NOTIFICATION,
            listOf(externalUrlRequest)
        )
    }

    /**
     * Brackets each key and wraps the whole dump in arrow lines, so empty values stay visible,
     * e.g. [url] = .
     */
    private fun Map<String, Any>.formatDataDump(): String =
        "\n<------------\n${entries.joinToString("\n") { (key, value) -> "[$key] = $value" }}\n------------>\n"

    private companion object
}
