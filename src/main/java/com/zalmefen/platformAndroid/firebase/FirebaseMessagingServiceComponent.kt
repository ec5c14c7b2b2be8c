package com.zalmefen.platformAndroid.firebase

import dagger.Component
import app.di2.AppComponent
import app.di2.FcmDependencies
import fcmmodule.FcmModule

/**
 * Builds the service's injector from the app component and the FCM dependencies, with the
 * service's own bindings from FcmModule.
 */
@Component(modules = [FcmModule::class], dependencies = [AppComponent::class, FcmDependencies::class])
interface FirebaseMessagingServiceComponent {

    fun inject(service: FirebaseMessagingService)

    @Component.Factory
    interface Factory {
        fun create(appDependencies: AppComponent, legacyDependencies: FcmDependencies): FirebaseMessagingServiceComponent
    }
}
