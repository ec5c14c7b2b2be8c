/*
 * Contract for delivering the push token, reporting only success or error.
 */
package com.zalmefen.platform.pushes

interface SendPushToken {

	suspend fun execute(): SendPushTokenResult

	sealed class SendPushTokenResult {
		data object Success: SendPushTokenResult()
		data object Error : SendPushTokenResult()
	}
}
