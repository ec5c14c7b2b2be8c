package com.zalmefen.navigationMenuImpl.pages.drawer.data

import config.AppSettings

import gateways.IntercomGateway

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

internal class IntercomGatewayImpl(
    private val coroutineContext: CoroutineContext
) : IntercomGateway {

    override fun loginUser(
        userFirstName: String,
        userId: Long
    ) {
        val userAttributes = UserAttributes.Builder()
            .withCustomAttribute("UserID_YD", userId)
            .withCustomAttribute("Name", userFirstName)
            .withCustomAttribute("ModerationLink_YD", "https://admin.example/moderation/users?userId=$userId")
            .withName(userFirstName)
            .build()

        val registration = Registration.create()
            .withUserAttributes(userAttributes)
            .withUserId(userId.toString())

        Intercom.client().loginIdentifiedUser(registration)

        Intercom.client().setUserHash(computeHmac(userId.toString()))
    }

    private fun computeHmac(message: String): String {
        return try {
            val key = obtainSecretKey()
            val mac = Mac.getInstance("HmacSHA256")
            val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")
            mac.init(secretKey)
            val bytes = mac.doFinal(message.toByteArray())
            val finalString = StringBuffer()
            for (b in bytes) {
                finalString.append(String.format("%02x", b))
            }
            finalString.toString()
        } catch (_: Exception) {
            ""
        }
    }

    private fun obtainSecretKey(): String = AppSettings.get().intercom()
        .secretKey()

    @ExperimentalCoroutinesApi
    @Suppress("DEPRECATION")
    override suspend fun startObservingUnreadConversations(): ReceiveChannel<Int> {
        val channel = Channel<Int>()

        val listener = UnreadConversationCountListener { unreadCount ->
            emitUnreadCount(channel, unreadCount)
        }

        channel.invokeOnClose { cause ->
            removeListenerOnCancel(listener, cause)
        }
        Intercom.client().addUnreadConversationCountListener(listener)
        channel.send(Intercom.client().unreadConversationCount)
        return channel
    }

    private fun emitUnreadCount(channel: Channel<Int>, unreadCount: Int) {
        val newScope = CoroutineScope(coroutineContext)
        newScope.launch {
            channel.send(unreadCount)
        }
    }

    private fun removeListenerOnCancel(listener: UnreadConversationCountListener, cause: Throwable?) {
        Intercom.client().removeUnreadConversationCountListener(listener)
    }
}
