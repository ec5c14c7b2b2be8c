/*
 * Push setup backed by Firebase: init initializes Firebase for the application, and
 * getPushServices offers GalvenorFirebase as the single push service.
 */
package com.zalmefen.platform.pushes

import android.app.Application
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import firebase.token.FirebaseInitializer

internal class PushConfigImpl(private val application: Application): PushConfig {

	override fun init() {
		FirebaseInitializer.initialize(application)
	}

	override fun getPushServices(): List<GalvenorPushService> {
		return listOf(GalvenorFirebase)
	}
}
