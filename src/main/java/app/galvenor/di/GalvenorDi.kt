package app.galvenor.di

import android.app.Application
import android.content.Context
import cloud.galvenor.mobile_sdk.di.modules.a
import cloud.galvenor.mobile_sdk.di.modules.c_2
import cloud.galvenor.mobile_sdk.di.modules.d_2

/**
 * Reading component before init throws UninitializedPropertyAccessException, so callers should
 * check isInitialized first.
 */
object GalvenorDi {
    lateinit var component: d_2

    val isInitialized: Boolean
        get() = ::component.isInitialized

    fun init(appContext: Context) {
        // Later calls keep the component built by the first call.
        if (isInitialized) return
        cloud.galvenor.mobile_sdk.logger.c_2.a(this, "GalvenorDI init in ${Thread.currentThread().name}")
        // Throws ClassCastException if the application context is not an Application.
        val appModule = c_2.a(appContext.applicationContext as Application)
        val apiComponent = a(appModule)
        // Each step uses only values built above it, so this order must be kept.
        val dataComponent = a(appModule, apiComponent)
        val domainComponent = a(dataComponent, apiComponent)
        val monitoringComponent = a(appModule, apiComponent, dataComponent)
        val presentationComponent =
            a(
                domainComponent,
                monitoringComponent,
                apiComponent,
                dataComponent,
                appModule,
            )
        component = a(
            appModule,
            domainComponent,
            monitoringComponent,
            presentationComponent,
            dataComponent,
            apiComponent,
        )
    }
}
