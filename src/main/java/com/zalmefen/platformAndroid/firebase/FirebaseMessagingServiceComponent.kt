package com.zalmefen.platformAndroid.firebase

import dagger.Component
import app.di2.AppComponent
import app.di2.FcmDependencies

/**
 * Builds the service's injector from the app component and the FCM dependencies. It has no modules
 * of its own.
 */
@Component(dependencies = [AppComponent::class, FcmDependencies::class])
interface FirebaseMessagingServiceComponent {

    fun inject(service: FirebaseMessagingService)

    @Component.Factory
    interface Factory {
        fun create(appDependencies: AppComponent, legacyDependencies: FcmDependencies): FirebaseMessagingServiceComponent
    }
}
