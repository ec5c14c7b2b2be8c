/*
 * Connects the app to the Jivo chat SDK. init sets up the SDK and the action for tapping a chat
 * notification, and updateChatContext pushes the chat token and the profile-based contact data
 * into it. clear drops both the SDK's state and its push subscription.
 */
package com.zalmefen.supportImpl

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zalmefen.R
import com.fensanix.sdk.Jivo
import com.fensanix.sdk.model.pojo.CustomData
import com.fensanix.sdk.support.builders.Config
import com.fensanix.sdk.support.builders.ContactInfo
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.service.GetSupportChatSettings
import app.advertising.TrackingRestrictionProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profile.GetCurrentProfile
import supportchat.SupportChatManager

class SupportChatManagerImpl(
    private val getSupportChatSettings: GetSupportChatSettings,
    private val getCurrentProfile: GetCurrentProfile,
    private val osTypeProvider: TrackingRestrictionProvider
) : SupportChatManager {

    /**
     * With request code 0 and no update flag, an equal earlier PendingIntent is reused, so changed
     * extras in a newer intent are not carried over.
     */
    private fun buildOpenIntent(
        context: Context,
        supportChatIntentProvider: () -> Intent
    ): PendingIntent =
        PendingIntent.getActivity(
            context,
            0,
            supportChatIntentProvider(),
            PendingIntent.FLAG_IMMUTABLE
        )

    override fun clear() {
        Jivo.clear()
        Jivo.unsubscribeFromPush()
    }

    override fun init(context: Context, supportChatIntentProvider: () -> Intent) {
        Jivo.init(context)
        // The notification lambda captures the given context and intent provider, and builds a new
        // PendingIntent from them each time it is invoked.
        val config = Config.Builder()
            .setWelcomeMessage(R.string.custom_chat_welcome)
            .setOpenNotification { buildOpenIntent(context, supportChatIntentProvider) }
            .build()
        Jivo.setConfig(config)
    }

    override fun setUserToken(userToken: String?) {
        // A null token is sent as an empty string instead of being skipped.
        Jivo.setData("YOUR_JIVO_WIDGET_ID", userToken.orEmpty())
    }

    override suspend fun updateChatContext(): SupportChatManager.UpdateChatContextResult {
        // This check runs before any request, so a restricted device never fetches the settings or
        // the profile.
        if (osTypeProvider.isRestricted) return SupportChatManager.UpdateChatContextResult.Unavailable

        // Steps run in order and stop at the first error: a settings error returns Failed before
        // the profile is loaded, so the contact info is not touched.
        when (val supportChatSettingsResult = getSupportChatSettings.execute()) {
            is GetSupportChatSettings.Result.Error -> {
                return SupportChatManager.UpdateChatContextResult.Failed(
                    error = supportChatSettingsResult.networkError
                )
            }
            is GetSupportChatSettings.Result.Success -> {
                // Only the SDK write switches to the main dispatcher, while both fetches run on
                // the caller's context.
                withContext(Dispatchers.Main) {
                    setUserToken(userToken = supportChatSettingsResult.supportChatSettings.userToken)
                }
            }
        }

        when (val currentProfileResult = getCurrentProfile.execute()) {
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                return SupportChatManager.UpdateChatContextResult.Failed(
                    error = currentProfileResult.error
                )
            }
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                // A null profile id makes updateContactInfo return without doing anything, yet the
                // method still reports Updated.
                withContext(Dispatchers.Main) { updateContactInfo(userId = currentProfileResult.profile.id) }
            }
        }

        return SupportChatManager.UpdateChatContextResult.Updated
    }

    override fun updatePushToken(token: String?) {
        Jivo.updatePushToken(token)
    }

    override fun updateContactInfo(userId: Long?) {
        // The id string fills the first and third ContactInfo fields and forms the local part of
        // the email-like second one. For example, id 42 puts "42" in each of them.
        userId ?: return
        val userMarker = userId.toString()
        val moderationLink = ServerUrlResolver.moderationUserUrl(userId)
        Jivo.setContactInfo(
            ContactInfo(userMarker, "${userMarker}@mail.example", userMarker, null)
        )
        Jivo.setCustomData(
            listOf(
                CustomData(moderationLink, "Moderation link", moderationLink, ""),
                CustomData(userMarker, "User id", "", "")
            )
        )
    }
}
