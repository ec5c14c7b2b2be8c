/*
 * Builds the SDK module graph once and keeps it in a single global component that the DI delegates
 * read. init builds the modules in dependency order, each from the ones created before it, then
 * stores the combined AppModule, so component must not be read before init runs.
 */
package app.galvenor.di

import android.app.Application
import android.content.Context
import cloud.galvenor.mobile_sdk.di.modules.ApiModule
import cloud.galvenor.mobile_sdk.di.modules.AppContextModule
import cloud.galvenor.mobile_sdk.di.modules.AppModule
import cloud.galvenor.mobile_sdk.di.modules.DataModule
import cloud.galvenor.mobile_sdk.di.modules.DomainModule
import cloud.galvenor.mobile_sdk.di.modules.MonitoringModule
import cloud.galvenor.mobile_sdk.di.modules.PresentationModule
import cloud.galvenor.mobile_sdk.logger.GalvenorLoggerImpl

object GalvenorDi {
    lateinit var component: AppModule

    val isInitialized: Boolean
        get() = ::component.isInitialized

    fun init(appContext: Context) {
        // Repeat calls return here and keep the graph built by the first call.
        if (isInitialized) return
        GalvenorLoggerImpl.d(this, "GalvenorDI init in ${Thread.currentThread().name}")
        // Uses the application context, not the one passed in; the cast throws if
        // applicationContext is not an Application.
        val appModule = AppContextModule(appContext.applicationContext as Application)
        val apiComponent = ApiModule(appModule)
        val dataComponent = DataModule(appModule, apiComponent)
        val domainComponent = DomainModule(dataComponent, apiComponent)
        val monitoringComponent = MonitoringModule(appModule, apiComponent, dataComponent)
        val presentationComponent =
            PresentationModule(
                domainComponent,
                monitoringComponent,
                apiComponent,
                dataComponent,
                appModule,
            )
        // Assigned last, so isInitialized only turns true after every module has been constructed.
        component = AppModule(
            appModule,
            domainComponent,
            monitoringComponent,
            presentationComponent,
            dataComponent,
            apiComponent,
        )
    }
}
