/*
 * Contract for fetching a push token, reporting either the token or a bare error.
 */
package com.zalmefen.platform.pushes

interface GetPushToken {

	suspend fun execute(): GetPushTokenResult

	sealed class GetPushTokenResult {
		data class Success(val token: String) : GetPushTokenResult()
		data object Error : GetPushTokenResult()
	}
}
