/*
 * Fetches an FCM token through the gateway, retrying on error, and maps the outcome to
 * GetPushToken's result types.
 */
package com.zalmefen.platform.pushes

import firebase.token.FcmTokenFetcher

internal class GetPushTokenImpl(private val gateway: FcmTokenFetcher) : GetPushToken {

	override suspend fun execute(): GetPushToken.GetPushTokenResult {
		// Up to three attempts to fetch the token
		repeat(3) {
			val result = gateway.fetchToken()
			return when (result) {
				// An error ends only this attempt; after three errors the loop finishes and Error
				// is returned below.
				FcmTokenFetcher.TokenResult.TokenError ->
					return@repeat
				is FcmTokenFetcher.TokenResult.TokenSuccess -> {
					GetPushToken.GetPushTokenResult.Success(result.token)
				}
			}
		}
		return GetPushToken.GetPushTokenResult.Error
	}
}
