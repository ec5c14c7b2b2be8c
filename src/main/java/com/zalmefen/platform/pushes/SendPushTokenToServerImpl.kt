/*
 * Obtains a push token and distributes it: the token goes to Galvenor and the support chat, then
 * is saved on the server together with the device's Galvenor UUID. A missing token or three failed
 * server saves yield Error; only a successful server save yields Success.
 */
package com.zalmefen.platform.pushes

import android.content.Context
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import com.zalmefen.network.interactors.device.SaveDeviceToken
import supportchat.SupportChatManager

internal class SendPushTokenToServerImpl(
	private val context: Context,
	private val pushTokenProvider: GetPushToken,
	private val saveDeviceToken: SaveDeviceToken,
	private val galvenorUuid: GetGalvenorUuid,
	private val supportChatManager: SupportChatManager
) : SendPushToken {

	override suspend fun execute(): SendPushToken.SendPushTokenResult {
		return when (val result = pushTokenProvider.execute()) {
			GetPushToken.GetPushTokenResult.Error ->
				SendPushToken.SendPushTokenResult.Error
			is GetPushToken.GetPushTokenResult.Success -> {
				val isSent = sendToken(result.token)
				if (isSent) {
					SendPushToken.SendPushTokenResult.Success
				} else {
					SendPushToken.SendPushTokenResult.Error
				}
			}
		}
	}

	private suspend fun sendToken(token: String): Boolean {
		// Galvenor and the support chat receive the token once, before any server attempt,
		// whatever the server later answers.
		Galvenor.updatePushToken(context, token, GalvenorFirebase)
		supportChatManager.updatePushToken(token)
		// Up to three attempts to save the token on the server
		repeat(3) {
			// The Galvenor UUID is requested again on every attempt.
			val result = saveDeviceToken.execute(
				token,
				SaveDeviceToken.TokenType.FIREBASE,
				galvenorUuid.getUuid()
			)
			when (result) {
				SaveDeviceToken.Result.Success ->
					return true
				is SaveDeviceToken.Result.Error ->
					return@repeat
			}
		}
		// Reached only when all three server attempts returned an error.
		return false
	}
}
