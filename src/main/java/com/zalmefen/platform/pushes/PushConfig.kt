package com.zalmefen.platform.pushes

import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

interface PushConfig {
	fun init()
	/**
	 * Lists push providers as GalvenorPushService; PushConfigImpl returns only GalvenorFirebase.
	 */
	fun getPushServices(): List<GalvenorPushService>
}
