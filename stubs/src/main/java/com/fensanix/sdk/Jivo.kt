package com.fensanix.sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.fensanix.sdk.model.pojo.CustomData
import com.fensanix.sdk.support.builders.Config
import com.fensanix.sdk.support.builders.ContactInfo
import com.google.firebase.messaging.RemoteMessage

/**
 * Stand-in for the front class of the Jivo support-chat SDK (com.fensanix.sdk, not served by any
 * registry). It keeps what the app gives it (context, widget and user, push token, chat settings,
 * contact info and custom data) and the chat
 * pushes handed to it, and hands each chat push to the registered listeners. As the SDK does, it
 * shows a chat push as a notification (its "title" and "message") whose tap is the intent the
 * chat settings give (`Config.setOpenNotification`), while the user is subscribed to pushes.
 */
object Jivo {
    private const val TAG = "Jivo"

    /** A push is the chat's when its data names the chat as its sender. */
    const val SENDER_KEY = "sender"
    const val SENDER = "jivo"
    const val TITLE_KEY = "title"
    const val MESSAGE_KEY = "message"
    private const val CHANNEL_ID = "jivo_support_chat"

    @Volatile var context: Context? = null
        private set
    @Volatile var widgetId: String? = null
        private set
    @Volatile var userToken: String? = null
        private set
    @Volatile var pushToken: String? = null
        private set
    @Volatile var isSubscribedToPush: Boolean = true
        private set
    @Volatile var config: Config? = null
        private set
    @Volatile var contactInfo: ContactInfo? = null
        private set
    @Volatile var customData: List<CustomData> = emptyList()
        private set

    private val messages = mutableListOf<Map<String, String>>()
    private val listeners = mutableListOf<(Map<String, String>) -> Unit>()

    /** The chat pushes handled so far, oldest first. */
    val receivedMessages: List<Map<String, String>> get() = synchronized(messages) { messages.toList() }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun setData(widgetId: String, userToken: String) {
        this.widgetId = widgetId
        this.userToken = userToken
    }

    fun setConfig(config: Config) {
        this.config = config
    }

    fun setContactInfo(contactInfo: ContactInfo) {
        this.contactInfo = contactInfo
    }

    fun setCustomData(customData: List<CustomData>) {
        this.customData = customData.toList()
    }

    fun updatePushToken(token: String?) {
        pushToken = token
        isSubscribedToPush = true
    }

    fun unsubscribeFromPush() {
        isSubscribedToPush = false
    }

    /** Forgets the user and the chat pushes kept for them. */
    fun clear() {
        userToken = null
        contactInfo = null
        customData = emptyList()
        synchronized(messages) { messages.clear() }
    }

    fun addMessageListener(listener: (Map<String, String>) -> Unit) {
        synchronized(listeners) { listeners += listener }
    }

    /**
     * True when the push is the chat's: it is kept and handed to the listeners. Any other push is
     * left to the app.
     */
    fun handleRemoteMessage(message: RemoteMessage): Boolean {
        val data = message.data
        if (data[SENDER_KEY] != SENDER) return false
        synchronized(messages) { messages += data }
        synchronized(listeners) { listeners.toList() }.forEach { it(data) }
        showNotification(data)
        return true
    }

    private fun showNotification(data: Map<String, String>) {
        val context = context ?: return
        val openNotification = config?.openNotification ?: return
        if (!isSubscribedToPush) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Support chat", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(data[TITLE_KEY].orEmpty())
            .setContentText(data[MESSAGE_KEY].orEmpty())
            .setContentIntent(openNotification())
            .setAutoCancel(true)
            .build()
        manager.notify(CHANNEL_ID.hashCode(), notification)
    }

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
