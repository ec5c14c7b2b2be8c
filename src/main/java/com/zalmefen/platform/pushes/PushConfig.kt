package com.zalmefen.platform.pushes

import cloud.galvenor.mobile_sdk.pushes.a_2

interface PushConfig {
	fun init()
	/**
	 * Lists push providers as a_2; PushConfigImpl returns only GalvenorFirebase.
	 */
	fun getPushServices(): List<a_2>
}
