package com.fensanix.sdk

import android.content.Context
import android.util.Log
import com.fensanix.sdk.model.pojo.CustomData
import com.fensanix.sdk.support.builders.Config
import com.fensanix.sdk.support.builders.ContactInfo
import com.google.firebase.messaging.RemoteMessage

/**
 * Stand-in for the front class of the Jivo support-chat SDK (com.fensanix.sdk, not served by any
 * registry). It keeps what the app gives it (context, widget and user, push token, chat settings,
 * contact info and custom data) and the chat
 * pushes handed to it, and hands each chat push to the registered listeners.
 */
object Jivo {
    private const val TAG = "Jivo"

    /** A push is the chat's when its data names the chat as its sender. */
    const val SENDER_KEY = "sender"
    const val SENDER = "jivo"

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
        return true
    }

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
